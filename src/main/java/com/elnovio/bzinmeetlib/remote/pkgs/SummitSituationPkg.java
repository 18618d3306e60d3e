/*
 * Builds the JSON body for the summit situation request with the summit id as its only field, key
 * a, and returns null on JSONException.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有峰会情况
 */

public class SummitSituationPkg {

    public static final String TAG = "SummitSituationPkg";

    public static String SummitSituationPkg(String summitId) {
        YLog.d(TAG, "SummitSituationPkg: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // As in the sign-in status body, a null summitId yields an empty object instead of a
            // null result.
            jsonObject.put("a", summitId);
            String res = jsonObject.toString();
            YLog.d(TAG, "SummitSituationPkg res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "SummitSituationPkg json error: " + e.getMessage());
        }
        return null;
    }
}
