/*
 * Builds the body that adds or changes a friend's remark, with the remark text under "b". A null
 * remark leaves an empty object {}, because put drops null values.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加或修改好友备注信息
 */
public class ModifyFriendRemarkPkg {

    public static final String TAG = ModifyFriendRemarkPkg.class.getSimpleName();

    public static String createAddOrChangeFriendRemarks(String remarks) {
        try {
            JSONObject object = new JSONObject();
            object.put("b", remarks);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
