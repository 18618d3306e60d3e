/*
 * Serializes a summit sign-in request with the summit id under "a", group name under "h", meet id
 * under "i" and group id under "j".
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SummitSignInPkg {
    public static final String TAG = "SummitSignInPkg";

    public static String pkgSummitSignIn(String summitId, String meetId, String groupName, int groupId) {
        YLog.d(TAG, "pkgSummitSignIn: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", summitId);
            jsonObject.put("h", groupName);
            jsonObject.put("i", meetId);
            // groupId is the only numeric field; the summit and meet ids stay JSON strings, so
            // "s1" is sent quoted.
            jsonObject.put("j", groupId);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgSummitSignIn res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            // The error is logged, and the method then falls through to return null.
            YLog.d(TAG, "pkgSummitSignIn json error: " + e.getMessage());
        }
        return null;
    }
}
