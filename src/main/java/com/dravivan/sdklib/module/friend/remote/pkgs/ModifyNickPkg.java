/*
 * Builds the nickname change body with the new name under "n". Null is returned only when JSON
 * building throws.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称
 */
public class ModifyNickPkg {

    public static final String TAG = ModifyNickPkg.class.getSimpleName();

    public static String createModifyNick(String nickName){
        try {
            JSONObject object = new JSONObject();
            object.put("n", nickName);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
