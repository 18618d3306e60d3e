/*
 * Declares the contract for a local table of group members, with column names and their zero-based
 * positions for rows of four columns (group ID, user ID, entry time, nickname). Implementations
 * insert members one at a time or in batches, query them by group or by a list of user IDs, count
 * them, test whether one exists, and remove one member or every member of a group.
 */
package com.elnovio.groupsdklib.local.Interface;

import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * 群员原子性操作,群操作请单独起逻辑
 */

public interface IGroupMemberTable2 extends IBaseTable {
    String TABLE_NAME = "GroupMemberTable";
    int COLUMN_COUNT = 4;

    String GROUP_ID = "GROUP_ID";
    int GROUP_ID_INDEX = 0;

    String USER_ID = "USER_ID";
    int USER_ID_INDEX = 1;

    String ENTER_TIMESTAMP = "ENTER_TIMESTAMP";
    int ENTER_TIMESTAMP_INDEX = 2;

    String USER_NICK = "USER_NICK";
    int USER_NICK_INDEX = 3;

    void insertOne(GroupUserEntity member);
    void insertOne(int userId, int groupId, String nick, long enterTimeStamp);
    void insertMemberIds(List<Integer> userIds, int groupId, long enterTimeStamp);
    void insertMembersNew(List<GroupUserEntity> members);
    List<GroupUserEntity> queryMembers(int groupId);
    List<GroupUserEntity> queryMemberByIds(final List<Integer> userIds, int groupId);
    int queryMemberCount(int groupId);
    boolean exist(int userId, int groupId);
    boolean exist(GroupUserEntity member);
    void deleteMember(int userId, int groupId);
    void clearMember(int groupId);
}
