/*
 * Holds the fields decoded from a login response: a version record created once in the
 * constructor, plus an iid, a device id and a server time set through setters. The version record
 * is final, so parsers fill it in place through getVersionInfo rather than replacing it. Until a
 * setter runs, iid and server time are 0 and the device id is null.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;

public class AuthEntity {
    private final VersionInfo versionInfo;
    private int iid;
    private String deviceId;
    private long servierTime;

    public AuthEntity(){
        this.versionInfo = new VersionInfo();
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getServierTime() {
        return servierTime;
    }

    public void setServierTime(long servierTime) {
        this.servierTime = servierTime;
    }

    @Override
    public String toString() {
        return "AuthEntity{" +
                "iid=" + iid +
                ", deviceId='" + deviceId + '\'' +
                ", servierTime=" + servierTime +
                '}';
    }
}
