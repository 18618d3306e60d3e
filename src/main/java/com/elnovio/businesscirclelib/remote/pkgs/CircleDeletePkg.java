/*
 * Builds the JSON body naming one circle to delete under "f", or returns null after printing the
 * stack trace if building fails.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleDeletePkg {
    public final static String TAG = CircleDeletePkg.class.getSimpleName();

    public static String getDelCircle(String circleId) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("f", circleId);
            str = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
}
