/*
 * Builds the reply to a received friend invite: the agree or refuse code from FriendDefine under
 * "a", the remark under "b" and the inviter's name under "n".
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.friend.constant.FriendDefine;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyInvitePkg {

    public static final String TAG = ReplyInvitePkg.class.getSimpleName();

    /** 被邀请-回复请求*/
    public static String createReplyFriendInvite(boolean isAgree, String remarks, String inviterName) {

        try {
            JSONObject object = new JSONObject();
            // The boolean picks between the two FriendDefine constants, so no other value can be
            // sent.
            object.put("a", isAgree ? FriendDefine.REPLY_FRIEND_INVITE_AGREE : FriendDefine.REPLY_FRIEND_INVITE_REFUSE);
            object.put("b", remarks);
            object.put("n", inviterName);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "createReplyFriendInvite: " + e.getMessage());
        }

        return null;
    }

}
