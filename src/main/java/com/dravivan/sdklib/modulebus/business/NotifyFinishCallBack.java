package com.dravivan.sdklib.modulebus.business;

/**
 * Called once when the login-success notify queue has drained.
 */
public interface NotifyFinishCallBack {

    void notifyEnd();
}
