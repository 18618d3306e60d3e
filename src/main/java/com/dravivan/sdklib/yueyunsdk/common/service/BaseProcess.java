/*
 * Base for handlers that receive pushed messages and status codes through TaskProcess. dataProcess
 * writes the raw message fields into the single shared RspParam, then calls the subclass's
 * taskProcess, which reads them from there. notifyStatus sends each status code to the
 * BaseServiceProcess returned by getServiceProcess. Because the RspParam is reused, each message
 * overwrites the last one, so subclasses should read the fields inside taskProcess or copy them
 * with RspParam's copy constructor.
 */
package com.dravivan.sdklib.yueyunsdk.common.service;

import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 业务处理类，用于处理回推消息
 *
 */
public abstract class BaseProcess implements TaskProcess {

    /**
     * 记录创建process对象的次数
     */
    protected AtomicInteger instanceCount = new AtomicInteger(0);
    /**
     * 存储的对象的统一处理参数
     */
    protected final RspParam sharedRspParam = new RspParam();

    /**
     * Called again in every notifyStatus branch, so it must return a non-null process each time.
     */
    protected abstract BaseServiceProcess getServiceProcess();

    /**
     * Fills sharedRspParam in place. msgIdFullBytes must be non-null, because new String throws on
     * null; it is decoded with the platform default charset, and the same array is also stored
     * without a copy.
     */
    protected void setSharedRspParam(int mid, int cid, int fiid, int tiid, byte[] msgIdFullBytes, long timestamp, int errcode, int len, byte[] param) {
        sharedRspParam.setMid(mid);
        sharedRspParam.setCid(cid);
        sharedRspParam.setErrcode(errcode);
        sharedRspParam.setMsgId(new String(msgIdFullBytes));
        sharedRspParam.setMsgIdFullBytes(msgIdFullBytes);
        sharedRspParam.setTimestamp(timestamp);
        sharedRspParam.setFiid(fiid);
        sharedRspParam.setTiid(tiid);
        String s = null;
        // With a positive len, the whole param array is decoded and the stored len becomes 0; for
        // example, len 12 stores the text and 0. With len 0 or less, param is stored as null and
        // len is kept as given.
        if (len > 0) {
            s = new String(param);
            len = 0;
        }
        sharedRspParam.setParam(s);
        sharedRspParam.setLen(len);
    }

    protected abstract void taskProcess();

    /**
     * Logs the error code, then treats any value other than -1 as a response.
     */
    protected boolean isRsp(){
        YLog.protocolLog("isRsp:"+sharedRspParam.getErrcode());
        return sharedRspParam.getErrcode() != -1;
    }

    @Override
    public void dataProcess(int mid, int cid, int fiid, int tiid, byte[] msgIdFullBytes, long timestamp, int errcode, int len, byte[] param) {
        // The fields must be set before taskProcess runs, because the subclass reads them from
        // sharedRspParam.
        setSharedRspParam(mid, cid, fiid, tiid, msgIdFullBytes, timestamp, errcode, len, param);
        taskProcess();
    }

    @Override
    public void notifyStatus(int status) {
        YLog.protocolLog("status:" + status);
        switch (status) {
            // 连接状态变化
            case SdkDefine.ERRCODE_CONNECT_BROKEN:
            case SdkDefine.ERRCODE_RECONNECTING:
            case SdkDefine.STATUS_CONNECTED:
                getServiceProcess().onConnectStatusChanged(status);
                break;
            case SdkDefine.STATUS_SYNC_DATA_COMPLETE:
                getServiceProcess().onDataSyncStatusChanged(status);
                break;
            case SdkDefine.STATUS_BEFORE_SYNC_DATA_START:
                getServiceProcess().beforeSyncModuleData();
                break;
            case SdkDefine.STATUS_SYNC_DATA_START:
                YLog.d("tracer", "mid= syncModuleDataOrderly start :" + getClass().getSimpleName());
                // The sync runs synchronously on the calling thread, so the
                // onDataSyncStatusChanged below only fires after it returns; the tracer logs wrap
                // the call with the subclass name.
                getServiceProcess().syncModuleDataOrderly();
                YLog.d("tracer", "mid= syncModuleDataOrderly end :" + getClass().getSimpleName());
                /**
                 * 同步完数据后调用onDataSyncStatusChanged，通知各module可以启动子线程进行相关业务操作
                 */
                getServiceProcess().onDataSyncStatusChanged(status);
                break;
            case SdkDefine.STATUS_SYNC_DATA_START_2:
                YLog.d("tracer", "mid= syncModuleDataOrderly2 start :" + getClass().getSimpleName());
                // This is the same pattern as the first sync phase, but it calls
                // syncModuleDataOrderly2 and then passes STATUS_SYNC_DATA_START_2 on.
                getServiceProcess().syncModuleDataOrderly2();
                YLog.d("tracer", "mid= syncModuleDataOrderly2 end :" + getClass().getSimpleName());
                /**
                 * 同步完数据后调用onDataSyncStatusChanged，通知各module可以启动子线程进行相关业务操作
                 */
                getServiceProcess().onDataSyncStatusChanged(status);
                break;
            default:
                // Any status not listed above, including unknown codes, ends here, and the code
                // itself is not passed on.
                getServiceProcess().onStatusChanged();
                break;
        }

    }
}
