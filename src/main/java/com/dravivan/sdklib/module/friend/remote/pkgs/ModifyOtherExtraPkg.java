/*
 * Builds the request body for changing another user's extra info, using the same keys as the
 * own-info body: "s" for gender, "b" for birthday and "d" for signature.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyOtherExtraPkg {

    public static final String TAG = ModifyOtherExtraPkg.class.getSimpleName();

    /** 修改别人的额外信息请求*/
    public static String createModifyOtherInfo(IUserExtraBean.GenderEnum gender, String birth, String signature) {
        try {
            JSONObject object = new JSONObject();

            // 性别
            if (gender != null) object.put("s", gender.getValue());

            // 生日
            if (!TextUtils.isEmpty(birth)) object.put("b", birth);

            // 签名
            if (!TextUtils.isEmpty(signature)) object.put("d", signature);

            // Each field is included only when set: a null gender, and a null or empty birthday or
            // signature, are left out, so passing nothing yields {}.
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
