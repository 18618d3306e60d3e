/*
 * Builds two forms of the code request. The full one carries product id, main and sub version,
 * client type and mobile number, and the short one the mobile number alone. Each returns the JSON
 * text, or null on JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCodePkg {

    public static String createGetCode(String productid, String mainVersion, String subVersion, int appName,String mobile){
        try {
            JSONObject jobLogin = new JSONObject();
            jobLogin.put("p", Integer.parseInt(productid));
            jobLogin.put("h", Integer.parseInt(mainVersion));
            jobLogin.put("o", Integer.parseInt(subVersion));
            jobLogin.put("c", appName);
            // The mobile is parsed as a long, so eleven-digit numbers fit, but non-digits throw
            // NumberFormatException, which is not caught.
            jobLogin.put("m", Long.parseLong(mobile));

            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }

    public static String createGetCode2(String mobile){

        try {
            JSONObject jobLogin = new JSONObject();
            jobLogin.put("m", Long.parseLong(mobile));

            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
