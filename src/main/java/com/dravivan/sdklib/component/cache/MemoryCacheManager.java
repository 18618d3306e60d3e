/*
 * Central entry point for the in-memory caches, as a singleton. It hands out the friend and
 * user-basic caches and drives build and clear across them and across any extra caches that
 * outside modules register. initOuterCache should run before asyncBuildAllCache or clearAllCache,
 * since both walk the registered list. Building happens on a pool thread, while clearing runs on
 * the caller's thread.
 */
package com.dravivan.sdklib.component.cache;

import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class MemoryCacheManager {

    private static volatile MemoryCacheManager instance = null;

    public static final String TAG = MemoryCacheManager.class.getSimpleName();

    /**
     * A plain list, iterated on a pool thread by asyncBuildAllCache and written on the caller's
     * thread by initOuterCache.
     */
    private List<ICacheManager> outerCache = new ArrayList<>();

    private MemoryCacheManager() {

    }

    public static MemoryCacheManager getInstance() {
        if (instance == null) {
            synchronized (MemoryCacheManager.class) {
                if (instance == null) {
                    instance = new MemoryCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化外部模块的缓存管理类
     * **/
    public void initOuterCache(List<ICacheManager> outerCacheManagers) {
        // Replaces the list rather than appending, so a second call drops the caches the first
        // call registered. Passing null leaves the list empty.
        outerCache.clear();
        if (outerCacheManagers != null) {
            outerCache.addAll(outerCacheManagers);
        }
    }

    public void asyncBuildAllCache() {
        YLog.d("asyncBuildAllCache()");
        // Returns at once. The builds run in order on a fixed-pool thread: the friend cache, then
        // the user-basic cache (whose build does nothing), then each outer cache in the order it
        // was registered.
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                FriendCacheManager.getInstance().buildCache();
                UserBasicCacheManager.getInstance().buildCache();
                for (ICacheManager outerCacheManager : outerCache) {
                    outerCacheManager.buildCache();
                }
            }
        });
    }

    /**
     * 清除所有缓存
     * **/
    public void clearAllCache() {
        FriendCacheManager.getInstance().clearCache();
        UserBasicCacheManager.getInstance().clearCache();
        for (ICacheManager outerCacheManager : outerCache) {
            outerCacheManager.clearCache();
        }
    }

    public IFriendCacheManager getFriendCacheManager() {
        return FriendCacheManager.getInstance();
    }

    public IUserBasicCacheManager getUserBasicCacheManager() {
        return UserBasicCacheManager.getInstance();
    }
}
