/*
 * Builds string keys for friend requests: one fixed key for friend-list sync and one per-user
 * basic-info key made by appending the user id.
 */
package com.dravivan.sdklib.module.friend;

public class FriendReqTimeKey {

    private static final String FRIEND_BASIC_KEY = "318767112_reqBasicInfo_";

    public static final String FRIEND_LIST_SYNC = "318767120_reqFriendSync";

    public static String getFriendBasicKey(int userId){
        return FRIEND_BASIC_KEY+userId;
    }
}
