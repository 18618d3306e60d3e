/*
 * Binds the shared leave-message id list to this table, with one instance for the app. The lists
 * are never split by org here.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IMyPubLeaveMsgTable;

import java.util.List;

/**
 * The ids of the leave messages I sent, newest first.
 */
public class MyPubLeaveMsgTable extends LeaveMsgIdsTable implements IMyPubLeaveMsgTable {

    private static MyPubLeaveMsgTable instance;

    private MyPubLeaveMsgTable() {
        super(TABLE_NAME);
    }

    static synchronized MyPubLeaveMsgTable getInstance() {
        if (instance == null) {
            instance = new MyPubLeaveMsgTable();
        }
        return instance;
    }

    @Override
    public void resetData(List<OrgLeaveMsgEntity> datas) {
        // Null org id: the whole table is emptied before the new rows go in.
        reset(null, datas);
    }

    @Override
    public List<OrgLeaveMsgEntity> queryNextMsgs(long offset) {
        // offset is a publish time, not a row count; 0 or below gives the newest page.
        return queryNext(null, offset);
    }
}
