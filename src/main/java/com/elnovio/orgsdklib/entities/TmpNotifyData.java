/*
 * Mutable holder for an org id, an int agree value and a notification id; the constructor sets all
 * three, and each field has its own plain getter and setter.
 */
package com.elnovio.orgsdklib.entities;

public class TmpNotifyData {
    private String orgId;
    private int agree;
    private int notificationId;

    public TmpNotifyData(String orgId, int agree, int notificationId) {
        this.orgId = orgId;
        this.agree = agree;
        this.notificationId = notificationId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
