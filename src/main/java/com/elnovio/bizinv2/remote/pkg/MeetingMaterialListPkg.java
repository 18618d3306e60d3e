package com.elnovio.bizinv2.remote.pkg;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingMaterialListPkg {
    public static final String TAG = "MeetingMaterialListPkg";

    /**
     * "d" is always 1 and "y" always 10. files goes under "c" and sortType under "x".
     */
    public static String pkgMeetingMaterialList(String meetCardNo, String userSn, int files,int sortType) {
        YLog.d(TAG, "pkgMeetingMaterialList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",meetCardNo);
            // A null or empty userSn leaves "b" out instead of sending an empty string.
            if(!TextUtils.isEmpty(userSn)){
                jsonObject.put("b", userSn);
            }
            jsonObject.put("c",files);
            jsonObject.put("d",1);
            jsonObject.put("x", sortType);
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
