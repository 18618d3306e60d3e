/*
 * Remembers, per request key, the time of its last request and decides whether enough time has
 * passed to request again. Writes go to the static in-memory map first and then to the record
 * table from CommonTableManager. Reads check the map first and fall back to the table, caching any
 * row found. needReq builds on getLastLog, and release drops both the cache and the singleton.
 */
package com.dravivan.sdklib.module.common;

import com.dravivan.sdklib.module.common.local.CommonTableManager;
import com.dravivan.sdklib.yueyunsdk.common.IReqTimeManager;
import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last request time per key (cached in memory and stored in the database)
 * and decides whether a request is due again.
 */
public class ReqTimeManager implements IReqTimeManager {

    public static synchronized ReqTimeManager getInstance(){
        if (instance == null){
            instance = new ReqTimeManager();
        }
        return instance;
    }

    private static ReqTimeManager instance;

    /**
     * The cache is static, so every instance shares it; only release empties it.
     */
    private static Map<String , ReqTimeLog> logs = new HashMap<>();

    private ReqTimeManager(){

    }
    public void addOrUpdateLogs(List<String> reqKeys , long time){
        List<ReqTimeLog> reqTimeLogs = new ArrayList<>();

        for (String key : reqKeys) {
            ReqTimeLog log = new ReqTimeLog();
            log.setReqTime(time);
            log.setReqKey(key);
            // If reqKeys holds a key twice, the later log replaces the earlier one in the map, and
            // both are still handed to the table in list order.
            logs.put(key , log);
            reqTimeLogs.add(log);
        }
        CommonTableManager.getReqTimeRecordTable().insertOrUpdateLogs(reqTimeLogs);
    }

    @Override
    public void addOrUpdateLog(String reqKey, long time) {
        YLog.d("addOrUpdateLog  time:"+time+" key:"+reqKey);
        ReqTimeLog log = new ReqTimeLog();
        log.setReqTime(time);
        log.setReqKey(reqKey);
        logs.put(reqKey , log);
        CommonTableManager.getReqTimeRecordTable().insertOrUpdateOne(log);
    }

    @Override
    public ReqTimeLog getLastLog(String reqKey){
        ReqTimeLog log = logs.get(reqKey);
        if(log == null){
            // A key with no stored row is not cached, so each later call queries the table again.
            log = CommonTableManager.getReqTimeRecordTable().queryOne(reqKey);
            if (null != log) {
                logs.put(reqKey , log);
            }
        }
        return log;
    }

    @Override
    public boolean needReq(String reqKey, long timeSpace) {
        YLog.d("needReq timeSpace:"+timeSpace+" keyParam:"+reqKey);
        ReqTimeLog lastLog = getLastLog(reqKey);
        if(lastLog != null) {
            long last = lastLog.getReqTime();
            long now = DateUtil.currentTime();
            long spaceNow = now - last;
            // A request is due unless the stored key matches and the elapsed time is under
            // timeSpace; e.g. last 1000, now 1500, timeSpace 600 gives 500 < 600, so false.
            return !(reqKey.equals(lastLog.getReqKey()) && spaceNow<timeSpace);
        }
        // A key that was never logged is always due.
        return true;
    }

    public static void release(){
        logs.clear();
        // The next getInstance call builds a fresh instance with an empty cache.
        instance = null;
    }
}
