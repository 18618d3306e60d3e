/*
 * Wraps an ISummitMeetEntity, forwarding each meeting getter to it, and adds an isMyGroup flag
 * that lives only on the proxy. The flag appears in toString and travels through parceling
 * together with the wrapped entity.
 */
package com.elnovio.bzin.uiv2.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;

import java.util.List;

public class SummitMeetEntityProxy implements ISummitMeetEntity {
    /**
     * Stays false until setMyGroup is called; none of the delegated getters read it.
     */
    boolean isMyGroup;
    /**
     * The wrapped meeting; every interface getter reads from it.
     */
    ISummitMeetEntity summitMeetEntity;

    public boolean isMyGroup() {
        return isMyGroup;
    }

    public void setMyGroup(boolean myGroup) {
        isMyGroup = myGroup;
    }

    @Override
    public String toString() {
        return "SummitMeetEntityProxy{" +
                "isMyGroup=" + isMyGroup +
                ", summitMeetEntity=" + summitMeetEntity +
                '}';
    }

    public SummitMeetEntityProxy(ISummitMeetEntity summitMeetEntity) {
        this.summitMeetEntity = summitMeetEntity;
    }
    @Override
    public List<IMeetingFileEntity> getMeetMaterials() {
        return summitMeetEntity.getMeetMaterials();
    }

    @Override
    public int getMemberCount() {
        return summitMeetEntity.getMemberCount();
    }

    @Override
    public String getSummitId() {
        return summitMeetEntity.getSummitId();
    }

    @Override
    public String getMeetId() {
        return summitMeetEntity.getMeetId();
    }

    @Override
    public String getMeetLogo() {
        return summitMeetEntity.getMeetLogo();
    }

    @Override
    public String getMeetName() {
        return summitMeetEntity.getMeetName();
    }

    @Override
    public int getGroupId() {
        return summitMeetEntity.getGroupId();
    }

    @Override
    public int getMeetType() {
        return summitMeetEntity.getMeetType();
    }

    @Override
    public long getCreateTime() {
        return summitMeetEntity.getCreateTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, ahead of the entity, and
        // the Parcel constructor must read in this same order.
        dest.writeByte(this.isMyGroup ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.summitMeetEntity, flags);
    }

    protected SummitMeetEntityProxy(Parcel in) {
        // Any non-zero byte counts as true, matching the 1 written for true.
        this.isMyGroup = in.readByte() != 0;
        // Rebuilds the entity using the interface's class loader, which must reach the concrete
        // class that was written.
        this.summitMeetEntity = in.readParcelable(ISummitMeetEntity.class.getClassLoader());
    }

    /**
     * Creator the framework uses to rebuild proxies, flag included, from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<SummitMeetEntityProxy> CREATOR = new Parcelable.Creator<SummitMeetEntityProxy>() {
        @Override
        public SummitMeetEntityProxy createFromParcel(Parcel source) {
            return new SummitMeetEntityProxy(source);
        }

        @Override
        public SummitMeetEntityProxy[] newArray(int size) {
            return new SummitMeetEntityProxy[size];
        }
    };
}
