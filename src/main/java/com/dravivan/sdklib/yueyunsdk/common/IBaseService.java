package com.dravivan.sdklib.yueyunsdk.common;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;

/**
 *
 * 基础服务
 *
 */
public interface IBaseService {

    /**
     * 移除请求
     */
    void removeReq(String reqKey);

    /**
     * 移除所有请求
     */
    void removeAllReq();


    /**
     * 发送通知
     * @param protoId 协议号
     */
    void notifyUI(int protoId);

    /**
     * 发送通知
     * @param protoId 协议号
     * @param obj 通知对象
     */
    void notifyUI(int protoId, Object obj);

    /**
     * 注册UI通知
     */
    void registNotifier(int protoId, INotifyCallBack notify);

    /**
     * 注册UI通知
     */
    void registNotifiers(INotifyCallBack callback, int... protoIds);

    /**
     * 解除UI通知
     */
    void unRegistNotifier(int protoId, INotifyCallBack notify);


    /**
     * 解除UI通知
     */
    void unRegistNotifiers(INotifyCallBack callback, int... protoIds);

    /**
     * 释放所有通知
     */
    void clearCallbacks();

    /**
     * 注册数据同步状态监听器
     */
    void registDataSyncObserver(StatusObserver observer);

    /**
     * 注册连接状态监听器
     */
    void registConnectObserver(StatusObserver observer);

    /**
     * 解除数据同步状态监听器
     */
    void unRegistDataSyncObserver(StatusObserver observer);

    /**
     * 解除连接状态监听器
     */
    void unRegistConnectObserver(StatusObserver observer);

}
