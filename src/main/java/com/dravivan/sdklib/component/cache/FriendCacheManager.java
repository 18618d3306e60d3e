/*
 * Keeps an in-memory set of friend ids as a process-wide singleton. buildCache loads it from the
 * friend table, and the add, remove and reset calls keep it current after that. The set is
 * copy-on-write, so duplicate ids are dropped, reads and iteration need no locking, and each write
 * copies the whole set.
 */
package com.dravivan.sdklib.component.cache;

import com.dravivan.sdklib.module.friend.local.FriendTableManager;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

class FriendCacheManager implements IFriendCacheManager {

    private static volatile FriendCacheManager instance = null;

    /**
     * getFriendsCache hands out this live set itself, so callers see later changes and any change
     * they make lands in the cache.
     */
    private Set<String> friendIIdSet = new CopyOnWriteArraySet<>();

    private FriendCacheManager() {

    }

    public static FriendCacheManager getInstance() {
        if (instance == null) {
            synchronized (FriendCacheManager.class) {
                if (instance == null) {
                    instance = new FriendCacheManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void buildCache() {
        // Clearing first means ids deleted from the table do not survive a rebuild. Between the
        // clear and addAll, readers may see an empty set.
        clearCache();
        Set<String> uids = FriendTableManager.getFriendTable().queryAllIds();
        if (uids != null) {
            friendIIdSet.addAll(uids);
        }
    }

    @Override
    public void clearCache() {
        friendIIdSet.clear();
    }

    @Override
    public void removeFriend(String uid) {
        friendIIdSet.remove(uid);
    }

    @Override
    public void addFriend(String uid) {
        friendIIdSet.add(uid);
    }

    @Override
    public void clearFriends() {
        friendIIdSet.clear();
    }

    @Override
    public void resetFriends(Collection<String> collection) {
        // Clear and addAll are two separate steps, so a concurrent reader can briefly see an empty
        // set.
        friendIIdSet.clear();
        friendIIdSet.addAll(collection);
    }

    @Override
    public void addFriends(Collection<String> collection) {
        friendIIdSet.addAll(collection);
    }

    @Override
    public Set<String> getFriendsCache() {
        return friendIIdSet;
    }

}
