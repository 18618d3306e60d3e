/*
 * Keeps one lazily created, process-wide cache of org entities keyed by org id. Each entity is
 * held through a SoftReference, so the garbage collector may reclaim it when memory runs low.
 * Callers get the instance from getInstance and then put and read entries. An entry that was
 * reclaimed reads back as null, the same as an id that was never stored.
 */
package com.elnovio.orgsdklib.cache;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.component.cache.ICacheManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class OrgCacheManager implements ICacheManager {

    /**
     * volatile lets the unlocked null test in getInstance see a fully constructed instance, so the
     * lock is taken only while the first instance is being created.
     */
    private static volatile OrgCacheManager instance = null;

    private OrgCacheManager() {}

    private Map<String,SoftReference<OrgEntity>> orgEntryCache = new HashMap<String, SoftReference<OrgEntity>>();

    public static OrgCacheManager getInstance() {
        if (instance == null) {
            synchronized (OrgCacheManager.class) {
                if (instance == null) {
                    instance = new OrgCacheManager();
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
        orgEntryCache.clear();
    }

    public OrgEntity getOrgEntityCache(String orgId) {
        SoftReference<OrgEntity> orgEntityRef = orgEntryCache.get(orgId);
        return orgEntityRef == null ? null : orgEntityRef.get();
    }

    public void putOrgEntityCache(String orgId, OrgEntity entity) {
        SoftReference<OrgEntity> softReference = new SoftReference<OrgEntity>(entity);
        orgEntryCache.put(orgId, softReference);
    }
}
