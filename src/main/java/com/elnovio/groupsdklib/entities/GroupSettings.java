/*
 * Per-group settings: three switches (do-not-disturb, pinned conversation, shielding other
 * messages) plus a group id fixed at construction. The object can be sent through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, three flag
 * bytes followed by the int id, or values are read into the wrong fields.
 */
package com.elnovio.groupsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.interfaces.IGroupSettings;

public class GroupSettings implements IGroupSettings {

    /**
     * 消息免打扰状态
     */
    private boolean nobother;

    /**
     * 会话置顶状态
     */
    private boolean top;

    /**
     * 屏蔽除该群以外的所有消息
     */
    private boolean shieldOtherMsg;

    /**
     * 群Id
     */
    private final int groupId;

    /**
     * All three switches start false until their setters are called.
     */
    public GroupSettings(final int groupId) {
        this.groupId = groupId;
    }

    public boolean isNobother() {
        return nobother;
    }

    public void setNobother(boolean nobother) {
        this.nobother = nobother;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isShieldOtherMsg() {
        return shieldOtherMsg;
    }

    public void setShieldOtherMsg(boolean shieldOtherMsg) {
        this.shieldOtherMsg = shieldOtherMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as byte 1 or 0. On reading, any nonzero byte counts as true.
        dest.writeByte(this.nobother ? (byte) 1 : (byte) 0);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shieldOtherMsg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.groupId);
    }

    protected GroupSettings(Parcel in) {
        this.nobother = in.readByte() != 0;
        this.top = in.readByte() != 0;
        this.shieldOtherMsg = in.readByte() != 0;
        this.groupId = in.readInt();
    }

    /**
     * Used by Android to rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GroupSettings> CREATOR = new Parcelable.Creator<GroupSettings>() {
        @Override
        public GroupSettings createFromParcel(Parcel source) {
            return new GroupSettings(source);
        }

        @Override
        public GroupSettings[] newArray(int size) {
            return new GroupSettings[size];
        }
    };

    @Override
    public String toString() {
        return "GroupSettings{" +
                "nobother=" + nobother +
                ", top=" + top +
                ", shieldOtherMsg=" + shieldOtherMsg +
                ", groupId=" + groupId +
                '}';
    }
}
