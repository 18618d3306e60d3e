/*
 * Plain holder for one org notification, with getters and setters that store values unchanged and
 * check nothing. It is Serializable, so it can travel whole in an Intent extra or Bundle.
 * timeStamp is kept as a String, unlike the long publish times of the other entities.
 */
package com.elnovio.orgsdklib.entities;

import java.io.Serializable;

/**
 * One org notification (invite, application, answer, removal): built by the push parsers and kept
 * in OrganizeNotifyTable; type is one of NotifyType.
 */
public class ApplyEntry implements Serializable {
    /**
     * Fixed version id, so serialized copies stay readable as long as the field set is compatible.
     */
    private static final long serialVersionUID = 1L;

    private String orgId;
    private String orgName;
    /**
     * Integer user ids, while orgId and logoId are Strings.
     */
    private int userId;
    private int procUserId;
    private String nickName;
    private String logoId;
    private int ack;
    private int joinType;
    /**
     * Set to one of the NotifyType values, per the class comment; the setter accepts any int.
     */
    private int type;
    private String timeStamp;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getProcUserId() {
        return procUserId;
    }

    public void setProcUserId(int procUserId) {
        this.procUserId = procUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public int getAck() {
        return ack;
    }

    public void setAck(int ack) {
        this.ack = ack;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
