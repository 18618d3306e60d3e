/*
 * Builds the version-check request from the product id and the SDK main and sub version constants
 * in YueyunConfigs, each parsed to an int, plus a fixed 2 under "d".
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersionPkg {

    public static String createCheckVersion(){
        try {
            JSONObject jobLogin = new JSONObject();
            // The constants must be decimal strings, or parseInt throws before any JSON is
            // returned.
            jobLogin.put("a", Integer.parseInt(YueyunConfigs.PRODUCT_ID));
            jobLogin.put("b", Integer.parseInt(YueyunConfigs.SDK_MAIN_VERSION));
            jobLogin.put("c", Integer.parseInt(YueyunConfigs.SDK_SUB_VERSION));
            jobLogin.put("d", Integer.parseInt("2"));

            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
