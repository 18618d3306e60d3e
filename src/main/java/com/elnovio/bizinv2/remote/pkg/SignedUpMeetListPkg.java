package com.elnovio.bizinv2.remote.pkg;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedUpMeetListPkg {
    public static final String TAG = "SignedUpMeetListPkg";

    /**
     * userId is a long, written to "a" as a JSON number, and the page goes under "b". Returns null
     * on a JSON error.
     */
    public static String pkgSignedUpMeetList(long userId,int page) {
        Log.d(TAG, "pkgSignedUpMeetList: " + userId + "--" + page);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", userId);
            jsonObject.put("b", page);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgSignedUpMeetList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgSignedUpMeetList json error: " + e.getMessage());
        }
        return null;
    }
}
