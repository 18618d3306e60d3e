/*
 * Mutable holder for one response's fields: error code, mid and cid, the message id as a string
 * and as raw bytes, a payload string with its length, fiid and tiid, the server timestamp,
 * third-package mid and cid, a deprecated toIid and a business tag. BaseProcess refills one shared
 * instance for every incoming message. The copy constructor therefore lets a caller keep a
 * snapshot that later messages won't overwrite.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities;

import java.util.Arrays;

public class RspParam {

    private int errcode;

    private int mid;

    private int cid;

    private String msgId;

    private byte[] msgIdFullBytes;

    /**
     * Defaults to "", but BaseProcess stores null here whenever the incoming length is 0 or less,
     * so readers must handle both.
     */
    private String param = "";

    private int len;

    private int fiid;

    private int tiid;

    // 服务端返回的时间戳
    private long timestamp ;

    /**
     * 发送的第三方包的参数
     */
    private int thirdMid ;
    /**
     * 发送的第三方包的业务逻辑id
     */
    private int thirdCid ;

    /**
     * Deprecated, but it is still copied by the copy constructor and printed by toString.
     */
    @Deprecated
    private int toIid ;

    private String businessTag ;


    public RspParam() {
    }

    /**
     * Takes a field-by-field snapshot. Primitives and strings are safe to share, but the byte
     * array is duplicated so that later writes to the source's array don't show through the copy.
     */
    public RspParam(RspParam rspParam) {
        errcode = rspParam.getErrcode();
        mid = rspParam.getMid();
        cid = rspParam.getCid();
        msgId = rspParam.getMsgId();
        msgIdFullBytes = rspParam.getMsgIdFullBytes();
        // The null check is needed because Arrays.copyOf throws on a null array; a null source
        // array stays null in the copy.
        if (msgIdFullBytes != null) {
            msgIdFullBytes = Arrays.copyOf(msgIdFullBytes,msgIdFullBytes.length);
        }
        param = rspParam.getParam();
        len = rspParam.getLen();
        len = rspParam.getLen();
        fiid = rspParam.getFiid();
        tiid = rspParam.getTiid();
        timestamp = rspParam.getTimestamp();
        thirdMid = rspParam.getThirdMid();
        thirdCid = rspParam.getThirdCid();
        toIid = rspParam.getToIid();
        businessTag = rspParam.getBusinessTag();
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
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

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getThirdMid() {
        return thirdMid;
    }

    public void setThirdMid(int thirdMid) {
        this.thirdMid = thirdMid;
    }

    public int getThirdCid() {
        return thirdCid;
    }

    public void setThirdCid(int thirdCid) {
        this.thirdCid = thirdCid;
    }

    public int getFiid() {
        return fiid;
    }

    public void setFiid(int fiid) {
        this.fiid = fiid;
    }

    public int getTiid() {
        return tiid;
    }

    public void setTiid(int tiid) {
        this.tiid = tiid;
    }

    public byte[] getMsgIdFullBytes() {
        return msgIdFullBytes;
    }

    /**
     * Stores the caller's array as is, with no copy; only the copy constructor duplicates it.
     */
    public void setMsgIdFullBytes(byte[] msgIdFullBytes) {
        this.msgIdFullBytes = msgIdFullBytes;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the byte values of the message id rather than the array's
        // identity.
        return "RspParam{" +
                "errcode=" + errcode +
                ", mid=" + mid +
                ", cid=" + cid +
                ", msgId=" + msgId +
                ", msgIdFullBytes=" + Arrays.toString(msgIdFullBytes) +
                ", param='" + param + '\'' +
                ", len=" + len +
                ", fiid=" + fiid +
                ", tiid=" + tiid +
                ", timestamp=" + timestamp +
                ", thirdMid=" + thirdMid +
                ", thirdCid=" + thirdCid +
                ", toIid=" + toIid +
                ", businessTag='" + businessTag + '\'' +
                '}';
    }

    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    public String getBusinessTag() {
        return businessTag;
    }

    /**
     * 获取第三方包处理的对象在消息包中的位置
     */
    @Deprecated
    public int getToIid() {
        return toIid;
    }

    /**
     * 设置第三方包处理的对象在消息包中的位置
     */
    @Deprecated
    public void setToIid(int toIid) {
        this.toIid = toIid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
