/*
 * Builds the password-reset request from the mobile number as a long, the new password under "w"
 * and the code under "c", returning the JSON text or null on JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPwdBackPkg {

    public static String createGetBackPwd(String mobile,String code,String newPwd){
        try {
            JSONObject jobLogin = new JSONObject();
            jobLogin.put("m", Long.parseLong(mobile));
            jobLogin.put("w", newPwd);//key
            jobLogin.put("c", code);
            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;

    }
}
