/*
 * Describes one card package entry: its ids, a meal type, a start and end time, a usage marker,
 * and a meeting name and address. An expand flag is also stored and is parceled along with the
 * data fields. writeToParcel sends expand, zhuId, mealId, startTime, endTime, isUsed, meetName,
 * meetAddr and mealType in that order, and the Parcel constructor reads them in the same order.
 * Field declaration order does not matter, but parcel order must match between the two methods.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCardPkgEntity implements Parcelable {

    @Override
    public String toString() {
        return "MyCardPkgEntity{" +
                "expand=" + expand +
                ", zhuId=" + zhuId +
                ", mealId=" + mealId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", isUsed=" + isUsed +
                ", meetName='" + meetName + '\'' +
                ", meetAddr='" + meetAddr + '\'' +
                ", mealType=" + mealType +
                '}';
    }

    /**
     * Stored and parceled along with the data fields, so an expanded state survives being passed
     * in a Parcel.
     */
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    /**
     * Declared here but written last to the parcel; keep it last in both writeToParcel and the
     * Parcel constructor.
     */
    private int mealType;
    private int zhuId;
    private int mealId;

    public int getZhuId() {
        return zhuId;
    }

    public void setZhuId(int zhuId) {
        this.zhuId = zhuId;
    }



    public int getMealId() {
        return mealId;
    }

    public void setMealId(int mealId) {
        this.mealId = mealId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    private long startTime;
    private long endTime;
    /**
     * An int rather than a boolean, so it may hold any integer; nothing here limits its values.
     */
    private int isUsed;

    public String getMeetName() {
        return meetName;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    public String getMeetAddr() {
        return meetAddr;
    }

    public void setMeetAddr(String meetAddr) {
        this.meetAddr = meetAddr;
    }

    private String meetName;
    private String meetAddr;

    public MyCardPkgEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte, 1 for true and 0 for false, and the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.zhuId);
        dest.writeInt(this.mealId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.isUsed);
        dest.writeString(this.meetName);
        dest.writeString(this.meetAddr);
        // Last value in the parcel, matching the final read in the Parcel constructor.
        dest.writeInt(this.mealType);
    }

    protected MyCardPkgEntity(Parcel in) {
        this.expand = in.readByte() != 0;
        this.zhuId = in.readInt();
        this.mealId = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.isUsed = in.readInt();
        this.meetName = in.readString();
        this.meetAddr = in.readString();
        // Reads the trailing mealType written last by writeToParcel.
        this.mealType = in.readInt();
    }

    public static final Parcelable.Creator<MyCardPkgEntity> CREATOR = new Parcelable.Creator<MyCardPkgEntity>() {
        @Override
        public MyCardPkgEntity createFromParcel(Parcel source) {
            return new MyCardPkgEntity(source);
        }

        @Override
        public MyCardPkgEntity[] newArray(int size) {
            return new MyCardPkgEntity[size];
        }
    };
}
