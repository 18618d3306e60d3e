package com.elnovio.imsdklib.entities.interfaces;

//消息状态
public interface MessageStatus {

    int SEND_MSG_INIT = 10;//消息初始化 init

    int RECEIVE_MSG_INIT = 100;//消息初始化 init

    int SEND_SUCCESS = 1;//发送成功

    int SEND_ERROR = 2;//发送失败

    int SENDING = 4;//正在发送

    /**
     * Audio values overlap send values (1 and 100); compare them with the audio play status, never
     * with the message status.
     */
    int AUDIO_IDLE = 0;//音频空闲，未播放，未读

    int AUDIO_ALREADY_PLAY = 1; //已播放

    int AUDIO_PLAYING = 100;//正在播放

    int FILE_UPLOADING = 15;//正在上传

    int FILE_UPLOAD_SUCCESS = 17;//上传成功

    int FILE_UPLOAD_ERROR = 18;//上传失败

    int FILE_DOWLOADING = 102;//正在下载

    int FILE_DOWNLOAD_ERROR = 103;//下载失败

    int FILE_DOWLOADE_SUCCESS = 104;//下载成功

}
