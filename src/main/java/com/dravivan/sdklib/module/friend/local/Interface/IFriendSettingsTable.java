/*
 * Describes a local table of per-friend settings, one row per friend id with a pin-to-top flag and
 * a do-not-disturb flag, and operations that read both flags into a UserBasicBean or update one
 * flag for a given id.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

public interface IFriendSettingsTable extends IBaseTable {

    String TABLE_NAME = "FriendSettingsTable";

    String FRIEND_IID = "FRIEND_IID";

    String IS_TOP_TAG = "IS_TOP_TAG";

    String IS_NOBOTHER_TAG = "IS_NOBOTHER_TAG";

    /**
     * Equals the number of index constants below, which run from 0 to 2.
     */
    int COLUMN_COUNT = 3;

    int FRIEND_IID_INDEX = 0;

    int IS_TOP_TAG_INDEX = 1;

    int IS_NOBOTHER_TAG_INDEX = 2;

    /**
     * 查询好友的设置
     *
     * @param ubb
     */
    void queryFriendSettings(UserBasicBean ubb);


    /**
     * 更新好友的置顶标记
     *
     * @param iid
     * @param topTag
     */
    void updateFriendTopTag(int iid, boolean topTag);


    /**
     * 更新好友免打扰标记
     *
     * @param iid
     * @param nobotherTag
     */
    void updateFriendNobotherTag(int iid, boolean nobotherTag);
}
