/*
 * Puts a summit id under key a to form the JSON body of the summit sign-in status request; on
 * JSONException it logs the error and returns null.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 峰会签到情况
 */

public class SummitSignInStatusPkg {

    public static final String TAG = "SummitSignInStatusPkg";

    public static String pkgSummitSignInStatus(String summitId) {
        YLog.d(TAG, "pkgSummitSignInStatus: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // With a null summitId, put removes the key, so the body is an empty object.
            jsonObject.put("a", summitId);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgSummitSignInStatus res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgSummitSignInStatus json error: " + e.getMessage());
        }
        return null;
    }
}
