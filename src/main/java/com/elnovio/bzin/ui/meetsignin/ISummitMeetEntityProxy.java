/*
 * Wraps a summit meeting entity so that a list can carry a per-item checked flag next to it. Every
 * ISummitMeetEntity getter passes straight through to the wrapped object. createProxy and
 * createProxyList build proxies with checked set to false, and setChecked and isChecked then
 * change only the proxy. The Parcelable part writes the wrapped entity and then the flag, and the
 * Parcel constructor reads them back in that same order.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;

import java.util.ArrayList;
import java.util.List;

public class ISummitMeetEntityProxy implements ISummitMeetEntity {

    /**
     * Set only through setSummitMeetEntity or the Parcel constructor; every delegating getter
     * below reads it.
     */
    private ISummitMeetEntity summitMeetEntity;
    /**
     * Selection state is kept on the proxy, not on the wrapped entity; it starts as false.
     */
    private boolean checked;

    private void setSummitMeetEntity(ISummitMeetEntity summitMeetEntity) {
        this.summitMeetEntity = summitMeetEntity;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public String toString() {
        return "ISummitMeetEntityProxy{" +
                "summitMeetEntity=" + summitMeetEntity +
                ", checked=" + checked +
                '}';
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static ISummitMeetEntityProxy createProxy(ISummitMeetEntity entity) {
        ISummitMeetEntityProxy proxy = new ISummitMeetEntityProxy();
        proxy.setSummitMeetEntity(entity);
        return proxy;
    }

    /**
     * Builds one new proxy per element in list order, so an empty list yields an empty list and
     * duplicate entities get separate proxies with independent flags.
     */
    public static List<ISummitMeetEntityProxy> createProxyList(List<ISummitMeetEntity> list) {
        List<ISummitMeetEntityProxy> proxyList = new ArrayList<>();
        for (ISummitMeetEntity entity : list) {
            ISummitMeetEntityProxy proxy = new ISummitMeetEntityProxy();
            proxy.setSummitMeetEntity(entity);
            proxyList.add(proxy);
        }
        return proxyList;
    }


    @Override
    public int getMemberCount() {
        return summitMeetEntity.getMemberCount();
    }

    @Override
    public List<IMeetingFileEntity> getMeetMaterials() {
        return summitMeetEntity.getMeetMaterials();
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
        // Order matters: the Parcel constructor reads the entity first, then the flag byte.
        dest.writeParcelable(this.summitMeetEntity, flags);
        // Encodes the flag as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public ISummitMeetEntityProxy() {
    }

    protected ISummitMeetEntityProxy(Parcel in) {
        // Uses the interface's class loader to resolve the concrete entity class that
        // writeToParcel wrote.
        this.summitMeetEntity = in.readParcelable(ISummitMeetEntity.class.getClassLoader());
        // Any non-zero byte reads back as true, so a written 1 comes back checked and a 0 comes
        // back unchecked.
        this.checked = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild proxies from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ISummitMeetEntityProxy> CREATOR = new Parcelable.Creator<ISummitMeetEntityProxy>() {
        @Override
        public ISummitMeetEntityProxy createFromParcel(Parcel source) {
            return new ISummitMeetEntityProxy(source);
        }

        @Override
        public ISummitMeetEntityProxy[] newArray(int size) {
            return new ISummitMeetEntityProxy[size];
        }
    };
}
