/*
 * Wraps a phone number as a JSON long under "a" and returns the text, or null on JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPhonePkg {

    public static String createCheckPhoneNum(String phone){
        try {
            JSONObject jobLogin = new JSONObject();
            // A non-numeric phone throws NumberFormatException, which this handler does not catch.
            jobLogin.put("a", Long.parseLong(phone));
            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
