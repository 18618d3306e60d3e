/*
 * Per-friend flags for do-not-disturb and pin to top, tied to a fixed friend id and passed between
 * components as a Parcelable. Both flags start false and change only through their setters. The id
 * is set once, either at construction or when read back from a parcel.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendSettings implements IFriendSettings {

    private boolean nobother; //免打扰
    private boolean top; //置顶

    private final int friendId;

    public FriendSettings(int friendId) {
        this.friendId = friendId;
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

    @Override
    public String toString() {
        return "GroupSettings{" +
                "nobother=" + nobother +
                ", top=" + top +
                ", friendId=" + friendId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes. The Parcel constructor must read nobother, top and
        // then friendId in this same order.
        dest.writeByte(this.nobother ? (byte) 1 : (byte) 0);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeInt(this.friendId);
    }

    protected FriendSettings(Parcel in) {
        // Any nonzero byte reads as true, mirroring the 1/0 written above.
        this.nobother = in.readByte() != 0;
        this.top = in.readByte() != 0;
        this.friendId = in.readInt();
    }

    public static final Parcelable.Creator<FriendSettings> CREATOR = new Parcelable.Creator<FriendSettings>() {
        @Override
        public FriendSettings createFromParcel(Parcel source) {
            return new FriendSettings(source);
        }

        @Override
        public FriendSettings[] newArray(int size) {
            return new FriendSettings[size];
        }
    };
}
