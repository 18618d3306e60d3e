/*
 * Protocol constants for the friend module: a module id, command ids, and the function and notify
 * ids built from them. FUNC_ID_BASE puts MID_FRIEND in the top byte. Server function ids OR a
 * command id into the low byte, while custom notify ids OR a custom CID shifted left 8 into the
 * second byte, so the two families cannot collide even when the raw CIDs are equal.
 */
package com.dravivan.sdklib.yueyunsdk.friend.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface FriendDefine  extends SdkDefine {

    byte MID_FRIEND = 19;
    byte CID_SEARCH_USER = 1;
    byte CID_ADD_FRIEND = 2;
    byte CID_ADD_FRIEND_PUSH = 3;
    byte CID_ADD_FRIEND_REPLAY = 4;
    byte CID_DEL_FRIEND = 5;
    byte CID_FRIEND_INCREMENT_PUSH = 6;
    byte CID_FRIEND_STATUS_PUSH = 7;

    byte CID_GET_USER_BASIC_INFO = 8;
    byte CID_GET_USER_EXTRA_INFO = 9;

    byte CID_MODIFY_USER_INFO = 10;
    @Deprecated
    byte CID_MODIFY_PASSWORD = 11;
    @Deprecated
    byte CID_BIND_PHONE = 12;
    byte CID_MODIFY_NICK = 13;


    @Deprecated
    byte CID_GET_AUTHEN_CODE = 14;
    byte CID_GET_USER_BASIC_INFO_BATCH = 15;
    byte CID_FRIEND_POST = 16;
    byte CID_FRIEND_ADD_PASS = 18;
    byte CID_UPLOAD_HEAD_POST_TCP = 19;


    byte CMD_USER_RELA_FRI_STA_RSP = 20;
    byte CMD_USER_RELA_FRI_REMARK = 21;
    byte CMD_USER_RELA_FRI_CH_NY = 22;
    byte CMD_USER_RELA_PRI_ALL_PUSH = 17;
    byte CMD_USER_MODIFY_OTHER = 24;

    /**
     * 好友性别
     */
    int FRIEND_SEX_MALE = 1;
    int FRIEND_SEX_FAMALE = 2;

    /**
     * 回复好友邀请：同意 / 拒绝
     */
    int REPLY_FRIEND_INVITE_AGREE = 1;
    int REPLY_FRIEND_INVITE_REFUSE = 2;

    /**
     * FuncID
     */

    int FUNC_ID_BASE = MID_FRIEND << 24;
    /**
     * Example: MID_FRIEND 19 shifted left 24 gives 0x13000000, and ORing in CID_SEARCH_USER 1
     * gives 0x13000001.
     */
    int FUNC_ID_SEARCH_FRIEND = FUNC_ID_BASE | CID_SEARCH_USER;
    int FUNC_ID_ADD_FRIEND = FUNC_ID_BASE | CID_ADD_FRIEND;
    int FUNC_ID_ADD_FRIEND_INVITE = FUNC_ID_BASE | CID_ADD_FRIEND_PUSH;
    int FUNC_ID_REPLY_FRIEND_INVITE = FUNC_ID_BASE | CID_ADD_FRIEND_REPLAY;
    int FUNC_ID_DEL_FRIEND = FUNC_ID_BASE | CID_DEL_FRIEND;
    int FUNC_ID_FRIEND_INCREMENT_PUSH = FUNC_ID_BASE | CID_FRIEND_INCREMENT_PUSH;
    int FUNC_ID_GET_USER_BASIC_INFO = FUNC_ID_BASE | CID_GET_USER_BASIC_INFO;
    int FUNC_ID_GET_USER_EXTRA_INFO = FUNC_ID_BASE | CID_GET_USER_EXTRA_INFO;
    int FUNC_ID_MODIFY_EXTRA = FUNC_ID_BASE | CID_MODIFY_USER_INFO;
    int FUNC_ID_MODIFY_PWD = FUNC_ID_BASE | CID_MODIFY_PASSWORD;
    int FUNC_ID_BIND_PHONE = FUNC_ID_BASE | CID_BIND_PHONE;
    int FUNC_ID_MODIFY_NICKNAME = FUNC_ID_BASE | CID_MODIFY_NICK;
    int FUNC_ID_GET_CODE = FUNC_ID_BASE | CID_GET_AUTHEN_CODE;
    int FUNC_ID_GET_USER_BASIC_INFO_BATCH = FUNC_ID_BASE | CID_GET_USER_BASIC_INFO_BATCH;
    int FUNC_ID_FRIEND_POST = FUNC_ID_BASE | CID_FRIEND_POST;
    int FUNC_ID_ADD_FRIEND_PASS = FUNC_ID_BASE | CID_FRIEND_ADD_PASS;
    int FUNC_ID_UPLOAD_HEAD_POST = FUNC_ID_BASE | CID_UPLOAD_HEAD_POST_TCP;

    /**
     * Uses the unshifted command id 22, giving 0x13000016.
     */
    int FUNC_ID_USER_RELA_FRI_CH_NY = FUNC_ID_BASE | CMD_USER_RELA_FRI_CH_NY;

    int FUNC_ID_CMD_USER_MODIFY_OTHER = FUNC_ID_BASE | CMD_USER_MODIFY_OTHER;



    /**
     * 通知NotifyID：自定义通知为 FUNC_ID_BASE | (自定义CID << 8)
     */
    int NOTIFY_ID_FRIEND_INVITE_NOTIFY = FUNC_ID_BASE | (FriendDefine.CUSTOM_CID_FRIEND_INVITE << 8);
    /**
     * The custom CIDs are declared further down, but the qualified reference is legal and, since
     * they are constant expressions, yields their final values, here 6 << 8 giving 0x13000600.
     */
    int NOTIFY_ID_USER_CHANGE_NOTIFY2 = FUNC_ID_BASE | (FriendDefine.CUSTOM_CID_USER_CHANGE2 << 8);
    int NOTIFY_ID_FRIEND_CHANGE_NOTIFY2 = FUNC_ID_BASE | (FriendDefine.CUSTOM_CID_FRIEND_CHANGE2 << 8);
    int NOTIFY_ID_FRIEND_SYNC_NOTIFY = FUNC_ID_BASE | (FriendDefine.CUSTOM_CID_FRIEND_SYNC << 8);

    /*邀请未读数量改变的通知*/
    int NOTIFY_ID_INVITE_UNREAD_COUNT_CHANGE = FUNC_ID_BASE | (FriendDefine.CUSTOM_CID_INVITE_UNREAD_COUNT_CHANGE << 8);

    /**
     * Unlike the other notify ids, this one is not shifted: it puts the server command id 7 in the
     * low byte, giving 0x13000007.
     */
    int NOTIFY_ID_FRIEND_ONLINE_STATUS = FUNC_ID_BASE | CID_FRIEND_STATUS_PUSH;
    int NOTIFY_ID_UPDATE_HEAD = FUNC_ID_BASE | (FriendDefine.CUSTOM_CID_UPDATE_HEAD << 8);
    int NOTIFY_ID_UPDATE_NICK = FUNC_ID_BASE | (FriendDefine.CUSTOM_CID_UPDATE_NICK << 8);



    /**
     * 自定义CID
     */
    byte CUSTOM_CID_FRIEND_INVITE = 3;//好友邀请新增
    byte CUSTOM_CID_USER_CHANGE2 = 6;
    byte CUSTOM_CID_FRIEND_CHANGE2 = 7;
    byte CUSTOM_CID_FRIEND_SYNC = 8;

    /*用户邀请未读数量改变的通知*/
    byte CUSTOM_CID_INVITE_UNREAD_COUNT_CHANGE = 9;

    /**
     * Declared as int, unlike the byte custom CIDs above; the shift widens either type to int, so
     * the ids come out the same, for example 0x13000500 here.
     */
    int CUSTOM_CID_UPDATE_HEAD = 5;
    int CUSTOM_CID_UPDATE_NICK = 4;


}
