/*
 * Builds the tourist-login request body from a caller-supplied preferences object, network
 * addresses, device id, mobile info, a numeric login type and the tourist mobile, which is sent
 * under "w". Unlike the other login bodies it sends an empty "e" and adds fixed "u" and "k"
 * values. It also puts the device model under "y" instead of "t" and has no "n" field.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.content.SharedPreferences;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TouristLoginPkg {


    public static String createTouristLogin(SharedPreferences sp, String localIp, String localMac, String deviceID, String mobileInfo,int loginType,String tourisMobile){
        try {
            JSONObject jobLogin = new JSONObject();
            jobLogin.put("w", tourisMobile);//key
            jobLogin.put("d", deviceID);//id
            jobLogin.put("i", localIp);//ip
            jobLogin.put("m", localMac);//mac
            jobLogin.put("f", "");
            // The preferences passed in must hold these four values as decimal strings, or
            // parseInt throws NumberFormatException.
            jobLogin.put("p",Integer.parseInt(sp.getString("SHARE_KEY_PRODUCTID", "")));//productid
            jobLogin.put("h",Integer.parseInt( sp.getString("SHARE_KEY_MAINVERSION", "")));//version
            jobLogin.put("o", Integer.parseInt(sp.getString("SHARE_KEY_SUBVERSION", "")));
            jobLogin.put("c", Integer.parseInt(sp.getString("SHARE_KEY_CLIENT_TYPE", "")));//appname
            jobLogin.put("e", "");
            jobLogin.put("l", String.valueOf(loginType));
            jobLogin.put("z", mobileInfo);
            jobLogin.put("u", "");//u
            jobLogin.put("k", 1);//login type
            jobLogin.put("y", android.os.Build.MANUFACTURER+"_"+android.os.Build.MODEL);//dt
            jobLogin.put("g", "游客");
            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }

}
