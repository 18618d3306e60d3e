/*
 * Builds the JSON body that withdraws a praise on one circle and logs the input and the result; a
 * JSONException is logged and yields null.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CirclePraiseCancelPkg {
    public final static String TAG = CirclePraiseCancelPkg.class.getSimpleName();

    public static String getPraiseCancelBody(String circleId) {
        YLog.d(TAG, "getPraiseCancelBody: " + circleId);
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            // The body has the same single "f" key as CirclePraisePkg.getPraiseBody, so both
            // methods produce identical strings for the same circle id.
            jsObj.put("f", circleId);
            str = jsObj.toString();
            YLog.d(TAG, "getPraiseCancelBody res: " + str);

        } catch (JSONException e) {
            YLog.d(TAG, "getPraiseCancelBody exp:" + e.toString());
        }

        return str;

    }
}
