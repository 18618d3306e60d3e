/*
 * Turns a login response body into an AuthEntity. It reads the JSON and stores any returned "p" in
 * the protocol preferences under a key chosen by the saved loginType. It then copies optional
 * upgrade fields into the entity's version record and sets iid, device id and server time. Returns
 * null only when the body is not valid JSON.
 */
package com.dravivan.sdklib.module.auth.remote.parsers;

import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.module.auth.remote.entities.AuthEntity;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser {

    public static AuthEntity parseAuthResponse(RspParam responseInfo){

        try {
            AuthEntity entity = new AuthEntity();
            JSONObject jsonInfo = new JSONObject(responseInfo.getParam());
            // loginType must already be saved; an empty or other value stores no "p".
            String loginType = SdkProtocol.getProtocolSP().getString("loginType","");
            if("codeLogin".equals(loginType) && jsonInfo.has("p")){//将验证码登陆密码保存
               String password = jsonInfo.optString("p");
                SdkProtocol.getProtocolSP().edit().putString("SHARE_KEY_PASSWORD", password).apply();
            }else if("touristLogin".equals(loginType) && jsonInfo.has("p")){
                String password = jsonInfo.optString("p");
                SdkProtocol.getProtocolSP().edit().putString("TOURISTLOGIN_PWD", password).apply();
            }
            // Each upgrade field is set only when its key is present, so an absent one keeps the
            // VersionInfo default.
            if(jsonInfo.has("u")){
                entity.getVersionInfo().setUpgradeUrl(jsonInfo.optString("u"));
            }
            if(jsonInfo.has("m")){
                entity.getVersionInfo().setUpgradeDesc(jsonInfo.optString("m"));
            }
            if(jsonInfo.has("o")){
                entity.getVersionInfo().setUpgradeIndicator(jsonInfo.optInt("o"));
            }
            // These use opt getters, so missing keys give 0 or an empty string instead of failing.
            entity.setIid(jsonInfo.optInt("i"));
            entity.setDeviceId(jsonInfo.optString("f"));
            entity.setServierTime(jsonInfo.optLong("t"));
            return entity;

        } catch (JSONException e) {
            YLog.e("parseAuthResponse exp:" + e.toString());
            return null;
        }
    }

}
