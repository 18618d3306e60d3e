/*
 * Reads the Meizu app id and app key from the app's manifest meta-data into static fields, cutting
 * a fixed-length prefix off each. The registration code then passes these fields to the Meizu push
 * SDK.
 */
package com.rm.sdkpushlib.meizu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class MeizuPushParam {
    public static final String TAG = MeizuPushParam.class.getSimpleName();
    public static String MEIZU_APPID_TAG = "com.fj.pushsdk.meizu.appid";
    public static String MEIZU_APPID ;
    public static String MEIZU_APPKEY_TAG = "com.fj.pushsdk.meizu.appkey";
    public static String MEIZU_APPKEY ;
    /**
     * A field is set only when its meta-data value is non-empty, so a missing entry keeps the
     * field's earlier value, which is null on first use. A value shorter than its prefix, or
     * absent meta-data, throws; the catch below handles it, any remaining reads are skipped and
     * the fields keep what they had.
     */
    public static void readMeizuKey(Context context){
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo!=null){
                String appid = appInfo.metaData.getString(MEIZU_APPID_TAG);
                if (!TextUtils.isEmpty(appid)){
                    MEIZU_APPID = appid.substring(6);
                }
                String appkey = appInfo.metaData.getString(MEIZU_APPKEY_TAG);
                if (!TextUtils.isEmpty(appkey)){
                    MEIZU_APPKEY = appkey.substring(7);
                }
                Log.d(TAG, "readMeizuKey: "+MEIZU_APPID+"--"+MEIZU_APPKEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
