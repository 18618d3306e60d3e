/*
 * A chat-list entry for one single or group chat, identified only by chatType and chatId. Display
 * values are worked out when requested: the title comes from the attached user or group entity,
 * and the preview text, message type and status come from lastMessage. The pinned and
 * do-not-disturb states are read from the friend's or the group's settings. The object is
 * Parcelable and writes and reads its fields in one fixed order.
 */
package com.elnovio.imsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.Objects;

public class ChatBox implements IChatBox {

    /**
     * Used for the title and the settings only when the box is a group chat; userBasicBean plays
     * the same role for single chats.
     */
    private IGroupEntity groupEntity;
    private IUserBasicBean userBasicBean;

    private int unreadCount;
    /**
     * Feeds the preview text, getMsgType, isEventMsg, getEventType and getMsgStatus; while it is
     * null these return null, -1, false, -1 and -1.
     */
    private IImMessage lastMessage;

    public IGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setGroupEntity(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    public void setUserBasicBean(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
    }

    public IImMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(IImMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Entities, unread count, timestamp and flags start as null, 0 and false; until they are set,
     * the title, content and settings getters return null, -1 or false.
     */
    public ChatBox(String chatId, int chatType) {
        this.chatId = chatId;
        this.chatType = chatType;
    }

    // 1 = 单聊, 2 = 群聊
    private int chatType;

    private String chatId;

    private long timestamp;

    /**
     * Written to the parcel and printed by toString, but getTop does not read it; getTop reads the
     * friend or group settings instead. The nobother field works the same way.
     */
    private boolean top;

    private boolean nobother;

    @Override
    public String toString() {
        return "ChatBox{" +
                "groupEntity=" + groupEntity +
                ", userBasicBean=" + userBasicBean +
                ", unreadCount=" + unreadCount +
                ", lastMessage=" + lastMessage +
                ", chatType=" + chatType +
                ", chatId='" + chatId + '\'' +
                ", timestamp=" + timestamp +
                ", top=" + top +
                ", nobother=" + nobother +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatBox chatBox = (ChatBox) o;
        // Identity is the pair (chatType, chatId): unread count, last message and entities are
        // ignored, so two boxes for the same chat with different state are equal. Because the
        // classes must match exactly, a subclass instance never equals a plain ChatBox.
        return chatType == chatBox.chatType &&
                Objects.equals(chatId, chatBox.chatId);
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields that equals compares. Changing them through setChatType or
        // setChatId while the box is in a HashSet, or is a HashMap key, makes it impossible to
        // find there.
        return Objects.hash(chatType, chatId);
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    public String getChatTitle() {
        // Chat types other than single and group, or a missing entity, give a null title.
        if(chatType == IChatType.TYPE_SINGLE_CHAT) {
            return userBasicBean != null ? userBasicBean.getUserName() : null;
        }else if(chatType == IChatType.TYPE_GROUP_CAHT) {
            return groupEntity != null ? groupEntity.getGroupName() : null;
        }
        return null;
    }

    @Override
    public String getChatContent() {
        // For a system message this shows getSysContent instead of getMsgContent; with no last
        // message it returns null.
        return lastMessage != null ? (lastMessage.isSystemType() ? lastMessage.getSysContent() : lastMessage.getMsgContent()) : null;
    }

    @Override
    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int getMsgType() {
        return lastMessage != null ? lastMessage.getMsgType() : -1;
    }

    @Override
    public boolean isEventMsg() {
        return lastMessage != null ? lastMessage.isEventMsg() : false;
    }

    @Override
    public int getEventType() {
        return lastMessage != null ? lastMessage.getEventType() : -1;
    }

    @Override
    public int getMsgStatus() {
        return lastMessage != null ? lastMessage.getStatus() : -1;
    }

    @Override
    public boolean getTop() {
        boolean top = false;
        // Compares against the literal type numbers 2 and 1, so any other chat type gives false.
        // The settings object must not be null, or calling isTop on it throws.
        if(2 == chatType && groupEntity != null) {
            top = groupEntity.getGroupSettings().isTop();
        }
        if(1 == chatType && userBasicBean != null) {
            top = userBasicBean.getFriendSettings().isTop();
        }
        return top;
    }

    @Override
    public long getTopTimestamp() {
        long topTimestamp = 0;
        // Example: a pinned box with timestamp 1500 returns 1500, while an unpinned box returns 0
        // whatever its timestamp.
        if(getTop()) {
            topTimestamp = timestamp;
        }
        return topTimestamp;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public boolean getNobother() {
        boolean nobother = false;
        // Same lookup as getTop, reading the isNobother flag from the group or friend settings.
        if(2 == chatType && groupEntity != null) {
            nobother = groupEntity.getGroupSettings().isNobother();
        }
        if(1 == chatType && userBasicBean != null) {
            nobother = userBasicBean.getFriendSettings().isNobother();
        }
        return nobother;
    }

    public void setNobother(boolean nobother) {
        this.nobother = nobother;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field; adding or moving a
        // write on one side only shifts every later read. Each boolean is written as one byte, 1
        // or 0.
        dest.writeParcelable(this.groupEntity, flags);
        dest.writeParcelable(this.userBasicBean, flags);
        dest.writeInt(this.unreadCount);
        dest.writeParcelable(this.lastMessage, flags);
        dest.writeInt(this.chatType);
        dest.writeString(this.chatId);
        dest.writeLong(this.timestamp);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeByte(this.nobother ? (byte) 1 : (byte) 0);
    }

    protected ChatBox(Parcel in) {
        // Reads back in exactly the order writeToParcel used, loading the nested parcelables with
        // the class loaders of their interface types.
        this.groupEntity = in.readParcelable(IGroupEntity.class.getClassLoader());
        this.userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        this.unreadCount = in.readInt();
        this.lastMessage = in.readParcelable(IImMessage.class.getClassLoader());
        this.chatType = in.readInt();
        this.chatId = in.readString();
        this.timestamp = in.readLong();
        this.top = in.readByte() != 0;
        this.nobother = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static field in order to rebuild ChatBox instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<ChatBox> CREATOR = new Parcelable.Creator<ChatBox>() {
        @Override
        public ChatBox createFromParcel(Parcel source) {
            return new ChatBox(source);
        }

        @Override
        public ChatBox[] newArray(int size) {
            return new ChatBox[size];
        }
    };
}
