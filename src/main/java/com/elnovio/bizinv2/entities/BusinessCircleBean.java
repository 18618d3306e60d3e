/*
 * Holds one business circle's identifiers, names and VIP flag, and parcels it so it can travel
 * between Android components or inside BusinessCircleListData's list. The eight-argument
 * constructor fills every field except circleVip, which is set only through setCircleVip.
 * writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.elnovio.bizinv2.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessCircleBean implements Parcelable {

    int circleId;
    String orgId;
    String circleName;
    String orgName;
    int groupId;
    String logoId;
    String circleSubject;
    String shortName;
    /**
     * Defaults to false; toString prints it and the parcel carries it as a single byte.
     */
    boolean circleVip;

    @Override
    public String toString() {
        return "BusinessCircleBean{" +
                "circleId=" + circleId +
                ", orgId='" + orgId + '\'' +
                ", circleName='" + circleName + '\'' +
                ", orgName='" + orgName + '\'' +
                ", groupId=" + groupId +
                ", logoId='" + logoId + '\'' +
                ", circleSubject='" + circleSubject + '\'' +
                ", shortName='" + shortName + '\'' +
                ", circleVip=" + circleVip +
                '}';
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getCircleSubject() {
        return circleSubject;
    }

    public void setCircleSubject(String circleSubject) {
        this.circleSubject = circleSubject;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public BusinessCircleBean() {
    }

    /**
     * Leaves circleVip at false; call setCircleVip afterwards for a VIP circle.
     */
    public BusinessCircleBean(int circleId, String orgId, String circleName, String orgName, int groupId, String logoId, String circleSubject, String shortName) {
        this.circleId = circleId;
        this.orgId = orgId;
        this.circleName = circleName;
        this.orgName = orgName;
        this.groupId = groupId;
        this.logoId = logoId;
        this.circleSubject = circleSubject;
        this.shortName = shortName;
    }

    public void setCircleVip(boolean circleVip) {
        this.circleVip = circleVip;
    }

    public boolean getCircleVip(){
        return circleVip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in declaration order, ending with circleVip as one byte (1 or 0); the
        // Parcel constructor must read exactly this sequence.
        dest.writeInt(this.circleId);
        dest.writeString(this.orgId);
        dest.writeString(this.circleName);
        dest.writeString(this.orgName);
        dest.writeInt(this.groupId);
        dest.writeString(this.logoId);
        dest.writeString(this.circleSubject);
        dest.writeString(this.shortName);
        dest.writeByte(this.circleVip ? (byte) 1 : (byte) 0);
    }

    /**
     * Reading must stay in step with writeToParcel. Reading groupId before orgName, for example,
     * would take string data as an int and misalign every field after it.
     */
    protected BusinessCircleBean(Parcel in) {
        this.circleId = in.readInt();
        this.orgId = in.readString();
        this.circleName = in.readString();
        this.orgName = in.readString();
        this.groupId = in.readInt();
        this.logoId = in.readString();
        this.circleSubject = in.readString();
        this.shortName = in.readString();
        // Any non-zero byte becomes true, matching the 1 written for a VIP circle.
        this.circleVip = in.readByte() != 0;
    }

    /**
     * BusinessCircleListData also passes this CREATOR to createTypedArrayList to rebuild its list
     * of circles.
     */
    public static final Parcelable.Creator<BusinessCircleBean> CREATOR = new Parcelable.Creator<BusinessCircleBean>() {
        @Override
        public BusinessCircleBean createFromParcel(Parcel source) {
            return new BusinessCircleBean(source);
        }

        @Override
        public BusinessCircleBean[] newArray(int size) {
            return new BusinessCircleBean[size];
        }
    };
}
