/*
 * Reads an incoming add-friend request into a FriendInvite holding the sender's id and name. It
 * returns null for empty or invalid JSON.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInvite;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendInviteParser {

    public static final String TAG = FriendInviteParser.class.getSimpleName();

    /** 解析添加好友请求*/
    public synchronized static FriendInvite parseInvite(RspParam rspParam){
        String param = rspParam.getParam();
        if (TextUtils.isEmpty(param)) return null;
        try {
            JSONObject object = new JSONObject(param);
            FriendInvite invite = new FriendInvite();

            // The sender id comes from the reply header, not from the JSON body.
            int iid = rspParam.getFiid();
            invite.setUserId(iid);

            // A missing "n" yields an empty name rather than null.
            String name = object.optString("n");
            invite.setUserName(name);

            return invite;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
