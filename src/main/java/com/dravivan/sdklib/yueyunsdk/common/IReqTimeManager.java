package com.dravivan.sdklib.yueyunsdk.common;

import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;

/**
 *
 * 请求时间记录
 *
 */
public interface IReqTimeManager {

    /**
     * 是否需要请求
     * @param type 请求类型
     * @param interval 间隔
     */
    boolean needReq(String type, long interval);

    /**
     *
     * 记录并更新请求信息
     *
     * @param type 类型
     * @param timeStamp 当前时间戳
     */
    void addOrUpdateLog(String type, long timeStamp);

    /**
     *
     * 获取最近该类型的请求记录
     *
     * @param type 请求类型
     */
    ReqTimeLog getLastLog(String type);

}
