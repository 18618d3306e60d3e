/*
 * Mutable, parcelable record of a summit: id, logo, name, type, creation time and poster. Setters
 * or direct package access fill it, and the getters return the stored values unchanged.
 * writeToParcel and the Parcel constructor handle the six fields in the same order, which is what
 * lets CREATOR rebuild an equal object on the other side.
 */
package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;

public class SummitEntity implements ISummitEntity {

    /**
     * These fields have package-private access, so code in the same package can set them without
     * going through the setters.
     */
    String summitId;
    String summitLogo;
    String summitName;
    int summitType;
    long createTime;
    String poster;

    @Override
    public String toString() {
        return "SummitEntity{" +
                "summitId='" + summitId + '\'' +
                ", summitLogo='" + summitLogo + '\'' +
                ", summitName='" + summitName + '\'' +
                ", summitType=" + summitType +
                ", createTime=" + createTime +
                ", poster='" + poster + '\'' +
                '}';
    }



    @Override
    public String getSummitId() {
        return summitId;
    }

    public void setSummitId(String summitId) {
        this.summitId = summitId;
    }

    @Override
    public String getSummitLogo() {
        return summitLogo;
    }

    public void setSummitLogo(String summitLogo) {
        this.summitLogo = summitLogo;
    }

    @Override
    public String getSummitName() {
        return summitName;
    }

    public void setSummitName(String summitName) {
        this.summitName = summitName;
    }

    @Override
    public int getSummitType() {
        return summitType;
    }

    public void setSummitType(int summitType) {
        this.summitType = summitType;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here (id, logo, name, type, time, poster) must match the reads in the Parcel
        // constructor one for one.
        dest.writeString(this.summitId);
        dest.writeString(this.summitLogo);
        dest.writeString(this.summitName);
        dest.writeInt(this.summitType);
        // Creation time is written as a long, so the full millisecond or second value survives
        // unchanged; the code does not show which unit is used.
        dest.writeLong(this.createTime);
        dest.writeString(this.poster);
    }

    /**
     * The no-arg constructor leaves every string null and both numbers 0 until the setters fill
     * them in.
     */
    public SummitEntity() {
    }

    /**
     * Reads the fields back in the same order they were written; a mismatch would shift every
     * later field.
     */
    protected SummitEntity(Parcel in) {
        this.summitId = in.readString();
        this.summitLogo = in.readString();
        this.summitName = in.readString();
        this.summitType = in.readInt();
        this.createTime = in.readLong();
        this.poster = in.readString();
    }

    public static final Parcelable.Creator<SummitEntity> CREATOR = new Parcelable.Creator<SummitEntity>() {
        @Override
        public SummitEntity createFromParcel(Parcel source) {
            return new SummitEntity(source);
        }

        @Override
        public SummitEntity[] newArray(int size) {
            return new SummitEntity[size];
        }
    };
}
