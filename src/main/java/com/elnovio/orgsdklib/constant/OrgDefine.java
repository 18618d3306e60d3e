/*
 * Defines the numeric identifiers of the public-account service: one-byte command codes and the
 * int function and notify IDs derived from them. Each ID puts SERVICE_ID in the top byte and a
 * per-operation value in the low 24 bits, so every ID here lies between 0x16000000 and 0x16FFFFFF.
 * Protocol commands add their byte code directly. Locally raised notifications use a custom cid
 * shifted left by eight. A few local function IDs use other 16-bit values, such as 0x1801 and
 * 0x4501 to 0x4505. The interface fields are implicitly public static final.
 */
package com.elnovio.orgsdklib.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

/**
 * FUNC_ID_BASE casts SERVICE_ID to int before shifting: 0x16 becomes 22, and 22 << 24 gives
 * 0x16000000 (369098752). Adding a command byte widens it to int, so FUNC_ID_OGZ_DETAIL =
 * 0x16000000 + 0x07 = 0x16000007. Byte codes are signed, and every command here is at most 0x7F; a
 * code of 0x80 or more would need a cast to byte, become negative and be subtracted from the base.
 * Some codes are written in decimal, such as CMD_OGR_TAB_LIST 52 (0x34) and CMD_OGZ_UPDATE_SUBJECT
 * 95 (0x5F), which gives FUNC_ID_OGZ_UPDATE_SUBJECT = 0x1600005F.
 */
public interface OrgDefine extends SdkDefine{

    /** 公众号服务ID */
    byte SERVICE_ID = 0x16;
    /** 基本功能ID */
    int FUNC_ID_BASE = ((int)SERVICE_ID << 24);

    /** 公众号列表信息 */
    byte CMD_OGZ_LIST_INFO = 0x06;
    /** 公众号列表信息 */
    int FUNC_ID_OGZ_LIST_INFO = FUNC_ID_BASE + CMD_OGZ_LIST_INFO;

    /** 我的公众号列表信息 */
    byte CMD_OGZ_MY_LIST = 0x05;
    /** 我的公众号列表 */
    int FUNC_ID_OGZ_MY_LIST = FUNC_ID_BASE + CMD_OGZ_MY_LIST;

    /** 公众号详细信息 */
    byte CMD_OGZ_DETAIL = 0x07;
    /** 公众号详细信息 */
    int FUNC_ID_OGZ_DETAIL = FUNC_ID_BASE + CMD_OGZ_DETAIL;

    /** 公众号内容推送 */
    byte CMD_OGZ_CONTENT_PUSH = 0x09;
    /** 公众号内容推送 */
    int NOTIFY_ID_OGZ_CONTENT_PUSH = FUNC_ID_BASE + CMD_OGZ_CONTENT_PUSH;

    /** 公众号发布内容 */
    byte CMD_ORG_CONTENT_PUB = 0x08;
    /**
     * Content publish gets 0x16000000 + 0x08 = 0x16000008, one below NOTIFY_ID_OGZ_CONTENT_PUSH
     * (0x16000009). Because each ID is just the base plus its command, equal byte values always
     * give equal IDs. CMD_OGZ_MEMBER_INTRODUCE_DETAIL (0x62) and the literal 98 behind
     * FUNC_ID_OGZ_MEMBER_INTRODUCE_DETAIL both lead to 0x16000062. FUNC_ID_OGZ_OGZ_CONTENT_REPORT
     * adds 97, the same value as CMD_OGZ_CONTENT_REPORT.
     */
    int FUN_ID_ORG_CONTENT_PUB = FUNC_ID_BASE + CMD_ORG_CONTENT_PUB;

    /** 公众号内容ID列表 */
    byte CMD_ORG_CONTENT_ID_LIST = 0x0a;
    /**
     * The content ID list command 0x0a gives 0x1600000A. Notify IDs tied to a custom cid use the
     * cid times 256 as their low value, so CUSTOM_CID_MY_ORG_CHANGE 0x61 lines up with
     * NOTIFY_ID_MY_ORG_CHANGE = 0x16006100. This keeps them apart from command IDs even where byte
     * values match. CMD_OGZ_BATCH_MEMBER_INFO and CUSTOM_CID_ORG_CHANGE are both 0x63, yet
     * FUNC_ID_OGZ_BATCH_MEMBER_INFO is 0x16000063 while NOTIFY_ID_ORG_CHANGE is 0x16006300.
     * Likewise, FUNC_ID_OGZ_SEARCH is 0x16000018 but FUNC_ID_OGZ_SEARCH_DB is 0x16001801.
     */
    int FUNC_ID_OGZ_CONTENT_ID_LIST = FUNC_ID_BASE + CMD_ORG_CONTENT_ID_LIST;

    /** 公众号邀请注册用户 */
    byte CMD_OGZ_INVITE_USER = 0x0e;
    /** 公众号邀请注册用户 */
    int FUNC_ID_OGZ_INVITE_USER = FUNC_ID_BASE + CMD_OGZ_INVITE_USER;

    /** 公众号邀请消息推送 */
    byte CMD_OGZ_INVITE_MSG_PUSH = 0x0f;
    /** 公众号邀请消息推送 */
    int NOTIFY_ID_OGZ_INVITE_MSG_PUSH = FUNC_ID_BASE + CMD_OGZ_INVITE_MSG_PUSH;

    /** 公众号邀请应答 */
    byte CMD_OGZ_ANSWER_INVITE = 0x10;
    /** 公众号邀请应答 */
    int FUNC_ID_OGZ_ANSWER_INVITE = FUNC_ID_BASE + CMD_OGZ_ANSWER_INVITE;

    /** 公众号申请加入公众号 */
    byte CMD_OGZ_APPLY_FOR_JOIN = 0x11;
    /** 公众号申请加入公众号 */
    int FUNC_ID_OGZ_APPLY_FOR_JOIN = FUNC_ID_BASE + CMD_OGZ_APPLY_FOR_JOIN;

    /** 公众号申请加入公众号推送 */
    byte CMD_OGZ_APPLY_FOR_JOIN_PUSH = 0x12;
    /** 公众号申请加入公众号推送 */
    int FUNC_ID_OGZ_APPLY_FOR_JOIN_PUSH = FUNC_ID_BASE + CMD_OGZ_APPLY_FOR_JOIN_PUSH;

    /** 申请加入公众号应答 */
    byte CMD_OGZ_ANSWER_APPLICATION = 0x13;
    /** 申请加入公众号应答 */
    int FUNC_ID_OGZ_ANSWER_APPLICATION = FUNC_ID_BASE + CMD_OGZ_ANSWER_APPLICATION;

    /** 申请加入公众号应答推送 */
    byte CMD_OGZ_APPLICATION_ANSWER_PUSH_INSIDE = 0x14;
    /** 申请加入公众号应答推送 */
    int FUNC_ID_OGZ_APPLICATION_ANSWER_PUSH_INSIDE = FUNC_ID_BASE + CMD_OGZ_APPLICATION_ANSWER_PUSH_INSIDE;

    /** 公众号创建 */
    byte CMD_OGZ_CREATE = 0x15;
    /** 公众号创建 */
    int FUNC_ID_OGZ_CREATE = FUNC_ID_BASE + CMD_OGZ_CREATE;

    /** 公众号删除 */
    byte CMD_OGZ_DELETE = 0x16;
    /** 公众号删除 */
    int FUNC_ID_OGZ_DELETE = FUNC_ID_BASE + CMD_OGZ_DELETE;

    /** 公众号删除推送 */
    byte CMD_OGZ_DEL_PUSH = 0x17;
    /** 公众号删除推送 */
    int NOTIFY_ID_OGZ_DEL_PUSH = FUNC_ID_BASE + CMD_OGZ_DEL_PUSH;

    /** 公众号搜索 */
    byte CMD_OGZ_SEARCH = 0x18;
    /** 公众号搜索 */
    int FUNC_ID_OGZ_SEARCH = FUNC_ID_BASE + CMD_OGZ_SEARCH;

    /** DB 公众号搜索 */
    int FUNC_ID_OGZ_SEARCH_DB = FUNC_ID_BASE + 0x1801;

    /** 公众号关注用户 */
    byte CMD_OGZ_USER_ATTENTION = 0x19;
    /** 公众号关注用户 */
    int FUNC_ID_OGZ_USER_ATTENTION = FUNC_ID_BASE + CMD_OGZ_USER_ATTENTION;

    /** 公众号解散群聊 */
    byte CMD_OGZ_RELIEVE = 0x1a;
    /** 公众号解散群聊 */
    int FUNC_ID_ORG_RELIEVE = FUNC_ID_BASE + CMD_OGZ_RELIEVE;

    /** 公众号群成员列表 */
    byte CMD_OGZ_MEMBER_IDS = 0x1b;
    /** 公众号群成员列表 */
    int FUNC_ID_OGZ_MEMBER_IDS = FUNC_ID_BASE + CMD_OGZ_MEMBER_IDS;

    /** 公众号踢出成员 */
    byte CMD_OGZ_MEM_DEL = 0x1c;
    /** 公众号踢出成员 */
    int FUNC_ID_OGZ_MEM_DEL = FUNC_ID_BASE + CMD_OGZ_MEM_DEL;

    /** 公众号踢出成员通知 */
    byte CMD_OGZ_MEM_DEL_PUSH = 0x1d;
    /** 公众号踢出成员通知 */
    int NOTIFY_ID_OGZ_MEM_DEL_PUSH = FUNC_ID_BASE + CMD_OGZ_MEM_DEL_PUSH;

    /** 公众号成员变化推送 */
    byte CMD_ORG_MEMBER_CHANGE_PUSH = 0x1f;

    /** 拉取公众号未读消息 */
    @Deprecated
    byte CMD_OGZ_LEAVE_UN_REPLAY = 0x22;
    /** 拉取公众号未读消息 */
    int FUNC_ID_OGZ_LEAVE_UN_REPLAY = FUNC_ID_BASE + CMD_OGZ_LEAVE_UN_REPLAY;

    /** 创建公众号留言 */
    byte CMD_OGZ_LEAVE_CREATE = 0x20;
    /** 创建公众号留言 */
    int NOTIFY_ID_OGZ_LEAVE_CREATE = FUNC_ID_BASE + CMD_OGZ_LEAVE_CREATE;

    /** 公众号留言通知推送 */
    byte CMD_OGZ_LEAVE_PUSH = 0x21;
    /** 公众号留言通知推送 */
    int NOTIFY_ID_OGZ_LEAVE_PUSH = FUNC_ID_BASE + CMD_OGZ_LEAVE_PUSH;

    /** 公众号留言详情 */
    byte CMD_OGZ_LEAVE_DETAIL = 0x24;
    /** 公众号留言详情 */
    int FUNC_ID_OGZ_LEAVE_DETAIL = FUNC_ID_BASE + CMD_OGZ_LEAVE_DETAIL;

    /** 查询公众号留言回复详情 */
    byte CMD_OGZ_LEAVE_REPLAY_DETAIL = 0x25;
    /** 查询公众号留言回复详情 */
    int FUNC_ID_OGZ_LEAVE_REPLAY_DETAIL = FUNC_ID_BASE + CMD_OGZ_LEAVE_REPLAY_DETAIL;

    /** 回复公众号留言 */
    byte CMD_OGZ_LEAVE_REPLAY = 0x26;
    /** 回复公众号留言 */
    int FUNC_ID_OGZ_LEAVE_REPLAY = FUNC_ID_BASE + CMD_OGZ_LEAVE_REPLAY;

    /** 公众号留言回复通知推送 */
    byte CMD_OGZ_LEAVE_REPLAY_PUSH = 0x27;
    /** 公众号留言回复通知推送 */
    int FUNC_ID_OGZ_LEAVE_REPLAY_PUSH = FUNC_ID_BASE + CMD_OGZ_LEAVE_REPLAY_PUSH;

    /** 我的公众号留言列表 */
    byte CMD_OGZ_MY_LEAVE_LIST = 0x23;
    /** 我的公众号留言列表 */
    int NOTIFY_ID_OGZ_LEAVE_LIST = FUNC_ID_BASE + CMD_OGZ_MY_LEAVE_LIST;

    /** 公众号留言列表 */
    byte CMD_OGZ_LEAVE_LIST = 0x28;
    /** 公众号留言列表 */
    int FUNC_ID_OGZ_LEAVE_LIST = FUNC_ID_BASE + CMD_OGZ_LEAVE_LIST;

    /** 公众号留言列表信息 */
    byte CMD_OGZ_LEAVE_LIST_INFOS = 0x29;
    /** 公众号留言列表信息 */
    int FUNC_ID_OGZ_LEAVE_LIST_INFOS = FUNC_ID_BASE + CMD_OGZ_LEAVE_LIST_INFOS;

    /** 通知用户发生变化 */
    int NOTIFY_ID_ORG_USER_CHANGE = FUNC_ID_BASE + 0x6200;

    /** 通知机构发生变化 */
    int NOTIFY_ID_ORG_CHANGE = FUNC_ID_BASE + 0x6300;

    /** 分享文件夹同步完成 */
    int NOTIFY_ID_SHARE_FOLDER_CHANGE = FUNC_ID_BASE + 0x6400;

    /** 分享文件信息改变，增加、删除、重命名推送*/
    int NOTIFY_ID_SHARE_FILE_CHANGE = FUNC_ID_BASE + 0x6500;

    /** 公众号，个人，留言状态信息修改 */
    int NOTIFY_ID_LEAVE_MSG_CHANGE = FUNC_ID_BASE + 0x6700;

    /** 机构列表信息发生改变 */
    int NOTIFY_ID_MY_ORG_CHANGE = FUNC_ID_BASE + 0x6100;

    /** 公众号同步完成 */
    int NOTIFY_ID_ORG_SYNC_CPMLETED = FUNC_ID_BASE + 0x6800;

    /** 新留言推送 */
    int NOTIFY_ID_LEAVE_MSG_PUSH = FUNC_ID_BASE + 0x6900;

    /** 文件上传成功，更新本地缓存*/
    int NOTIFY_ID_FILE_UPLOAD_SUCCESS = FUNC_ID_BASE + 0x6600;

    /** FILE_ID 标签新的留言推送 拉取第一条刷新拉取未读的留言 */
    int FUNC_ID_REFRESH_ORG_LEAVE_NEW = FUNC_ID_BASE + 0x4504;

    /** FILE_ID 标签新的留言  拉取剩余的留言 */
    int FUNC_ID_REFRESH_ORG_LEAVE_NEW_CLEAN = FUNC_ID_BASE + 0x4505;

    /** FILE_ID 标签新的留言推送 保存到数据库 */
    int FUNC_ID_REFRESH_ORG_LEAVE_NEW_DB = FUNC_ID_BASE + 0x4502;


    /** FILE_ID 标签 历史留言 */
    int FUNC_ID_REFRESH_ORG_LEAVE_OLD = FUNC_ID_BASE + 0x4503;

    /** FILE_ID 标签 历史留言 保存数据库 */
    int FUNC_ID_REFRESH_ORG_LEAVE_OLD_DB = FUNC_ID_BASE + 0x4501;

    /** cid 分享文件机构改变 */
    byte CUSTOM_CID_SHARE_FOLDER_CHANGE = 0x64;

    /** cid 分享文件变化  增加、删除、重命名 */
    byte CUSTOM_CID_SHARE_FILE_CHANGE = 0x65;

    /** cid 文件上传成功 */
    byte CUSTOM_CID_FILE_UPLOAD_SUCCESS = 0x66;

    /** cid 留言状态改变 */
    byte CUSTOM_CID_LEAVE_MSG_CHANGE = 0x67;

    /**
     * cid 我的机构改变，包含订阅号，群组增，减，修改
     */
    byte CUSTOM_CID_MY_ORG_CHANGE = 0x61;

    /**
     * byte 通知公众号用户发生变化
     */
    byte CUSTOM_CID_ORG_USER_CHANGE = 0x62;

    /**
     * cid 机构发生变化，包含主题名修改，机构增加删除
     */
    byte CUSTOM_CID_ORG_CHANGE= 0x63;

    /**
     * cid 公众号同步完成
     */
    byte CUSTOM_CID_ORG_SYNC_CPMLETED = 0x68;
    /**
     * cid 新留言推送
     */
    byte CUSTOM_CID_NEW_LEAVE_MSG_PUSH = 0x69;

    /**
     * 分类检索公众号列表
     */
    byte CMD_OGZ_CLASSIFY_SEARCH = 0x32;

    /**
     * 分类检索公众号列表
     */
    int FUNC_ID_OGZ_CLASSIFY_SEARCH = FUNC_ID_BASE + CMD_OGZ_CLASSIFY_SEARCH;

    /** 公众号推荐 */
    byte CMD_OGZ_GET_RECOMMEND_ORG = 0x3A;
    /** 公众号推荐 */
    int FUNC_ID_OGZ_GET_RECOMMEND_ORG = FUNC_ID_BASE + CMD_OGZ_GET_RECOMMEND_ORG;

    /** 公众号推荐(旧) */
    byte CMD_OGZ_GET_RECOMMEND_ORG_OLD = 0x2B;

    /** 公众号留言追踪 */
    byte CMD_OGZ_LEAVE_TRACE = 0x45;
    /** 公众号留言追踪 */
    int FUNC_ID_OGZ_LEAVE_TRACE = FUNC_ID_BASE + CMD_OGZ_LEAVE_TRACE;

    /** 公众号留言追踪通知 */
    byte CMD_OGZ_LEAVE_TRACE_PUSH = 0x46;
    /** 公众号留言追踪通知 */
    int NOTIFY_ID_OGZ_LEAVE_TRACE_PUSH = FUNC_ID_BASE + CMD_OGZ_LEAVE_TRACE_PUSH;


    /** 机构标签列表 */
    byte CMD_OGR_TAB_LIST = 52;

    /** 赞 */
    byte CMD_OGR_CONTENT_PRAISE = 48;

    /** 修改机构主题 */
    byte CMD_OGZ_UPDATE_SUBJECT = 95;
    /** 修改机构主题 */
    int FUNC_ID_OGZ_UPDATE_SUBJECT = FUNC_ID_BASE + CMD_OGZ_UPDATE_SUBJECT;

    /** 公众号机构重命名 */
    byte CMD_OGZ_ORG_RENAME = 68;

    /** 成员详细信息 */
    @Deprecated
    byte CMD_OGZ_MEMBER_INTRODUCE_DETAIL = 0x62;

    //99 批量成员信息
    @Deprecated
    byte CMD_OGZ_BATCH_MEMBER_INFO = 0x63;
    /** 批量成员信息(FUNC_ID) */
    int FUNC_ID_OGZ_BATCH_MEMBER_INFO = FUNC_ID_BASE + CMD_OGZ_BATCH_MEMBER_INFO;

    /** 成员详细富文本(FUNC_ID) */
    int FUNC_ID_OGZ_MEMBER_INTRODUCE_DETAIL = FUNC_ID_BASE + 98;

    /**
     * 涉黄，涉政举报
     */
    @Deprecated
    byte CMD_OGZ_CONTENT_REPORT = 97;
    /** 涉黄，涉政举报 */
    int FUNC_ID_OGZ_OGZ_CONTENT_REPORT = FUNC_ID_BASE + 97;

}
