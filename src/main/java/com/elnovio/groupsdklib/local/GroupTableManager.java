/*
 * Static access point that hands out the singleton table objects through their interface types, so
 * code such as GroupTable2.queryOne reaches the other tables without naming concrete classes; each
 * getter simply forwards to that class's getInstance.
 */
package com.elnovio.groupsdklib.local;

import com.elnovio.groupsdklib.local.Interface.IGroupMemberTable2;
import com.elnovio.groupsdklib.local.Interface.IGroupSettingsTable;
import com.elnovio.groupsdklib.local.Interface.IGroupTable2;
import com.elnovio.groupsdklib.local.Interface.IMyGroupIdTable;

public class GroupTableManager {
    public static IGroupTable2 getGroupTable() {
        return GroupTable2.getInstance();
    }

    public static IGroupMemberTable2 getGroupMemberTable() {
        return GroupMemberTable2.getInstance();
    }

    public static IMyGroupIdTable getMyGroupIdTable() {
        return MyGroupIdTable.getInstance();
    }

    public static IGroupSettingsTable getGroupSettingsTable() { return GroupSettingsTable.getInstance(); }
}
