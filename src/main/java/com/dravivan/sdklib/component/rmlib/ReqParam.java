/*
 * Mutable holder for one request. It keeps protocol routing ids and a message id, a byte payload
 * with its length, delivery settings such as uid, timeout and ack type, and an optional
 * ThirdReqParam. It does no validation; its only logic keeps len in step with data when data is
 * set.
 */
package com.dravivan.sdklib.component.rmlib;

import java.util.Arrays;

public class ReqParam {
    //protocol
    private int mid;
    private int cid;
    private int fromIId;
    private int toIId;
    private String msgId;

    //data
    private byte[] data;
    /**
     * Payload length. setData sets it from data.length, but a later setLen can give it a different
     * value.
     */
    private int len;

    //extra
    private int uid;
    private int timeout;
    private int ackType;

    private ThirdReqParam thirdReqParam;
    private byte[] msgIdFullBytes;

    @Deprecated
    public void setParam(String param) {
        byte[] byteData = param.getBytes();
        setData(byteData);
        setLen(byteData.length);
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getFromIId() {
        return fromIId;
    }

    public void setFromIId(int fromIId) {
        this.fromIId = fromIId;
    }

    public int getToIId() {
        return toIId;
    }

    public void setToIId(int toIId) {
        this.toIId = toIId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Also sets len to the array length. Passing null stores null and then throws
     * NullPointerException, leaving len at its old value.
     */
    public void setData(byte[] data) {
        this.data = data;
        setLen(data.length);
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getAckType() {
        return ackType;
    }

    public void setAckType(int ackType) {
        this.ackType = ackType;
    }

    public ThirdReqParam getThirdReqParam() {
        return thirdReqParam;
    }

    public void setThirdReqParam(ThirdReqParam thirdReqParam) {
        this.thirdReqParam = thirdReqParam;
    }

    @Override
    public String toString() {
        return "ReqParam{" +
                "mid=" + mid +
                ", cid=" + cid +
                ", fromIId=" + fromIId +
                ", toIId=" + toIId +
                ", msgId=" + msgId +
                ", data=" + Arrays.toString(data) +
                ", len=" + len +
                ", uid=" + uid +
                ", timeout=" + timeout +
                ", ackType=" + ackType +
                ", thirdReqParam=" + thirdReqParam +
                '}';
    }

    public byte[] getMsgIdFullBytes() {
        return msgIdFullBytes;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show
     * here.
     */
    public void setMsgIdFullBytes(byte[] msgIdFullBytes) {
        this.msgIdFullBytes = msgIdFullBytes;
    }
}
