/*
 * A lazily created singleton that plugs the meeting module into the outer SDK by supplying its
 * registration string, cache manager and table list. The static getService hands callers the
 * BzinMeetService singleton; it needs no manager instance.
 */
package com.elnovio.bzinmeetlib.iservice;

import com.elnovio.bzinmeetlib.cache.BzinMeetCacheManager;
import com.elnovio.bzinmeetlib.service.BzinMeetProcess;
import com.elnovio.bzinmeetlib.service.BzinMeetService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class BzinMeetManager implements IOuterModuleManager {

    public static final String TAG = BzinMeetManager.class.getSimpleName();

    /**
     * The field is volatile so a thread that reads it outside the lock in getInstance sees a fully
     * built instance.
     */
    private static volatile BzinMeetManager instance;

    private BzinMeetManager() {

    }

    public static BzinMeetManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (BzinMeetManager.class) {
                if (instance == null) {
                    instance = new BzinMeetManager();
                }
            }
        }
        return instance;
    }

    public static IBzinMeetService getService() {
        return BzinMeetService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // 70 in hex is "46", so the result is the full name of BzinMeetProcess followed by ":46".
        return BzinMeetProcess.class.getName() + ":" + Integer.toHexString(70);
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return BzinMeetCacheManager.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }
}
