/*
 * Packs a coordinate pair into one string under "a" and returns the JSON text, or null on
 * JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHeartbeatPkg {

    public static String createLocationHeartbeat(double longitude, double dimensionality){
        try {
            JSONObject obj = new JSONObject();
            // Longitude comes first; for example 113.2 and 23.1 give "113.2,23.1".
            obj.put("a", longitude + "," + dimensionality);
            return obj.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }


}
