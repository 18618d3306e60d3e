/*
 * Declares the internal auth requests: an auth report and an automatic login.
 */
package com.dravivan.sdklib.module.auth.service;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public interface IAuthServiceInner {

    void reqAuthReport(INotifyCallBack.CommonCallback callback);
    void reqAutoLogin();

}
