/*
 * Singleton repository that puts an in-memory cache (GroupCacheManager) in front of local tables
 * (GroupTableManager) for groups, group members and the current user's group ids. Reads check the
 * cache first, fall back to the matching table on a miss, and store a non-null table result back
 * into the cache. Writes go to the table first and then apply the same change to the cache so the
 * two stay in step. Group and user ids are ints in this API but strings as cache keys and in the
 * id table, converted with String.valueOf.
 */
package com.elnovio.groupsdklib.dao;

import com.elnovio.groupsdklib.cache.GroupCacheManager;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.local.GroupTableManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GroupDataRepository {

    public static final String TAG = GroupDataRepository.class.getSimpleName();
    private static GroupDataRepository instance;

    private GroupDataRepository() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share a single instance.
     */
    public static synchronized GroupDataRepository getInstance() {
        if (instance == null) {
            instance = new GroupDataRepository();
        }
        return instance;
    }

    /**
     * For groupId 7 the cache key is "7"; on a miss, row 7 is read from the group table. Only a
     * non-null row is cached, so a group absent from both is looked up in the table again on every
     * call and null is returned.
     */
    public GroupEntity reqGroupInfoData(int groupId) {
        GroupEntity groupEntity = GroupCacheManager.getInstance().queryGroupCache(String.valueOf(groupId));
        if (groupEntity == null) {
            groupEntity = GroupTableManager.getGroupTable().queryOne(groupId);
            if (groupEntity != null) {
                GroupCacheManager.getInstance().updateGroupCache(String.valueOf(groupId), groupEntity);
            }
        }
        return groupEntity;
    }

    public List<GroupUserEntity> reqGroupMembersData(int groupId) {
        // Same cache-then-table path as group info, but a table hit replaces the whole cached
        // member list for the group instead of updating one entry.
        List<GroupUserEntity> groupUserEntities = GroupCacheManager.getInstance().getGroupMembersCache(String.valueOf(groupId));
        if (groupUserEntities == null) {
            groupUserEntities = GroupTableManager.getGroupMemberTable().queryMembers(groupId);
            if (groupUserEntities != null) {
                GroupCacheManager.getInstance().resetGroupMembersCache(String.valueOf(groupId), groupUserEntities);
            }
        }
        return groupUserEntities;
    }

    public Set<String> reqGetMyGroupIdsData() {
        Set<String> groupIds = GroupCacheManager.getInstance().getGroupIdCache();
        YLog.d(TAG, "reqGetMyGroupIdsData: " + groupIds);
        // An empty cached set counts as a miss as well as null, so a user with no groups re-reads
        // the id table on every call even after an empty result has been cached.
        if (groupIds == null || groupIds.isEmpty()) {
            groupIds = GroupTableManager.getMyGroupIdTable().queryAllIds();
            if (groupIds != null) {
                GroupCacheManager.getInstance().resetMyGroupIdsCache(groupIds);
            }
        }
        return groupIds;
    }

    public List<GroupEntity> reqMyGroupsData() {
        Set<String> groupIds = reqGetMyGroupIdsData();
        // A null id set is passed on as null rather than an empty list.
        if (groupIds == null) {
            return null;
        }
        List<GroupEntity> groupEntities = new ArrayList<>();
        // Each id string must be numeric or parseInt throws NumberFormatException. The list can
        // hold null entries, because a group found in neither cache nor table is still added.
        for (String id : groupIds) {
            GroupEntity groupEntity = reqGroupInfoData(Integer.parseInt(id));
            groupEntities.add(groupEntity);
        }
        return groupEntities;
    }

    /**
     * Clearing the sync flag makes isGroupMemberSync report false. Dropping the cache entry makes
     * the next reqGroupMembersData reload from the table.
     */
    public void deleteGroupMembersData(final int groupId) {
        GroupTableManager.getGroupMemberTable().clearMember(groupId);
        GroupTableManager.getGroupTable().setGroupMemberSync(groupId, false);
        GroupCacheManager.getInstance().removeGroupMembersCache(String.valueOf(groupId));
    }

    public void updateGroupData(final GroupEntity entity) {
        GroupTableManager.getGroupTable().insertOne(entity);
        // The settings query receives the same entity and runs before the cache update, so the
        // cache stores the entity as it stands after that call.
        GroupTableManager.getGroupSettingsTable().queryGroupSettings(entity);
        final int groupId = entity.getGroupId();
        GroupCacheManager.getInstance().updateGroupCache(String.valueOf(groupId), entity);
    }

    public void deleteGroupData(final int groupId) {
        GroupTableManager.getGroupTable().deleteOne(groupId);
        GroupCacheManager.getInstance().removeGroupCache(String.valueOf(groupId));
    }

    public boolean isGroupMemberSync(final int groupId) {
        return GroupTableManager.getGroupTable().isGroupMemberSync(groupId);
    }

    public int queryMemberCount(final int groupId) {
        return GroupTableManager.getGroupMemberTable().queryMemberCount(groupId);
    }

    public void resetGroupIds(final Set<String> groupIds) {
        // Deleting everything before inserting replaces the stored id set instead of merging into
        // it. The cache is then reset to the same set.
        GroupTableManager.getMyGroupIdTable().deleteAll();
        GroupTableManager.getMyGroupIdTable().insertAll(groupIds);
        GroupCacheManager.getInstance().resetMyGroupIdsCache(groupIds);
    }

    public void updateGroupsData(final List<GroupEntity> entities) {
        GroupTableManager.getGroupTable().insertAll(entities);
        GroupCacheManager.getInstance().updateGroupCache(entities);
    }

    public void deleteMyGroupId(final int groupId) {
        GroupTableManager.getMyGroupIdTable().deleteOne(String.valueOf(groupId));
        GroupCacheManager.getInstance().removeMyGroupId(String.valueOf(groupId));
    }

    public void deleteGroupMember(final int groupId, final int userId) {
        GroupTableManager.getGroupMemberTable().deleteMember(userId, groupId);
        GroupCacheManager.getInstance().removeGroupMember(String.valueOf(groupId), String.valueOf(userId));
    }

    public void addMyGroupId(final int groupId) {
        GroupTableManager.getMyGroupIdTable().insertOne(String.valueOf(groupId));
        GroupCacheManager.getInstance().addMyGroupId(String.valueOf(groupId));
    }

    public void addGroupMembers(final List<Integer> userIds, final int groupId, long enterTimestamp) {
        // The ids are inserted first and then read back as full member rows, so the cache receives
        // the entities as stored rather than bare ids.
        GroupTableManager.getGroupMemberTable().insertMemberIds(userIds, groupId, enterTimestamp);
        List<GroupUserEntity> entities = queryMemberByIds(userIds, groupId);
        GroupCacheManager.getInstance().addGroupMemberCache(String.valueOf(groupId), entities);
    }

    public List<GroupUserEntity> queryMemberByIds(final List<Integer> userIds, final int groupId) {
        return GroupTableManager.getGroupMemberTable().queryMemberByIds(userIds, groupId);
    }

    public void addGroupInfo(final GroupEntity entity) {
        GroupTableManager.getGroupTable().insertOne(entity);
        GroupCacheManager.getInstance().updateGroupCache(String.valueOf(entity.getGroupId()), entity);
    }

    public boolean isMyGroup(final int groupId) {
        return GroupTableManager.getMyGroupIdTable().isExist(String.valueOf(groupId));
    }

    public void setGroupMemberSynced(final int groupId) {
        // Counterpart of the false flag set in deleteGroupMembersData.
        GroupTableManager.getGroupTable().setGroupMemberSync(groupId, true);
    }

    public void insertMembersOnlyDB(final List<GroupUserEntity> members) {
        // Writes the table only. A member list already cached for the group stays as it was until
        // it is removed or reset.
        GroupTableManager.getGroupMemberTable().insertMembersNew(members);
    }

    public List<GroupUserEntity> getGroupMembersOnlyCacheByUserId(final int groupId) {
        // Reads the cache only, with no table fallback, unlike reqGroupMembersData.
        return GroupCacheManager.getInstance().getCacheMembers(String.valueOf(groupId));
    }

    public void handleTmpGroupIds(final Set<String> tmpGroupIds) {
        // Passed straight to the cache; no table is touched here or in handleTmpGroups.
        GroupCacheManager.getInstance().handleTmpGroupIds(tmpGroupIds);
    }

    public void handleTmpGroups(final List<GroupEntity> groupEntities) {
        GroupCacheManager.getInstance().handleTmpGroups(groupEntities);
    }
}
