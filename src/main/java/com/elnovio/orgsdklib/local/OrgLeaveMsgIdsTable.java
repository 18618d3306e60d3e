/*
 * Connects the per-org leave-message id list to the logic it inherits from LeaveMsgIdsTable under
 * this table's TABLE_NAME, passing each interface call straight to queryNext or reset.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgIdsTable;

import java.util.List;

/**
 * The ids of the leave messages of each org, newest first.
 */
public class OrgLeaveMsgIdsTable extends LeaveMsgIdsTable implements IOrgLeaveMsgIdsTable {

    private static OrgLeaveMsgIdsTable instance;

    private OrgLeaveMsgIdsTable() {
        super(TABLE_NAME);
    }

    /**
     * Makes the one shared instance on first use; the class lock keeps concurrent first calls from
     * building two.
     */
    static synchronized OrgLeaveMsgIdsTable getInstance() {
        if (instance == null) {
            instance = new OrgLeaveMsgIdsTable();
        }
        return instance;
    }

    @Override
    public List<OrgLeaveMsgEntity> queryNextMsgs(String orgId, long pubTime) {
        return queryNext(orgId, pubTime);
    }

    @Override
    public void resetData(String orgId, List<OrgLeaveMsgEntity> list) {
        reset(orgId, list);
    }
}
