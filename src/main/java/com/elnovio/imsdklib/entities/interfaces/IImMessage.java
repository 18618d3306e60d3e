/*
 * Contract for one chat message. It extends MessageStatus, MessageReadStatus, MessageType and
 * IChatType, so their constants are reachable through the message type, and it extends Parcelable
 * so it can cross a Parcel. MessageFactory builds ImMessage objects and returns them as this type.
 * Setters exist only for sender name, status, audio play and read state, and progress.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcelable;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

//消息
public interface IImMessage extends Parcelable, MessageStatus, MessageReadStatus, MessageType, IChatType {

    int getEventType();

    boolean isOriginal();

    boolean isEventMsg();

    String getChatId();//如单聊时为userId, 群聊时为 groupId。

    int getChatType();

    /**
     * MessageFactory calls setSendFilePath for audio, video, picture and file messages. Text, GIF,
     * location, share and event messages leave it unset.
     */
    String getSendFilePath();//发送时使用

    String getLocalMsgId();

    String getMsgIdFullBytes();

    long getTimestamp();//时间戳

    int getMsgType();

    long getFileSize();

    String getMsgContent();//消息体

    int getSenderId();

    IUserBasicBean getSender();

    String getSenderName();

    void setSenderName(String name);

    String getSendFileName();

    int getPicWidth();

    int getPicHeight();

    float getPhotoRadio();

    int getDuration();

    int getStatus();

    void setStatus(int status);

    int getAudioPlayStatus();

    void setAudioPlayStatus(int status);

    int getAudioReadStatus();

    void setAudioReadStatus(int status);

    int getReadStatus();

    boolean isReplyMsg();

    IImReplyMsg getReplyMsg();

    int getProgress();

    void setProgress(int progress);

    String getRealUploadFileId();

    String getGroupSysMsgIds();

    String getSysContent();

    int getReceiptStatus();

    boolean isSystemType();

    String getExpressionId();

    String getExpressionName();

}
