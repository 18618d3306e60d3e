/*
 * Registers the circle module with the SDK by supplying the process class to register, the
 * database table classes the module owns and the module's service entry point. One lazily created
 * instance is shared. getService is static and returns the CircleService singleton instead of
 * anything held by this class.
 */
package com.elnovio.businesscirclelib.iservice;

import com.elnovio.businesscirclelib.local.CircleAttachTable;
import com.elnovio.businesscirclelib.local.CircleCommentIdTable;
import com.elnovio.businesscirclelib.local.CircleCommentTable;
import com.elnovio.businesscirclelib.local.CircleMineTable;
import com.elnovio.businesscirclelib.local.CirclePraiseTable;
import com.elnovio.businesscirclelib.local.CircleTable;
import com.elnovio.businesscirclelib.local.CircleUserTable;
import com.elnovio.businesscirclelib.local.CollectionTable;
import com.elnovio.businesscirclelib.service.CircleProcess;
import com.elnovio.businesscirclelib.service.CircleService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class CircleManager implements IOuterModuleManager {

    public static final String TAG = CircleManager.class.getSimpleName();

    private static volatile CircleManager instance;

    public static CircleManager getInstance() {
        if (instance == null) {
            synchronized (CircleManager.class) {
                if (instance == null) {
                    instance = new CircleManager();
                }
            }
        }
        return instance;
    }

    private CircleManager() {
    }


    public static ICircleService getService() {
        return CircleService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // Gives the fully qualified CircleProcess name followed by ":41", because
        // Integer.toHexString(65) is "41".
        return CircleProcess.class.getName() + ":" + Integer.toHexString(65);
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // Builds a new list on each call, holding all eight table classes of the module.
        List<Class<? extends IBaseTable>> tables = new ArrayList<>();
        tables.add(CircleAttachTable.class);
        tables.add(CircleCommentIdTable.class);
        tables.add(CircleCommentTable.class);
        tables.add(CircleMineTable.class);
        tables.add(CirclePraiseTable.class);
        tables.add(CircleTable.class);
        tables.add(CircleUserTable.class);
        tables.add(CollectionTable.class);
        return tables;
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        // Returns null, so the module supplies no cache manager.
        return null;
    }
}
