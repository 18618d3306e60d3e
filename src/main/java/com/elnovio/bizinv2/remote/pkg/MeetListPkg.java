package com.elnovio.bizinv2.remote.pkg;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetListPkg {
    public static final String TAG = "MeetListPkg";

    /**
     * "d" and "e" are fixed strings and "y" is fixed at 20. Only page, userId and orgId vary
     * between calls.
     */
    public static String pkgMeetList(int page,int userId,String orgId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("d","2023");
            jsonObject.put("x",page);
            // A userId of 0 or below omits "b", and a null or empty orgId omits "c".
            if(userId>0){
                jsonObject.put("b",userId);
            }
            if(!TextUtils.isEmpty(orgId)){
                jsonObject.put("c",orgId);
            }
            jsonObject.put("y",20);
            jsonObject.put("e","1");
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgMeetList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgMeetList json error: " + e.getMessage());
        }
        return null;
    }
}
