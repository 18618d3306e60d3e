/*
 * Declares the leave message table: seventeen column names and seventeen index constants from 0 to
 * 16. Its methods insert and delete entries, update the status, reply, update time and content,
 * and read entries back. The list queries fill a caller-supplied list from a moment, a count and a
 * newer flag, and one of them is narrowed to a single organization id. delOrgLeave also has an
 * overload that takes a SQLiteDatabase, so the caller supplies the handle. queryStatus returns an
 * int and queryActive returns a single LeaveEntity.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface ILeaveMsgTable extends IBaseTable {

    String TABLE_NAME = "LeaveMsgTable" ;
    String LEAVE_ID = "LEAVE_ID" ;
    String ORG_ID = "ORG_ID" ;
    String LEAVE_NAME = "LEAVE_NAME" ;
    String TOUID = "toUId" ;
    String PUBID = "pubId" ;
    String DISPOSE_TIME = "DISPOSE_TIME" ;
    String STATUS = "status" ;
    String HAVE_MORE = "have_more" ;
    String REPLAY_NAME = "REPLAY_NAME" ;
    String TEXT_FILE_ID = "textfileId" ;
    String REPLAY_CONTENT = "REPLAY_CONTENT" ;
    String REPLAY_TEXT_FILE_ID = "replay_textfileId" ;
    String REPLAY_UID = "replayUId" ;
    String REPLAY_TIME = "REPLAY_TIME" ;
    String UPDATE_TIME = "UPDATE_TIME" ;
    String WORD_CONTENT = "WORD_CONTENT" ;//留言具体内容，如文字或者语音索引

    // 0 LEAVE_ID 1 ORG_ID 2 LEAVE_NAME 3 toUId 4 pubId 5 DISPOSE_TIME 6 WORD_CONTENT
    // 7TEXT_FILE_ID 8 status 9 have_more 10 REPLAY_NAME 11 REPLAY_CONTENT 12 REPLAY_TEXT_FILE_ID
    // 13 REPLAY_UID
    int LEAVE_ID_INDEX = 0 ;
    int ORG_ID_INDEX = 1 ;
    int LEAVE_NAME_INDEX = 2 ;
    int TOUID_INDEX = 3 ;
    int PUBID_INDEX = 4 ;
    int DISPOSE_TIME_INDEX = 5 ;
    int WORD_CONTENT_INDEX = 6 ;
    int TEXTFILEID_INDEX = 7 ;
    int STATUS_INDEX = 8 ;
    int HAVE_MORE_INDEX = 9;
    int REPLAY_NAME_INDEX = 10 ;
    int REPLAY_CONTENT_INDEX = 11 ;
    int REPLAY_TEXT_FILE_ID_INDEX = 12 ;
    int REPLAYUID_INDEX = 13 ;
    /**
     * Positions 14 to 16 continue the list above: 14 is REPLAY_TIME, 15 is UPDATE_TIME and 16 is
     * LEAVE_FROM. LEAVE_FROM's column name and index are declared together just below.
     */
    int REPLAY_TIME_INDEX = 14 ;
    int UPDATE_TIME_INDEX = 15 ;
    String LEAVE_FROM = "LEAVE_FROM";
    int LEAVE_FROM_INDEX = 16;

    void updateStatus(String lid , int status) ;

    void queryListWithStatus(List<LeaveEntity> outList , int status) ;

    void updateReplay(final LeaveEntity bean) ;

    void updateUpdateTime(final LeaveEntity bean) ;

    void queryList(long moment , List<LeaveEntity> outList, int cnt, boolean newer);

    void delLeave(String lid) ;

    void insertLeave(LeaveEntity bean) ;

    void delOrgLeave(String orgId) ;
    void delOrgLeave(SQLiteDatabase database , String orgId) ;

    void queryListWithOrgId(long moment , List<LeaveEntity> outList, int cnt, boolean newer , String orgId);

    void clear() ;

    void updateContent(String lid , String content) ;

    LeaveEntity queryActive(String lid) ;

    public void insertLeaves(List<LeaveEntity> leaves);

    int queryStatus(String lid) ;


}
