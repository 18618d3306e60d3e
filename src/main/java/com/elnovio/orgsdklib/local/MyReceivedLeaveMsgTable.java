/*
 * Binds the shared leave-message id list to this table, with one instance for the app. Reset and
 * paging always cover all orgs at once.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IMyReceivedLeaveMsgTable;

import java.util.List;

/**
 * The ids of the leave messages sent to me, newest first.
 */
public class MyReceivedLeaveMsgTable extends LeaveMsgIdsTable implements IMyReceivedLeaveMsgTable {

    private static MyReceivedLeaveMsgTable instance;

    private MyReceivedLeaveMsgTable() {
        super(TABLE_NAME);
    }

    static synchronized MyReceivedLeaveMsgTable getInstance() {
        if (instance == null) {
            instance = new MyReceivedLeaveMsgTable();
        }
        return instance;
    }

    @Override
    public void resetData(List<OrgLeaveMsgEntity> datas) {
        // Null org id: the whole table is cleared before datas is written, in one transaction.
        reset(null, datas);
    }

    @Override
    public List<OrgLeaveMsgEntity> queryNextMsgs(long offset) {
        // offset is the publish time to page below, not a row count; 0 or below gives the newest
        // 10.
        return queryNext(null, offset);
    }
}
