package com.dravivan.sdklib.yueyunsdk;

/**
 * Told of connection (256/257/1025) and data-sync (1027/1028/1029) status changes.
 */
public interface StatusObserver {

    void onStatusChanged(int status);
}
