/*
 * Fills the caller's list with search results, one UserBasicBean per entry of the optional "u"
 * array. It returns nothing and logs parse errors instead of reporting them.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析搜索用户结果
 */
public class SearchUserParser {

    public static final String TAG = SearchUserParser.class.getSimpleName();

    public static void parseBatchUsers2(String data, List<IUserBasicBean> userList) {
        if (TextUtils.isEmpty(data)) return;
        try {
            JSONObject rootObj = new JSONObject(data);

            // optJSONArray returns null when "u" is missing, so a reply with no matches adds
            // nothing and raises no error.
            JSONArray array = rootObj.optJSONArray("u");
            if (array != null && array.length() > 0) {
                for (int i=0; i<array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);

                    int iid = object.optInt("i");
                    String name = object.optString("n");
                    // Here the head flag is read from "f", and no phone number is set, so these
                    // beans carry fewer fields than those from the batch push parser.
                    int headFlag = object.optInt("f");

                    UserBasicBean userBasic = new UserBasicBean(iid);
                    userBasic.setUserName(name);
                    userBasic.setHeadFlag(headFlag);
                    userBasic.setServerHeadChangeTime(DateUtil.currentTime());
                    userList.add(userBasic);
                }
            }
        } catch (JSONException e) {
            YLog.e(TAG, "parseBatchUsers2: " + e.getMessage());
            e.printStackTrace();
        }
    }

}
