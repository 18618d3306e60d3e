/*
 * Stand-in for WCDB's com.tencent.wcdb.database.SQLiteTrace: the trace callbacks the project
 * implements. The host SQLite reports none of them, so the database stand-in keeps the callback only.
 */
package com.tencent.wcdb.database;

import java.util.List;

public interface SQLiteTrace {

    void onSQLExecuted(SQLiteDatabase db, String sql, int type, long time);

    void onConnectionPoolBusy(SQLiteDatabase db, String sql, List<String> requests, String message);

    void onDatabaseCorrupted(SQLiteDatabase db);
}
