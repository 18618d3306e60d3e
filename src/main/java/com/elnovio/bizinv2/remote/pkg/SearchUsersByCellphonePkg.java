/*
 * Serializes a user search by cellphone, sending the number as a JSON string under "a"; the method
 * never returns null.
 */
package com.elnovio.bizinv2.remote.pkg;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUsersByCellphonePkg {
    public static final String TAG = "SearchUsersByCellphonePkg";

    public static String pkgSearchUsersByCellphone(String cellphone) {
        // The cellphone is logged before the null check, so a null input logs the text "null".
        Log.d(TAG, "pkgSearchUsersByCellphone: " + cellphone);
        // Null or empty input returns "{}" without building JSON, and a JSON error below returns
        // the same.
        if (cellphone == null || cellphone.isEmpty()) {
            return "{}";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", cellphone);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgSearchUsersByCellphone res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgSearchUsersByCellphone json error: " + e.getMessage());
            return "{}";
        }
    }
}
