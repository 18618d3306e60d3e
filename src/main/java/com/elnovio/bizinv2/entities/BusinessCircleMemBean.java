/*
 * Holds one member of a business circle: the circle id and the user's id, name, position, company
 * and identity details. It offers a seven-argument constructor alongside setters, and parcels all
 * seven fields in one fixed order that the Parcel constructor reads back.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessCircleMemBean implements Parcelable {

    int circleId;
    int userId;
    String userName;
    String userPosition;
    String userComp;
    String userIdentity;
    String userIdentityLogo;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public String getUserComp() {
        return userComp;
    }

    public void setUserComp(String userComp) {
        this.userComp = userComp;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getUserIdentityLogo() {
        return userIdentityLogo;
    }

    public void setUserIdentityLogo(String userIdentityLogo) {
        this.userIdentityLogo = userIdentityLogo;
    }

    @Override
    public String toString() {
        // Quotes every string field, so a null string prints as 'null' inside quotes, while the
        // two ids print bare.
        return "BusinessCircleMemBean{" +
                "circleId=" + circleId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userPosition='" + userPosition + '\'' +
                ", userComp='" + userComp + '\'' +
                ", userIdentity='" + userIdentity + '\'' +
                ", userIdentityLogo='" + userIdentityLogo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints go first, then the five strings in declaration order; the Parcel
        // constructor must follow the same sequence, or every later field is misread.
        dest.writeInt(this.circleId);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPosition);
        dest.writeString(this.userComp);
        dest.writeString(this.userIdentity);
        dest.writeString(this.userIdentityLogo);
    }

    /**
     * Sets every field, so no setter calls are needed afterwards; the no-argument constructor
     * instead leaves the ids at 0 and the strings null.
     */
    public BusinessCircleMemBean(int circleId, int userId, String userName, String userPosition, String userComp, String userIdentity, String userIdentityLogo) {
        this.circleId = circleId;
        this.userId = userId;
        this.userName = userName;
        this.userPosition = userPosition;
        this.userComp = userComp;
        this.userIdentity = userIdentity;
        this.userIdentityLogo = userIdentityLogo;
    }

    public BusinessCircleMemBean() {
    }

    /**
     * Mirrors writeToParcel exactly: readInt twice for circleId and userId, then readString five
     * times.
     */
    protected BusinessCircleMemBean(Parcel in) {
        this.circleId = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.userPosition = in.readString();
        this.userComp = in.readString();
        this.userIdentity = in.readString();
        this.userIdentityLogo = in.readString();
    }

    /**
     * Android finds this by the field name CREATOR to unparcel a member; newArray returns an array
     * of nulls of the given size.
     */
    public static final Parcelable.Creator<BusinessCircleMemBean> CREATOR = new Parcelable.Creator<BusinessCircleMemBean>() {
        @Override
        public BusinessCircleMemBean createFromParcel(Parcel source) {
            return new BusinessCircleMemBean(source);
        }

        @Override
        public BusinessCircleMemBean[] newArray(int size) {
            return new BusinessCircleMemBean[size];
        }
    };
}
