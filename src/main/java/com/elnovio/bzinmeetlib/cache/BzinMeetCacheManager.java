/*
 * Keeps in-memory copies of two lists, summits and summit meetings, behind one lazily created
 * instance. Each update method replaces a list's whole contents and then sets a flag that stays
 * true, so callers can tell a list that was loaded, even if empty, from one never loaded. The
 * getters hand out the live list fields themselves, so changes made through them show up for every
 * other caller. clearCache and buildCache have empty bodies.
 */
package com.elnovio.bzinmeetlib.cache;

import com.elnovio.bzinmeetlib.entities.SummitMeetEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.dravivan.sdklib.component.cache.ICacheManager;

import java.util.ArrayList;
import java.util.List;

public class BzinMeetCacheManager implements ICacheManager {

    private static volatile BzinMeetCacheManager instance;

    private BzinMeetCacheManager() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one; volatile on the
     * field makes the finished object visible to other threads.
     */
    public static BzinMeetCacheManager getInstance() {
        if (instance == null) {
            synchronized (BzinMeetCacheManager.class) {
                if (instance == null) {
                    instance = new BzinMeetCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearCache() {

    }

    @Override
    public void buildCache() {

    }

    List<ISummitEntity> summitEntityCache = new ArrayList<>();
    boolean summitEntityTag = false;

    public void updateSummitCache(List<ISummitEntity> cache) {
        // Clearing first means a null argument leaves the list empty but still marks it as loaded.
        summitEntityCache.clear();
        if (cache!=null) {
            summitEntityCache.addAll(cache);
        }
        summitEntityTag = true;
    }

    public List<ISummitEntity> getSummitEntityCache() {
        return summitEntityCache;
    }

    public boolean isSummitEntityTag() {
        return summitEntityTag;
    }

    List<SummitMeetEntity> summitMeetEntityCache = new ArrayList<>();
    boolean summitMeetEntityTag = false;

    /**
     * Same replace-then-flag steps as updateSummitCache, for the summit meeting list.
     */
    public void updateSummitMeetCache(List<SummitMeetEntity> cache) {
        summitMeetEntityCache.clear();
        if (cache!=null) {
            summitMeetEntityCache.addAll(cache);
        }
        summitMeetEntityTag = true;
    }

    public List<SummitMeetEntity> getSummitMeetEntityCache() {
        return summitMeetEntityCache;
    }

    public boolean isSummitMeetEntityTag() {
        return summitMeetEntityTag;
    }
}
