/*
 * Builds the JSON body for reporting one circle, with its id under "f"; a JSONException is logged
 * and the method returns null.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleReportPkg {
    public final static String TAG = CircleReportPkg.class.getSimpleName();

    public static String getReportBody(String circleId) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("f", circleId);
            str = jsObj.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getReportBody exp:" + e.toString());
        }

        return str;
    }
}
