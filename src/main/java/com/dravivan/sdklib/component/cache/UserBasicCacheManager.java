/*
 * Holds UserBasicBean objects per id string in a ConcurrentHashMap singleton. Nothing loads it in
 * bulk, because buildCache is empty. Entries appear only through addOrUpdateCache and leave
 * through removeCache or clearCache. Lookups return the cached object itself, so its later
 * in-place updates are visible to anyone who holds it.
 */
package com.dravivan.sdklib.component.cache;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class UserBasicCacheManager implements IUserBasicCacheManager {

    private static volatile UserBasicCacheManager instance = null;

    public static final String TAG = "UserBasicCacheManager";

    /**
     * ConcurrentHashMap rejects null keys and values, so a null id, or a null bean on first
     * insert, throws NullPointerException.
     */
    private Map<String, UserBasicBean> userInfoCache2 = new ConcurrentHashMap<>();

    private UserBasicCacheManager() {

    }

    public static UserBasicCacheManager getInstance() {
        if (instance == null) {
            synchronized (UserBasicCacheManager.class) {
                if (instance == null) {
                    instance = new UserBasicCacheManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void buildCache() {

    }

    @Override
    public void clearCache() {
        userInfoCache2.clear();
    }

    @Override
    public void removeCache(String iid) {
        userInfoCache2.remove(iid);
    }

    @Override
    public void addOrUpdateCache(String iid, UserBasicBean userBasicBean) {
        // The first bean stored for an id stays the cached object. Later calls copy fields into it
        // instead of replacing it, so references already handed out by getUserInfoCache2 stay
        // current.
        UserBasicBean cache = userInfoCache2.get(iid);
        if (cache == null) {
            userInfoCache2.put(iid, userBasicBean);
        } else {
            cache.setLocalHeadChangeTime(userBasicBean.getLocalHeadChangeTime());
            cache.setExtraData(userBasicBean.getExtraData());
            cache.setServerHeadChangeTime(userBasicBean.getServerHeadChangeTime());
            cache.setPinyin(userBasicBean.getPinyin());
            cache.setHeadFlag(userBasicBean.getHeadFlag());
            cache.setCellPhone(userBasicBean.getCellPhone());
            cache.setUserName(userBasicBean.getUserName());
            cache.setHeadFileId(userBasicBean.getHeadFileId());
            // On this path the incoming bean's getFriendSettings() must be non-null. Its nobother
            // and top flags are copied directly onto the cached bean.
            cache.setNobother(userBasicBean.getFriendSettings().isNobother());
            cache.setTop(userBasicBean.getFriendSettings().isTop());
        }
    }

    @Override
    public UserBasicBean getUserInfoCache2(String iid) {
        return userInfoCache2.get(iid);
    }
}
