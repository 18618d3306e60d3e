/*
 * Builds a UserExtraBean for one user from a reply: gender from "a", birthday from "b", signature
 * from "c", and the user id from the reply's fiid. Empty or invalid JSON gives null.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraQueryParser {

    public static final String TAG = ExtraQueryParser.class.getSimpleName();

    /**
     * 解析用户拓展信息
     */
    public static UserExtraBean parseExtraInfo(RspParam rspParam) {
        if (TextUtils.isEmpty(rspParam.getParam())) return null;
        try {
            JSONObject object = new JSONObject(rspParam.getParam());
            UserExtraBean extraBean = new UserExtraBean();

            // A missing "a" key is passed to GenderEnum.valueOf as 0.
            IUserExtraBean.GenderEnum gender = IUserExtraBean.GenderEnum.valueOf(object.optInt("a"));
            extraBean.setGender(gender);

            String birth = object.optString("b");
            // A birthday that fails DateUtil.isFormatBirth is left unset instead of stored, and
            // this includes a missing one, which reads as an empty string.
            if (DateUtil.isFormatBirth(birth)) extraBean.setBirthday(birth);

            extraBean.setSignature(object.optString("c"));

            extraBean.setUserId(rspParam.getFiid());
            return extraBean;
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
