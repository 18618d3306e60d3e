/*
 * Appends one UserBasicBean per entry of the "u" array in a server push to the caller's list. Each
 * user's own id is read from "i" rather than from a reply header. Nothing is returned, so the
 * caller sees results only through the list.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器主动推送批量基本信息解析
 */
public class BatchPushParser {

    public static final String TAG = BatchPushParser.class.getSimpleName();

    public static void parseBatchUsers2(String userData, List<UserBasicBean> userList) {
        if (TextUtils.isEmpty(userData)) return;
        try {
            JSONObject dataObject = new JSONObject(userData);

            // getJSONArray throws when "u" is absent or is not an array, and the catch below turns
            // that into a silent return with no users added.
            JSONArray array = dataObject.getJSONArray("u");
            if (array != null) {
                for (int i=0; i<array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);

                    int iid = object.optInt("i");
                    String name = object.optString("n");
                    int headFlag = object.optInt("h");
                    String cellPhone = String.valueOf(object.optLong("p"));

                    UserBasicBean userBasic = new UserBasicBean(iid);
                    userBasic.setUserName(name);
                    userBasic.setHeadFlag(headFlag);
                    userBasic.setCellPhone(cellPhone);
                    userBasic.setServerHeadChangeTime(DateUtil.currentTime());

                    // 拓展标识
                    String extra = object.optString("k");
                    userBasic.setExtraData(extra);

                    // The list is only appended to and never cleared, so repeated calls with the
                    // same list accumulate users.
                    userList.add(userBasic);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
