/*
 * Defines the contract for the main leave message table, whose columns hold the message, its reply
 * and several flags; names and zero-based positions are constants. Whole OrgLeaveMsgEntity objects
 * are inserted or updated through separate calls for the leave and for its reply. Single fields
 * such as read state, content and detail are changed by leave ID, and lookups go by leave ID or
 * file ID. No column-count constant is declared, and positions run 0 to 17.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrgLeaveMsgTable extends IBaseTable{

    String TABLE_NAME = "OrgLeaveMsgTable";

    /**
     * The attachment and ID tables also take a leaveId in their methods, but they name their
     * column LEAVE_MSG_ID.
     */
    String LEAVE_ID = "LEAVE_ID";

    int LEAVE_ID_INDEX = 0;

    String ORG_ID = "ORG_ID";

    int ORG_ID_INDEX = 1;

    String TARGET_USER_ID = "TARGET_USER_ID";

    int TARGET_USER_ID_INDEX = 2;

    String PUB_USER_ID = "PUB_USER_ID";

    int PUB_USER_ID_INDEX = 3;

    String PUB_TIME = "PUB_TIME";

    int PUB_TIME_INDEX = 4;

    String CONTENT_TITLE = "CONTENT_TITLE";

    int CONTENT_TITLE_INDEX = 5;

    String CONTENT_DETAIL = "CONTENT_DETAIL";

    int CONTENT_DETAIL_INDEX = 6;

    String CONTENT_DETAIL_FLAG = "CONTENT_DETAIL_FLAG";

    int CONTENT_DETAIL_FLAG_INDEX = 7;

    String TEXT_FILE_ID = "TEXT_FILE_ID";

    int TEXT_FILE_ID_INDEX = 8;

    String REPLY_FLAG = "REPLY_FLAG";

    int REPLY_FLAG_INDEX = 9;

    String ATTACH_FLAG = "ATTACH_FLAG";

    int ATTACH_FLAG_INDEX = 10;

    String READ_FLAG = "READ_FLAG";

    int READ_FLAG_INDEX = 11;

    String LAST_HANDLE_TIME = "LAST_HANDLE_TIME";

    int LAST_HANDLE_TIME_INDEX = 12;

    /**
     * The REPLY_ columns at 13 to 17 mirror CONTENT_TITLE, CONTENT_DETAIL, CONTENT_DETAIL_FLAG,
     * TEXT_FILE_ID and ATTACH_FLAG at 5 to 8 and 10, so a row holds both the message's and the
     * reply's versions.
     */
    String REPLY_CONTENT_TITLE = "REPLY_CONTENT_TITLE";

    int REPLY_CONTENT_TITLE_INDEX = 13;

    String REPLY_CONTENT_DETAIL = "REPLY_CONTENT_DETAIL";

    int REPLY_CONTENT_DETAIL_INDEX = 14;

    String REPLY_CONTENT_DETAIL_FLAG = "REPLY_CONTENT_DETAIL_FLAG";

    int REPLY_CONTENT_DETAIL_FLAG_INDEX = 15;

    String REPLY_TEXT_FILE_ID = "REPLY_TEXT_FILE_ID";

    int REPLY_TEXT_FILE_ID_INDEX = 16;

    String REPLY_ATTACH_FLAG = "REPLY_ATTACH_FLAG";

    int REPLY_ATTACH_FLAG_INDEX = 17;

    void updateReply(OrgLeaveMsgEntity entity);

    void insertReply(OrgLeaveMsgEntity entity);

    void insertLeave(OrgLeaveMsgEntity entity);

    void updateLeave(OrgLeaveMsgEntity entity);

    void insertLeaves(List<OrgLeaveMsgEntity> list);

    void setReaded(String leaveId, boolean needUpdateCount);

    boolean exist(String leaveId);

    /**
     * This overload runs against a database handle that the caller passes in.
     */
    boolean exist(String leaveId, SQLiteDatabase db);

    OrgLeaveMsgEntity queryOne(String leaveId);

    void updateContent(String leaveId, String content);

    OrgLeaveMsgEntity queryOneByFileId(String fileId);

    void setLeaveMsgNoDetail(String leaveId);

}
