/*
 * Wraps a page number as the only field, key b, of the JSON request for the received carte list,
 * and returns null if JSONObject throws.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已收取名片列表
 */

public class ReceivedCarteListPkg {

    public static final String TAG = "ReceivedCarteListPkg";

    public static String pkgReceivedCarteList(int page) {
        YLog.d(TAG, "pkgReceivedCarteList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // The page is written as given, with no range check, so 0 or a negative value is
            // serialized unchanged.
            jsonObject.put("b", page);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgReceivedCarteList res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgReceivedCarteList json error: " + e.getMessage());
        }
        return null;
    }
}
