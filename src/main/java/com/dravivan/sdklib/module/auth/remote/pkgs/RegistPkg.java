/*
 * Builds the registration request from the caller's phone as a long, password, name, code and
 * login id, plus the product id from RMLibHelper. "b" is added only when a productID argument is
 * given. Returns the JSON text, or null on JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistPkg {
    public static String createRegist(String phone, String password, String code,
                                      String name,String productID, String loginID){
        try {
            JSONObject jobLogin = new JSONObject();
            jobLogin.put("m", Long.parseLong(phone));//phone
            jobLogin.put("w", password);//key
            jobLogin.put("n", name);
            jobLogin.put("c", code);
            jobLogin.put("a", loginID);
            // The productID parameter is not used for "p"; it only feeds the optional "b" below.
            jobLogin.put("p", RMLibHelper.getProductId());

            if(!TextUtils.isEmpty(productID)){
                jobLogin.put("b",productID);//servid
            }
            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;

    }


}
