/*
 * Stores per-user login settings in the main database through a lazily created singleton.
 * createTable builds the table, and updateTable only reruns that creation. insertOrUpdateOne
 * checks isExist for the IID and then calls either updateOne or insertOne, so callers write one
 * row per IID without handling key conflicts themselves. queryConfigInfo and getUserId both read
 * only the first row of an unfiltered select, so they depend on the column positions fixed by the
 * create statement.
 */
package com.dravivan.sdklib.module.auth.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.auth.local.Interface.IConfigTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ConfigEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

/**
 * 记录用户配置信息表
 */
class ConfigTable implements IConfigTable {

    private static ConfigTable instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ConfigTable getInstance(){
        if (instance == null){
            instance = new ConfigTable();
        }
        return instance;
    }

    private ConfigTable(){

    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Columns are created in the order IID, LOGIN_ID, PASSWORD, REMEMBER_PWD, AUTO_LOGIN,
        // which is what the *_INDEX constants assume when rows are read by position; the two flags
        // are INTEGER 0/1 with default 0.
        String format = "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY, %s TEXT NOT NULL, %s TEXT NOT NULL, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0)";
        String sql = String.format(Locale.getDefault(), format, TABLE_NAME, IID, LOGIN_ID, PASSWORD, REMEMBER_PWD, AUTO_LOGIN);
        YLog.d(sql);
        // Errors are printed and swallowed, so the caller is never told that creation failed.
        try {
            db.execSQL(sql);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Because creation uses IF NOT EXISTS, an existing table is left as it is and no columns
        // are added.
        createTable(db);
    }

    public boolean isExist(int iid){
        // Counts the rows with the given IID and returns true for a count above zero; a null or
        // empty cursor gives false, and any exception from rawQuery reaches the caller after the
        // cursor is closed.
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?", TABLE_NAME, IID);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(iid)});
            if (cursor != null && cursor.moveToFirst()){
                int count = cursor.getInt(0);
                return count > 0;
            }
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return false;
    }

    private void insertOne(int iid, String loginId, String pwd, boolean rememberPwd, boolean autoLogin){
        String format = "insert into %s(%s,%s,%s,%s,%s) values (?,?,?,?,?)";
        String sql = String.format(Locale.getDefault(), format,
                TABLE_NAME, IID, LOGIN_ID, PASSWORD, REMEMBER_PWD, AUTO_LOGIN);
        // Flags are stored as 1 or 0, and queryConfigInfo turns them back into booleans by testing
        // for 1.
        Object[] args = new Object[]{iid, loginId, pwd, rememberPwd ? 1:0, autoLogin ? 1:0};
        YLog.d(getClass().getName(), sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, args);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateOne(int iid, String loginId, String pwd, boolean rememberPwd, boolean autoLogin){
        String format = "update %s set %s = ?, %s = ?, %s =?, %s =? where %s = ?";
        String sql = String.format(Locale.getDefault(), format,
                TABLE_NAME, LOGIN_ID, PASSWORD, REMEMBER_PWD, AUTO_LOGIN, IID);
        // The argument order must match the placeholders: the four SET values come first, and the
        // iid for the WHERE clause comes last.
        Object[] args = new Object[]{loginId, pwd, rememberPwd ? 1:0, autoLogin ? 1:0, iid};
        YLog.d(getClass().getName(), sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, args);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void insertOrUpdateOne(int iid, String loginId, String pwd, boolean rememberPwd, boolean autoLogin){
        // For example, a first call with iid 5 inserts a row, and a second call with iid 5
        // overwrites that same row instead of hitting the primary key.
        if (isExist(iid)){
            updateOne(iid, loginId, pwd, rememberPwd, autoLogin);
        }else {
            insertOne(iid, loginId, pwd, rememberPwd, autoLogin);
        }
    }

    /**
     * Returns null when the table is empty or the query throws. With no WHERE or ORDER BY, it
     * reads whichever row SQLite returns first.
     */
    public ConfigEntity queryConfigInfo(){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select * from %s", TABLE_NAME);
        Cursor cursor = null;
        ConfigEntity entity = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                entity = new ConfigEntity();
                entity.setIid(cursor.getInt(IID_INDEX));
                entity.setLoginId(cursor.getString(LOGIN_ID_INDEX));
                entity.setPassword(cursor.getString(PASSWORD_INDEX));
                entity.setRememberPwd(cursor.getInt(REMEMBER_PWD_INDEX) == 1);
                entity.setAutoLogin(cursor.getInt(AUTO_LOGIN_INDEX) == 1);
            }


        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null)
                cursor.close();
        }
        return entity;
    }

    public int getUserId(){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String format = "select * from %s";
        String sql = String.format(Locale.getDefault(), format, TABLE_NAME);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is IID by the create order. An empty table yields 0. Unlike
                // queryConfigInfo, exceptions here are not caught.
                return cursor.getInt(0);
            }
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }
}
