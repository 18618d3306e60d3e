/*
 * Keeps friend ids and user basic info in a memory cache (MemoryCacheManager) backed by local
 * tables (FriendTableManager), as one lazily created shared instance. Reads of user info and
 * friend ids try the cache first, then fall back to the table and store the result in the cache.
 * Writes to friends, friend settings, avatars and user records change both stores. Invite queries,
 * invite status, nick updates and the full friend list go to the tables only.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;
import java.util.Set;

public class FriendDataRepository {
    public static final String TAG = FriendDataRepository.class.getSimpleName();

    private static FriendDataRepository instance;

    private FriendDataRepository(){}

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized FriendDataRepository getInstance() {
        if (instance == null) {
            instance = new FriendDataRepository();
        }
        return instance;
    }

    /**
     * The cache key is the id in string form, so 42 becomes "42". If neither the cache nor the
     * table has the user, a bean holding only the id is built and cached. Later calls then return
     * that placeholder without reading the table until removeUserData evicts it.
     */
    public UserBasicBean reqUserInfoData(int userId){
        UserBasicBean userBasicBean = MemoryCacheManager.getInstance().getUserBasicCacheManager().getUserInfoCache2(String.valueOf(userId));

        if (null == userBasicBean){

            userBasicBean = FriendTableManager.getUserBasicInfoTable().queryOne2(userId);

            if (null == userBasicBean){
                userBasicBean = new UserBasicBean(userId);
            }
            MemoryCacheManager.getInstance().getUserBasicCacheManager().addOrUpdateCache(String.valueOf(userId), userBasicBean);
        }

        return userBasicBean;
    }

    /**
     * An empty cached set counts as a miss, so a user with no friends reloads from the table on
     * every call. A null from the table is returned as is, and the cache is left untouched.
     */
    public Set<String> reqGetMyFriendIdsData(){

        Set<String> ids = MemoryCacheManager.getInstance().getFriendCacheManager().getFriendsCache();

        YLog.d(TAG, "reqGetMyFriendIdsData: " + ids);

        if (null == ids || ids.isEmpty()) {
            ids = FriendTableManager.getFriendTable().queryAllIds();
            if (ids != null) {
                MemoryCacheManager.getInstance().getFriendCacheManager().resetFriends(ids);
            }
        }

        return ids;
    }

    /**
     * Reads the table directly and never consults the friend id cache.
     */
    public List<UserBasicBean> queryAllFriends(){
        return FriendTableManager.getFriendTable().queryAll2();
    }


    public List<FriendInvite> queryInvites(){
        return FriendTableManager.getFriendInviteTable().queryInvites();
    }

    /**
     * Writes the table first and then patches a cached bean in place, if one exists and has
     * settings. Uncached users change only in the table.
     */
    public void setFriendNobother(int userId, boolean isNobother){
        FriendTableManager.getFriendSettingsTable().updateFriendNobotherTag(userId, isNobother);

        UserBasicBean userBasicBean = MemoryCacheManager.getInstance().getUserBasicCacheManager().getUserInfoCache2(String.valueOf(userId));
        if (userBasicBean != null && userBasicBean.getFriendSettings() != null) {

            userBasicBean.getFriendSettings().setNobother(isNobother);
        }
    }

    public void setFriendTop(int userId, boolean isTop){
        FriendTableManager.getFriendSettingsTable().updateFriendTopTag(userId, isTop);

        UserBasicBean userBasicBean = MemoryCacheManager.getInstance().getUserBasicCacheManager().getUserInfoCache2(String.valueOf(userId));
        if (userBasicBean != null && userBasicBean.getFriendSettings() != null) {
            userBasicBean.getFriendSettings().setTop(isTop);
        }
    }

    public FriendInvite queryInvite(int inviteId){
        return FriendTableManager.getFriendInviteTable().queryInvite(inviteId);
    }

    public int queryUnreadInviteCount(){
        return FriendTableManager.getFriendInviteTable().queryUnreadInviteCount();
    }

    /**
     * Setting the local head change time to the server value makes the cached bean agree with the
     * table mark.
     */
    public void setAvatarUpdated(int userId){
        FriendTableManager.getUserBasicInfoTable().setAvatarUpdated(userId);

        UserBasicBean userBasicBean = MemoryCacheManager.getInstance().getUserBasicCacheManager().getUserInfoCache2(String.valueOf(userId));
        if (userBasicBean != null) {

            userBasicBean.setLocalHeadChangeTime(userBasicBean.getServerHeadChangeTime());
        }
    }

    /**
     * Checks the cache first. A cache miss does not mean "not a friend", so the table decides.
     */
    public boolean isFriendExist(int userId){
        Set<String> ids = MemoryCacheManager.getInstance().getFriendCacheManager().getFriendsCache();
        if (ids.contains(String.valueOf(userId)))
            return true;

        return FriendTableManager.getFriendTable().isExist(userId);
    }

    /**
     * Removes the user from both stores, so the next reqUserInfoData returns a fresh placeholder
     * bean.
     */
    public void removeUserData(int userId){
        MemoryCacheManager.getInstance().getUserBasicCacheManager().removeCache(String.valueOf(userId));

        FriendTableManager.getUserBasicInfoTable().deleteOne(userId);
    }

    /**
     * Clears the table and then the cache, so neither keeps stale ids.
     */
    public void deleteFriendIds(){
        FriendTableManager.getFriendTable().deleteAll();
        MemoryCacheManager.getInstance().getFriendCacheManager().clearFriends();
    }

    /**
     * Ids arrive as strings, the same form used as cache keys.
     */
    public void addFriendIds(List<String> ids){
        MemoryCacheManager.getInstance().getFriendCacheManager().addFriends(ids);
        FriendTableManager.getFriendTable().insertAll2(ids);
    }

    public void deleteFriend(int userId){
        MemoryCacheManager.getInstance().getFriendCacheManager().removeFriend(String.valueOf(userId));

        FriendTableManager.getFriendTable().deleteOne(userId);
    }

    public void addFriend(int userId){
        MemoryCacheManager.getInstance().getFriendCacheManager().addFriend(String.valueOf(userId));
        FriendTableManager.getFriendTable().insertOne(userId);
    }

    /**
     * Changes the invite table only; there is no invite cache here.
     */
    public void updateInviteStatus(int id, int status){
        FriendTableManager.getFriendInviteTable().updateInviteStatus(id, status);
    }

    /**
     * Writes the nick to the table only and does not touch the memory cache.
     */
    public void updateUserNick(int userId, String nick){
        FriendTableManager.getUserBasicInfoTable().updateUserNick(userId, nick);
    }
}
