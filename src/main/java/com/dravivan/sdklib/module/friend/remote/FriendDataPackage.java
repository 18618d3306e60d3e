/*
 * Builds small JSON request bodies from string inputs under one-letter keys and returns the
 * serialized text. Each builder is deprecated and returns null when building fails.
 */
package com.dravivan.sdklib.module.friend.remote;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友模块数据打包
 */
public class FriendDataPackage {

    /**
     * 创建修改密码数据包
     *
     * @param oldPWD
     * @param newPWD
     * @return
     */
    @Deprecated
    public static String createModifyPWD(String oldPWD, String newPWD) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The receiver must use the same letter mapping: a carries the old password and b the
            // new one.
            jsonObject.put("a", oldPWD);
            jsonObject.put("b", newPWD);
            return jsonObject.toString();
        } catch (JSONException e) {
            // Failure gives null rather than an empty string, so callers need a null check before
            // sending.
            YLog.e(e);
            return null;
        }
    }

    @Deprecated
    public static String createBindCellP(String cellP, String code) {
        try {
            JSONObject jsonObject = new JSONObject();
            // m carries the phone number here, the same key createGetValidateCode uses, and c
            // carries the code.
            jsonObject.put("m", cellP);
            jsonObject.put("c", code);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }

    @Deprecated
    public static String createGetValidateCode(String cellP) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m", cellP);
            return jsonObject.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
