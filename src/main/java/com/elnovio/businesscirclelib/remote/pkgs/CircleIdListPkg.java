/*
 * Builds the JSON body for listing circle ids by category from a start time with a type code,
 * returning null if building fails.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleIdListPkg {
    public final static String TAG = CircleIdListPkg.class.getSimpleName();

    public static String getShareList(int category, long fromTime, int type) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("c", category);
            // fromTime is sent as given; non-positive values are not clamped to 0 the way
            // CircleCommentIdListPkg clamps its timestamp.
            jsObj.put("f", fromTime);
            jsObj.put("t", type);
            str = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
}
