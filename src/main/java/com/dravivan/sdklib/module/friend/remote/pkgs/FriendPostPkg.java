/*
 * Builds the contact sync request body, holding the caller's timestamp under "t", the same shape
 * as the delete-friend body. Null is returned if JSON building throws.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友请求
 */
public class FriendPostPkg {

    public static final String TAG = FriendPostPkg.class.getSimpleName();

    /**
     * 同步通讯录
     * @param timestamp 时间戳
     */
    public static String createFriendPost(long timestamp) {
        try {
            JSONObject object = new JSONObject();
            object.put("t", timestamp);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
