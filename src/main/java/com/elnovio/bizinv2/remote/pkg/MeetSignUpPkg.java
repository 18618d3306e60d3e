package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetSignUpPkg {
    public static final String TAG = "MeetSignUpPkg";

    /**
     * cellphone is a long, so "e" is written as a JSON number, not a string. Log lines use the
     * pkgMeetList labels. Returns null on a JSON error.
     */
    public static String pkgMeetSignUp(String meetId,String comName,String position,long cellphone,String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", meetId);
            jsonObject.put("c", comName);
            jsonObject.put("d", position);
            jsonObject.put("e", cellphone);
            jsonObject.put("g", name);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgMeetList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgMeetList json error: " + e.getMessage());
        }
        return null;
    }
}
