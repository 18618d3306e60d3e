/*
 * Plugs the group module into the SDK's service engine: it reports the handler class and the hex
 * module id it registers under, supplies the module's cache manager and lists the module's table
 * classes. The manager holds no state of its own, and getService reaches the GroupService
 * singleton without needing getInstance first.
 */
package com.elnovio.groupsdklib.iservice;

import com.elnovio.groupsdklib.cache.GroupCacheManager;
import com.elnovio.groupsdklib.constant.GroupDefine;
import com.elnovio.groupsdklib.local.GroupMemberTable2;
import com.elnovio.groupsdklib.local.GroupSettingsTable;
import com.elnovio.groupsdklib.local.GroupTable2;
import com.elnovio.groupsdklib.local.MyGroupIdTable;
import com.elnovio.groupsdklib.service.GroupProcess;
import com.elnovio.groupsdklib.service.GroupService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class GroupManager implements IOuterModuleManager {

    public static final String TAG = GroupManager.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object; the
     * second null check inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    private static volatile GroupManager instance;

    private GroupManager() {
    }

    public static GroupManager getInstance() {
        if (instance == null) {
            synchronized (GroupManager.class) {
                if (instance == null) {
                    instance = new GroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static and independent of getInstance: the service comes from GroupService's own singleton,
     * so callers can use it without touching the manager.
     */
    public static IGroupService getService() {
        return GroupService.getInstance();
    }



    /**
     * 获取模块注册到服务引擎的字符串（处理类名:模块类型十六进制）
     */
    @Override
    public String getModuleRegisterStr() {
        // MID_GROUP is 23, which gives "17", so the result is "<GroupProcess class name>:17".
        return GroupProcess.class.getName() + ":" + Integer.toHexString(GroupDefine.MID_GROUP);
    }

    /**
     * 获取某个模块的缓存管理器
     */
    @Override
    public ICacheManager getModuleCacheManager() {
        return GroupCacheManager.getInstance();
    }

    /**
     * 获取某个模块的表
     */
    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // A new list is built on each call, so a caller may modify it without affecting later
        // calls; it holds four table classes.
        List<Class<? extends IBaseTable>> clzs = new ArrayList<>();
        clzs.add(GroupTable2.class);
        clzs.add(MyGroupIdTable.class);
        clzs.add(GroupMemberTable2.class);
        clzs.add(GroupSettingsTable.class);
        return clzs;
    }


}
