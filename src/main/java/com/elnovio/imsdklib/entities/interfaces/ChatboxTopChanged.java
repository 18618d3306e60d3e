/*
 * Parcelable event that carries a chat's new pinned state, shaped like ChatboxNobotherChanged. It
 * holds a chat id, a chat type and a flag, has no setters, and is written to and read from a
 * Parcel in matching order before CREATOR rebuilds it.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatboxTopChanged implements Parcelable {
    private String chatId;
    private int chatType;
    private boolean top;

    public ChatboxTopChanged(String chatId, int chatType, boolean top) {
        this.chatId = chatId;
        this.chatType = chatType;
        this.top = top;
    }

    @Override
    public String toString() {
        return "ChatboxTopChanged{" +
                "chatId='" + chatId + '\'' +
                ", chatType=" + chatType +
                ", top=" + top +
                '}';
    }

    public String getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public boolean isTop() {
        return top;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order string, int, byte must stay in step with the Parcel constructor below.
        dest.writeString(this.chatId);
        dest.writeInt(this.chatType);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
    }

    protected ChatboxTopChanged(Parcel in) {
        this.chatId = in.readString();
        this.chatType = in.readInt();
        // Any non-zero byte reads as pinned, while the writer emits only 1 or 0.
        this.top = in.readByte() != 0;
    }

    public static final Creator<ChatboxTopChanged> CREATOR = new Creator<ChatboxTopChanged>() {
        @Override
        public ChatboxTopChanged createFromParcel(Parcel source) {
            return new ChatboxTopChanged(source);
        }

        @Override
        public ChatboxTopChanged[] newArray(int size) {
            return new ChatboxTopChanged[size];
        }
    };
}
