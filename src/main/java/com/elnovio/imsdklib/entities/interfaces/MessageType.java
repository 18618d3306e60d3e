package com.elnovio.imsdklib.entities.interfaces;

//消息类型
public interface MessageType {

    //文字消息
    int TYPE_WORD = 0;
    //语音消息
    int TYPE_AUDIO = 1;
    //    图片消息
    int TYPE_PICTURE = 2;
    //    视频消息
    int TYPE_VIDEO = 3;
    //    文件消息
    int TYPE_FILE = 4;
    //    定位信息
    int TYPE_LOCATION = 5;
    //动图 gif 消息
    int TYPE_EXPRESSION = 6;

    /**
     * 从位置新开始，为纯新的消息类型
     */
    //其他分享到会话
    int TYPE_OTHER_SHARE_TO_CHAT = 8194;
    //组织分享到会话
    int CUSTOM_TYPE_ORG_SHARE_TO_CHAT = 2;
    //最大客户端消息类型
    int TYPE_CLIENT = 4096;
    /**
     * Equals 4097, one past TYPE_CLIENT.
     */
    int TYPE_CLIENT_AT = TYPE_CLIENT + 1;
    //事件类型
    int TYPE_EVENT = 16384;
    //其他类型
    int TYPE_OTHER = 8192;
    //最大系统消息类型
    int TYPE_SYSTEM = 12288;
    //    用户退出群消息：
    int TYPE_SYSTEM_USER_EXIT_GROUP = 12289;
    //    用户加入群消息：
    int TYPE_SYSTEM_USER_ENTER_GROUP = 12290;
    //    用户踢出群消息：
    int TYPE_SYSTEM_USER_KICK_GROUP = 12291;

    //        欢迎加入群提示，t 代表文字欢迎加入群提示 如：本群为工作群。
    int TYPE_SYSTEM_WELCOME_ADD_GROUP = 12292;

    //   邀请用户加入群消息：
    int TYPE_SYSTEM_USER_INVITE_GROUP = 12293;

    //    已经加为好友
    int TYPE_SYSTEM_FRIEND_ADD = 12303;

    /**
     * Equals 12306; the recall type below is 12302. Both are offsets from TYPE_SYSTEM_FRIEND_ADD
     * (12303).
     */
    int TYPE_SYSTEM_NAME_MODIFY = TYPE_SYSTEM_FRIEND_ADD + 3;

    //撤回群推送
    int TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE = TYPE_SYSTEM_FRIEND_ADD - 1;


    /**
     * Every other type here is zero or above, so -1 never collides with a real type.
     */
    int TYPE_NONE = -1;


}
