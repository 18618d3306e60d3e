/*
 * Defines the table contract for leave message attachments. Column names and their zero-based
 * positions are constants, and callers read or store a message's attachments, or its reply's, as
 * FileParam lists keyed by the leave ID.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;

import java.util.List;

public interface IOrgLeaveMsgAttachTable extends IBaseTable{

    String TABLE_NAME = "OrgLeaveMsgAttachTable";

    String LEAVE_MSG_ID = "LEAVE_MSG_ID";

    int LEAVE_MSG_ID_INDEX = 0;

    String FILE_ID = "FILE_ID";

    int FILE_ID_INDEX = 1;

    String FILE_TYPE = "FILE_TYPE";

    int FILE_TYPE_INDEX = 2;

    String MSG_TYPE = "MSG_TYPE";

    int MSG_TYPE_INDEX = 3;

    /**
     * The reply and non-reply calls split attachments two ways, but both sets belong to the single
     * table named above.
     */
    List<FileParam> queryReplyAttachs(String leaveId);

    List<FileParam> queryAttachs(String leaveId);

    void insert(String leaveId, List<FileParam> attachList);

    void insertReply(String leaveId, List<FileParam> attachList);
}
