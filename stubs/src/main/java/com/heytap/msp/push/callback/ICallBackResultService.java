package com.heytap.msp.push.callback;

/**
 * Stand-in for Heytap MSP push's com.heytap.msp.push.callback.ICallBackResultService (not served).
 * responseCode 0 means success.
 */
public interface ICallBackResultService {

    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String s);
}
