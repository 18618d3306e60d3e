/*
 * Parcelable record of an org id, a content id and a timestamp, so it can pass between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order, orgId,
 * contentId, then timestamp, or reading back mixes up the values.
 */
package com.elnovio.orgsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgArtical implements Parcelable {
    String orgId;
    String contentId;
    long timestamp;

    @Override
    public String toString() {
        return "OrgArtical{" +
                "orgId='" + orgId + '\'' +
                ", contentId='" + contentId + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orgId);
        parcel.writeString(contentId);
        parcel.writeLong(timestamp);
    }

    public OrgArtical() {
    }

    protected OrgArtical(Parcel in) {
        orgId=in.readString();
        contentId=in.readString();
        timestamp=in.readLong();
    }

    /**
     * Creator required by Parcelable. It rebuilds instances through the protected Parcel
     * constructor and creates arrays of the requested size.
     */
    public static final Creator<OrgArtical> CREATOR = new Creator<OrgArtical>() {
        @Override
        public OrgArtical createFromParcel(Parcel in) {
            return new OrgArtical(in);
        }

        @Override
        public OrgArtical[] newArray(int i) {
            return new OrgArtical[i];
        }
    };


}
