/*
 * Holds one meeting's details behind the IBizinMeetEntity interface, including sign-up status and
 * a selection flag, and parcels them for passing between Android components. Equality and hashing
 * depend on meetId alone, so two instances with different names or times but the same meetId count
 * as one in sets and maps. The selection flag lives only in memory: it is left out of the parcel,
 * so an instance rebuilt through CREATOR always comes back unselected.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;

import java.util.Objects;

public class BizinMeetEntity implements IBizinMeetEntity {

    String meetId;
    long createTime;
    String meetName;
    String meetLogo;
    String posterId; // 海报id, 报名时使用;
    int signupStatus; // 报名状态，0:未报名；1:已报名；
    String meetGuideUr; // 会议指南id
    String meetAgendaUrl; // 会议日程id
    String meetGuestsUrl; // 嘉宾名单id
    String orgName;
    String location;
    long startTime;
    long endTime;
    /**
     * Not part of toString, equals, hashCode or the parcel, so toggling it never changes identity,
     * and it resets to false after a parcel round trip.
     */
    boolean isSelected;

    public BizinMeetEntity() {
    }

    @Override
    public int getSignupStatus() {
        return signupStatus;
    }

    @Override
    public void setSignupStatus(int signupStatus) {
        this.signupStatus = signupStatus;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getMeetName() {
        return meetName;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    @Override
    public String getMeetLogo() {
        return meetLogo;
    }

    public void setMeetLogo(String meetLogo) {
        this.meetLogo = meetLogo;
    }

    @Override
    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    @Override
    public String getMeetGuideUr() {
        return meetGuideUr;
    }

    public void setMeetGuideUr(String meetGuideUr) {
        this.meetGuideUr = meetGuideUr;
    }

    @Override
    public String getMeetAgendaUrl() {
        return meetAgendaUrl;
    }

    public void setMeetAgendaUrl(String meetAgendaUrl) {
        this.meetAgendaUrl = meetAgendaUrl;
    }

    @Override
    public String getMeetGuestsUrl() {
        return meetGuestsUrl;
    }

    public void setMeetGuestsUrl(String meetGuestsUrl) {
        this.meetGuestsUrl = meetGuestsUrl;
    }

    @Override
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Omits isSelected, so log lines for the same meeting look alike whatever its selection
        // state.
        return "BizinMeetEntity{" +
                "meetId='" + meetId + '\'' +
                ", createTime=" + createTime +
                ", meetName='" + meetName + '\'' +
                ", meetLogo='" + meetLogo + '\'' +
                ", posterId='" + posterId + '\'' +
                ", signupStatus=" + signupStatus +
                ", meetGuideUr='" + meetGuideUr + '\'' +
                ", meetAgendaUrl='" + meetAgendaUrl + '\'' +
                ", meetGuestsUrl='" + meetGuestsUrl + '\'' +
                ", orgName='" + orgName + '\'' +
                ", location='" + location + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Checks for the same reference first, then for an exact class match, so a subclass
        // instance never equals a BizinMeetEntity even with the same meetId.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BizinMeetEntity that = (BizinMeetEntity) o;
        // Objects.equals treats two null meetIds as equal, so instances whose meetId is still null
        // all compare equal to each other.
        return Objects.equals(meetId, that.meetId);
    }

    @Override
    public int hashCode() {
        // Hashes only meetId to stay consistent with equals; with a null meetId, Objects.hash
        // returns a fixed value rather than throwing.
        return Objects.hash(meetId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes thirteen values in a fixed order that the Parcel constructor must read back
        // identically; isSelected is not among them.
        dest.writeString(this.meetId);
        dest.writeLong(this.createTime);
        dest.writeString(this.meetName);
        dest.writeString(this.meetLogo);
        dest.writeString(this.posterId);
        dest.writeInt(this.signupStatus);
        dest.writeString(this.meetGuideUr);
        dest.writeString(this.meetAgendaUrl);
        dest.writeString(this.meetGuestsUrl);
        dest.writeString(this.orgName);
        dest.writeString(this.location);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    /**
     * Reads the same thirteen values in write order; isSelected keeps its default of false.
     */
    protected BizinMeetEntity(Parcel in) {
        this.meetId = in.readString();
        this.createTime = in.readLong();
        this.meetName = in.readString();
        this.meetLogo = in.readString();
        this.posterId = in.readString();
        this.signupStatus = in.readInt();
        this.meetGuideUr = in.readString();
        this.meetAgendaUrl = in.readString();
        this.meetGuestsUrl = in.readString();
        this.orgName = in.readString();
        this.location = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    /**
     * Android finds this unparcelling entry point by the field name CREATOR; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<BizinMeetEntity> CREATOR = new Parcelable.Creator<BizinMeetEntity>() {
        @Override
        public BizinMeetEntity createFromParcel(Parcel source) {
            return new BizinMeetEntity(source);
        }

        @Override
        public BizinMeetEntity[] newArray(int size) {
            return new BizinMeetEntity[size];
        }
    };
}
