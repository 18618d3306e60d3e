/*
 * Holds one chat message and moves it between Android components as a Parcelable. A message is
 * built empty and filled by setters, built for sending through the five-argument constructor, or
 * rebuilt from a Parcel, and the Parcel constructor must read fields in the same order
 * writeToParcel writes them. Identity rests only on localMsgId, which equals and hashCode compare.
 * The sending constructor builds that id from the sender, chat, timestamp, a shared rolling
 * counter and the type. Bit tests on msgType classify event and system messages, and two static
 * tables convert between message types and file-upload types.
 */
package com.elnovio.imsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.IImReplyMsg;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImMessage implements IImMessage {

    /**
     * Factory the Android Parcel framework uses to recreate messages: createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ImMessage> CREATOR = new Parcelable.Creator<ImMessage>() {
        @Override
        public ImMessage createFromParcel(Parcel in) {
            return new ImMessage(in);
        }

        @Override
        public ImMessage[] newArray(int size) {
            return new ImMessage[size];
        }
    };

    /**
     * Although deprecated, it is still the first value in the parcel layout, so removing it shifts
     * the read and write order on both sides.
     */
    @Deprecated
    private String senderName;
    private IUserBasicBean sender; // 开放使用
    private int audioPlayStatus;
    private String localMsgId;
    private int senderId;// 发送者
    private int msgType;//消息类型
    private String msgContent;//消息内容
    private int duration;//语音的时长
    private String chatId; // 会话ID
    private long timestamp;  // 消息时间戳
    private int readStatus = 0; // 0 未读，1 已读
    private int progress = 0; // 后台进度，发送或者接收
    /**
     * Every new instance starts at 10; the Parcel constructor overwrites it with the value that
     * was written.
     */
    private int status = 10;
    private float photoRadio; // 照片像素比例, 即宽/高
    private String msgIdFullBytes; // 服务端的消息标示

    private int picWidth;
    private int picHeight;
    private int chatType = 1;
    private int audioReadStatus;
    private int receiptStatus;
    private String realUploadFileId;
    private String sendFileName;
    private String sendFilePath;
    private long fileSize;
    private String fileSizeStr;
    private String expressionId;
    private String expressionName;
    private RspParam rspParam;// 开放使用
    /**
     * Not null after the no-argument or sending constructor; setReplyMsg copies into this instance
     * rather than replacing it, which lets isReplyMsg call into it directly.
     */
    private ImReplyMsg replyMsg = new ImReplyMsg();// 裁剪的消息内容
    private String groupSysMsgIds; // 系统通知, 未解析数据
    /**
     * Starts empty and only grows, because setAtUserIds appends to it.
     */
    private List<String> atUserIds = new ArrayList<>();
    private boolean original; // 是否是原图

    @Override
    public IUserBasicBean getSender() {
        return sender;
    }

    public void setSender(IUserBasicBean sender) {
        this.sender = sender;
    }

    public ImMessage() {}


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one line here needs the same change there, or every later value is read from the wrong
     * offset.
     */
    protected ImMessage(Parcel in) {
        senderName = in.readString();
        audioPlayStatus = in.readInt();
        localMsgId = in.readString();
        senderId = in.readInt();
        msgType = in.readInt();
        msgContent = in.readString();
        duration = in.readInt();
        chatId = in.readString();
        timestamp = in.readLong();
        readStatus = in.readInt();
        progress = in.readInt();
        status = in.readInt();
        photoRadio = in.readFloat();
        msgIdFullBytes = in.readString();
        picWidth = in.readInt();
        picHeight = in.readInt();
        chatType = in.readInt();
        audioReadStatus = in.readInt();
        receiptStatus = in.readInt();
        realUploadFileId = in.readString();
        sendFileName = in.readString();
        sendFilePath = in.readString();
        fileSize = in.readLong();
        fileSizeStr = in.readString();
        expressionId = in.readString();
        expressionName = in.readString();
        // Uses ImReplyMsg's class loader so the nested Parcelable type can be resolved when it is
        // unpacked.
        replyMsg = in.readParcelable(ImReplyMsg.class.getClassLoader());
        groupSysMsgIds = in.readString();
        atUserIds = in.createStringArrayList();
        // Restores the flag from the byte written last: any nonzero byte means true.
        original = in.readByte() != 0;
    }

    @Override
    public boolean isOriginal() {
        return original;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    @Override
    public String getGroupSysMsgIds() {
        return groupSysMsgIds;
    }

    public void setGroupSysMsgIds(String groupSysMsgIds) {
        this.groupSysMsgIds = groupSysMsgIds;
    }

    /**
     * True only for types 1, 2 and 3, the same three types that msgTypeToFileType maps to file
     * types 2, 1 and 3.
     */
    public boolean isMediaMessage() {
        int mType = getMsgType();
        return mType == 1 || mType == 3 ||
                mType == 2;
    }

    @Override
    public int getAudioPlayStatus() {
        return audioPlayStatus;
    }

    public RspParam getRspParam() {
        return rspParam;
    }

    public void setRspParam(RspParam rspParam) {
        this.rspParam = rspParam;
    }


    @Override
    public String getMsgIdFullBytes() {
        return msgIdFullBytes;
    }

    public void setMsgIdFullBytes(String msgIdFullBytes) {
        this.msgIdFullBytes = msgIdFullBytes;
    }

    @Override
    public boolean isReplyMsg() {
        // A message counts as a reply when its reply holder has a non-empty message id;
        // TextUtils.isEmpty treats a null id as empty, so the result is false.
        return !TextUtils.isEmpty(replyMsg.getMsgId());
    }


    @Override
    public String getRealUploadFileId() {
        return realUploadFileId;
    }

    public void setRealUploadFileId(String realUploadFileId) {
        this.realUploadFileId = realUploadFileId;
    }


    @Override
    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    @Override
    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    /**
     * Shared by all instances; the synchronized getRet serialises updates, so two threads building
     * messages at once get different values.
     */
    private static volatile int ret;
    private static final int MAX_RET = 256;
    // 循环序号, 用于生成本地消息ID
    private synchronized static int getRet() {
        // Wraps to 0 once it reaches MAX_RET, so the values cycle from 0 to 255: after returning
        // 255, ret holds 256, and the next call resets it and returns 0.
        if (ret >= MAX_RET) ret = 0;
        return ret++;
    }
    // 发的消息调用这种构造
    public ImMessage(int userId, String chatId, int msgType, String content, long timestamp) {
        this();
        this.senderId = userId;
        this.chatId = chatId;
        this.msgType = msgType;
        this.msgContent = content;
        this.timestamp = timestamp;
        // Starts as read (1), unlike the default of 0 that other messages keep.
        this.readStatus = 1;
        // Runs after the fields are set; the id depends only on the arguments and the shared
        // counter.
        setMessageId(userId, chatId, timestamp, msgType);
    }

    public void setMessageId(int userId, String chatId, long timestamp, int msgType) {
        // Joins the parts with dashes; for example, userId 7, chatId "c1", timestamp 1000, counter
        // 3 and type 1 give "7-c1-1000-3-1". Calling it again draws a new counter value and so
        // changes equals and hashCode. Set the id before the message goes into a hash set or map.
        setLocalMsgId(userId + "-" + chatId + "-" + timestamp + "-" + getRet() + "-" + msgType);
    }

    @Override
    public int getAudioReadStatus() {
        return audioReadStatus;
    }

    @Override
    public void setAudioReadStatus(int audioReadStatus) {
        this.audioReadStatus = audioReadStatus;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }


    @Override
    public boolean isEventMsg() {
        // Tests only bit 0x4000; for example, 0x4005 is an event and 5 is not.
        return (msgType & 0x4000) ==
                0x4000;
    }

    @Override
    public int getEventType() {
        // Clears only bit 0x4000 and keeps all other bits, so 0x4005 gives 5 and 0x7001 gives
        // 0x3001.
        return msgType & 0xffffbfff;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public String getSysContent() {
        // Non-empty stored content always wins, even for system messages.
        if (!TextUtils.isEmpty(msgContent)) {
            return msgContent;
        }
        // Only system-type messages with no content fetch text from the IM service, passing the
        // raw groupSysMsgIds. Any other type gets back its null or empty content unchanged.
        return isSystemType() ? ImManager.getService().querySystemMsgNicks(groupSysMsgIds) : msgContent;
    }

    @Override
    public String getMsgContent() {
        return msgContent;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getSenderId() {
        return senderId;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public int getDuration() {
        return duration;
    }


    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public float getPhotoRadio() {
        return photoRadio;
    }

    @Override
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public synchronized int getReceiptStatus() {
        return receiptStatus;
    }

    public synchronized void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setPhotoRadio(float photoRadio) {
        this.photoRadio = photoRadio;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Hashes only localMsgId, which keeps it consistent with equals; a null id hashes to the
        // same value for every message.
        return Objects.hash(localMsgId);
    }

    @Override
    public String getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { // 引用相等，即同一个对象
            return true;
        }
        // The exact-class check means an ImMessage never equals an instance of a subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImMessage message = (ImMessage) o;
        // Two messages with the same local id are equal even if every other field differs, and two
        // messages whose ids are both null are also equal.
        return Objects.equals(localMsgId, message.localMsgId);
    }

    public void setSendFileName(String sendFileName) {
        this.sendFileName = sendFileName;
    }

    @Override
    public String getSendFileName() {
        return sendFileName;
    }

    @Override
    public String getSendFilePath() {
        return sendFilePath;
    }

    public void setSendFilePath(String sendFilePath) {
        this.sendFilePath = sendFilePath;
    }

    @Override
    public String getExpressionId() {
        return expressionId;
    }

    @Override
    public String getExpressionName() {
        return expressionName;
    }

    public void setExpressionId(String expressionId) {
        this.expressionId = expressionId;
    }

    public void setExpressionName(String expressionName) {
        this.expressionName = expressionName;
    }

    @Override
    public boolean isSystemType() {
        // True only when both bits 0x1000 and 0x2000 are set: 0x3001 passes, while 0x1001 and
        // 0x2001 do not.
        return (msgType & 0x3000) ==
                0x3000;
    }

    @Override
    public String toString() {
        return "ImMessage{" +
                "senderName='" + senderName + '\'' +
                ", sender=" + sender +
                ", audioPlayStatus=" + audioPlayStatus +
                ", localMsgId='" + localMsgId + '\'' +
                ", senderId=" + senderId +
                ", msgType=" + msgType +
                ", msgContent='" + msgContent + '\'' +
                ", duration=" + duration +
                ", chatId='" + chatId + '\'' +
                ", timestamp=" + timestamp +
                ", readStatus=" + readStatus +
                ", progress=" + progress +
                ", status=" + status +
                ", photoRadio=" + photoRadio +
                ", msgIdFullBytes='" + msgIdFullBytes + '\'' +
                ", picWidth=" + picWidth +
                ", picHeight=" + picHeight +
                ", chatType=" + chatType +
                ", audioReadStatus=" + audioReadStatus +
                ", receiptStatus=" + receiptStatus +
                ", realUploadFileId='" + realUploadFileId + '\'' +
                ", sendFileName='" + sendFileName + '\'' +
                ", sendFilePath='" + sendFilePath + '\'' +
                ", fileSize=" + fileSize +
                ", fileSizeStr='" + fileSizeStr + '\'' +
                ", expressionId='" + expressionId + '\'' +
                ", expressionName='" + expressionName + '\'' +
                ", rspParam=" + rspParam +
                ", replyMsg=" + replyMsg +
                ", groupSysMsgIds='" + groupSysMsgIds + '\'' +
                ", atUserIds=" + atUserIds +
                ", original=" + original +
                '}';
    }

    @Override
    public void setAudioPlayStatus(int audioPlayStatus) {
        this.audioPlayStatus = audioPlayStatus;
    }

    @Override
    public ImReplyMsg getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(IImReplyMsg replyMsg) {
        // A null argument leaves the current reply untouched, so it cannot clear a reply.
        if (replyMsg == null) {
            return;
        }
        // Copies content and msgId into the existing holder instead of keeping the caller's
        // object, so later changes to the argument do not reach this message.
        this.replyMsg.setContent(replyMsg.getContent());
        this.replyMsg.setMsgId(replyMsg.getMsgId());
    }

    public List<String> getAtUserIds() {
        return atUserIds;
    }

    public void setAtUserIds(List<String> atUserIds) {
        // A null list is ignored, and otherwise the ids are appended to those already present, so
        // calling it twice with the same list stores each id twice.
        if (atUserIds == null) {
            return;
        }
        this.atUserIds.addAll(atUserIds);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(senderName);
        dest.writeInt(audioPlayStatus);
        dest.writeString(localMsgId);
        dest.writeInt(senderId);
        dest.writeInt(msgType);
        dest.writeString(msgContent);
        dest.writeInt(duration);
        dest.writeString(chatId);
        dest.writeLong(timestamp);
        dest.writeInt(readStatus);
        dest.writeInt(progress);
        dest.writeInt(status);
        dest.writeFloat(photoRadio);
        dest.writeString(msgIdFullBytes);
        dest.writeInt(picWidth);
        dest.writeInt(picHeight);
        dest.writeInt(chatType);
        dest.writeInt(audioReadStatus);
        dest.writeInt(receiptStatus);
        dest.writeString(realUploadFileId);
        dest.writeString(sendFileName);
        dest.writeString(sendFilePath);
        dest.writeLong(fileSize);
        dest.writeString(fileSizeStr);
        dest.writeString(expressionId);
        dest.writeString(expressionName);
        // Passes the caller's flags down so the nested reply is written under the same conditions.
        dest.writeParcelable(replyMsg, flags);
        dest.writeString(groupSysMsgIds);
        dest.writeStringList(atUserIds);
        // Parcel has no boolean writer used here, so the flag is stored as byte 1 or 0.
        dest.writeByte((byte) (original ? 1 : 0));
    }


    // 消息类型 -> 文件上传类型
    public static int msgTypeToFileType(int msgType) {
        // Swaps 1 and 2, keeps 3 and 4, and maps every other message type to file type 7.
        switch (msgType) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        return 7;
    }

    // 文件上传类型 -> 消息类型
    public static int fileTypeToMessageType(int fileType) {
        // Swaps 1 and 2, keeps 3, and maps every other file type to 0. A message of type 4
        // therefore becomes file type 4 and comes back as message type 0.
        switch (fileType) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 3;
        }
        return 0;
    }
}
