package com.elnovio.bizinv2.remote.pkg;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedUpMeetListPkg {
    public static final String TAG = "SignedUpMeetListPkg";

    /**
     * timestamp is a long, written to "a" as a JSON number, and the type goes under "b". Returns null
     * on a JSON error.
     */
    public static String pkgSignedUpMeetList(long timestamp,int type) {
        Log.d(TAG, "pkgSignedUpMeetList: " + timestamp + "--" + type);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", timestamp);
            jsonObject.put("b", type);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgSignedUpMeetList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgSignedUpMeetList json error: " + e.getMessage());
        }
        return null;
    }
}
