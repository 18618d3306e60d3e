package com.dravivan.sdklib.yueyunsdk.common.service;

/**
 * Handles one reply or push in BaseServiceProcess.commonHandle: onSuccess/onFailure build the data
 * handed to the UI. A null funcId means the default (mid << 24 | cid), a null custom error code
 * means the server's one.
 */
public abstract class RspHandle {

    private Integer funcId;

    private boolean postUI = true;

    public RspHandle() {
    }

    public RspHandle(Integer funcId) {
        this.funcId = funcId;
    }

    public RspHandle(boolean isPostUI) {
        this.postUI = isPostUI;
    }

    public abstract Object onSuccess();

    public Object onFailure() {
        return null;
    }

    public Integer getFuncId() {
        return funcId;
    }

    public Integer getCustomErrorCode() {
        return null;
    }

    public boolean isPostUI() {
        return postUI;
    }
}
