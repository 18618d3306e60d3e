/*
 * Holds the group SDK's in-memory state in one lazily created singleton: the set of group ids the
 * current user belongs to, group entities by id, each group's members by user id with a parallel
 * set of member ids, and a page counter and accumulators for a paged group sync. buildCache wipes
 * everything through clearCache and reloads the id set from MyGroupIdTable, and the other methods
 * read or patch single entries. A group's members must first be seeded with resetGroupMembersCache
 * before addGroupMemberCache or removeGroupMember can change them. Each member-writing method
 * updates both member maps together.
 */
package com.elnovio.groupsdklib.cache;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.local.MyGroupIdTable;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GroupCacheManager implements ICacheManager {

    public static final String TAG = "GroupCacheManager";

    /**
     * Volatile so the double-checked lock in getInstance cannot hand out a reference to a
     * half-built instance.
     */
    private static volatile GroupCacheManager instance;

    /**
     * Starts at 1, and clearCache and resetGroupSyncData set it back to 1. getCurrentGroupSyncPage
     * increments before reading, so the first page it returns after a reset is 2.
     */
    private volatile int groupSyncPage = 1;

    /**
     * Ids gathered across sync pages by handleTmpGroupIds until resetGroupSyncData or clearCache
     * empties them.
     */
    private volatile Set<String> tmpGroupSyncIds = new HashSet<>();

    /**
     * Entities gathered across sync pages; as a HashSet it keeps only one of any entities that
     * compare equal.
     */
    private volatile Set<GroupEntity> tmpSyncGroups = new HashSet<>();

    /**
     * 用户群ID列表
     * 群ID－群实体 映射
     * 群ID－群成员 映射
     */
    private Set<String> myGroupIdsCache = new HashSet<>();

    /**
     * ConcurrentHashMap rejects null keys and values, so a null group id, or a null entity passed
     * to put, throws NullPointerException.
     */
    private Map<String, GroupEntity> groupCaches = new ConcurrentHashMap<>();

    /**
     * Group id to that group's members, keyed by String.valueOf of each member's int user id.
     */
    private Map<String, Map<String, GroupUserEntity>> groupUsersCache = new ConcurrentHashMap<>();

    /**
     * 缓存的群成员ID
     */
    private Map<String, Set<String>> groupUserIdsCache = new ConcurrentHashMap<>();


    private GroupCacheManager() {
    }

    /**
     * The unlocked first check keeps later calls lock-free. The second check inside the lock stops
     * two threads that both saw null from each building an instance.
     */
    public static GroupCacheManager getInstance() {
        if (instance == null) {
            synchronized (GroupCacheManager.class) {
                if (instance == null) {
                    instance = new GroupCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void buildCache() {
        // Clearing first means the id set is replaced by what the table returns, not merged with
        // it; a null result leaves it empty.
        clearCache();
        YLog.d(TAG, "buildCache: ");
        Set<String> groupIds = MyGroupIdTable.getInstance().queryAllIds();
        if (groupIds != null) {
            myGroupIdsCache.addAll(groupIds);
        }
    }

    @Override
    public void clearCache() {
        YLog.d(TAG, "clearCache: ");
        groupCaches.clear();
        myGroupIdsCache.clear();
        groupUsersCache.clear();
        groupUserIdsCache.clear();
        // A sync started after this begins again from page 1 with empty accumulators.
        groupSyncPage = 1;
        tmpGroupSyncIds.clear();
        tmpSyncGroups.clear();
    }


    /**
     * 查询组缓存
     */
    public GroupEntity queryGroupCache(String groupId) {
        GroupEntity entity = groupCaches.get(groupId);
        YLog.d(TAG, "queryGroupCache: " + groupId + ",cache:" + entity);
        return entity;
    }

    public void updateGroupCache(String groupId, GroupEntity groupEntity) {
        YLog.d(TAG, "updateGroupCache: " + groupId + ",groupEntity:" + groupEntity);
        groupCaches.put(groupId, groupEntity);
    }

    public void removeGroupCache(String groupId) {
        groupCaches.remove(groupId);
    }

    public void updateGroupCache(List<GroupEntity> groupList) {
        YLog.d(TAG, "updateGroupCache: " + groupList);
        if (groupList == null) {
            return;
        }
        for (GroupEntity entity : groupList) {
            // Each entity is keyed by String.valueOf(getGroupId()), so a later entity with the
            // same id overwrites an earlier one.
            groupCaches.put(String.valueOf(entity.getGroupId()), entity);
        }
    }

    /*
     * group user cache
     * */


    public List<GroupUserEntity> getGroupMembersCache(String groupId) {
        Map<String, GroupUserEntity> usersCache = groupUsersCache.get(groupId);
        List<GroupUserEntity> entities = null;
        if (usersCache != null) {
            // The values are copied into a new list, so the caller may change it freely. A group
            // that was never seeded gives null, not an empty list.
            entities = new ArrayList<>(usersCache.values());
        }
        YLog.d(TAG, "getGroupMembersCache: " + groupId + ",cache:" + entities);
        return entities;
    }

    /**
     * 获取某用户加入的群成员
     */
    public List<GroupUserEntity> getCacheMembers(String userId) {
        YLog.d(TAG, "getCacheMembers: " + userId);
        List<String> gids = new ArrayList<>();
        // Scans every seeded group's id set. For example, with groups A {"1","2"} and B {"2"},
        // user "2" yields [A, B] in map iteration order.
        for (Map.Entry<String, Set<String>> entry : groupUserIdsCache.entrySet()) {
            if (entry.getValue().contains(userId)) {
                gids.add(entry.getKey());
            }
        }
        YLog.d(TAG, "getCacheMembers  groupIds: " + gids);

        List<GroupUserEntity> groupUserEntities = new ArrayList<>();
        for (String gid : gids) {
            Map<String, GroupUserEntity> cache = groupUsersCache.get(gid);
            if (cache != null) {
                // One entry per matching group, so a user found in three cached groups gets three
                // GroupUserEntity objects back.
                groupUserEntities.add(cache.get(userId));
            }
        }
        YLog.d(TAG, "getCacheMembers: " + groupUserEntities);
        return groupUserEntities;
    }

    public void resetGroupMembersCache(String groupId, List<GroupUserEntity> userEntities) {
        YLog.d(TAG, "resetGroupMembersCache: " + groupId + ",userEntities:" + userEntities);
        // A fresh map and set replace any earlier ones for the group wholesale. userEntities must
        // not be null, or the loop throws NullPointerException.
        Map<String, GroupUserEntity> userMap = new ConcurrentHashMap<>();
        Set<String> userIds = new HashSet<>();
        for (GroupUserEntity entity : userEntities) {
            int memberId = entity.getUserId();
            // Int id 1024 becomes key "1024", the string form that removeGroupMember and
            // getCacheMembers look up by.
            userMap.put(String.valueOf(memberId), entity);
            userIds.add(String.valueOf(memberId));
        }
        groupUsersCache.put(groupId, userMap);
        groupUserIdsCache.put(groupId, userIds);
    }

    public void removeGroupMembersCache(String groupId) {
        YLog.d(TAG, "removeGroupMembersCache: " + groupId);
        groupUsersCache.remove(groupId);
        groupUserIdsCache.remove(groupId);
    }

    public void removeGroupMember(String groupId, String userId) {
        YLog.d(TAG, "deleteGroupMember: " + groupId + ",userId :" + userId);
        Map<String, GroupUserEntity> cache = groupUsersCache.get(groupId);
        if (cache != null) {
            // For a group that was never seeded, both lookups are null and the call changes
            // nothing.
            cache.remove(userId);
        }

        Set<String> userIds = groupUserIdsCache.get(groupId);
        if (userIds != null) {
            userIds.remove(userId);
        }
    }

    public void addGroupMemberCache(String groupId, List<GroupUserEntity> groupUserEntities) {
        YLog.d(TAG, "addGroupMemberCache: " + groupId + ",groupUserEntities:" + groupUserEntities);
        if (groupUserEntities == null) {
            return;
        }
        Map<String, GroupUserEntity> cache = groupUsersCache.get(groupId);
        // Only a group already seeded by resetGroupMembersCache takes new members; for any other
        // group nothing happens. An entity with an existing user id replaces the old one.
        if (cache != null) {
            for (GroupUserEntity user : groupUserEntities) {
                cache.put(String.valueOf(user.getUserId()), user);
            }
        }
        Set<String> userIds = groupUserIdsCache.get(groupId);
        if (userIds != null) {
            for (GroupUserEntity user : groupUserEntities) {
                userIds.add(String.valueOf(user.getUserId()));
            }
        }
    }

    public Set<String> getGroupIdCache() {
        // Returns the live set, not a copy, so changes the caller makes show up in the cache.
        return myGroupIdsCache;
    }

    public void addMyGroupId(String groupId) {
        myGroupIdsCache.add(groupId);
    }

    public void removeMyGroupId(String groupId) {
        myGroupIdsCache.remove(groupId);
    }

    public void resetMyGroupIdsCache(Set<String> groupIds) {
        myGroupIdsCache.clear();
        if (groupIds != null) {
            myGroupIdsCache.addAll(groupIds);
        }
    }


    public void resetGroupSyncData() {
        groupSyncPage = 1;
        tmpGroupSyncIds.clear();
        tmpSyncGroups.clear();
    }

    public int getCurrentGroupSyncPage() {
        // Increment comes before the read, so calls after a reset return 2, then 3, then 4.
        groupSyncPage++;
        return groupSyncPage;
    }

    public void handleTmpGroupIds(Set<String> groupIds) {
        // Accumulates across calls; a null argument throws NullPointerException from addAll.
        tmpGroupSyncIds.addAll(groupIds);
    }

    public void handleTmpGroups(List<GroupEntity> groupEntities) {
        tmpSyncGroups.addAll(groupEntities);
    }

    public Set<GroupEntity> getTmpGroups() {
        // Live set, which stays filled until resetGroupSyncData or clearCache.
        return tmpSyncGroups;
    }

    public Set<String> getTmpGroupIds() {
        return tmpGroupSyncIds;
    }
}
