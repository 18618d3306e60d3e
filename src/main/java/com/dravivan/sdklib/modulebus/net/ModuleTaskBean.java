/*
 * Plain holder that pairs a module id with the status to deliver to it; both fields stay 0 until
 * set.
 */
package com.dravivan.sdklib.modulebus.net;

/**
 * One queued (mid, status) notification.
 */
class ModuleTaskBean {

    private int mid;

    private int status;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
