/*
 * Friend id cache on top of build and clear, with single and bulk add, remove, replace, and access
 * to the id set.
 */
package com.dravivan.sdklib.component.cache;

import java.util.Collection;
import java.util.Set;

public interface IFriendCacheManager extends ICacheManager {

    void removeFriend(String uid);

    void addFriend(String uid);

    void clearFriends();

    void resetFriends(Collection<String> collection);

    void addFriends(Collection<String> collection);

    Set<String> getFriendsCache();

}
