/*
 * Checks whether a service is running by scanning the system's running-service list for a fully
 * qualified class name, and starts or stops CoreService through explicit intents. All three
 * is...Running methods route through one private scan that compares class names exactly.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.dravivan.sdklib.yueyunsdk.android.CoreService;

import java.util.List;

/**
 * Description: 服务开启/停止帮助类
 */
public class ServiceHelper {

    private static boolean isServiceRunning(Context context, String serviceName){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system will report, so a match is
        // not dropped by a size cap.
        List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(Integer.MAX_VALUE);
        if (serviceInfos.size() <= 0){
            return false;
        }

        boolean isServiceRunning = false;
        for (int i = 0; i < serviceInfos.size(); i++) {
            // The loop compares against the full class name with equals and stops at the first
            // match.
            if (serviceInfos.get(i).service.getClassName()
                    .equals(serviceName)) {
                isServiceRunning = true;
                break;
            }
        }
        return isServiceRunning;
    }

    /**
     * CoreService 是否在运行
     * @param context
     * @return
     */
    public static boolean isCoreServiceRunning(Context context){
        return isServiceRunning(context, CoreService.class.getName());
    }

    /**
     * YueyunService 是否在运行
     * @param context
     * @return
     */
    public static boolean isYueyunServiceRunning(Context context){
        // The class is named by a string literal, so renaming or moving that service breaks this
        // check without a compile error.
        return isServiceRunning(context, "com.dravivan.sdklib.yueyunsdk.android.YueyunService");
    }

    /**
     * LocationService 是否在运行
     * @param context
     * @return
     */
    public static boolean isLocationServiceRunning(Context context){
        return isServiceRunning(context, "com.dravivan.sdklib.yueyunsdk.android.LocationService");
    }

    // 开启核心服务
    public static void startCoreService(Context context) {
        YLog.dCaller("startCoreService");
        context.startService(new Intent(context, CoreService.class));
    }

    // 绑定核心服务
    public static void bindCoreService(Context context, ServiceConnection conn) {
    }

    // 停止核心服务
    public static void stopCoreService(Context context) {
        YLog.dCaller("stopCoreService");
        context.stopService(new Intent(context, CoreService.class));
    }

    // 开启核云服务
    public static void startYueyunService(Context context) {
    }

    // 停止核云服务
    public static void stopYueyunService(Context context) {
    }
}
