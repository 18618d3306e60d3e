/*
 * Integer status codes for the stages of a message: sending and uploading use 1–18, and receiving
 * and downloading use 100–104.
 */
package com.dravivan.sdklib.yueyunsdk.common;

public interface MessageStatus {


    /**
     * AUDIO_ALREADY_PLAY shares the value 1 with SEND_SUCCESS, so the value alone cannot tell them
     * apart.
     */
    int AUDIO_ALREADY_PLAY = 1;
    int SEND_SUCCESS = 1;
    int SEND_ERROR = 2;
    int SENDING = 4;

    int SEND_MSG_INIT = 10;
    int GET_FILE_ID_SUCCESS = 13;
    int FILE_UPLOADING = 15;
    int FILE_UPLOAD_SUCCESS = 17;
    int FILE_UPLOAD_ERROR = 18;

    int RECEIVE_MSG_INIT = 100;
    int FILE_DOWLOADING = 102;
    int FILE_DOWNLOAD_ERROR = 103;
    int FILE_DOWLOADE_SUCCESS = 104;

    /**
     * 文件不存在
     */
    int FILE_NOT_EXIST = -100;
}
