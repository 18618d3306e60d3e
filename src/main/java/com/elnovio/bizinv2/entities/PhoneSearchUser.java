/*
 * Holds a user found by phone search: cellphone, display name and user id. It can be passed
 * between Android components as a Parcelable. The parcel order is cellphone, name, then userId,
 * and the Parcel constructor reads them back in that order.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneSearchUser implements Parcelable {

    @Override
    public String toString() {
        return "PhoneSearchUser{" +
                "cellphone='" + cellphone + '\'' +
                ", name='" + name + '\'' +
                ", userId=" + userId +
                '}';
    }

    private String cellphone;
    private String name;
    /**
     * Defaults to zero when the no-arg constructor is used and no setter has run.
     */
    private int userId;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are passed through as null by writeString and readString, so an unset name
        // or number survives the round trip.
        dest.writeString(this.cellphone);
        dest.writeString(this.name);
        dest.writeInt(this.userId);
    }

    public PhoneSearchUser() {
    }

    /**
     * Reads the three values in the order writeToParcel emits them; changing one side alone
     * misaligns userId.
     */
    protected PhoneSearchUser(Parcel in) {
        this.cellphone = in.readString();
        this.name = in.readString();
        this.userId = in.readInt();
    }

    /**
     * Static factory through which the platform rebuilds instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PhoneSearchUser> CREATOR = new Parcelable.Creator<PhoneSearchUser>() {
        @Override
        public PhoneSearchUser createFromParcel(Parcel source) {
            return new PhoneSearchUser(source);
        }

        @Override
        public PhoneSearchUser[] newArray(int size) {
            return new PhoneSearchUser[size];
        }
    };
}
