/*
 * Builds the paged group-list request with the page number under "a"; page 2, for example, becomes
 * {"a":2}. The result is debug-logged, and a JSON error is logged and returns null.
 */
package com.elnovio.groupsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMyGroupsPkg {
    public static final String TAG = "GetMyGroupsPkg";

    public static String pkgGetMyGroups(int page) {
        YLog.d(TAG, "pkgGetMyGroups page: " + page);
        try {
            JSONObject object = new JSONObject();
            object.put("a", page);
            String res =  object.toString();
            YLog.d(TAG, "pkgGetMyGroups res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.e(TAG, "pkgGetMyGroups json err: " + e.getMessage());
            return null;
        }
    }
}
