/*
 * Builds the code-login request body. The caller supplies the key, network addresses, device id
 * and mobile info. Product id, versions, client type and login id come from the protocol
 * preferences. Returns the JSON text, or null on JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.content.SharedPreferences;

import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeLoginPkg {


    public static String createCodeLogin(String key,String localIp,String localMac,String deviceID,String mobileInfo) {
        try {
            JSONObject jobLogin = new JSONObject();
            SharedPreferences sp = SdkProtocol.getProtocolSP();

            jobLogin.put("a", key);
            jobLogin.put("d", deviceID);//d
            jobLogin.put("i", localIp);//ip
            jobLogin.put("m", localMac);//m
            jobLogin.put("f", "");//addr
            // Each of these four stored values must be a decimal string; an absent one parses ""
            // and throws NumberFormatException out of this method.
            jobLogin.put("p",Integer.parseInt(sp.getString("SHARE_KEY_PRODUCTID", "")));//productid
            jobLogin.put("h",Integer.parseInt( sp.getString("SHARE_KEY_MAINVERSION", "")));//version
            jobLogin.put("o", Integer.parseInt(sp.getString("SHARE_KEY_SUBVERSION", "")));
            jobLogin.put("c", Integer.parseInt(sp.getString("SHARE_KEY_CLIENT_TYPE", "")));//appname
            jobLogin.put("e", sp.getString("SHARE_KEY_LOGIN_ID", ""));
            // "l" is the string "1", as in the password login body.
            jobLogin.put("l", String.valueOf(1));
            jobLogin.put("z", mobileInfo);
            jobLogin.put("t", android.os.Build.MANUFACTURER+"_"+android.os.Build.MODEL);//dt
            jobLogin.put("n", "Android_" + android.os.Build.VERSION.RELEASE);//ds
            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }

}
