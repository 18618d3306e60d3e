/*
 * Shared contract for the in-memory caches: buildCache loads a cache and clearCache empties it.
 */
package com.dravivan.sdklib.component.cache;

public interface ICacheManager {

    void buildCache();

    void clearCache();

}
