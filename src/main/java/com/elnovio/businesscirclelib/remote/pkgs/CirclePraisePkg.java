/*
 * Builds the JSON body that praises one circle, with its id under "f"; the input and the result
 * are logged, and a JSONException is logged and yields null.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CirclePraisePkg {
    public final static String TAG = CirclePraisePkg.class.getSimpleName();

    public static String getPraiseBody(String circleId) {
        YLog.d(TAG, "getPraiseBody: " + circleId);
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("f", circleId);
            str = jsObj.toString();
            YLog.d(TAG, "getPraiseBody res: " + str);

        } catch (JSONException e) {
            YLog.d(TAG, "getPraiseBody exp:" + e.toString());
        }

        return str;

    }
}
