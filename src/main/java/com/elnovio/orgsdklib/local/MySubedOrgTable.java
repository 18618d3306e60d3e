/*
 * Binds the shared org id list to this table; all behavior comes from OrgIdsTable, with one
 * instance for the app.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.local.Interface.IMySubedOrgTable;

/**
 * The orgs I subscribe to (ids; details in OrgTable).
 */
public class MySubedOrgTable extends OrgIdsTable implements IMySubedOrgTable {

    private static MySubedOrgTable instance;

    private MySubedOrgTable() {
        super(TABLE_NAME);
    }

    static synchronized MySubedOrgTable getInstance() {
        if (instance == null) {
            instance = new MySubedOrgTable();
        }
        return instance;
    }
}
