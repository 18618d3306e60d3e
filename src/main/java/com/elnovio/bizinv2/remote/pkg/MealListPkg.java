/*
 * Builds the meal list request body, either filtered by a summit id under "a" or unfiltered as
 * "{}"; it never returns null.
 */
package com.elnovio.bizinv2.remote.pkg;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MealListPkg {
    public static final String TAG = "MealListPkg";
    public static String pkgMealList(String summitId) {
        // A null or empty summitId skips the JSON step and asks for all meals with an empty
        // object.
        if(TextUtils.isEmpty(summitId)){
            Log.d(TAG, "pkgMealList all: ");
            return "{}";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", summitId);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgMealList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgMealList json error: " + e.getMessage());
        }
        // A JSON error also falls back to "{}", the same body as the unfiltered case.
        return "{}";
    }
}
