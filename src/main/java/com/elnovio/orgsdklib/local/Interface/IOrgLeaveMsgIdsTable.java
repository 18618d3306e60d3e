/*
 * Defines the table contract that pairs each leave message ID with an organization and a publish
 * time. Entities go in singly, as an appended list, or as a replacement list for one org ID, and
 * come back from queryNextMsgs given an org ID and a publish time.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IOrgLeaveMsgIdsTable extends IBaseTable{

    String TABLE_NAME = "OrgLeaveMsgIdsTable";

    String LEAVE_MSG_ID = "LEAVE_MSG_ID";

    int LEAVE_MSG_ID_INDEX = 0;

    String ORG_ID = "ORG_ID";

    int ORG_ID_INDEX = 1;

    String PUB_TIME = "PUB_TIME";

    int PUB_TIME_INDEX = 2;

    /**
     * Matches the three column constants above, at positions 0 to 2.
     */
    int FIELD_COUNT = 3;

    List<OrgLeaveMsgEntity> queryNextMsgs(String orgId, long pubTime);

    void resetData(String orgId, List<OrgLeaveMsgEntity> list);

    void addData(List<OrgLeaveMsgEntity> list);

    void insertOne(OrgLeaveMsgEntity entity);

    void clear();
}
