/*
 * Produces the fixed JSON body for the summit list request; it takes no arguments, so every
 * successful call returns the same string.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 峰会列表
 */

public class SummitListPkg {

    public static final String TAG = "SummitListPkg";

    public static String pkgSummitList() {
        YLog.d(TAG, "SummitListPkg: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // The value is a string literal rather than a number, so it is serialized in quotes
            // under key d.
            jsonObject.put("d","2023");
            String res = jsonObject.toString();
            YLog.d(TAG, "SummitListPkg res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "SummitListPkg json error: " + e.getMessage());
        }
        return null;
    }
}
