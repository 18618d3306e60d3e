/*
 * Builds the delete-friend request body, which carries only the given timestamp under "t". Null is
 * returned if JSON building throws.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DelFriendPkg {

    public static final String TAG = DelFriendPkg.class.getSimpleName();

    public static String createDelFriend(long timestamp){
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
