/*
 * Adds SDK state codes to the shared constant sets. Client statuses are built as 1024 plus an
 * offset (1025 and 1027–1030), and MID_MOVE_LEFT is 1 << 24 = 16777216.
 */
package com.dravivan.sdklib.yueyunsdk.common.constant;

/**
 * Inherits every constant of both interfaces. ERROR_SDK_UNINITED (-2) equals the inherited
 * ERRCODE_TIMEOUT.
 */
public interface SdkDefine extends RMLibConst, ErrorCode {

    /**
     * 未初始化
     */
    int ERROR_SDK_UNINITED = -2;
    /**
     * SEND_SUCCESS (0) and SEND_ERROR (-1) differ from the inherited SDK_SEND_OK (1) and
     * SDK_SEND_ERR (0).
     */
    int SEND_SUCCESS = 0;
    int SEND_ERROR = -1;

    /**
     * 网络断开时， IMnetBrokenConnection （）被调用的返回码
     */
    byte CODE_NETBROKEN = -114;

    /**
     * 自定义命令移位
     */
    int CUSTOM_CID_MOVE_LEFT = 256;

    /**
     * mid移位
     */
    int MID_MOVE_LEFT = 1 << 24;

    /**
     * 状态
     */
    int CLIENT_ERROR_BASE = -1024;

    /**
     * 状态
     */
    int CLIENT_STATUS_BASE = 1024;

    /**
     * 请求SEQ开始
     */
    int REQ_SEQ_START = 1;

    /**
     * 连接成功
     */
    int STATUS_CONNECTED = CLIENT_STATUS_BASE + 1;

    /**
     * 数据同步开始
     */
    int STATUS_SYNC_DATA_START = CLIENT_STATUS_BASE + 3;

    /**
     * 同步开始2
     */
    int STATUS_SYNC_DATA_START_2 = CLIENT_STATUS_BASE + 5;

    /**
     * 同步完成
     */
    int STATUS_SYNC_DATA_COMPLETE = CLIENT_STATUS_BASE + 4;

    /**
     * 数据同步前
     */
    int STATUS_BEFORE_SYNC_DATA_START = CLIENT_STATUS_BASE + 6;

}
