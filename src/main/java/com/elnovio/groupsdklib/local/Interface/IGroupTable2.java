/*
 * Declares the contract for a local table of group records with six columns, indexed 0 through 5:
 * ID, name, sponsor, type, member-sync flag and delete tag. Implementations insert, query, delete
 * and rename groups, and record for each group whether its member list has been synced.
 */
package com.elnovio.groupsdklib.local.Interface;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IGroupTable2 extends IBaseTable {
    String TABLE_NAME = "GroupTable";
    String NAME = TABLE_NAME;
    int FIELD_COUNT = 6;

    String GROUP_ID = "GROUP_ID";
    int GROUP_ID_INDEX = 0;

    String GROUP_NAME = "GROUP_NAME";
    int GROUP_NAME_INDEX = 1;

    String SPONSOR_ID = "SPONSOR_ID";
    int SPONSOR_ID_INDEX = 2;

    String GROUP_TYPE = "GROUP_TYPE";
    int GROUP_TYPE_INDEX = 3;

    String GROUP_MEMBER_SYNC = "GROUP_MEMBER_SYNC";
    int GROUP_MEMBER_SYNC_INDEX = 4;

    String GROUP_DEL_TAG = "GROUP_DEL_TAG";
    int GROUP_DEL_TAG_INDEX = 5;

    void insertOne(GroupEntity group);
    void deleteOne(int groupId);
    GroupEntity queryOne(int groupId);
    void updateGroupName(int groupId, String groupName);

    boolean isGroupMemberSync(int groupId);
    void setGroupMemberSync(int groupId, boolean isSync);
    void insertAll(List<GroupEntity> groupEntityList);
}
