/*
 * Pairs a request key with a long time value for request statistics; both are plain fields, read
 * through getters and toString.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities;

/**
 * 请求统计
 *
 */
public class ReqTimeLog {

    private String reqKey ;

    private long reqTime ;

    @Override
    public String toString() {
        return "ReqTimeLog{" +
                "reqKey='" + reqKey + '\'' +
                ", reqTime=" + reqTime +
                '}';
    }

    public String getReqKey() {
        return reqKey;
    }

    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }
}
