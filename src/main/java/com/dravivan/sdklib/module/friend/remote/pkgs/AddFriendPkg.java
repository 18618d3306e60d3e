/*
 * Builds the add-friend request body, with the friend's name under "n" and the remark under "b".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  加好友请求
 */
public class AddFriendPkg {

    public static final String TAG = AddFriendPkg.class.getSimpleName();

    public static String createAddFriend(String remarks, String friendName) {
        try {
            JSONObject object = new JSONObject();

            // 好友名
            object.put("n", friendName);

            // 备注名
            object.put("b", remarks);

            // A null argument leaves its key out, since JSONObject.put drops the mapping for a
            // null value.
            return object.toString();

        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }


}
