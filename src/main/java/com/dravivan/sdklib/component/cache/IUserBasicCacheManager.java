/*
 * Cache of UserBasicBean objects keyed by an id string, with removal, insert-or-merge and lookup
 * on top of build and clear.
 */
package com.dravivan.sdklib.component.cache;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;

public interface IUserBasicCacheManager extends ICacheManager {

    void removeCache(String iid);

    void addOrUpdateCache(String iid, UserBasicBean userBasicBean);

    UserBasicBean getUserInfoCache2(String iid);
}
