package com.elnovio.bizinv2.remote.pkg;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingMaterialListPkg {
    public static final String TAG = "MeetingMaterialListPkg";

    /**
     * "d" is always 1 and "y" always 10. functionType goes under "c" and page under "x".
     */
    public static String pkgMeetingMaterialList(String summitId, String meetId, int functionType,int page) {
        YLog.d(TAG, "pkgMeetingMaterialList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",summitId);
            // A null or empty meetId leaves "b" out instead of sending an empty string.
            if(!TextUtils.isEmpty(meetId)){
                jsonObject.put("b", meetId);
            }
            jsonObject.put("c",functionType);
            jsonObject.put("d",1);
            jsonObject.put("x", page);
            jsonObject.put("y",10);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgMeetingMaterialList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgMeetingMaterialList json error: " + e.getMessage());
        }
        return null;
    }
}
