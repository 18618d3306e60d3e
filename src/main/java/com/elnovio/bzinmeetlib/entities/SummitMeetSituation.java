/*
 * Parcelable snapshot of a meeting's attendance: meeting id, on-site and cloud head counts, a
 * group tag and the list of on-site users as MeetUserBasic records. The counts are stored
 * separately from the list, and nothing here keeps onSitNumber equal to the list size. Parceling
 * writes the scalar fields and then the list as a typed list, and the Parcel constructor rebuilds
 * it with MeetUserBasic.CREATOR in the same order.
 */
package com.elnovio.bzinmeetlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bzinmeetlib.entities.interfaces.ISummitMeetSituation;

import java.util.ArrayList;
import java.util.List;

public class SummitMeetSituation implements ISummitMeetSituation {
    String meetId;
    int onSitNumber;
    int cloudNumber;
    int groupTag;
    /**
     * Starts as an empty list, so a newly built object returns a non-null list until setOnSitUsers
     * replaces it.
     */
    List<MeetUserBasic> onSitUsers = new ArrayList<>();

    public SummitMeetSituation() {
    }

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
    public List<MeetUserBasic> getOnSitUsers() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this object and in later parceling.
        return onSitUsers;
    }

    public void setOnSitUsers(List<MeetUserBasic> onSitUsers) {
        // Stores the given reference as is; a null list is parceled as null and comes back as null
        // from createTypedArrayList.
        this.onSitUsers = onSitUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meetId);
        dest.writeInt(this.onSitNumber);
        dest.writeInt(this.cloudNumber);
        dest.writeInt(this.groupTag);
        // Each user is written through its own writeToParcel, so the MeetUserBasic field order
        // also applies inside this parcel.
        dest.writeTypedList(this.onSitUsers);
    }

    protected SummitMeetSituation(Parcel in) {
        this.meetId = in.readString();
        this.onSitNumber = in.readInt();
        this.cloudNumber = in.readInt();
        this.groupTag = in.readInt();
        // Uses MeetUserBasic.CREATOR to rebuild each element; the list is read last because it was
        // written last.
        this.onSitUsers = in.createTypedArrayList(MeetUserBasic.CREATOR);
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
