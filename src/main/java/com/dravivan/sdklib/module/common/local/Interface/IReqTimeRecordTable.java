/*
 * Declares the request-time table's name, its two column names with their cursor positions, and
 * its lookup, upsert, list and delete operations.
 */
package com.dravivan.sdklib.module.common.local.Interface;

import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;

import java.util.List;

public interface IReqTimeRecordTable extends IBaseTable {
    String TABLE_NAME = "ReqTimeRecordTable";

    String REQ_KEY = "REQ_KEY";
    String REQ_TIME = "REQ_TIME";

    /**
     * These positions assume select * returns REQ_KEY before REQ_TIME.
     */
    int REQ_KEY_INDEX = 0;
    int REQ_TIME_INDEX = 1;

    ReqTimeLog queryOne(String reqKey);

    void insertOrUpdateOne(ReqTimeLog reqTimeLog);

    void insertOrUpdateLogs(List<ReqTimeLog> reqTimeLogs);

    List<ReqTimeLog> findAll();

    void deleteOne(String reqKey);
}
