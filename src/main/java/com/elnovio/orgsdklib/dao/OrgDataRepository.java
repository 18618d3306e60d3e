/*
 * Looks up an organization by id through a lazily created singleton. It checks the in-memory cache
 * first and falls back to the local table. A hit from the table is written back to the cache, so
 * later lookups for that id skip the table.
 */
package com.elnovio.orgsdklib.dao;

import com.elnovio.orgsdklib.cache.OrgCacheManager;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.local.OrgTableManager;

import java.util.List;

public class OrgDataRepository {

    public static final String TAG = OrgDataRepository.class.getSimpleName();

    private static OrgDataRepository instance;

    private OrgDataRepository() {

    }

    /**
     * synchronized stops two threads from each creating an instance on the first call; every later
     * call gets the same object.
     */
    public static synchronized OrgDataRepository getInstance() {
        if (instance == null) {
            instance = new OrgDataRepository();
        }

        return instance;
    }

    /**
     * Returns null when neither the cache nor the table holds the id. A table miss is not cached,
     * so every later call for that id reads the table again.
     */
    public OrgEntity queryOrg(String orgId) {
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
        if (orgEntity != null) {
            return orgEntity;
        }

        orgEntity = OrgTableManager.getOrgTable().queryOrgainze(orgId);
        if (orgEntity != null) {
            OrgCacheManager.getInstance().putOrgEntityCache(orgId, orgEntity);
            return orgEntity;
        }

        return null;
    }

    public void updateOrgDataList(List<OrgEntity> orgEntities) {

    }

    public void updateOrgDataDetail(OrgEntity orgEntity) {

    }

    public List<OrgEntity> queryAllJoinedOrgs() {

        return null;
    }

    public List<OrgEntity> queryAllSubedOrgs() {
        return null;
    }

}
