/*
 * Builds the request body for changing one's own extra info: gender value under "s", birthday
 * under "b" and signature under "d".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyExtraPkg {

    public static final String TAG = ModifyExtraPkg.class.getSimpleName();

    /** 修改自己的额外信息请求*/
    public static String createModifySelfExtraInfo(IUserExtraBean.GenderEnum gender, String birth, String signature){
        try {
            JSONObject object = new JSONObject();

            // 性别
            if (gender != null) object.put("s", gender.getValue());

            // 生日
            object.put("b", birth);

            // 签名
            object.put("d", signature);

            // Gender is left out when null. Birthday and signature are put as given, so an empty
            // string is sent as empty while null drops the key.
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
