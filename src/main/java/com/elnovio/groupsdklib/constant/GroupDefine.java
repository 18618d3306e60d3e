/*
 * Defines the integer ids that the group module uses for requests and push notifications, built
 * from one-byte codes. A request id ORs the module id, shifted into the top byte, with a command
 * code in the low byte. A notification id puts a push code in the second byte instead and leaves
 * the low byte zero, so ids from the two families cannot be equal. The raw byte codes follow, some
 * of them marked deprecated.
 */
package com.elnovio.groupsdklib.constant;

public interface GroupDefine {

    // module id in the highest byte
    int FUNC_ID_BASE = GroupDefine.MID_GROUP << 24;

    /**
     * 23 << 24 is 0x17000000, so this id is 0x17000001. Every field here is a compile-time
     * constant, so referring to bytes declared further down still yields their final values.
     */
    int FUNC_ID_CREATE_GROUP = FUNC_ID_BASE | GroupDefine.CID_CREATE_GROUP;

    int FUNC_ID_INVITE_MEMBER = FUNC_ID_BASE | GroupDefine.CID_GROUP_INVITE;

    int FUNC_ID_EXIT_GROUP = FUNC_ID_BASE | GroupDefine.CID_EXIT_GROUP;

    int FUNC_ID_DISBAND_GROUP = FUNC_ID_BASE | GroupDefine.CID_DISBAND_GROUP;

    int FUNC_ID_KICK_MEMBER = FUNC_ID_BASE | GroupDefine.CID_KICK_OUT_GROUP;

    int FUNC_ID_GET_GROUP_MEMBERS = FUNC_ID_BASE | GroupDefine.CID_GET_GROUP_MEMBERS;

    int FUNC_ID_GET_GROUP_MEMBERS_NEW = FUNC_ID_BASE | GroupDefine.CID_GET_GROUP_MEMBERS_NEW;

    /**
     * Command 9 gives 0x17000009, and command 15 above gives 0x1700000F.
     */
    int FUNC_ID_MY_GROUPS = FUNC_ID_BASE | GroupDefine.CID_GET_MY_GROUPS;

    int FUNC_ID_CHANGE_GROUP_INFO = FUNC_ID_BASE | GroupDefine.CID_MODIFY_GROUP_INFO;

    int FUNC_ID_GET_GROUP_INFO = FUNC_ID_BASE | GroupDefine.CID_GET_GROUP_INFO;


    // notify ids carry the custom cid in the second byte
    int NOTIFY_ID_INVITE = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_GROUP_INVITE << 8);

    /**
     * Push code 0x02 shifted left by 8 gives 0x17000200. All the byte codes are positive, so
     * widening them to int before the shift sets no extra high bits.
     */
    int NOTIFY_ID_MEMBER_CHANGE = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_GROUP_MEMBER_CHANGE << 8);

    int NOTIFY_ID_GROUP_INFO_UPDATE = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_GROUP_INFO_UPDATE << 8);

    /**
     * Built from CUSTOM_CID_RECEIVE_GROUP_DISBAND (0x04) and gives 0x17000400.
     * NOTIFY_ID_RECEIVE_GROUP_DISBAND uses the 0x08 code and gives 0x17000800.
     */
    int NOTIFY_ID_KICK_OR_DISBAND = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_GROUP_DISBAND << 8);

    int NOTIFY_ID_RECEIVE_GROUP_CREATE = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_GROUP_CREATE << 8);

    int NOTIFY_ID_RECEIVE_GROUP_KICKED = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_GROUP_KICKED << 8);

    int NOTIFY_ID_RECEIVE_GROUP_ADD = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_GROUP_ADD << 8);

    int NOTIFY_ID_GROUP_NOT_EXIST = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_GROUP_NOT_EXIST << 8);

    int NOTIFY_ID_RECEIVE_GROUP_DISBAND = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_GROUP_DISBAND2 << 8);

    /**
     * 0x13 shifted gives 0x17001300. The push codes reach at most 0x15, well inside the single
     * byte they occupy.
     */
    int NOTIFY_ID_GROUP_MEMBERS_CHANGED = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_GROUP_MEMBERS_CHANGED << 8);

    int NOTIFY_ID_GROUP_MEMBERS_DELETED = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_GROUP_MEMBERS_DELETED << 8);

    int NOTIFY_ID_GROUP_NAME_MODIFY = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_GROUP_NAME_MODIFY << 8);

    int NOTIFY_ID_RECEIVE_MEMBERS_ADD = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_MEMBERS_ADD << 8);

    int NOTIFY_ID_RECEIVE_MEMBERS_EXIT = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_MEMBERS_EXIT << 8);

    int NOTIFY_ID_RECEIVE_MEMBERS_KICKED = FUNC_ID_BASE | (GroupDefine.CUSTOM_CID_RECEIVE_MEMBERS_KICKED << 8);


    /**
     * 调用CID定义
     **/
    byte MID_GROUP = 23;

    /**
     * 新建群组
     **/
    byte CID_CREATE_GROUP = 0x01;

    /**
     * 群组邀请成员
     **/
    byte CID_GROUP_INVITE = 0x02;

    /**
     * 群组邀请成员通知
     **/
    @Deprecated
    byte CID_GROUP_INVITE_PUSH = 0x03;

    /**
     * 成员退出群组
     **/
    byte CID_EXIT_GROUP = 0x04;

    /**
     * 群主解散群
     **/
    byte CID_DISBAND_GROUP = 0x05;

    /**
     * 通知群成员变更信息(包括信息的修改)
     **/
    byte CID_BROADCAST_GROUP_INFO_CHANGE = 0x06;

    /**
     * 获取群成员列表
     **/
    @Deprecated
    byte CID_GET_GROUP_MEMBERS = 0x07;

    /**
     * 踢出群组
     **/
    byte CID_KICK_OUT_GROUP = 0x08;

    /**
     * 获取我的群组列表
     */
    byte CID_GET_MY_GROUPS = 9;

    /**
     * 修改群基本信息
     */
    byte CID_MODIFY_GROUP_INFO = 10;

    /**
     * 获取群信息
     */
    byte CID_GET_GROUP_INFO = 11;


    @Deprecated
    byte CMD_TG_TGETMEMS = 12;

    /**
     * 群成员推送 appServer -> client
     */
    @Deprecated
    byte CMD_TG_TPUSHMEMS = 13;


    /***
     * 获取群成员列表
     */
    byte CID_GET_GROUP_MEMBERS_NEW = 15;


    /**
     * push邀请成员通知定义
     **/
    byte CUSTOM_CID_GROUP_INVITE = 0X01;

    /***
     * 成员变更push
     */
    byte CUSTOM_CID_GROUP_MEMBER_CHANGE = 0X02;

    byte CUSTOM_CID_GROUP_INFO_UPDATE = 0X03;

    byte CUSTOM_CID_RECEIVE_GROUP_DISBAND = 0X04;

    byte CUSTOM_CID_RECEIVE_GROUP_CREATE = 0X05;

    byte CUSTOM_CID_RECEIVE_GROUP_ADD = 0X06;

    byte CUSTOM_CID_RECEIVE_GROUP_KICKED = 0X07;

    byte CUSTOM_CID_RECEIVE_GROUP_DISBAND2 = 0X08;

    byte CUSTOM_CID_GROUP_NOT_EXIST = 0X09;

    /**
     * Declared out of numeric order: 0x13 to 0x15 (19 to 21) here, and 0x10 to 0x12 (16 to 18)
     * just below.
     */
    byte CUSTOM_CID_GROUP_MEMBERS_CHANGED = 0X13;

    byte CUSTOM_CID_GROUP_MEMBERS_DELETED = 0X14;

    byte CUSTOM_CID_GROUP_NAME_MODIFY = 0X15;

    byte CUSTOM_CID_RECEIVE_MEMBERS_ADD = 0X10;

    byte CUSTOM_CID_RECEIVE_MEMBERS_EXIT = 0X11;

    byte CUSTOM_CID_RECEIVE_MEMBERS_KICKED = 0X12;

}
