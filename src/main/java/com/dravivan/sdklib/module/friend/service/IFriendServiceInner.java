/*
 * Declares the request for the contact list from version ver, answered through callback.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public interface IFriendServiceInner {


    /**
     * 联系人请求接口
     *
     * @param ver 联系人版本号
     */
    void reqFriendPost(long ver, INotifyCallBack.CommonCallback callback);

}
