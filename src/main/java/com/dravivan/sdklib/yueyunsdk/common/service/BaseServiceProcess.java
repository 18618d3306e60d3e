/*
 * Base for the response side of a service: subclasses receive RspParam messages and route them
 * with these helpers. A reply to a request (errcode other than -1) goes to the per-request
 * callback stored in BaseServiceShare under its msgId and, when the error code is 0, also to every
 * notifier registered for the funcId. A server push (errcode -1) goes only to notifiers. The class
 * also sends acknowledgements, reads stored transmit params, forwards connection and data-sync
 * status to observers on the main thread, and runs module data sync on a worker thread while the
 * caller waits.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import android.text.TextUtils;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.utils.WakeLockUtils;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

/**
 * protocol接收服务端数据后的处理
 */
public abstract class BaseServiceProcess {
    public abstract int getServiceId();

    public abstract BaseServiceShare getServiceShare();

    public abstract void onStatusChanged();


    public static final String TAG = BaseServiceProcess.class.getSimpleName();


    /**
     * 回调UI
     *
     * @param param
     */
    protected void callbackUI(RspParam param)
    {
        callbackUI(param, null);
    }



    /**
     * With no funcId and no custom error code, postCallback derives the funcId from the response's
     * mid and cid and uses its errcode.
     */
    protected void callbackUI(RspParam param, Object params)
    {
        callbackUI(param, null,params);
    }

    protected void callbackUI(RspParam param, Integer funcId, Object params)
    {
        callbackUI(param,funcId,params,null);
    }

    /**
     * 回调UI
     *  @param funcId
     * @param param
     * @param paramsMap
     * @param customErrorCode  自定义errorcode，如果传null ，则用rsp.getErrcode()
     */
    protected void callbackUI(RspParam param, Integer funcId, Object paramsMap, Integer customErrorCode) {

        postCallback(param, paramsMap, funcId,customErrorCode);
    }


    /**
     * Success means errcode 0; commonHandle uses this to choose whether RspHandle.onSuccess or
     * onFailure supplies the payload.
     */
    protected boolean isRspSuccess(RspParam param) {
        return param.getErrcode() == 0;
    }

    // errcode为-1表示服务端主动通知，而非请求的响应
    protected boolean isRsp(RspParam param) {
        YLog.d("isRsp:" + (param.getErrcode() != -1));
        return (param.getErrcode() != -1);
    }


    protected void commonHandle(RspParam rspParam) {
        commonHandle(rspParam, null);
    }

    /**
     * For replies, only the matching one of onSuccess or onFailure is called and its result
     * becomes the UIData data. For pushes, onSuccess is always called, even when isPostUI() is
     * false, so its work still happens though no notifier is reached. Without a handle, the
     * payload is null and the ids come from the response.
     */
    protected void commonHandle(RspParam rspParam, RspHandle rspHandle) {
        if (isRsp(rspParam)) {
            if (rspHandle != null) {
                postCallback(rspParam, isRspSuccess(rspParam) ? rspHandle.onSuccess() : rspHandle.onFailure(), rspHandle.getFuncId(), rspHandle.getCustomErrorCode());
            } else {
                postCallback(rspParam, null, null, null);
            }
        } else {
            if (rspHandle != null) {
                Object data = rspHandle.onSuccess();
                if(rspHandle.isPostUI()){
                    postNotify(rspParam, rspHandle.getFuncId(), data);
                }
            } else {
                postNotify(rspParam, null, null);
            }
        }

    }

    private void postCallback(RspParam param, Object paramsMap, Integer funcId, Integer customErrorCode){
        // With mid 0x10, cid 0x01, errcode 0 and no overrides, this gives funcId
        // createDefaultFuncId(0x10, 0x01) and error code 0.
        UIData uiData = new UIData(
                funcId == null ? UIData.createDefaultFuncId(param.getMid(),param.getCid()) : funcId, customErrorCode == null ? param.getErrcode() : customErrorCode, paramsMap);

        // The callback is looked up by the response msgId, the key BaseService.onReqSend used when
        // the request was sent.
        if (getServiceShare().hasCallback(param.getMsgId())) {

            YLog.d("callback funcId:" + Integer.toHexString(uiData.getFuncId()));
            runOnUIThread(getServiceShare().getCallback(param.getMsgId()), uiData);
        } else {
            YLog.d("callback not found");
        }
        // Successful results are also broadcast, so the request's own callback and every notifier
        // registered for the same funcId receive them; failures reach only the request's callback.
        if(uiData.getErrorCode() == 0){
            notifyUI(uiData.getFuncId(), uiData.getData());
        }
    }

    /**
     * Posts to HandlerUtil's main handler, so delivery happens on the UI thread rather than the
     * thread that received the response.
     */
    private void runOnUIThread(final INotifyCallBack callBack, final UIData uiData) {
        if (callBack == null) {
            return;
        }
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                YLog.d("notifyCallBack() funcId:0x" + Integer.toHexString(uiData.getFuncId()) + " mid:0x" + Integer.toHexString(uiData.getMid()) + " cid:0x" + Integer.toHexString(uiData.getCid()) + " errorCode:" + uiData.getErrorCode() + " data:" + (uiData.getData() != null ? uiData.getData().getClass() : "null" + "callback:" + callBack.getClass()));
                callBack.notifyCallBack(uiData);
            }
        });

    }

    /**
     * Delivers the raw object, not a UIData; used by notifyUIObj.
     */
    private void runOnUIThread(final INotifyCallBack callBack, final Object object) {
        if (callBack == null) {
            return;
        }
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callBack.notifyCallBack(object);
            }
        });
        }


    public void notifyUI(int function) {
        notifyUI(function, null);
    }

    public void notifyUI(int function, Object data) {

        // The share lock is held only while listeners are collected and posted; the callbacks run
        // afterwards on the main thread.
        synchronized (getServiceShare().getLock()) {
            List<INotifyCallBack> notifyCallBacks = getServiceShare().getNotifiers().get(function);
            if (notifyCallBacks != null) {

                for (INotifyCallBack callBack : notifyCallBacks) {
                    UIData uiData = new UIData(function, data);
                    YLog.dAsync("notifyUI :" + callBack);
                    runOnUIThread(callBack, uiData);
                }

            }
        }
    }

    public void notifyUIObj(int function, Object data) {

        synchronized (getServiceShare().getLock()) {
            List<INotifyCallBack> notifyCallBacks = getServiceShare().getNotifiers().get(function);
            if (notifyCallBacks != null) {
                for (INotifyCallBack callBack : notifyCallBacks) {
                    YLog.dAsync("notifyUI notifyId:" + Integer.toHexString(function) + " size:" + notifyCallBacks.size());
                    runOnUIThread(callBack, data);
                }
            }
        }
    }


    /**
     * Pushes without a funcId use the one derived from mid and cid, the same ids replies use.
     */
    private void postNotify(RspParam param, Integer funcId, final Object paramsMap) {
        notifyUI(funcId == null ? UIData.createDefaultFuncId(param.getMid(),param.getCid()) : funcId, paramsMap);
    }


    /**
     * 发送ACK
     *
     * @param resp
     */
    public void ack(RspParam resp) {
        ack(resp, null);
    }


    /**
     * Echoes the response's mid, cid, full msgId bytes and instance ids back with ack type 0x00. A
     * null or empty body is sent as a zero-length payload, and the send result is not checked.
     */
    public void ack(RspParam resp, String body) {
        ReqParam reqParam = new ReqParam();

        reqParam.setMid(resp.getMid());
        reqParam.setCid(resp.getCid());
        reqParam.setMsgIdFullBytes(resp.getMsgIdFullBytes());
        reqParam.setFromIId(resp.getFiid());
        reqParam.setToIId(resp.getTiid());

        reqParam.setAckType(0x00);

        if (!TextUtils.isEmpty(body)) {
            byte[] bytes = body.getBytes();
            reqParam.setData(bytes);
            reqParam.setLen(bytes.length);
        } else {
            byte[] bytes = "".getBytes();
            reqParam.setData(bytes);
            reqParam.setLen(bytes.length);
        }
        YLog.d(getClass().getSimpleName(), "ackSeq = " + resp.getMsgId());
        asyncRequest(reqParam);
    }

    /**
     * 以msgId字符串作为完整消息id发送ACK
     *
     * @param resp
     * @param body
     */
    public void acks(RspParam resp, String body) {
        // Differs from ack only in using the bytes of the string msgId (default charset) as the
        // full msgId instead of the response's raw msgId bytes.
        String msgId = resp.getMsgId() + "";
        ReqParam reqParam = new ReqParam();

        reqParam.setMid(resp.getMid());
        reqParam.setCid(resp.getCid());
        reqParam.setMsgIdFullBytes(msgId.getBytes());
        reqParam.setFromIId(resp.getFiid());
        reqParam.setToIId(resp.getTiid());

        reqParam.setAckType(0x00);

        if (!TextUtils.isEmpty(body)) {
            byte[] bytes = body.getBytes();
            reqParam.setData(bytes);
            reqParam.setLen(bytes.length);
        } else {
            byte[] bytes = "".getBytes();
            reqParam.setData(bytes);
            reqParam.setLen(bytes.length);
        }
        YLog.d(getClass().getSimpleName(), "ackSeq = " + resp.getMsgId());
        asyncRequest(reqParam);
    }


    /**
     * 发送请求
     *
     * @param reqParam
     * @return
     */
    protected long asyncRequest(ReqParam reqParam) {
        return SdkProtocol.getInstance().asyncRequest(reqParam);
    }


    /**
     * 获取参数
     *
     * @param seq
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T> T getParam(String seq)
    {
        // Because of erasure the cast to T is unchecked, so a wrong type is not caught here and
        // fails as a ClassCastException where the caller uses the value. Exceptions thrown by the
        // share are logged and give null.
        T obj = null;

        try {
            obj = (T) getServiceShare().getParam(seq);
        } catch (Exception e) {

            YLog.e("getParam:" + seq);
            YLog.e(e);

        }

        return obj;
    }

    /**
     * 获取请求参数
     *
     * @param seq
     * @return
     */
    protected ReqParam getReqParam(String seq)
    {
        // Any exception from the share is logged and turned into a null result.
        ReqParam reqParam = null;

        try {
            reqParam = getServiceShare().getReqParam(seq);
        } catch (Exception e) {
            YLog.e("getReqParam msgId:" + seq);
            YLog.e(e);
        }

        return reqParam;
    }

    /**
     * 获取参数,并且移除它
     *
     * @param msgId
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T> T justGetParam(String msgId) {
        T obj = null;

        try {
            obj = (T) getServiceShare().justGetParam(msgId);
        } catch (Exception e) {
            YLog.e("getParam msgId:" + msgId);
            YLog.e(e);

        }

        return obj;
    }

    protected Object getParamNotRemove(String msgId) {
        return getServiceShare().getParamNotRemove(msgId);
    }


    protected INotifyCallBack getCallback(String msgId)
    {
        return getServiceShare().getCallback(msgId);
    }


    protected INotifyCallBack justGetCallback(String msgId) {
        return getServiceShare().justGetCallback(msgId);
    }

    /**
     * 服务端同步请求
     */
    public abstract void beforeSyncModuleData();


    /**
     * Each observer is posted separately to the main thread while the share lock is held; the
     * observers run after the lock is released, each with the final status value.
     */
    public void onConnectStatusChanged(final int status) {
        synchronized (getServiceShare().getLock()) {
            List<StatusObserver> connectStatusObservers = getServiceShare().getConnectStatusObservers();
            for (final StatusObserver observer : connectStatusObservers) {
                  HandlerUtil.getMainHandler().post(new Runnable() {
                      @Override
                      public void run() {
                          observer.onStatusChanged(status);
                      }
                  });

            }
        }
    }

    /**
      同步数据给子类
     */
    protected abstract void syncModuleData();

    /**
     * Wakes a thread waiting on this instance in syncModuleDataOrderly or syncModuleDataOrderly2;
     * calling notify requires this instance's monitor, hence the synchronized block.
     */
    protected void syncModuleData2(){
        synchronized (this)
        {
            this.notify();
        }
    }

    /**
     * Runs syncModuleData on a new thread that takes a 5000 ms wake lock, then blocks the caller
     * on this instance until notify is called on it, for example through syncModuleData2, or until
     * 4000 ms pass. An interrupt is logged and the method returns.
     */
    public void syncModuleDataOrderly() {
        YLog.d("zhou", "mid= syncModuleDataOrderly :"+getClass().getSimpleName());

        //新开线程
        new Thread(new Runnable() {
            @Override
            public void run() {

                //处理锁屏
                WakeLockUtils.acquireWakeLockTimeout(1000 * 5);
                //子类实现同步方法
                syncModuleData();
            }
        }).start();


        //释放wakeLock后同步等待,最多等待4秒
        synchronized (this)
        {
            try {
                // The wake lock is released on the calling thread before the wait starts.
                WakeLockUtils.releaseWakeLock();

                YLog.protocolLog(getClass().getSimpleName()+" wait()");
                this.wait(1000 * 4);
                YLog.protocolLog(getClass().getSimpleName()+" 唤醒");
            }
            catch (InterruptedException e)
            {
                YLog.e(e);
            }
        }
    }
    /**
     * The worker is started while the caller holds this monitor, and syncModuleData2 needs that
     * monitor to notify. The notify can therefore come only after wait() has released the monitor,
     * and it cannot be lost. The caller resumes on notify or after 4000 ms, and the finally block
     * releases the wake lock either way.
     */
    public void syncModuleDataOrderly2() {
        YLog.d("zhou", "mid= syncModuleDataOrderly2 :"+getClass().getSimpleName());

        //同步等待,最多等待4秒,结束后释放wakeLock
        synchronized (this)
        {
            //新开线程
            new Thread(new Runnable() {
                @Override
                public void run() {

                    //处理锁屏
                    WakeLockUtils.acquireWakeLockTimeout(1000 * 5);
                    syncModuleData2();
                }
            }).start();

            try {
                YLog.protocolLog(getClass().getSimpleName()+" wait()");
                this.wait(1000 * 4);
                YLog.protocolLog(getClass().getSimpleName()+" 唤醒");
            }
            catch (InterruptedException e)
            {
                YLog.e(e);
            }
            finally {
                WakeLockUtils.releaseWakeLock();
            }
        }
    }

    /**
     * Same as onConnectStatusChanged, but for the data-sync observer list.
     */
    public void onDataSyncStatusChanged(final int status) {
        synchronized (getServiceShare().getLock()) {
            List<StatusObserver> connectStatusObservers = getServiceShare().getDataSyncStatusObserver();
            for (final StatusObserver observer : connectStatusObservers) {
                HandlerUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onStatusChanged(status);
                    }
                });
            }
        }
    }
}
