package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.modulebus.business.NotifyFinishCallBack;

/**
 * Queued status notifications to single modules (login success, sync steps).
 */
public interface BusinessNotify {

    int notifyBusinessModule(int mid, int status);

    void setNotifyEndCallBack(NotifyFinishCallBack callBack);

    void clearLoginSuccessNotifyQueue();
}
