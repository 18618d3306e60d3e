/*
 * Reads the OPPO app key and app secret from the app's manifest meta-data into static fields,
 * which OppoPushRegister passes to the HeyTap push SDK.
 */
package com.rm.sdkpushlib.oppo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class OppoPushParam {
    public static String OPPO_APPKEY_TAG = "com.fj.pushsdk.oppo.appkey";
    public static String OPPO_APPKEY ;
    public static String OPPO_APPSECRET_TAG = "com.fj.pushsdk.oppo.appSecret";
    public static String OPPO_APPSECRET ;
    public static void readOppoKey(Context context){
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo!=null){
                // Unlike the Meizu reader, these values are stored exactly as read, with no prefix
                // removal or empty check, so a missing entry sets the field to null.
                String appid = appInfo.metaData.getString(OPPO_APPKEY_TAG);
                OPPO_APPKEY = appid;
                OPPO_APPSECRET = appInfo.metaData.getString(OPPO_APPSECRET_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
