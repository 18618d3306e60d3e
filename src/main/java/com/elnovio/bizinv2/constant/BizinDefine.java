/*
 * Collects this module's numeric identifiers: a module id, CID_ and CMD_ command ids, NOTIFY_
 * notification ids, and FUN_ ids formed by adding a command number to FUNC_ID_BASE. It also holds
 * an intent extra key and a broadcast action string. As interface fields they are all public
 * static final compile-time constants, so callers compile their values in and must be rebuilt when
 * a value changes. The CID_ and CMD_ values are all distinct from one another.
 */
package com.elnovio.bizinv2.constant;

public interface BizinDefine {
    int MOD_ID = 71;
    int CID_MEETING_PHONEBOOK = 3;
    int CMD_BIZIN_MEET_LIST = 10;
    int CID_SIGN_IN_STATUS = 14;
    int CID_MEETING_SITUATION = 17;
    /**
     * This id and some others are declared as byte, and each of their literals fits under 127
     * without a cast.
     */
    byte CID_SCAN_ATTRNTION = 27;
    int CMD_BIZIN_MEET_SIGN_UP = 29;
    int CMD_BIZIN_SIGNED_UP_MEET_LIST = 31;
    int CID_CARTE_SEND = 50;
    int CID_INPUT_CRATE = 49;
    byte CID_RECEIVED_REMOVE = 51;
    int CID_RECEIVED_CARTE_LSIT = 53;
    byte CID_SEND_REMOVE = 52;
    byte CID_SEND_LIST = 54;
    int CID_CARTE_UPDATE_LIST = 65; // 名片夹-我收到的名片列表CID
    int CID_CARTE_DETAIL = 68;
    byte CID_CARTE_MAIN = 69;
    byte CID_DELETE_CARTE = 70;
    byte CID_MODIFY_CARTE = 57;
    byte CID_MEAL_VOUCHER_LIST = 82;
    int CID_SEARCH_USER_BY_PHONE_BATCH = 97;    // 通过手机号获取多个用户信息
    String EXTRA_CARTE_PUSH = "EXTRA_CARTE_PUSH";
    /**
     * Action string paired with EXTRA_CARTE_PUSH, the intent extra key declared above it.
     */
    String ACTION_CARTE_PUSH = "com.dravivan.basePro.service.ACTION_CARTE_PUSH.bizin";
    int NOTIFY_CID_INPUT_CRATE = 1191182385;    // 有人给我名片夹中填入了名片
    int NOTIFY_CID_EXCHANGE_SEND = 1191182386;  // 有人主动发送名片给我
    int NOTIFY_CID_MODIFY_CARTE = 1191182393;   // 名片信息发生变化
    /**
     * Worked example: FUN_ID_BIZIN_MEET_SIGN_UP = 0x47000000 + 29 = 0x4700001D. Its offset 29
     * equals CMD_BIZIN_MEET_SIGN_UP, and FUN_RECEIVE_DELETE and FUN_SEND_DELETE likewise add 51
     * and 52, the values of CID_RECEIVED_REMOVE and CID_SEND_REMOVE.
     */
    int FUNC_ID_BASE = 0x47000000;  // 主板的所有功能都以此为基
    int FUN_ID_BIZIN_MEET_SIGN_UP = FUNC_ID_BASE + 29;  // 会议报名
    int FUN_RECEIVE = FUNC_ID_BASE + 15;
    int FUN_RECEIVE_DELETE = FUNC_ID_BASE + 51;
    int FUN_SEND_DELETE = FUNC_ID_BASE + 52;
    int CID_SUMMIT_SIGN_IN = 7; // 峰会论坛签到
    byte CID_SUMMIT_MEETING_MATERIAL_LIST = 36; // 峰会论坛会议资料列表
    byte CID_SUMMIT_MATERIAL_MEETING_LIST = 37; // 峰会论坛有资料的会议列表
    int CID_SUMMIT_MEETING_LIST = 11; // 峰会论坛会议列表
    int CID_JOIN_SUMMIT_MEET = 18;  //  加入峰会论坛会议的cid
    byte CID_OFF_MEAL = 81; //  消除聚拢消息
    byte CID_MEAL_VOUCHER_OFF = 80; //  投票
    int NOTIFY_OFF_MEAL = 1191182417; // 消除聚拢回调
    byte CID_CARTE_SEND_NUM = 21; // 投票数量
    int CID_CARTE_SEND_PUSH = 15;   //  有人给我发送名片回调
    int CID_CARTE_EXCHANGE = 9;   //  名片互换
    int CID_IS_CIRCLE_MEM_BY_ORG_ID = 89;               // 判断用户是否是某公司的商圈人员
    int CID_ARTICLE_URL_HEAD = 88;                      // 获取分享文章url口令
    int CID_ONGOING_MEET_LIST = 87;                     // 正在进行的会议信息
    int CID_SEARCH_BUSI_CIRCLE = 86;                    // 检索商圈列表
    int CID_ARTICLE_SEARCH = 85;                        // 检索框查询文章
    int CID_BUSINESS_CIRCLE_LIST = 83;                  // 获取商圈列表
    int CID_BUSINESS_CIRCLE_MEMBER_LIST = 84;           // 获取商圈成员列表
    int CID_DELETE_MEET_CARD = 96;              // 删除会议名片
    int CMD_SELF_BASIC_INFO = 1;    // 当前用户基本信息
}
