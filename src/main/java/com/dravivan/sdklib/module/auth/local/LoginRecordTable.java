/*
 * Keeps one login record per account in the database returned by getRecordDatabase. insert
 * replaces an account's row by deleting and re-inserting it inside a DbTxUtils.executeInTx runner,
 * and stamps the row with the current time. queryLastLoginUser returns the account with the newest
 * stored timestamp, and queryLastUserId maps an account to its user id. Both read columns by the
 * positions set in createTable.
 */
package com.dravivan.sdklib.module.auth.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.local.Interface.ILoginRecordTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.LoginRecord;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

/**
 * 用户登陆表
 */
class LoginRecordTable implements ILoginRecordTable {

    private final static String TAG = LoginRecordTable.class.getSimpleName();

    private static LoginRecordTable instance;

    // 获取一个单例实例对象
    public static synchronized LoginRecordTable getInstance(){
        if (instance == null){
            instance = new LoginRecordTable();
        }
        return instance;
    }

    private LoginRecordTable(){

    }

    @Override
    public void createTable(final SQLiteDatabase db) {
        // LOGIN_ID is the primary key, so each account has at most one row. The column order
        // LOGIN_ID, USER_ID, LOGIN_TIMESTAMP, AUTO_LOGIN matches the index constants and the
        // positional insert.
        final String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s INTEGER NOT NULL, %s TEXT NOT NULL,%s int)", TABLE_NAME, LOGIN_ID, USER_ID, LOGIN_TIMESTAMP,AUTO_LOGIN);
        YLog.d(sql);
        try {
            db.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Only reruns the IF NOT EXISTS creation, so an existing table keeps its columns.
        createTable(db);
    }

    /**
     * 插入数据之前先删除此账号在登录表中已有的记录
     * @param loginId
     */
    public void insert(final String loginId, final int userId, final boolean autoLogin){
        YLog.d(TAG, "insert loginId = " + loginId + " userId = " + userId + " " + DateUtil.formatYMDHMA(DateUtil.currentTime()));
        final SQLiteDatabase db = DatabaseManager.getInstance().getRecordDatabase();
        // The delete must come before the insert: LOGIN_ID is the primary key, so re-inserting an
        // account that already has a row would conflict. Together the two steps leave one row per
        // account carrying the latest time.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase txDb) {
                // 使用登录记录库，而不是事务回调传入的库
                delete(db, loginId);
                // The insert has no column list, so the four values must follow the table's column
                // order. userId and the time are passed as strings, and autoLogin is passed as 1
                // or 0.
                String format = "insert into %s values (?, ?, ?,?)";
                String sql = String.format(Locale.getDefault(), format, ILoginRecordTable.TABLE_NAME);
                Object[] args = new Object[]{loginId, String.valueOf(userId), String.valueOf(DateUtil.currentTime()),autoLogin ? 1:0};
                // Unlike delete, this call is not wrapped in try/catch, so a failure propagates
                // into executeInTx.
                db.execSQL(sql, args);
            }
        });
    }


    /**
     * Errors are printed and swallowed, so a failed delete does not stop the insert that follows.
     */
    private void delete(SQLiteDatabase db, String loginId){
        String format = "delete from  %s where %s = ?";
        String sql = String.format(Locale.getDefault(), format, ILoginRecordTable.TABLE_NAME, LOGIN_ID);
        try {
            db.execSQL(sql, new String[]{loginId});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取最后登陆的那个用户
     * @return
     */
    public LoginRecord queryLastLoginUser(){
        // Created before the query, so an empty table or a failed query returns a blank
        // LoginRecord, never null.
        LoginRecord entity = new LoginRecord();
        // Sorted by timestamp descending, so moveToFirst lands on the most recent login and only
        // that row is read.
        String sql = String.format(Locale.getDefault(), "select * from %s order by %s desc", ILoginRecordTable.TABLE_NAME, LOGIN_TIMESTAMP);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getRecordDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()){
                int iid = cursor.getInt(LoginRecordTable.USER_ID_INDEX);
                String account = cursor.getString(LoginRecordTable.LOGIN_ID_INDEX);
                boolean autologin = cursor.getInt(LoginRecordTable.AUTO_LOGIN_INDEX) == 1;
                entity.setIid(iid);
                entity.setAccount(account);
                entity.setAutoLogin(autologin);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return entity;
    }

    /**
     * 根据账号获取uid
     * @param loginId
     * @return
     */
    public int queryLastUserId(String loginId){
        // Stays -1 when the account has no record or the query fails, unlike
        // ConfigTable.getUserId, which returns 0.
        int userId = -1;
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", ILoginRecordTable.TABLE_NAME, ILoginRecordTable.LOGIN_ID);
        SQLiteDatabase db = DatabaseManager.getInstance().getRecordDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{loginId});
            if (cursor != null && cursor.moveToFirst()){
                // Since LOGIN_ID is the primary key, at most one row can match.
                userId = cursor.getInt(LoginRecordTable.USER_ID_INDEX);
            }
        }catch (Exception e){
            YLog.e(e);
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return userId;
    }

}
