/*
 * Declares a one-column table keyed by leave message id, so FIELD_COUNT is 1. It offers one insert
 * and a query that takes a long time and returns a list of entities.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface ILeaveMsgNotifyTable extends IBaseTable {
    String TABLE_NAME = "LeaveMsgNotifyTable" ;
    String LEAVE_MSG_ID = "LEAVE_MSG_ID" ;

    int FIELD_COUNT = 1 ;

    int LEAVE_MSG_ID_INDEX = 0 ;

    void insertOne(OrgLeaveMsgEntity leaveMsgEntity) ;

    List<OrgLeaveMsgEntity> queryNextDatas(long time) ;

}
