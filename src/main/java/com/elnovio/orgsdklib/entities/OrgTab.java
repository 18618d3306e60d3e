/*
 * Parcelable org tab that holds an org id and a tab name, both changeable through setters and
 * either of which may be null.
 */
package com.elnovio.orgsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgTab implements Parcelable {
    @Override
    public String toString() {
        return "OrgTab{" +
                "orgId='" + orgId + '\'' +
                ", tabName='" + tabName + '\'' +
                '}';
    }

    /**
     * Package-private, so other classes in this package can set these fields directly without the
     * setters.
     */
    String orgId;
    String tabName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as orgId then tabName, and the Parcel constructor reads them back in
        // that same order, so both sides must change together.
        dest.writeString(this.orgId);
        dest.writeString(this.tabName);
    }

    public OrgTab() {
    }

    protected OrgTab(Parcel in) {
        this.orgId = in.readString();
        this.tabName = in.readString();
    }

    public static final Parcelable.Creator<OrgTab> CREATOR = new Parcelable.Creator<OrgTab>() {
        @Override
        public OrgTab createFromParcel(Parcel source) {
            return new OrgTab(source);
        }

        @Override
        public OrgTab[] newArray(int size) {
            return new OrgTab[size];
        }
    };
}
