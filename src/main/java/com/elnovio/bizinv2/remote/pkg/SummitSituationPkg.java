/*
 * Serializes a summit id into a one-key JSON string under "a" for a situation request, and returns
 * null if JSONException is thrown.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SummitSituationPkg {

    public static final String TAG = "SummitSituationPkg";

    /**
     * This declares a return type, so despite sharing the class name it is a static method, not a
     * constructor; for "s1" it returns {"a":"s1"}.
     */
    public static String SummitSituationPkg(String summitId) {
        YLog.d(TAG, "SummitSituationPkg: ");
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("a",summitId);
            String res = object.toString();
            YLog.d(TAG, "SummitSituationPkg res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "SummitSituationPkg json error: " + e.getMessage());
        }
        return null;
    }
}
