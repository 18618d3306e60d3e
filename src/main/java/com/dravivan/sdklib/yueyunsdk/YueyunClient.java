/*
 * Acts as the SDK's singleton entry point: init stores the application context, fetches the auth
 * and friend services, starts SdkManager with the registered outer modules and hooks activity
 * lifecycle callbacks. Those callbacks count started activities to detect switches between
 * foreground and background, which stop or restart the foreground heartbeat and may trigger an
 * auto-login. The service and context getters return what init stored, so they are null until init
 * has run. ConfigOptions carries the debug flag and outer modules into init.
 */
package com.dravivan.sdklib.yueyunsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dravivan.sdklib.component.filetcp.FTransManager;
import com.dravivan.sdklib.component.sdk.ForegroundHeartBeat;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.module.friend.service.FriendManager;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.IFTransManager;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.util.HashSet;
import java.util.Set;

/**
 * 声信sdk开放给第三方的入口
 */
public class YueyunClient {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile YueyunClient instance;

    /**
     * Set only at the end of init; once true, later init calls only log and return.
     */
    private static boolean inited = false;

    /**
     * Activities started but not yet stopped; going from 0 to 1 means foreground and from 1 to 0
     * means background.
     */
    private int activityCounter = 0;
    private static boolean isForeground = true;

    private YueyunClient() {
    }

    public static YueyunClient getInstance() {
        if (instance == null) {
            synchronized (YueyunClient.class) {
                if (instance == null) {
                    instance = new YueyunClient();
                }
            }
        }

        return instance;
    }

    private static Context appContext;

    private static IAuthService authService;
    private static IFriendService friendService;

    /**
     * 初始化声信sdk，建议在最早解析{@link Application}时调用该函数
     * @param application Application 上下文
     */
    public synchronized void init(Context application ,ConfigOptions options) {
        // Runs before the inited check, so the log is set up again on every init call.
        YLog.init(application);
        if (inited) {
            YLog.d("YueyunClient has been initialized");
            return;
        }

        // Copies the debug choice into the shared config before the other modules start.
        YueyunConfigs.IS_DEBUG = options.isDebugMode();

        YLog.d("init: sdk version : jump-sdk-2.1.28-beta-8");
        // initHeartbeat casts this context to Application, so it has to be the application object.
        appContext = application.getApplicationContext();

        authService = AuthManager.getService();
        friendService = FriendManager.getService();
        SdkManager.getInstance().initSdk(appContext, options.getOuterModules());

        // Callbacks are registered once, since a second init returns before reaching here.
        initHeartbeat(appContext);
        inited = true;
    }

    private void initHeartbeat(Context appContext){
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checked before the increment, so only the first started activity reports
                // foreground.
                if (activityCounter == 0) {
                    YLog.d("YueyunClient", "in Foreground");
                    // app will be back to foreground
                    onAppBackgroundChanged(true);
                }

                activityCounter++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Checked before the decrement, so only stopping the last started activity reports
                // background.
                if (activityCounter == 1) {
                    YLog.d("YueyunClient", "in Background");
                    // app will go to background
                    onAppBackgroundChanged(false);
                }

                activityCounter--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                YLog.d("YueyunClient", "saveInstance " + activityCounter);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public boolean isForeground(){
        return isForeground;
    }

    /**
     * Going to the background stops the heartbeat; coming back restarts it.
     */
    private void onAppBackgroundChanged(boolean isForeground){
        YueyunClient.isForeground = isForeground;
        // app in background, stop the foreground heartbeat
        if(!isForeground){
            ForegroundHeartBeat.getInstance().stopReplenishHeartbeat();
        }else {
            ForegroundHeartBeat.getInstance().startReplenishHeartbeat();
            // Auto-login is requested only when the network is up and the stored login state is
            // set but the protocol reports not logged in.
            if(ZNetWork.getInstance().isNetworkAvailable() && SdkProtocol.isLoginStatus(appContext) && !SdkProtocol.isLogged()){
                AuthManager.getServiceInner().reqAutoLogin();
            }
        }
    }


    /**
     * 判断是否为游客登录
     * @return 返回true，当前为游客登录状态，否则返回false
     */
    public boolean isTouristLogin() {
        return SdkManager.getInstance().isTouristLogin();
    }

    /**
     * 获取当前协议的状态，建议仅测试时使用该接口
     * @return 当前协议状态
     */
    public int getProtocolStatus() {
        return SdkProtocol.getInstance().getCurrentStatus();
    }

    /**
     * @return 返回sdk提供的授权服务接口类
     */
    public IAuthService getAuthService() {
        return authService;
    }

    /**
     * @return 返回sdk提供的好友服务接口类
     */
    public IFriendService getFriendService() {
        return friendService;
    }

    public IFTransManager getFTransManager(){
        return FTransManager.getInstance();
    }

    public Context getAppContext(){
        return appContext;
    }

    public static class ConfigOptions{
        /**
         * Defaults to true, so setDebugMode(false) is needed to turn debug mode off.
         */
        private boolean debugMode = true;
        /**
         * A set, so registering an equal module again adds nothing; init passes it to
         * SdkManager.initSdk.
         */
        private final Set<IOuterModuleManager> outerModules = new HashSet<>();

        public ConfigOptions(){}

        /**
         * Returns this so several modules can be registered in one chained expression.
         */
        public ConfigOptions registerOuterModule(IOuterModuleManager module){
            outerModules.add(module);
            return this;
        }

        public boolean isDebugMode() {
            return debugMode;
        }

        public Set<IOuterModuleManager> getOuterModules() {
            return outerModules;
        }


        /**
         * 发布版本务必将该项设置为false。
         *
         * @param debugMode 是否为debug模式
         */
        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }
    }

    public boolean isLoginStatus() {
        YLog.d("zhou", "methodName:isLoginStatus");
        boolean result = SdkProtocol.isLoginStatus(appContext);
        YLog.d("zhou", "methodName:isLoginStatus,result:" + result + " end");
        return result;
    }

    /**
     * 获取Self用户自己id
     */
    public int getSelfId() {
        // Goes through the auth service stored by init, so init must have run first.
        return getAuthService().getSelfId();
    }
}
