package com.dravivan.sdklib.module.common.local;

import com.dravivan.sdklib.module.common.local.Interface.IReqTimeRecordTable;

/**
 * Static access point to the common tables, through their interfaces.
 */
public class CommonTableManager {

    public static IReqTimeRecordTable getReqTimeRecordTable() {
        return ReqTimeRecordTable.getInstance();
    }
}
