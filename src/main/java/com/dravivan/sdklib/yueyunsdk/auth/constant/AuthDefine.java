/*
 * Protocol constants for the auth module: function ids built as a root base plus an offset, and
 * byte-sized module and command ids. The CA base holds the general-account commands and the PA
 * base the per-user ones. For example, FUNC_ID_AUTH is 0x12000000 + 0x01 = 0x12000001. The bases
 * are referenced through the interface name, which lets earlier lines use constants declared
 * further down.
 */
package com.dravivan.sdklib.yueyunsdk.auth.constant;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface AuthDefine extends SdkDefine {

    /* =======登录结束====== */
    int FUNC_ID_LOGIN_OVER = AuthDefine.CA_FUNC_ID_BASE + 0x200;
    byte LOGIN_OVER = 2;

    /* =======鉴权模块====== */
    int FUNC_ID_CA_IDENT = AuthDefine.CA_FUNC_ID_BASE + 0x01;
    byte MID_GA = 0x10;
    byte CMD_GA_AUTHON = 1;
    byte CMD_GA_ID_AUTHON = 2;
    byte CMD_GA_VISITOR_AUTHON = 3;
    byte CMD_GA_GET_CODE = 4;
    byte CMD_GA_CHECK_UNREGIEST = 5;
    byte CMD_GA_REGIEST = 6;              //GA账户注册
    byte CMD_GA_PASSWD_RETRIEVAL = 7;    //GA密码找回
    byte CMD_GA_CODE_AUTHON = 0x10;      //登录验证码认证

    /* =======普通用户鉴权模块====== */
    int FUNC_ID_AUTH = AuthDefine.PA_FUNC_ID_BASE + 0x01;
    byte MID_PESON = 0x12;
    byte CID_PESON_AUTHEN = 0x01;

    //普通用户鉴权通知
    int NOTIFY_ID_AUTOLOGIN_ERROR = AuthDefine.PA_FUNC_ID_BASE + 0x100;

    /* =======自动登录失败====== */
    byte CUSTOM_CID_AUTOLOGIN_ERROR = 1;
    byte CUSTOM_CID_HEARTBEAT = 2;

    /* =======心跳发送====== */
    byte CID_PESON_LOGOUT = 0x02;
    /**
     * Built from the command id: 0x12000000 + 0x02 = 0x12000002. NOTIFY_ID_KICKED below follows
     * the same rule and gives 0x12000004.
     */
    int NOTIFY_ID_LOGOUT = AuthDefine.PA_FUNC_ID_BASE + CID_PESON_LOGOUT;
    byte CID_PESON_HEARTBEAT = 0x03;
    int NOTIFY_ID_HEARTBEAT = AuthDefine.PA_FUNC_ID_BASE + 0x200;

    /* =======被踢出登录====== */
    byte CID_PESON_KICKED = 0x04;
    int NOTIFY_ID_KICKED = AuthDefine.PA_FUNC_ID_BASE + CID_PESON_KICKED;

    /* =======自动登录成功通知====== */
    int NOTIFY_ID_AUTOLOGIN_SUCCESS = AuthDefine.PA_FUNC_ID_BASE + 0x300;
    byte CUSTOM_CID_AUTOLOGIN_SUCCESS = 3;
    byte CID_PESON_REAUTHEN = 0x05;

    /* =======版本更新====== */
    int FUNC_ID_CHECK_VERSION = AuthDefine.PA_FUNC_ID_BASE + 0x07;
    /**
     * Uses the push-update command id declared on the next line: 0x12000000 + 0x06 = 0x12000006.
     */
    int NOTIFY_ID_VERSION = AuthDefine.PA_FUNC_ID_BASE + AuthDefine.CID_PESON_PUSH_UPDATE;
    byte CID_PESON_PUSH_UPDATE = 0x06;

    byte CID_PESON_CHECK_UPDATE = 0x07;

    byte CID_PESON_HEARTBEAT_LOC = 0x08;

    /* =======修改用户密码====== */
    int FUNC_ID_MODIFY_PWD = AuthDefine.PA_FUNC_ID_BASE + 0x0A;
    byte CMD_AUTH_MD_PWD = 10;

    byte CMD_AUTH_REPORT = 11;
    byte CMD_AUTH_BACK = 12;

    /**
     * Evaluates to 0x10000000 + 12 = 0x1000000C, matching CMD_AUTH_BACK.
     */
    int FUN_ID_CMD_AUTH_BACK=AuthDefine.CA_FUNC_ID_BASE+12;
    /* ==== CA根功能模块 ==== */
    int CA_FUNC_ID_BASE = 0x10000000;

    /* ==== PA根功能模块 ==== */
    int PA_FUNC_ID_BASE = 0x12000000;

    /* ==== 心跳包 ==== */
    int HEARTBEAT_INTERVAL_MILLIS = 1000 * 60 * 3; // 3分钟
    String ACTION_HEARTBEAT = "com.dravivan.action.ACTION_ALARM";
    int REQ_CODE_HEARTBEAT = 1;

    /**
     * Written as literals, yet each equals the CA base plus a GA command. 0x10000000 + 5, + 4 and
     * + 6 match CMD_GA_CHECK_UNREGIEST, CMD_GA_GET_CODE and CMD_GA_REGIEST.
     */
    int FUN_ID_CHECK_NUM_IS_REGISTED = 0x10000005;
    int FUNC_ID_GETCODE = 0x10000004;
    int FUNC_ID_REGIST = 0x10000006;

    /**
     * Likewise 0x10000000 + 7, the CMD_GA_PASSWD_RETRIEVAL value.
     */
    int FUNC_ID_FIND_PASSWORD = 0x10000007;
}
