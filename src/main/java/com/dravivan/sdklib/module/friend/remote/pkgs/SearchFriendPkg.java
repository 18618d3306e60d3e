/*
 * Builds the search request body with the searched id under "a". The id is kept as a string rather
 * than converted to a number, as the batch info body does.
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查找好友
 */
public class SearchFriendPkg {

    public static final String TAG = SearchFriendPkg.class.getSimpleName();

    public static String createSearchFriend(String searchId){
        try {
            JSONObject object = new JSONObject();
            object.put("a", searchId);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
