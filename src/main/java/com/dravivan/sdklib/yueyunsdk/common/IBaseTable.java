package com.dravivan.sdklib.yueyunsdk.common;

import com.tencent.wcdb.database.SQLiteDatabase;

/**
 *
 * 建表，更新表
 *
 */
public interface IBaseTable {

    /**
     * 建表
     *
     * @param database 数据库
     */
    void createTable(SQLiteDatabase database);

    /**
     * 表更新
     *
     * @param database 数据库
     */
    void updateTable(SQLiteDatabase database);

}
