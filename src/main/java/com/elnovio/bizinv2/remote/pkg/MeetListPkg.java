package com.elnovio.bizinv2.remote.pkg;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetListPkg {
    public static final String TAG = "MeetListPkg";

    /**
     * "d" and "e" are fixed strings and "y" is fixed at 20. Only queryType, city and key vary
     * between calls.
     */
    public static String pkgMeetList(int queryType,int city,String key){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("d","2023");
            jsonObject.put("x",queryType);
            // A city of 0 or below omits "b", and a null or empty key omits "c".
            if(city>0){
                jsonObject.put("b",city);
            }
            if(!TextUtils.isEmpty(key)){
                jsonObject.put("c",key);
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
