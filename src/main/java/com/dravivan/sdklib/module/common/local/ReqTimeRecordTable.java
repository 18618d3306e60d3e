/*
 * Keeps one row per request key in a single table, with REQ_KEY as the text primary key and
 * REQ_TIME as an integer. Single-row reads and writes fetch the database from DatabaseManager on
 * each call. The batch write instead uses the database that DbTxUtils.executeInTx hands to its
 * runner. queryOne and findAll log an exception and return null, and isExist returns false, so
 * callers can't tell a failed read from an absent row. Reads by position depend on createTable
 * declaring REQ_KEY first and REQ_TIME second.
 */
package com.dravivan.sdklib.module.common.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.common.local.Interface.IReqTimeRecordTable;
import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ReqTimeRecordTable implements IReqTimeRecordTable {

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls share one object.
     */
    public static synchronized ReqTimeRecordTable getInstance(){
        if (instance == null){
            instance = new ReqTimeRecordTable();
        }
        return instance;
    }

    private static ReqTimeRecordTable instance;

    private ReqTimeRecordTable(){

    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY , %s INTEGER )",
                TABLE_NAME, REQ_KEY, REQ_TIME);
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Every row is deleted first; createTable then changes nothing if the table already
        // exists, because of IF NOT EXISTS.
        db.execSQL(String.format(Locale.getDefault(), "delete from %s", TABLE_NAME));
        createTable(db);
    }

    @Override
    public ReqTimeLog queryOne(String reqKey) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", TABLE_NAME, REQ_KEY);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{
                    reqKey
            });
            // Only the first row is read; the primary key allows at most one match.
            if (cursor != null && cursor.moveToFirst()) {
                ReqTimeLog reqTimeLog = new ReqTimeLog();
                String reqKey1 = cursor.getString(REQ_KEY_INDEX);
                long reqTime = cursor.getLong(REQ_TIME_INDEX);
                reqTimeLog.setReqKey(reqKey1);
                reqTimeLog.setReqTime(reqTime);
                return reqTimeLog;
            }
        } catch (Exception e) {
            YLog.e(e);
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Writes with the caller's database and skips the existence check, since insert or replace
     * already covers both the new and the existing case.
     */
    public void insertOrUpdateOne(final ReqTimeLog reqTimeLog, SQLiteDatabase db) {
        insertOne(reqTimeLog, db);
    }

    @Override
    public void insertOrUpdateLogs(final List<ReqTimeLog> reqTimeLogs) {
        // Each log is written through the database supplied to run; nothing here catches
        // exceptions, so they reach executeInTx, since run is declared to throw.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (ReqTimeLog reqTimeLog : reqTimeLogs) {
                    insertOrUpdateOne(reqTimeLog, db);
                }
            }
        });
    }

    private void insertOne(ReqTimeLog entity, SQLiteDatabase db) {
        // insert or replace swaps out any row with the same key, so this works as an upsert.
        db.execSQL(String.format(Locale.getDefault(), "insert or replace into %s (%s,%s) values (?,?)",
                TABLE_NAME, REQ_KEY, REQ_TIME),
                new Object[]{
                        entity.getReqKey(), entity.getReqTime()
                });
    }

    @Override
    public List<ReqTimeLog> findAll() {
        String selectSql = String.format(Locale.getDefault(), "select * from %s", TABLE_NAME);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        // Stays null when the table is empty or the query fails, so callers get null rather than
        // an empty list.
        List<ReqTimeLog> reqTimeLogs = null;
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                reqTimeLogs = new ArrayList<>();
                do {
                    ReqTimeLog reqTimeLog = new ReqTimeLog();
                    reqTimeLog.setReqTime(cursor.getLong(REQ_TIME_INDEX));
                    reqTimeLog.setReqKey(cursor.getString(REQ_KEY_INDEX));
                    reqTimeLogs.add(reqTimeLog);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return reqTimeLogs;
    }

    @Override
    public void deleteOne(String reqKey) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? ", TABLE_NAME, REQ_KEY);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{reqKey});
        } catch (Exception e) {
            // The exception is printed and swallowed, so a failed delete is silent to the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateOne(ReqTimeLog reqTimeLog) {
        // Both branches end with exactly one row for the key, because insertOne also replaces on a
        // key clash.
        if (isExist(reqTimeLog.getReqKey())) {
            updateOne(reqTimeLog);
        } else {
            insertOne(reqTimeLog);
        }
    }

    private void insertOne(ReqTimeLog reqTimeLog) {
        String sql = String.format(Locale.getDefault(), "insert or replace into %s (%s,%s) values (?,?)", TABLE_NAME, REQ_KEY, REQ_TIME);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{
                    reqTimeLog.getReqKey(), reqTimeLog.getReqTime()
            });
        } catch (Exception e) {
            // Failures are printed and dropped; the caller gets no signal.
            e.printStackTrace();
        }
    }

    private void updateOne(ReqTimeLog reqTimeLog) {
        // The arguments go time first, then key, to match the order of the placeholders.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", TABLE_NAME, REQ_TIME, REQ_KEY);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{
                    reqTimeLog.getReqTime(), reqTimeLog.getReqKey()
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isExist(String reqKey) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ? ", TABLE_NAME, REQ_KEY);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{reqKey});
            if (cursor != null && cursor.moveToFirst()) {
                // count(*) always returns one row; a value above zero means the key is stored.
                return cursor.getInt(0) > 0;
            }
        } catch (Exception e) {
            YLog.e(e);
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
}
