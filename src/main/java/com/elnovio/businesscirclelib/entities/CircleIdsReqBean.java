/*
 * Groups a request type, a user id and a timestamp, which the constructor sets once; only getters
 * follow, so the values never change afterwards.
 */
package com.elnovio.businesscirclelib.entities;

public class CircleIdsReqBean {
    private int reqType;
    private int userId;
    private long timestamp;

    public CircleIdsReqBean(int reqType, int userId, long timestamp) {
        this.reqType = reqType;
        this.userId = userId;
        this.timestamp = timestamp;
    }

    public int getReqType() {
        return reqType;
    }

    public int getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
