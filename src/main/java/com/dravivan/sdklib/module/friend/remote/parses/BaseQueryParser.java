/*
 * Turns one server reply about a single user's basic info into a UserBasicBean. The user id comes
 * from the reply's fiid, and the other fields come from the JSON text in its param. It returns
 * null when that text is empty or is not valid JSON.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本信息解析
 */
public class BaseQueryParser {

    public static final String TAG = BaseQueryParser.class.getSimpleName();

    /**
     * 解析用户基本信息
     */
    public static UserBasicBean parseUserBasicInfo2(RspParam rspParam) {
        if (TextUtils.isEmpty(rspParam.getParam())) return null;
        try {
            JSONObject object = new JSONObject(rspParam.getParam());
            int iid = rspParam.getFiid();
            String name = object.optString("n");
            int headFlag = object.optInt("h");
            // A missing "p" key reads as 0, so the phone becomes the string "0" rather than an
            // empty string.
            String cellPhone = String.valueOf(object.optLong("p"));

            UserBasicBean userBasic = new UserBasicBean(iid);
            userBasic.setUserName(name);
            userBasic.setHeadFlag(headFlag);
            userBasic.setCellPhone(cellPhone);
            // The head change time is the local time of parsing, not a value from the reply.
            userBasic.setServerHeadChangeTime(DateUtil.currentTime());

            // 拓展标识
            String extra = object.optString("k");
            YLog.d(TAG, "parseUserBasicInfo2: extra:" + extra);

            userBasic.setExtraData(extra);
            return userBasic;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
