/*
 * Mutable bean implementing ISummitMeetEntity, filled through its setters and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor move seven fields
 * in the same order, so a parcelled copy keeps summitId, meetId, logo, name, groupId, meetType and
 * createTime but arrives with meetMaterials null and memberCount 0. CREATOR is what the Parcel
 * machinery calls to rebuild instances and arrays.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;

import java.util.List;

public class SummitMeetEntity implements ISummitMeetEntity {
    /**
     * Null until setMeetMaterials runs; the getter returns the stored reference itself, so a
     * caller that edits the returned list edits this entity's list.
     */
    private List<IMeetingFileEntity> meetMaterials;

    @Override
    public List<IMeetingFileEntity> getMeetMaterials() {
        return meetMaterials;
    }

    public void setMeetMaterials(List<IMeetingFileEntity> meetMaterials) {
        this.meetMaterials = meetMaterials;
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    // 成员数量
    private int memberCount;

    /**
     * Leaves out meetMaterials and memberCount, so two entities that differ only in those print
     * the same text.
     */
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
                '}';
    }

    // 峰会id
    private String summitId;

    @Override
    public String getSummitId() {
        return summitId;
    }

    public void setSummitId(String summitId) {
        this.summitId = summitId;
    }

    // 会议id
    private String meetId;

    @Override
    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    // 会议logo
    private String meetLogo;

    @Override
    public String getMeetLogo() {
        return meetLogo;
    }

    public void setMeetLogo(String meetLogo) {
        this.meetLogo = meetLogo;
    }

    // 会议名称
    private String meetName;

    @Override
    public String getMeetName() {
        return meetName;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    // 群ID
    private int groupId;

    @Override
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    // 会议类型，1 主会议，0 分会议
    private int meetType;

    @Override
    public int getMeetType() {
        return meetType;
    }

    public void setMeetType(int meetType) {
        this.meetType = meetType;
    }

    // 创建时间
    private long createTime;

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * No-arg constructor for building an entity field by field through the setters.
     */
    public SummitMeetEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // meetMaterials 和 memberCount 不参与序列化
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here, four strings, two ints, one long, must match the reads in
        // SummitMeetEntity(Parcel) one for one; swapping two writes would, for example, land
        // meetLogo in meetId on the receiving side.
        dest.writeString(this.summitId);
        dest.writeString(this.meetId);
        dest.writeString(this.meetLogo);
        dest.writeString(this.meetName);
        dest.writeInt(this.groupId);
        dest.writeInt(this.meetType);
        dest.writeLong(this.createTime);
    }

    /**
     * Rebuilds an entity from data written by writeToParcel; memberCount keeps its default 0 and
     * meetMaterials stays null because neither was written.
     */
    protected SummitMeetEntity(Parcel in) {
        this.summitId = in.readString();
        this.meetId = in.readString();
        this.meetLogo = in.readString();
        this.meetName = in.readString();
        this.groupId = in.readInt();
        this.meetType = in.readInt();
        this.createTime = in.readLong();
    }

    /**
     * Static factory the Parcelable framework looks up by the name CREATOR; newArray only
     * allocates an array of null slots of the given size.
     */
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
