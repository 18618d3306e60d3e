/*
 * Declares a three-column table of leave message id, organization id and publish time, with
 * indexes 0 to 2 in that order. It has the same method set as the published-message table:
 * insertOne, resetData, addData, queryNextMsgs with a long offset, and clear.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IMyReceivedLeaveMsgTable extends IBaseTable {
    String TABLE_NAME = "MyReceivedLeaveMsgTable" ;
    String LEAVE_MSG_ID = "LEAVE_MSG_ID" ;
    String ORG_ID = "ORG_ID" ;
    String PUB_TIME = "PUB_TIME" ;

    int FIELD_COUNT = 3 ;

    int LEAVE_MSG_ID_INDEX = 0 ;
    int ORG_ID_INDEX = 1 ;
    int PUB_TIME_INDEX = 2 ;

    void insertOne(OrgLeaveMsgEntity leaveMsgEntity) ;
    void resetData(List<OrgLeaveMsgEntity> datas) ;
    void addData(List<OrgLeaveMsgEntity> datas) ;
    List<OrgLeaveMsgEntity> queryNextMsgs(long offset) ;
    void clear() ;
}
