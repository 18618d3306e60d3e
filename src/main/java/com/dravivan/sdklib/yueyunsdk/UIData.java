package com.dravivan.sdklib.yueyunsdk;

/**
 * What a callback or notifier receives: the function id ((mid << 24) | cid unless a custom one was
 * given), the error code (0 = success) and the data.
 */
public class UIData {

    private int funcId;

    private int errorCode;

    private Object data;

    public UIData(int funcId, int errorCode, Object data) {
        this.funcId = funcId;
        this.errorCode = errorCode;
        this.data = data;
    }

    public UIData(int funcId, Object data) {
        this(funcId, 0, data);
    }

    public static int createDefaultFuncId(int mid, int cid) {
        return (mid << 24) | cid;
    }

    public int getFuncId() {
        return funcId;
    }

    public void setFuncId(int funcId) {
        this.funcId = funcId;
    }

    public int getMid() {
        return funcId >>> 24;
    }

    public int getCid() {
        return funcId & 0xFFFFFF;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getData() {
        return data;
    }

    public boolean isRspSuccess() {
        return errorCode == 0;
    }
}
