/*
 * Builds the auto-login request body from the caller's network tag, the device's current IPv4 and
 * MAC address, and values saved in the protocol preferences. The fixed "s" marker is added only
 * when the stored loginType is codeLogin. Returns the JSON text, or null on JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import android.content.SharedPreferences;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.utils.DeviceUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoLoginPkg {

    public static String createAutoLogin(String userNetTag) {
        SharedPreferences sp = SdkProtocol.getProtocolSP();

        // The IP is read first because the MAC lookup takes it as input.
        String localIp = DeviceUtils.getLocalIPv4Address(SdkManager.getContext());
        String localMac = DeviceUtils.getLocalMacAddressFromIp(localIp);
        String deviceID = sp.getString("SHARE_KEY_DEVICE_ID", "");
        String mobileInfo = sp.getString("SHARE_KEY_MOBILE_INFO", "");
        YLog.d("deviceId:"+deviceID+" mobileInfo:"+mobileInfo);
        try {
            JSONObject jobLogin = new JSONObject();
            jobLogin.put("w", userNetTag);//flag
            String loginType = SdkProtocol.getProtocolSP().getString("loginType","");
            if("codeLogin".equals(loginType)){//验证码登陆
                jobLogin.put("s", "aa");//s
            }
            jobLogin.put("d", deviceID);//d
            jobLogin.put("i", localIp);//ip
            jobLogin.put("m", localMac);//m
            jobLogin.put("f", "");//addr
            // Product id, main and sub version and client type must be stored as decimal strings;
            // a missing one reaches Integer.parseInt as "" and throws NumberFormatException, which
            // the JSONException handler does not catch.
            jobLogin.put("p",Integer.parseInt(sp.getString("SHARE_KEY_PRODUCTID", "")));//productid
            jobLogin.put("h",Integer.parseInt( sp.getString("SHARE_KEY_MAINVERSION", "")));//version
            jobLogin.put("o", Integer.parseInt(sp.getString("SHARE_KEY_SUBVERSION", "")));
            jobLogin.put("c", Integer.parseInt(sp.getString("SHARE_KEY_CLIENT_TYPE", "")));//appname
            jobLogin.put("e", sp.getString("SHARE_KEY_LOGIN_ID", ""));
            // "l" is sent as the string "2" here, while the password and code login bodies send
            // "1".
            jobLogin.put("l", String.valueOf(2));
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
