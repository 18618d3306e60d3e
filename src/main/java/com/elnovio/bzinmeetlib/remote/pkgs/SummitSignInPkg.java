/*
 * Builds the JSON body for a summit sign-in from the summit id, the meeting id and name, and a
 * group id, and returns null if JSONObject throws.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 峰会签到
 */

public class SummitSignInPkg {

    public static final String TAG = "SummitSignInPkg";

    public static String pkgSummitSignIn(String summitId, String meetId, String meetName, int groupId) {
        YLog.d(TAG, "pkgSummitSignIn: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", summitId);
            // Keys do not follow parameter order: meetName goes under h and meetId under i, and a
            // null string is left out rather than sent as null.
            jsonObject.put("h", meetName);
            jsonObject.put("i", meetId);
            jsonObject.put("j", groupId);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgSummitSignIn res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgSummitSignIn json error: " + e.getMessage());
        }
        return null;
    }
}
