/*
 * Exposes the friend module's local tables through static accessors that each return a table's
 * shared singleton typed as its interface.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.module.friend.local.Interface.IFriendInviteTable;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendSettingsTable;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendTable;
import com.dravivan.sdklib.module.friend.local.Interface.IUserBasicInfoTable;
import com.dravivan.sdklib.module.friend.local.Interface.IUserExtraInfoTable;

public class FriendTableManager {

    public static IFriendInviteTable getFriendInviteTable() {
        return FriendInviteTable.getInstance();
    }

    public static IUserBasicInfoTable getUserBasicInfoTable() {
        return UserBasicInfoTable.getInstance();
    }

    public static IUserExtraInfoTable getUserExtraInfoTable() {
        return UserExtraInfoTable.getInstance();
    }

    /**
     * FriendTable is package-private, so code outside this package cannot call its getInstance
     * directly and gets it here as an IFriendTable.
     */
    public static IFriendTable getFriendTable() {
        return FriendTable.getInstance();
    }

    public static IFriendSettingsTable getFriendSettingsTable() {
        return FriendSettingsTable.getInstance();
    }
}
