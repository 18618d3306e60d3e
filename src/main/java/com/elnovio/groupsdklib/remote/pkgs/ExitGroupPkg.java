/*
 * Builds an exit-group request body holding only the current user's ID, taken from the
 * YueyunClient singleton, under key "x". The call and its resulting string are both debug-logged,
 * and a JSON error is logged at debug level and returns null.
 */
package com.elnovio.groupsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitGroupPkg{
    public static final String TAG = "ExitGroupPkg";

    public static String pkgExitGroup() {
        YLog.d(TAG, "pkgExitGroup: ");
        try {
            JSONObject obj = new JSONObject();
            obj.put("x", YueyunClient.getInstance().getSelfId());
            String result = obj.toString();

            YLog.d(TAG, "pkgExitGroup res: " + result);
            return result;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgExitGroup json error: " + e.getMessage());
            return null;
        }
    }

}
