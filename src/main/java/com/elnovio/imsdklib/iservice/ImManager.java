/*
 * Registers the IM module with the outer SDK. It supplies a registration string that joins the
 * process class name with the module id, the module's cache manager, and the table classes the
 * module's database uses. The manager is a lazily created singleton, while getService returns the
 * ImService singleton directly.
 */
package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.cache.ImCacheManager;
import com.elnovio.imsdklib.constant.ImDefine;
import com.elnovio.imsdklib.local.ChatBufferTable;
import com.elnovio.imsdklib.local.ChatboxTable;
import com.elnovio.imsdklib.local.MessageTable;
import com.elnovio.imsdklib.service.ImProcess;
import com.elnovio.imsdklib.service.ImService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class ImManager implements IOuterModuleManager {

    public static final String TAG = ImManager.class.getSimpleName();

    /**
     * volatile makes the double-checked locking below safe, so a thread that sees a non-null value
     * also sees a fully built object.
     */
    private static volatile ImManager instance = null;

    private ImManager() {
    }

    public static ImManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two instances.
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }

        return instance;
    }

    public static IImService getService() {
        return ImService.getInstance();
    }


    /**
     * The format is class name, a colon, then the id in lowercase hex with no prefix; an id of 255
     * would give "ff".
     */
    @Override
    public String getModuleRegisterStr() {
        // 21: module type of the IM module
        return ImProcess.class.getName() + ":" + Integer.toHexString(ImDefine.MID_IM);
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return ImCacheManager.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<Class<? extends IBaseTable>> list = new ArrayList<>();
        list.add(ChatboxTable.class);
        list.add(ChatBufferTable.class);
        list.add(MessageTable.class);
        return list;
    }
}
