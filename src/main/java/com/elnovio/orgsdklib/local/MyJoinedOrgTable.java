package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.local.Interface.IMyJoinedOrgTable;

/**
 * The orgs I am a member of (ids; details in OrgTable).
 */
public class MyJoinedOrgTable extends OrgIdsTable implements IMyJoinedOrgTable {

    private static MyJoinedOrgTable instance;

    private MyJoinedOrgTable() {
        super(TABLE_NAME);
    }

    static synchronized MyJoinedOrgTable getInstance() {
        if (instance == null) {
            instance = new MyJoinedOrgTable();
        }
        return instance;
    }
}
