package com.dravivan.sdklib.component.rmlib;

/**
 * The third-party part of a request: the forwarded mid/cid and the local object kept with the
 * request until its reply.
 */
public class ThirdReqParam {

    private int thirdMid;

    private int thirdCid;

    private Object transmitParam;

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

    public Object getTransmitParam() {
        return transmitParam;
    }

    public void setTransmitParam(Object transmitParam) {
        this.transmitParam = transmitParam;
    }
}
