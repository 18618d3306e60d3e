/*
 * Parcelable event that carries a chat's new do-not-disturb state as a chat id, a chat type and a
 * flag. The public constructor fixes the values, there are no setters, and the getters only read
 * them. writeToParcel and the protected Parcel constructor mirror each other, and CREATOR lets
 * Android rebuild an instance on the receiving side.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatboxNobotherChanged implements Parcelable {

    private String chatId;
    private int chatType;
    private boolean nobother;

    public ChatboxNobotherChanged(String chatId, int chatType, boolean nobother) {
        this.chatId = chatId;
        this.chatType = chatType;
        this.nobother = nobother;
    }

    public String getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public boolean isNobother() {
        return nobother;
    }

    @Override
    public String toString() {
        return "ChatboxNobotherChanged{" +
                "chatId='" + chatId + '\'' +
                ", chatType=" + chatType +
                ", nobother=" + nobother +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (string, int, one byte) must match the read order in the Parcel
        // constructor. Changing one side alone misreads every field after the change.
        dest.writeString(this.chatId);
        dest.writeInt(this.chatType);
        // The flag goes out as a byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.nobother ? (byte) 1 : (byte) 0);
    }

    protected ChatboxNobotherChanged(Parcel in) {
        this.chatId = in.readString();
        this.chatType = in.readInt();
        this.nobother = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel. newArray makes typed
     * arrays of the requested size.
     */
    public static final Creator<ChatboxNobotherChanged> CREATOR = new Creator<ChatboxNobotherChanged>() {
        @Override
        public ChatboxNobotherChanged createFromParcel(Parcel source) {
            return new ChatboxNobotherChanged(source);
        }

        @Override
        public ChatboxNobotherChanged[] newArray(int size) {
            return new ChatboxNobotherChanged[size];
        }
    };
}
