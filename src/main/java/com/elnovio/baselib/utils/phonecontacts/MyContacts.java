/*
 * Holds one address-book entry plus the app's own fields (friend flag, bizinName, note, user id).
 * It is Parcelable, so it can be passed in Intents and Bundles. Its six fields are written and
 * read back in one fixed order.
 */
package com.elnovio.baselib.utils.phonecontacts;

import android.os.Parcel;
import android.os.Parcelable;

public class MyContacts implements Parcelable {
    String name;
    private boolean isFriend;
    String bizinName;
    String phone;
    String note;
    int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBizinName() {
        return bizinName;
    }

    public void setBizinName(String bizinName) {
        this.bizinName = bizinName;
    }

    @Override
    public String toString() {
        return "MyContacts{" +
                "name='" + name + '\'' +
                ", isFriend=" + isFriend +
                ", bizinName='" + bizinName + '\'' +
                ", phone='" + phone + '\'' +
                ", note='" + note + '\'' +
                ", userId=" + userId +
                '}';
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public MyContacts() {
    }

    /**
     * Writes the same field as setFriend, and getIsFriend returns what isFriend returns, so either
     * accessor pair gives the same result.
     */
    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public boolean getIsFriend() {
        return this.isFriend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The boolean is stored as one byte, 1 or 0. On reading, any nonzero byte becomes true.
        dest.writeByte(this.isFriend ? (byte) 1 : (byte) 0);
        dest.writeString(this.bizinName);
        dest.writeString(this.phone);
        dest.writeString(this.note);
        dest.writeInt(this.userId);
    }

    public static final Parcelable.Creator<MyContacts> CREATOR = new Parcelable.Creator<MyContacts>() {
        @Override
        public MyContacts createFromParcel(Parcel source) {
            return new MyContacts(source);
        }

        @Override
        public MyContacts[] newArray(int size) {
            return new MyContacts[size];
        }
    };

    /**
     * Must read the fields in exactly the order writeToParcel writes them: name, isFriend,
     * bizinName, phone, note, userId. A new field has to go at the same position in both methods,
     * or every later field is read from the wrong place.
     */
    protected MyContacts(Parcel in) {
        this.name = in.readString();
        this.isFriend = in.readByte() != 0;
        this.bizinName = in.readString();
        this.phone = in.readString();
        this.note = in.readString();
        this.userId = in.readInt();
    }
}
