/*
 * Builds the JSON body requesting one circle's content; success returns from inside the try, so
 * null is reached only after a JSONException.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleDetailPkg {
    public static String getCircleContent(String circleId) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("f", circleId);
            return jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
