/*
 * Base for client-side services that build protocol requests, hand them to the SdkProtocol
 * singleton, and report results to INotifyCallBack listeners on the Android main thread. A send
 * goes createReqParam, then asyncRequest, then onReqSend. When the send returns 0, the callback,
 * the request and any transmit parameter are stored in the subclass's BaseServiceShare under the
 * request key, where the response side finds them by msgId. When it returns -1 or -2, an error
 * UIData is posted at once. The same share holds notifiers keyed by function id and status
 * observers, which the regist methods and notifyUI change and read.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.component.rmlib.ThirdReqParam;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

/**
 * protocol发送请求、服务回调UI线程方法
 */
public abstract class BaseService {

    /**
     * Bound to the main looper, so every posted runnable and callback runs on the UI thread
     * whichever thread calls the method.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public static final String TAG = BaseService.class.getSimpleName();

    /**
     * Serves as the default mid for every overload that takes no mid, and is combined with cid
     * into a funcId through UIData.createDefaultFuncId.
     */
    public abstract int getServiceId();

    /**
     * Must return the store for pending callbacks, request params, transmit params and notifiers;
     * responses are matched against what is stored here.
     */
    public abstract BaseServiceShare getServiceShare();


    /**
     * 在UI线程执行
     *
     * @param runnable
     */
    protected void runOnUiThread(Runnable runnable)
    {
        // A null runnable is ignored rather than posted.
        if (runnable != null) {
            mHandler.post(runnable);
        }
    }


    /***************************************
     * 请求相关的方法
     ****************************************/


    /**
     * 发送请求
     * @param reqParam
     * @return
     */
    protected long asyncRequest(ReqParam reqParam) {
        // Returns the protocol's status code, which onReqSend interprets: -1 send failure, -2 SDK
        // not initialised, 0 request sent.
        return SdkProtocol.getInstance().asyncRequest(reqParam);
    }

    protected long asyncRevokeRequest(ReqParam reqParam) {
        return SdkProtocol.getInstance().asyncRevokeRequest(reqParam);
    }

    /**
     * 清除回调
     */
    public void clearCallbacks(){
        // Drops only the stored per-request callbacks; params and request params stay, unlike in
        // removeAllReq.
        getServiceShare().clearCallBacks();
    }


    /**
     * 创建请求参数
     *
     * @param cid
     * @param fromIId
     * @param toIId
     * @return
     */
    protected ReqParam createReqParam(int cid, int fromIId, int toIId, String data)
    {
        // Fills mid from getServiceId() and leaves the third-party fields at zero.
        return createReqParam(getServiceId(), cid, fromIId, toIId, data);
    }

    protected ReqParam createReqParam(int cid, String data)
    {
        return createReqParam(getServiceId(), cid, 0, 0, data);
    }

    protected ReqParam createReqParam(int mid, int cid, String data)
    {
        return createReqParam(mid, cid, 0, 0, 0, 0, null, data);
    }

    protected ReqParam createReqParam(int mid, int cid, int fromIId, int toIId, String data)
    {
        return createReqParam(mid, cid, fromIId, toIId, 0, 0, null, data);
    }

    protected ReqParam createThirdReqParam(int mid, int cid, int third_mid, int third_cid, Object transParam, String data)
    {
        return createReqParam(mid, cid, 0, 0, third_mid, third_cid, transParam, data);
    }

    protected ReqParam createThirdReqParam(int mid, int cid, int fromIId, int toIId,
                                           int third_mid, int third_cid,
                                           Object transParam, String data)
    {
        return createReqParam(mid, cid, fromIId, toIId, third_mid, third_cid, transParam, data);
    }

    protected ReqParam createReqParam(int mid, int cid, int fromIId, int toIId, int third_mid, int third_cid, Object transParam, String data)
    {
        ReqParam reqParam = new ReqParam();
        reqParam.setMid(mid);
        reqParam.setCid(cid);
        reqParam.setFromIId(fromIId);
        reqParam.setToIId(toIId);

        // A ThirdReqParam is attached to every request, holding zeros and a null transmit param
        // when no third-party ids are given.
        ThirdReqParam thirdReqParam = new ThirdReqParam();
        thirdReqParam.setThirdMid(third_mid);
        thirdReqParam.setThirdCid(third_cid);
        thirdReqParam.setTransmitParam(transParam);
        reqParam.setThirdReqParam(thirdReqParam);
        // Requests use ack type 0xff, while the acknowledgements built in BaseServiceProcess use
        // 0x00.
        reqParam.setAckType(0xff);

        // Null data becomes a zero-length array, so data and len are always set. len is the byte
        // count in the platform default charset: "<a/>" gives 4, while a non-ASCII character adds
        // more than one byte.
        if (null != data)
        {
            byte[] bytes = data.getBytes();
            reqParam.setData(bytes);
            reqParam.setLen(bytes.length);
        }
        else
        {
            byte[] bytes = "".getBytes();
            reqParam.setData(bytes);
            reqParam.setLen(bytes.length);
        }

        return reqParam;
    }

    /**
     * Variant of onReqSend that stores state under a caller-chosen reqKey, such as one from
     * getReqKey, rather than the msgId, and does not remap the funcId on errors. Return codes
     * other than -1, -2 and 0 store nothing and post nothing.
     */
    protected void onReqSendCustom(String reqKey, int funcId, long lRet, ReqParam reqParam, Object transParam, INotifyCallBack callBack) {


            // -1：发送失败
            if(lRet == -1L)
            {

               //UI线程
                runOnUIThread(callBack, new UIData(funcId, 11000, null));

            }
            // -2：SDK未初始化
            else if(lRet == -2L)
            {

                //UI线程
               runOnUIThread(callBack, new UIData(funcId, 11001, null));
            }
            // 0：请求已发出
            else if (lRet == 0L)
            {

                String seq = reqKey;

                // The callback is stored only after a successful send, so a failed send leaves
                // nothing in the share to clean up.
                getServiceShare().putCallback(seq, callBack);

                getServiceShare().putReqParam(seq, reqParam);
                getServiceShare().addReqCount(reqParam);

                if (null != transParam)
                {
                        getServiceShare().putParam(seq, transParam);
                        YLog.d("after putParam: " +  transParam + " funcId:" + funcId);
                }
            }
    }




    /**
     * Takes the send result as an int, widened to long, and forwards it with no error payload.
     */
    @Deprecated
    protected void onReqSend(String seq, int cid, int lRet, ReqParam reqParam, Object transParam, INotifyCallBack callBack)
    {
        onReqSend(seq, getServiceId(), cid, lRet, reqParam, transParam, callBack, null);
    }


    private void onReqSend(String seq, int mid, int cid, long lRet, ReqParam reqParam, Object transParam, INotifyCallBack callBack)
    {
        onReqSend(seq, mid, cid, lRet, reqParam, transParam, callBack, null);
    }

    private void onReqSend(String seq, int mid, int cid, long lRet, ReqParam reqParam, Object transParam, INotifyCallBack callBack, Object data)
    {
        // Merges mid and cid into one funcId, so error UIData and later responses carry the same
        // id.
        int funcID = UIData.createDefaultFuncId(mid,cid);
        onReqSend(seq, funcID,  lRet, reqParam,transParam, callBack, data);
    }

    /**
     * Central handler for send results. -1 and -2 are reported to the callback at once with codes
     * 11000 and 11001 and the data payload. 0 registers the pending request under seq. Any other
     * value is ignored.
     */
    protected void onReqSend(String seq, int funcId, long lRet, ReqParam reqParam, Object transParam, INotifyCallBack callBack, Object data)
    {
        if((lRet == -1L))
        {
            YLog.d(TAG, "onReqSend: SEND_ERROR");

            UIData uiData = new UIData(funcId, 11000, data);
            // Applied only on the error paths, so an error for these ids reaches the callback
            // under the remapped funcId.
            changeFuncId(uiData);
            runOnUIThread(callBack, uiData);
        }
        else if((lRet == -2L))
        {
            YLog.d(TAG, "onReqSend: SEND_SDK_UNINITED");

            UIData uiData = new UIData(funcId, 11001, data);
            changeFuncId(uiData);
            runOnUIThread(callBack, uiData);
        }
        else if((lRet == 0L))
        {
            YLog.d(TAG, "onReqSend: REQ_SEQ_START :" + seq+",reqParam:"+reqParam+",transmit:"+transParam);
            // Here seq is the request's msgId, the same key BaseServiceProcess passes to
            // hasCallback and getCallback when the response arrives.
            getServiceShare().putCallback(seq, callBack);

            getServiceShare().putReqParam(seq, reqParam);
            getServiceShare().addReqCount(reqParam);
            if (null != transParam)
            {
                getServiceShare().putParam(seq, transParam);
            }
        }

    }

    /**
     * When the UIData reports mid 0x10 with cid 0x01 or 0x10, its funcId is replaced by the
     * default funcId for mid 0x12 and cid 0x01; all other ids are left as they are.
     */
    private void changeFuncId(UIData uiData) {
        if( (uiData.getMid() == 0x10 && uiData.getCid() == 0x01) || (uiData.getMid() == 0x10 && uiData.getCid() == 0x10) )
        {
            uiData.setFuncId(UIData.createDefaultFuncId(0x12,0x01));
        }
    }

    protected long commonSend(int cid, String xml, INotifyCallBack call)
    {
        return commonSend(getServiceId(), cid, 0, 0, xml, call);
    }
    protected long commonSend(int cid, int fromIId, int toIId, String xml, INotifyCallBack call)
    {
        return commonSend(getServiceId(), cid, fromIId, toIId, xml, call);
    }

    protected long commonSend(int mid, int cid, String xml, INotifyCallBack call)
    {
        return commonSend(mid, cid, 0, 0, xml, call);
    }

    /**
     * The msgId is read from reqParam after asyncRequest returns and becomes the key for the
     * stored callback; this path stores no transmit param.
     */
    protected long commonSend(int mid, int cid, int fromIId, int toIId, String xml, INotifyCallBack call)
    {
        YLog.d(getClass().getSimpleName(),"commonSend mid: "+ mid+",cid:"+cid+",fromIId:"+fromIId+",toIId:"+toIId+",reqBody:"+xml);
        ReqParam reqParam = createReqParam(mid, cid, fromIId, toIId, xml);
        long lRet = asyncRequest(reqParam);
        onReqSend(reqParam.getMsgId(), mid, cid, lRet, reqParam, null, call);

        return lRet;
    }

    /**
     * Joins the ids and the body with hyphens, so mid 3, cid 1, both instance ids 0 and body "x"
     * give "3-1-0-0-x"; transParam takes no part in the key.
     */
    public String getReqKey(int mid, int cid, int fromIId, int toIId, String reqBody,Object transParam) {
        return mid + "-" + cid + "-" + fromIId + "-" + toIId + "-" + reqBody;
    }


    /**
     * Builds a revoke request by hand. The full msgId bytes, decoded with the default charset,
     * form the string msgId used as the callback key, and the short msgId bytes are sent as the
     * payload.
     */
    protected long commonRevokeSend(byte[] fullMsgIdBytes,byte[] msgIdBytes,int mid, int cid, int fromIId, int toIId,  INotifyCallBack call)
    {
        ReqParam reqParam = new ReqParam();

        reqParam.setMsgIdFullBytes(fullMsgIdBytes);
        reqParam.setMsgId(new String(fullMsgIdBytes));
        reqParam.setData(msgIdBytes);
        reqParam.setMid(mid);
        reqParam.setCid(cid);
        reqParam.setFromIId(fromIId);
        reqParam.setToIId(toIId);

        long lRet = asyncRevokeRequest(reqParam);
        onReqSend(reqParam.getMsgId(), mid, cid, lRet, reqParam, null, call);

        return lRet;
    }

    /**
     * protocol第三方请求发送请求
     *
     * @return -1：错误 -2：SDK未初始化 其他>0不处理
     */
    protected long thirdSend(int thirdMid, int thirdCid, int cid, String xml, INotifyCallBack callBack)
    {
        return thirdSend(thirdMid, thirdCid, cid, null, xml, callBack);
    }

    /**
     * Builds the request through createThirdReqParam with the service id as mid; the return code
     * follows the same -1/-2/0 contract handled by onReqSend.
     */
    protected long thirdSend(int thirdMid, int thirdCid, int cid, Object transParam, String reqBody, INotifyCallBack callBack)
    {
        ReqParam reqParam = createThirdReqParam(getServiceId(), thirdMid, thirdCid, cid, transParam, reqBody);
        long lRet = asyncRequest(reqParam);
        onReqSend(reqParam.getMsgId(),thirdCid,cid, lRet, reqParam, null, callBack);
        return lRet;
    }


    /**
     * 发送请求
     */
    protected long commonSend(int cid, int fromIId, int toIId, String xml, Object transParam, INotifyCallBack call)
    {
        return commonSend(getServiceId(), cid, fromIId, toIId, xml, transParam, call);
    }

    protected long commonSend(int cid, String xml, Object transParam, INotifyCallBack call)
    {
        return commonSend(getServiceId(), cid, 0, 0, xml, transParam, call);
    }

    /**
     * Sends a request the caller has already built, taking mid and cid from it for the funcId; on
     * success param is stored as the transmit param.
     */
    protected long commonSend(ReqParam reqParam, Object param, INotifyCallBack call)
    {
        long lRet = asyncRequest(reqParam);
        YLog.d(TAG, "commonSend: "+lRet);
        onReqSend(reqParam.getMsgId(),reqParam.getMid(), reqParam.getCid(),lRet, reqParam, param, call);
        return lRet;
    }

    protected long commonSend(int mid, int cid, int fromIId, int toIId, String xml, Object transParam, INotifyCallBack call)
    {
        ReqParam reqParam = createReqParam(mid, cid, fromIId, toIId, xml);
        long lRet = asyncRequest(reqParam);
        YLog.d(TAG, "commonSend: "+lRet);
        onReqSend(reqParam.getMsgId(),mid, cid, lRet, reqParam, transParam, call);
        return lRet;
    }

    protected long commonSend(int mid, int cid, String xml, Object transParam, INotifyCallBack call)
    {
        return commonSend(mid, cid, 0, 0, xml, transParam, call);
    }



    /***************************************
     * 回调UI相关的方法
     ****************************************/

    protected void callbackUICustom(int funcId, int errorCode, INotifyCallBack callBack, Object data) {
        // Unlike onReqSend, the error code comes from the caller and nothing is stored in the
        // share.
        if(callBack!=null) {
            runOnUIThread(callBack, new UIData(funcId, errorCode, data));
        }
    }

    protected void callbackUICustom(int funcId, int errorCode, INotifyCallBack callBack){
        callbackUICustom(funcId,errorCode,callBack,null);
    }


    /**
     * 回调UI
     *
     * @param cid
     * @param errorcode
     * @param callback
     */
    protected void callbackUIImmediately(int mid,int cid, int errorcode, INotifyCallBack callback, Object data)
    {
        if (null != callback) {
            // Derives funcId from mid and cid, so the listener sees the same id a response to that
            // request would carry.
            runOnUIThread(callback, new UIData(UIData.createDefaultFuncId(mid,cid), errorcode, data));
        }
    }

    protected void callbackUIImmediately(int cid, int errorcode, INotifyCallBack callback, Object data)
    {
        callbackUIImmediately(getServiceId(), cid,errorcode, callback, data);
    }


    protected void callbackUIImmediately(int cid, int errorcode, INotifyCallBack callback)
    {
        callbackUIImmediately(getServiceId(), cid,errorcode, callback, null);
    }



    /**
     * Null callbacks are dropped before posting. The UIData is built on the calling thread and
     * read later on the main thread, so it must not be changed after this call.
     */
    private void runOnUIThread(final INotifyCallBack callBack, final UIData uiData) {
        if (callBack == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d("notifyCallBack() funcId:0x" + Integer.toHexString(uiData.getFuncId()) + " mid:0x" + Integer.toHexString(uiData.getMid()) + " cid:0x" + Integer.toHexString(uiData.getCid()) + " errorCode:" + uiData.getErrorCode() + " data:" + (uiData.getData() != null ? uiData.getData().getClass() : "null"));
                callBack.notifyCallBack(uiData);
            }
        });

    }

    /**
     * Same as runOnUIThread, but passes the raw object without wrapping it in UIData and without
     * logging.
     */
    protected void runOnUIThreadObj(final INotifyCallBack callBack, final Object object) {
        if (callBack == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.notifyCallBack(object);
            }
        });
    }


    /**
     * 监听
     * @param function
     * @param callback
     */
    public void registNotifier(int function, INotifyCallBack callback) {
        // Adds the callback to the share's notifier list for this function id, which notifyUI
        // reads both here and in BaseServiceProcess.
        getServiceShare().addNotify(function, callback);
    }

    /**
     * An empty functions array registers nothing.
     */
    public void registNotifiers(INotifyCallBack callback, int... functions) {
        for (int function : functions) {
            registNotifier(function, callback);
        }
    }

    public void registConnectObserver(StatusObserver observer){
        getServiceShare().addConnectObserver(observer);
    }

    public void unRegistConnectObserver(StatusObserver observer){
        getServiceShare().removeConnectObserver(observer);
    }

    public void registDataSyncObserver(StatusObserver observer){
        getServiceShare().addDataSyncObserver(observer);
    }

    public void unRegistDataSyncObserver(StatusObserver observer){
        getServiceShare().removeDataSyncObserver(observer);
    }

    public synchronized void unRegistNotifier(int function, INotifyCallBack callback)
    {
        getServiceShare().removeNotify(function, callback);
    }

    public synchronized void unRegistNotifiers(INotifyCallBack callback, int... functions)
    {
        for (int function : functions) {
            unRegistNotifier(function, callback);
        }
    }

    public void notifyUI(int function) {
        notifyUI(function, null);
    }


    /**
     * Holds the share lock while reading and iterating the list, so code that uses the same lock
     * cannot change it mid-loop; the callbacks run later on the main thread, outside the lock.
     * Each listener gets its own UIData, and a function with no list notifies no one.
     */
    public void notifyUI(int function, Object data) {

        synchronized (getServiceShare().getLock()) {
            List<INotifyCallBack> notifyCallBacks = getServiceShare().getNotifiers().get(function);

            if (notifyCallBacks != null) {

                for (INotifyCallBack callBack : notifyCallBacks) {
                    UIData uiData = new UIData(function, data);
                    YLog.dAsync("notifyUI notifyId:" + Integer.toHexString(function) + " size:" + notifyCallBacks.size());
                    runOnUIThread(callBack, uiData);
                }

            }
        }
    }

    /**
     * Same fan-out as notifyUI, but each listener receives data itself rather than a UIData.
     */
    public void notifyUIObj(int function, Object data) {

        synchronized (getServiceShare().getLock()) {
            List<INotifyCallBack> notifyCallBacks = getServiceShare().getNotifiers().get(function);
            if (notifyCallBacks != null) {
                YLog.dAsync("notifyUI notifyId:" + Integer.toHexString(function) + " size:" + notifyCallBacks.size());
                for (INotifyCallBack callBack : notifyCallBacks) {
                    runOnUIThreadObj(callBack, data);
                }
            }
        }
    }


    /**
     * Null or empty msgIds are ignored; otherwise the callback, transmit param and request param
     * stored for that msgId are dropped from the share.
     */
    public void removeReq(String msgId){
        if(!TextUtils.isEmpty(msgId)){
            getServiceShare().removeCallBack(msgId);
            getServiceShare().removeParam(msgId);
            getServiceShare().removeReqParam(msgId);
        }
    }

    /**
     * Clears the three per-request stores at once and calls no notifier or observer methods.
     */
    public void removeAllReq(){
        getServiceShare().clearCallBacks();
        getServiceShare().clearParams();
        getServiceShare().clearReqParams();
    }

}
