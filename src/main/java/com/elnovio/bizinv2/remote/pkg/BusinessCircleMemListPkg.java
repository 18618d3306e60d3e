/*
 * Serializes a request for one page of a business circle's members, with the circle id under "a"
 * and the page under "b", both as JSON numbers.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCircleMemListPkg {
    public static final String TAG = "BusinessCircleMemListPkg";

    public static String pkgBusinessCircleMemList(int circleId, int page) {
        YLog.d(TAG, "pkgBusinessCircleMemList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", circleId);
            jsonObject.put("b", page);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgBusinessCircleMemList res: " + jsonStr);
            return jsonStr;
        } catch (JSONException e) {
            // On a JSON error the message is logged and null is returned, so callers must check
            // before sending.
            YLog.d(TAG, "pkgBusinessCircleMemList json error: " + e.getMessage());
        }
        return null;
    }
}
