/*
 * Implemented by an external module so SDK setup can obtain its table classes, registration string
 * and cache manager.
 */
package com.dravivan.sdklib.yueyunsdk;

import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * description：对外功能模块接口
 */
public interface IOuterModuleManager {

    List<Class<? extends IBaseTable>> getModuleTables();

    String getModuleRegisterStr();

    ICacheManager getModuleCacheManager();
}
