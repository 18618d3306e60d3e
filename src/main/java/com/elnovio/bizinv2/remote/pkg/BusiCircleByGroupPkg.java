/*
 * Builds JSON request bodies for listing business circles, either by a numeric group type or by an
 * organization string. Both methods fix "b" at 1, log the result through YLog and return null when
 * JSONException is thrown.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BusiCircleByGroupPkg {
    public static final String TAG = "BusiCircleByGroupPkg";

    public static String pkgBusiCircleByGroup(int groupType) {
        YLog.d(TAG, "pkgBusiCircleByGroup: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // groupType is an int, so "a" is a JSON number; type 2 gives a body holding "a":2 and
            // "b":1.
            jsonObject.put("a", groupType);
            jsonObject.put("b", 1);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgBusiCircleByGroup res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgBusiCircleByGroup json error: " + e.getMessage());
        }
        return null;
    }

    public static String pkgBusiCircleByOrg(String org) {
        YLog.d(TAG, "pkgBusiCircleByOrg: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b", 1);
            // The org string goes under "c", a key the group variant never sets.
            jsonObject.put("c", org);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgBusiCircleByOrg res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgBusiCircleByOrg json error: " + e.getMessage());
        }
        return null;
    }
}
