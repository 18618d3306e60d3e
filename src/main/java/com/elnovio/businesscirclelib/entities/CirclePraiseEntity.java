/*
 * Records one praise: the circle id, the praising user's id, an optional full CircleEntity, that
 * user's basic info and a timestamp. Callers can set these through setters or, inside this
 * package, directly through the fields.
 */
package com.elnovio.businesscirclelib.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class CirclePraiseEntity {

    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors below.
     */
    String circleId;
    int userId;
    CircleEntity circleEntity;
    IUserBasicBean userBasicBean;
    long timestamp;

    /**
     * All fields start as null or 0 until a setter or same-package code assigns them.
     */
    public CirclePraiseEntity() {

    }

    @Override
    public String toString() {
        return "CirclePraiseEntity{" +
                "circleId='" + circleId + '\'' +
                ", userId=" + userId +
                ", circleEntity=" + circleEntity +
                ", userBasicBean=" + userBasicBean +
                ", timestamp=" + timestamp +
                '}';
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public CircleEntity getCircleEntity() {
        return circleEntity;
    }

    public void setCircleEntity(CircleEntity circleEntity) {
        this.circleEntity = circleEntity;
    }

    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    public void setUserBasicBean(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
