/*
 * Mutable bean describing attendance at one meeting: on-site and cloud counts, a group tag and the
 * on-site user list. The four scalar fields round-trip through a Parcel in the order meetId,
 * onSitNumber, cloudNumber, groupTag, while onSitUsers is not written, so an unparcelled copy
 * starts with a fresh empty list instead of the sender's users.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetSituation;

import java.util.ArrayList;
import java.util.List;

public class SummitMeetSituation implements ISummitMeetSituation {
    public SummitMeetSituation() {
    }

    protected SummitMeetSituation(Parcel in) {
        this.meetId = in.readString();
        this.onSitNumber = in.readInt();
        this.cloudNumber = in.readInt();
        this.groupTag = in.readInt();
    }

    /**
     * Unlike the parcel form, this includes onSitUsers, printed through the list's own toString.
     */
    @Override
    public String toString() {
        return "SummitMeetSituation{" +
                "meetId='" + meetId + '\'' +
                ", onSitNumber=" + onSitNumber +
                ", cloudNumber=" + cloudNumber +
                ", groupTag=" + groupTag +
                ", onSitUsers=" + onSitUsers +
                '}';
    }

    /**
     * These fields are package-private, so classes in this package can set them directly without
     * the setters.
     */
    String meetId;
    int onSitNumber;
    int cloudNumber;
    int groupTag;
    /**
     * Starts as an empty list rather than null, so getOnSitUsers gives an empty list until
     * setOnSitUsers replaces it; passing null to that setter makes the getter return null.
     */
    List<IBizinUserBasic> onSitUsers = new ArrayList<>();

    @Override
    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    @Override
    public int getOnSitNumber() {
        return onSitNumber;
    }

    public void setOnSitNumber(int onSitNumber) {
        this.onSitNumber = onSitNumber;
    }

    @Override
    public int getCloudNumber() {
        return cloudNumber;
    }

    public void setCloudNumber(int cloudNumber) {
        this.cloudNumber = cloudNumber;
    }

    @Override
    public int getGroupTag() {
        return groupTag;
    }

    public void setGroupTag(int groupTag) {
        this.groupTag = groupTag;
    }

    @Override
    public List<IBizinUserBasic> getOnSitUsers() {
        return onSitUsers;
    }

    public void setOnSitUsers(List<IBizinUserBasic> onSitUsers) {
        this.onSitUsers = onSitUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // onSitUsers 不参与序列化
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in SummitMeetSituation(Parcel): one string, then three ints.
        dest.writeString(this.meetId);
        dest.writeInt(this.onSitNumber);
        dest.writeInt(this.cloudNumber);
        dest.writeInt(this.groupTag);
    }

    public static final Parcelable.Creator<SummitMeetSituation> CREATOR = new Parcelable.Creator<SummitMeetSituation>() {
        @Override
        public SummitMeetSituation createFromParcel(Parcel source) {
            return new SummitMeetSituation(source);
        }

        @Override
        public SummitMeetSituation[] newArray(int size) {
            return new SummitMeetSituation[size];
        }
    };
}
