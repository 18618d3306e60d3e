/*
 * Builds the request body for a summit sign-in status query: a JSON object holding the summit id
 * under the key "a", serialized to a string and logged.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SummitSignInStatusPkg {

    public static final String TAG = "SummitSignInStatusPkg";

    public static String pkgSummitSignInStatus(String summitId) {
        YLog.d(TAG, "pkgSummitSignInStatus: ");
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("a",summitId);
            String res = object.toString();
            YLog.d(TAG, "pkgSummitSignInStatus res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgSummitSignInStatus json error: " + e.getMessage());
        }
        // Reached only when JSONException is thrown, so the caller gets null instead of a body.
        return null;
    }
}
