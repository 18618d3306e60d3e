/*
 * Starts and stops the SDK through one shared instance. initSdk sets up configs, the main handler,
 * the heartbeat, the native protocol and network monitoring. It then collects tables, module
 * registration strings and cache managers from each outer module, opens the database with those
 * tables, registers each module's TaskProcess by reflection, attaches the caches and may request
 * auto-login. loadModules fills processMids in load order and sortedProcessMids by each entry's
 * sort field, and callers read both through the getters. release and switchAccount undo parts of
 * that setup; all three are synchronized on the instance and gated by the inited flag.
 */
package com.dravivan.sdklib.component.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.component.filetcp.FTransManager;
import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.module.auth.service.AuthProcess;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.module.friend.service.FriendManager;
import com.dravivan.sdklib.module.friend.service.FriendProcess;
import com.dravivan.sdklib.modulebus.conf.ServerManager;
import com.dravivan.sdklib.modulebus.net.BusinessMgmt;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * sdk 管理类
 */
public class SdkManager {
    public static final String TAG = SdkManager.class.getSimpleName();
    /**
     * Application context kept by initSdk; getContext returns null until initSdk has run.
     */
    private static Context appContext;

    /**
     * Set only as the last step of initSdk and cleared only by release; switchAccount leaves it
     * true, so initSdk stays a no-op until release runs.
     */
    private boolean inited;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile SdkManager instance;



    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    private SdkManager() {}

    /**
     * Indexed by an entry's 1-based sort field minus one, so slot 0 always receives the friend
     * module's mid. Slots no module reaches stay 0. The getter returns this array itself, so
     * callers see later writes.
     */
    private int[] sortedProcessMids = new int[50];//排序的
    /**
     * Indexed by the entry's position in the modules list built by loadModules, not by its sort
     * value; an entry that fails before its mid is parsed leaves its slot 0.
     */
    private int[] processMids = new int[50];//存初始化的

    public int[] getSortedProcessMids() {
        return sortedProcessMids;
    }
    public int[] getProcessMids() {
        return processMids;
    }

    /**
     * The order matters: the protocol and network come up before the database and modules, and
     * startService runs last. If any step throws, inited stays false and a later call retries the
     * whole sequence.
     */
    public synchronized void initSdk(Context context, Set<IOuterModuleManager> externalManagers) {
        if (inited) {
            return;
        }
        // Keeps only the application context, so the static field does not hold on to the
        // shorter-lived Context passed in.
        appContext = context.getApplicationContext();
        YLog.protocolLog("initSdk");
        // init configs
        YueyunConfigs.init();
        HandlerUtil.getMainHandler();// main thread to init handler
        ForegroundHeartBeat.getInstance().init();//心跳
        // init protocol.
        SdkProtocol.initProtocol(appContext, YueyunConfigs.IS_DEBUG);

        ZNetWork.getInstance().init(appContext);

        // Raw list, so outer modules can contribute table entries of any type; all of them are
        // passed to DatabaseManager in one call.
        List tables = new ArrayList<>();//初始化的时候在同一个集合装初始化的数据表
        List<String> processClsNames = new ArrayList<>();
        List<ICacheManager> cacheManagers = new ArrayList<>();
        //外部模块可能有传多个，可以存在不同集合，暂时收到一个集合
        if (externalManagers != null && externalManagers.size() > 0) {//各个功能模块的接口就是IOuterModuleManager
            // A null table list, an empty registration string or a null cache manager is skipped,
            // so a module may supply any subset of the three.
            for (IOuterModuleManager manager : externalManagers) {
                List otherTables = manager.getModuleTables();//外部模块需要初始化的数据表
                if (otherTables != null) {
                    tables.addAll(otherTables);
                }

                String managerStr = manager.getModuleRegisterStr();//各个功能模块需要的相关的字符串
                if (!TextUtils.isEmpty(managerStr)) {
                    processClsNames.add(managerStr);
                }
                ICacheManager cacheManager = manager.getModuleCacheManager();
                if (cacheManager != null) {
                    cacheManagers.add(cacheManager);
                }

            }
        }

        // Runs once with the tables of every outer module; with no outer modules the list is
        // empty.
        DatabaseManager.getInstance().init(appContext, tables);

        loadModules(processClsNames);//初始化各个功能模块

        /**
         * process cache manager
         */
        MemoryCacheManager.getInstance().initOuterCache(cacheManagers);

        // Runs after modules and caches are in place and before inited is set.
        startService();

        inited = true;
        YLog.protocolLog("initSdk complete");
    }


    /**
     * Each input string is "className:hexMid"; a 1-based sort is appended here. For example, outer
     * ["A:14", "B:15", "C:16"] yields Friend:13:1, A:14:2, C:16:3, Auth:12:4, B:15:5, because the
     * 0x15 entry is held back until after the auth module. If several entries carry 0x15, only the
     * last one is kept.
     */
    private void loadModules(List<String> externalModulesStrs) {//加载初始化各个功能模块
        List<String> modules = new ArrayList<>();
        int sort = 1;
        modules.add(FriendProcess.class.getName() + ":13" + ":" + sort);//强制添加好友模块
        sort++;
        String fileSocketModule = "";
        boolean fileSocketModuleExists = false;//文件传输的初始化
        if (externalModulesStrs != null && externalModulesStrs.size() > 0) {
            for (int i = 0; i < externalModulesStrs.size(); i++) {
                String moduleStr = externalModulesStrs.get(i);
                // This test reads the second field as hex, the same way it is registered below, so
                // it matches 0x15. A string with fewer than two ':'-separated fields does not match.
                String[] moduleFields = moduleStr.split(":");
                // A second field that is not valid hex throws NumberFormatException here. Nothing
                // inside this first loop catches it, so it propagates out of initSdk.
                if (moduleFields.length > 1 && Integer.parseInt(moduleFields[1], 16) == 0x15) {
                    // 该模块放到登录模块之后
                    fileSocketModule = moduleStr;
                    fileSocketModuleExists = true;
                } else {
                    modules.add(moduleStr + ":" + sort);
                    YLog.protocolLog("outer module " + i + ":" + moduleStr +
                            "-sort:" + sort);
                    sort++;
                }
            }
        } else {
            YLog.protocolLog("no outer module");
        }

        // The auth module always follows every outer module except the held-back 0x15 entry.
        modules.add(AuthProcess.class.getName() + ":12" + ":" + sort);//强制添加登录模块
        sort++;
        if (fileSocketModuleExists) {
            modules.add(fileSocketModule + ":" + sort);
        }
        YLog.d(TAG, "loadModules: " + modules);
        int modulesSize = modules.size();

        // A failing entry (missing class, no no-arg constructor, not a TaskProcess, a bad number
        // field) is logged and skipped; the entries after it are still registered.
        for (int i = 0; i < modulesSize; i++) {
            try {
                String processStr = modules.get(i);
                // Field 0 is the class name, field 1 the mid in hex, field 2 the decimal sort.
                String[] processArray = processStr.split(":");

                YLog.protocolLog("class:" + processArray[0]);
                // 根据命名获得类
                Class class_;
                try {
                    class_ = Class.forName(processArray[0]);//返回具体的类
                } catch (ClassNotFoundException e) {
                    YLog.protocolLog("service class is null:" + processArray[0]);
                    YLog.e(e);
                    continue;
                }

                // Requires a no-arg constructor. setAccessible lets a private one be used, and the
                // cast below fails for a class that is not a TaskProcess.
                Constructor constructor = class_.getDeclaredConstructor();//加载构造方法
                constructor.setAccessible(true);//允许访问私有构造方法

                TaskProcess process = (TaskProcess) constructor.newInstance();
                // Parsed as hex, so "13" gives mid 0x13 (decimal 19).
                int mid = Integer.parseInt(processArray[1], 16);//16进制转换
                processMids[i] = mid;
                ServerManager.business.regiest(mid, process);//注册TaskProcess信息
                int moduleSort = Integer.parseInt(processArray[2]);
                YLog.protocolLog("read process:" + processArray[0] + " mid:" + Integer.toHexString(mid) + " sortd:" + moduleSort);
                // Sort values start at 1, so sort 1 lands in slot 0.
                sortedProcessMids[moduleSort - 1] = mid;
            } catch (Exception e) {
                YLog.e(e);
            }
        }
    }

    /**
     * Requests auto-login only when the network is up, the saved login flag is true and no login
     * has yet been recorded in this process.
     */
    private void startService() {
        // do autologin.
        boolean isNetworkAvailable = ZNetWork.getInstance().isNetworkAvailable();
        boolean isLoginStatus = SdkProtocol.isLoginStatus(appContext);
        boolean isLogged = SdkProtocol.isLogged();
        //3个条件    有网，登录过，本次尚未登录
        if (isNetworkAvailable && isLoginStatus && !isLogged) {
            AuthManager.getServiceInner().reqAutoLogin();//自动登录
        }
    }

    private void stopService() {

    }

    /**
     * clear data
     */
    public synchronized void release() {
        YLog.protocolLog("release");

        if (!inited) {
            return;
        }

        BusinessMgmt.getBusiness().clearLoginSuccessNotifyQueue();
        BusinessMgmt.getBusiness().setNotifyEndCallBack(null);

        clearNetCallbacks();

        DatabaseManager.getInstance().releaseDatabase();

        DatabaseManager.getInstance().releaseRecordDatabase();

        ForegroundHeartBeat.getInstance().stopReplenishHeartbeat();

        MemoryCacheManager.getInstance().clearAllCache();

        ReqTimeManager.release();

        // release file trans
        FTransManager.getInstance().release();

        stopService();

        // SdkProtocol.getInstance throws RuntimeException if initProtocol did not succeed, so this
        // step only completes when the native library was created and initialized.
        SdkProtocol.getInstance().releaseProtocol();

        inited = false;
    }

    /**
     * Unlike release, keeps the record database and the protocol, and leaves inited true.
     * SdkProtocol.switchAccount zeroes the self id and the saved login flag.
     */
    public synchronized void switchAccount(Context context) {
        YLog.protocolLog("switchAccount logout: iid=" + SdkProtocol.getSelfId());

        if (!inited) {
            return;
        }

        BusinessMgmt.getBusiness().clearLoginSuccessNotifyQueue();
        BusinessMgmt.getBusiness().setNotifyEndCallBack(null);

        clearNetCallbacks();

        DatabaseManager.getInstance().releaseDatabase();

        ForegroundHeartBeat.getInstance().stopReplenishHeartbeat();

        SdkProtocol.switchAccount(context.getApplicationContext());

        MemoryCacheManager.getInstance().clearAllCache();

        ReqTimeManager.release();

        // release file trans
        FTransManager.getInstance().release();
    }

    /**
     * Drops the request callbacks of the two built-in modules.
     */
    private void clearNetCallbacks() {
        AuthManager.getService().clearCallbacks();
        FriendManager.getService().clearCallbacks();
    }

    /**
     * 加载模块资源，注册响应InProcess
     */
    private void loadModules() {
        // Variant with fixed sorts, friend at 1 and auth at 6, plus entries from the
        // "module_configs" string resource, which must already carry all three fields. A sort of 0
        // keeps an entry out of sortedProcessMids. One try surrounds the whole loop, so the first
        // exception stops every later entry.
        List<String> modules = new ArrayList<>();
        modules.add(FriendProcess.class.getName() + ":13:1");//内部加载模块
        modules.add(AuthProcess.class.getName() + ":12:6");
        String[] moduleStrArray = YResource.getStringArray("module_configs");//外部设置加载模块

        YLog.d(TAG, "loadModules: " + moduleStrArray);
        if (moduleStrArray != null && moduleStrArray.length > 0) {
            for (int i = 0; i < moduleStrArray.length; i++) {
                modules.add(moduleStrArray[i]);
                YLog.protocolLog("outer module " + i + ":" + moduleStrArray[i]);
            }
        } else {
            YLog.protocolLog("no outer module");
        }

        int modulesSize = modules.size();
        try {
            for (int i = 0; i < modulesSize; i++) {
                String processStr = modules.get(i);
                String[] processArray = processStr.split(":");

                YLog.protocolLog("class:" + processArray[0]);
                // 根据命名获得类
                Class class_;
                try {
                    class_ = Class.forName(processArray[0]);
                } catch (ClassNotFoundException e) {
                    YLog.protocolLog("service class is null:" + processArray[0]);
                    YLog.e(e);
                    continue;
                }

                Constructor constructor = class_.getDeclaredConstructor();
                constructor.setAccessible(true);

                TaskProcess process = (TaskProcess) constructor.newInstance();
                int mid = Integer.parseInt(processArray[1], 16);
                processMids[i] = mid;
                ServerManager.business.regiest(mid, process);//处理逻辑的对象
                int sort = Integer.parseInt(processArray[2]);
                YLog.protocolLog("read process:" + processArray[0] + " mid:" + Integer.toHexString(mid) + " sort:" + sort);
                if (sort != 0) {
                    sortedProcessMids[sort - 1] = mid;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        }
    }

    /**
     * Reads the tourist flag from the protocol preferences; SdkProtocol.getInstance throws if the
     * protocol is not inited.
     */
    public boolean isTouristLogin() {
        return SdkProtocol.getInstance().getTouristLogin();
    }

    public static Context getContext() {
        return appContext;
    }
}
