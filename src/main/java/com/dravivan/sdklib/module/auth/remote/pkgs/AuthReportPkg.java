/*
 * Builds the JSON auth report that pairs the push token with the value from
 * RMLibHelper.readYueyunPushKey. It returns the report's text, or null when there is no token or
 * the JSON cannot be built.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthReportPkg {

    public static String createAuthReport(){
        try {
            String token = null;
            int loginType;
            JSONObject obj = new JSONObject();
            token = YueyunPush.getYueyunPushInstance().getToken();
            // A null or empty token returns null before any key is written, and readYueyunPushKey
            // is then not called.
            if (!TextUtils.isEmpty(token)){
                loginType =  RMLibHelper.readYueyunPushKey();
                obj.put("b", token);
                obj.put("a", loginType);
                YLog.d("lmytoken","jsonObject"+obj.toString());
                return obj.toString();
            }else {
                YLog.d("lmytoken","token==null");
                return null;
            }
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
