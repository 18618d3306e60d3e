/*
 * Declares the contract for a local table of per-group flags: pinned, do-not-disturb, and
 * shielding messages from non-friends. Each flag is a boolean set by group ID. The column names
 * here have zero-based positions 0 through 3, which matches COLUMN_COUNT.
 */
package com.elnovio.groupsdklib.local.Interface;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

/**
 * 用户仅可更新list中群标志位值,插入,删除,查询均由系统完成
 */

public interface IGroupSettingsTable extends IBaseTable {
    String TABLE_NAME = "GroupSettingsTable";
    /**
     * NAME is an alias of TABLE_NAME, so either constant names the same table.
     */
    String NAME = TABLE_NAME;
    int COLUMN_COUNT = 4;

    String GROUP_IID = "GROUP_IID";
    int GROUP_IID_INDEX = 0;

    String IS_TOP_TAG = "IS_TOP_TAG";
    int IS_TOP_TAG_INDEX = 1;

    String IS_NOBOTHER_TAG = "IS_NOBOTHER_TAG";
    int IS_NOBOTHER_TAG_INDEX = 2;

    String IS_SHIELD_OTHER_MSG_TAG = "IS_SHIELD_OTHER_MSG_TAG";
    int IS_SHIELD_OTHER_MSG_TAG_INDEX = 3;

    /**
     * 更新群置顶标识符
     * @param value
     */
    void updateGroupTopTag(int groupId, boolean value);

    /**
     * 更新群免打扰标识符
     * @param value
     */
    void updateGroupNobotherTag(int groupId, boolean value);

    /**
     * 更新群屏蔽非好友标识符
     * @param value
     */
    void updateGroupShieldTag(int groupId, boolean value);

    /**
     * 查询群标识符 没有则返回默认false标志位
     * @param groupId
     */
    void queryGroupSettings(GroupEntity groupId);
}
