package com.dravivan.sdklib.module.auth.local;

import com.dravivan.sdklib.module.auth.local.Interface.IConfigTable;
import com.dravivan.sdklib.module.auth.local.Interface.ILoginRecordTable;

/**
 * Static access points to the auth-module tables, each through its interface.
 */
public class AuthTableManager {

    public static ILoginRecordTable getLoginRecordTable() {
        return LoginRecordTable.getInstance();
    }

    public static IConfigTable getConfigTable() {
        return ConfigTable.getInstance();
    }
}
