/*
 * Mutable, parcelable record of one meeting inside a summit: summit id, meeting id, logo, name,
 * group id, type, creation time and a my-group flag. Values arrive through the setters and are
 * returned unchanged by the getters. writeToParcel and the Parcel constructor handle the eight
 * fields in the same order, with the boolean flag sent as a byte.
 */
package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetEntity;

public class SummitMeetEntity implements ISummitMeetEntity {

    /**
     * Links this meeting to its summit by the same kind of string id that SummitEntity holds.
     */
    private String summitId;
    private String meetId;
    private String meetLogo;
    private String meetName;
    /**
     * An int group id alongside the string meeting id; the object carries both keys.
     */
    private int groupId;
    private int meetType;
    private long createTime;
    /**
     * False unless setMyGroup is called; it is read back through isMyGroup and carried through
     * parceling.
     */
    private boolean myGroup;

    @Override
    public String toString() {
        return "SummitMeetEntity{" +
                "summitId='" + summitId + '\'' +
                ", meetId='" + meetId + '\'' +
                ", meetLogo='" + meetLogo + '\'' +
                ", meetName='" + meetName + '\'' +
                ", groupId=" + groupId +
                ", meetType=" + meetType +
                ", createTime=" + createTime +
                ", myGroup=" + myGroup +
                '}';
    }

    public void setMyGroup(boolean myGroup) {
        this.myGroup = myGroup;
    }

    @Override
    public String getSummitId() {
        return summitId;
    }

    public void setSummitId(String summitId) {
        this.summitId = summitId;
    }

    @Override
    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    @Override
    public String getMeetLogo() {
        return meetLogo;
    }

    public void setMeetLogo(String meetLogo) {
        this.meetLogo = meetLogo;
    }

    @Override
    public String getMeetName() {
        return meetName;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public boolean isMyGroup() {
        return myGroup;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getMeetType() {
        return meetType;
    }

    public void setMeetType(int meetType) {
        this.meetType = meetType;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Leaves the strings null, the numbers 0 and myGroup false until the setters fill them in.
     */
    public SummitMeetEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is summitId, meetId, logo, name, groupId, meetType, createTime, myGroup; the
        // Parcel constructor must read them in the same order.
        dest.writeString(this.summitId);
        dest.writeString(this.meetId);
        dest.writeString(this.meetLogo);
        dest.writeString(this.meetName);
        dest.writeInt(this.groupId);
        dest.writeInt(this.meetType);
        dest.writeLong(this.createTime);
        // The flag is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.myGroup ? (byte) 1 : (byte) 0);
    }

    protected SummitMeetEntity(Parcel in) {
        this.summitId = in.readString();
        this.meetId = in.readString();
        this.meetLogo = in.readString();
        this.meetName = in.readString();
        this.groupId = in.readInt();
        this.meetType = in.readInt();
        // Read as a long to match the writeLong call, keeping the byte positions aligned for the
        // flag that follows.
        this.createTime = in.readLong();
        this.myGroup = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SummitMeetEntity> CREATOR = new Parcelable.Creator<SummitMeetEntity>() {
        @Override
        public SummitMeetEntity createFromParcel(Parcel source) {
            return new SummitMeetEntity(source);
        }

        @Override
        public SummitMeetEntity[] newArray(int size) {
            return new SummitMeetEntity[size];
        }
    };
}
