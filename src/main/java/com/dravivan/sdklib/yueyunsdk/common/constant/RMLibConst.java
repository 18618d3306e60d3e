/*
 * SDK-wide integer constants: request types, login types, connection event codes 0x0100–0x0105
 * (256–261), send results and network types.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

public interface RMLibConst {

    int REQ_TYPE_ACK = 0;
    int REQ_TYPE_NORMAL = 255;

    // ----------------------------- 登录类型
    int LOGIN_TYPE_MANUAL = 1;
    int LOGIN_TYPE_AUTO = 2;

    // ------------------------------事件类型-----------------------------

    /**
     * 连接断开
     */
    int ERRCODE_CONNECT_BROKEN = 0x0100;

    /**
     * 连接中
     */
    int ERRCODE_RECONNECTING = 0x0101;

    /**
     * 连接失败
     */
    int ERRCODE_CONNECT_FAILED = 0x0102;

    /**
     * 计费问题
     */
    int ERRCODE_KEY_ERR = 0x0103;

    /**
     * 重新连接到服务器
     */
    int ERRCODE_RECONNECTED = 0x0104;

    /**
     * 强制升级
     */
    int ERRCODE_CBK_FORCE_UPGRADE = 0x0105;

    //-------------------发送返回码----------------------------
    int SDK_SEND_ERR = 0;
    /**
     * SDK_SEND_OK is 1 here, whereas SdkDefine.SEND_SUCCESS is 0.
     */
    int SDK_SEND_OK = 1;

    int NETTYPE_WORK_NONE = 0;
    int NETTYPE_WORK_WIFI = 1;
    int NETTYPE_WORK_MOBILE = 2;
    /**
     * -1 differs from NETTYPE_WORK_NONE (0), so a check for 0 does not match it.
     */
    int NETTYPE_WORK_NONE_SET = -1;

}
