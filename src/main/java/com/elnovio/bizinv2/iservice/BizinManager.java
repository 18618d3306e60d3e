/*
 * Lazily created singleton that registers the Bizin module with the SDK: it names BizinProcess
 * with a hex module number, supplies BizinCacheManager, returns null for the table list, and hands
 * out BizinService as IBizinService.
 */
package com.elnovio.bizinv2.iservice;

import com.elnovio.bizinv2.cache.BizinCacheManager;
import com.elnovio.bizinv2.service.BizinProcess;
import com.elnovio.bizinv2.service.BizinService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class BizinManager implements IOuterModuleManager {

    private static volatile BizinManager instance;

    private BizinManager() {
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static BizinManager getInstance() {
        if (instance == null) {
            synchronized (BizinManager.class) {
                if (instance == null)
                    instance = new BizinManager();
            }
        }
        return instance;
    }

    public static IBizinService getService() {
        return BizinService.getInstance();
    }

    // 模块注册串：处理类名 + 模块号（十六进制）
    @Override
    public String getModuleRegisterStr() {
        // 71 becomes "47", so the result is BizinProcess's fully qualified name followed by ":47".
        return BizinProcess.class.getName() + ":" + Integer.toHexString(71);
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return BizinCacheManager.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }


    public static final String TAG = BizinManager.class.getSimpleName();
}
