/*
 * Opens and owns the SQLite databases the SDK uses: one per user, named after the user id, and one
 * shared login_record.db holding the login record table. Table objects come from the built-in
 * table managers plus extra IBaseTable classes created by reflection, first from the db_configs
 * string array at construction and then from the class list passed to init. init must run first
 * because it stores the context used to resolve file paths. getDatabase and getRecordDatabase then
 * open lazily, and the release methods close the databases so the next access reopens them,
 * possibly for a different user.
 */
package com.dravivan.sdklib.component.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Printer;

import com.dravivan.sdklib.component.filetcp.FTransTaskTable;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.module.auth.local.AuthTableManager;
import com.dravivan.sdklib.module.common.local.CommonTableManager;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteTrace;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    public static final String TAG = "DatabaseManager";

    public static final boolean IS_USE_WCDB = false;

    /**
     * Written as the schema version of both databases after setup. A stored version from 1 to 56
     * takes the upgrade path; any other value takes the create path.
     */
    private static final int CURRENT_VERSION = 57;
    /**
     * Set by init. The file lookups below dereference it, so they throw NullPointerException if
     * init has not run.
     */
    private static Context mContext;

    /**
     * Created eagerly when the class loads, so the constructor reads db_configs before init runs
     * and before any context is stored.
     */
    private static DatabaseManager instance = new DatabaseManager();

    private volatile SQLiteDatabase database;
    private volatile SQLiteDatabase recordDatabase;
    /**
     * True only after initDatabase has committed its setup transaction. It gates both initDatabase
     * and getDatabase.
     */
    private volatile boolean inited = false;
    /**
     * A value of zero or less means unknown, and getLastLoginIid then falls back to
     * SdkProtocol.getSelfId.
     */
    private int lastLoginIid;

    /**
     * Both getOutDbConfigs overloads add to this list without clearing it, so a class named in
     * db_configs and also in the init list yields two table objects. Each object gets createTable
     * or updateTable after the built-in tables.
     */
    private List<IBaseTable> outTables = new ArrayList<>();

    private DatabaseManager() {
        getOutDbConfigs();
    }

    public void init(Context context, List<Class<? extends IBaseTable>> array) {
        // Keeps the application context, which lives as long as the process, rather than the
        // context passed in.
        mContext = context.getApplicationContext();
        // 采用反射的方式获取其他模块的表对象
        getOutDbConfigs(array);
        // Opens the shared login record database right away. The per-user database waits until a
        // user id is known.
        getInstance().initRecordDatabase();
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     *  获取登录过的用户id
      */
    public synchronized int getLastLoginIid() {
        // Example: after releaseDatabase resets the field to 0, the next call reloads the id from
        // SdkProtocol. If that id is also 0 or less, the caller receives it unchanged.
        if (lastLoginIid <= 0) {
            lastLoginIid = SdkProtocol.getSelfId();
        }
        YLog.d("getLoingId:"+ lastLoginIid);
        return lastLoginIid;
    }

    public synchronized void setLastLoginIid(int lastLoginIid) {
        YLog.d("setLoingId:" + lastLoginIid);
        this.lastLoginIid = lastLoginIid;
        // Mirrors the id into SdkProtocol, which is where getLastLoginIid looks once the field has
        // been reset.
        SdkProtocol.setSelfId(lastLoginIid);
    }

    private static File createUserDbForDebug(int id, String name) {
        if ( TextUtils.isEmpty(name) ) {
            return null;
        }
        // Debug builds keep each user's file in app-specific external storage, inside a folder
        // named by the id; for example, id 1001 gives 1001/1001.db there. createNewFile throws if
        // that folder is missing, and the error is logged and turned into a null return.
        File ret = new File(mContext.getExternalFilesDir(null), id + File.separator + name );

        if (ret != null && !ret.exists()) {
            try {
                ret.createNewFile();
            } catch (IOException e) {
                YLog.e(e);
                ret = null;
            }
        }

        return ret;
    }

    private static File createLoginRecordDb(String name) {
        if ( TextUtils.isEmpty(name) ) {
            return null;
        }
        // Same as the per-user helper, but the file sits directly in the external files folder
        // with no id subfolder.
        File ret = new File(mContext.getExternalFilesDir(null), name );

        if (ret != null && !ret.exists()) {
            try {
                ret.createNewFile();
            } catch (IOException e) {
                YLog.e(e);
                ret = null;
            }
        }

        return ret;
    }

    private static File getUserDbForDebug(int id, String name) {
        if ( TextUtils.isEmpty(name) ) {
            return null;
        }
        return new File(mContext.getExternalFilesDir(null), id + File.separator + name );
    }

    private static File getLoginRecordDb(String name) {
        if ( TextUtils.isEmpty(name) ) {
            return null;
        }
        return new File(mContext.getExternalFilesDir(null), name );
    }


    /**
     * Treats a zero-length file as absent. initDatabase then goes through createUserDbForDebug,
     * which leaves the existing empty file in place and returns it.
     */
    private boolean exist(int id,String name) {
        File dbFile = getUserDbForDebug(id,name);
        if ( dbFile != null ) {
            if ( dbFile.exists() ) {
                if ( dbFile.length() > 0 ) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 使用反射获取extra moule db config的实现
      */
    public void getOutDbConfigs(List<Class<? extends  IBaseTable>> array) {
        // Builds each class through its no-argument constructor, made accessible so private
        // constructors work. Any exception is logged and ends the loop, so classes after a failing
        // one are not added.
        int baseTableLength = array != null ? array.size() : 0;
        try {
            for(int i = 0; i < baseTableLength; ++i) {
                Class dbClass = array.get(i);
                YLog.protocolLog("serviceClazz:" + dbClass);
                Constructor constructor = dbClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                IBaseTable obj = (IBaseTable) constructor.newInstance();
                outTables.add(obj);
            }
        } catch (Exception ex) {
            YLog.e(ex);
        }
    }

    public void getOutDbConfigs() {
        String[] extraDbStrArray = YResource.getStringArray("db_configs");
        int baseTableLength = extraDbStrArray != null ? extraDbStrArray.length : 0;
        try {
            for(int i = 0; i < baseTableLength; ++i) {
                String dbClassStr = extraDbStrArray[i];
                YLog.protocolLog("dbClass:" + dbClassStr);
                Class dbClass = null;
                try {
                    // A class name that cannot be found is logged and skipped. Other reflection
                    // failures, such as a missing no-argument constructor, reach the outer catch
                    // and stop the remaining entries.
                    dbClass = Class.forName(dbClassStr);
                } catch (ClassNotFoundException cnfe) {
                    YLog.protocolLog("service class is null:" + dbClassStr);
                    YLog.e(cnfe);
                    continue;
                }
                Constructor constructor = dbClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                IBaseTable obj = (IBaseTable) constructor.newInstance();
                outTables.add(obj);
            }
        } catch (Exception ex) {
            YLog.e(ex);
        }
    }


    /**
     * create table if not exist.
     * @param id: user id
     */
    public synchronized void initDatabase(int id) {
        // Once setup has succeeded, later calls are ignored even for a different id, so
        // releaseDatabase must run first to switch users.
        if (inited) {
            return;
        }
        YLog.d("iid:" + id);
        // Closes a handle left open by an earlier call that opened the file but failed before
        // inited was set.
        if (database != null) {
            database.close();
            database = null;
        }
        File dbFile;
        YFileHelper.createDirsInCache(String.valueOf(id));
        String dbFileName = String.valueOf(id) + ".db";

        if ( YueyunConfigs.IS_DEBUG ) {
            if ( !exist(id,dbFileName) ) {
                dbFile = createUserDbForDebug(id, dbFileName);
            } else {
                dbFile = getUserDbForDebug(id, dbFileName);
            }
            if ( dbFile == null ) {
                throw new RuntimeException("db file is not found");
            }
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            openForeignKeySupport();
        } else {
            database = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath(dbFileName), null);
            openForeignKeySupport();
        }

        if ( YueyunConfigs.IS_DEBUG ) {
            // Debug-only tracing. Only onConnectionPoolBusy has a body: it logs each entry of
            // list, then s1, then a dump of the database state.
            database.setTraceCallback(new SQLiteTrace() {
                @Override
                public void onDatabaseCorrupted(SQLiteDatabase sqLiteDatabase) {

                }

                @Override
                public void onSQLExecuted(SQLiteDatabase sqLiteDatabase, String s, int i, long l) {

                }

                @Override
                public void onConnectionPoolBusy(SQLiteDatabase sqLiteDatabase, String s, List<String> list, String s1) {
                    for ( String key : list ) {
                        YLog.d(TAG,key);
                    }
                    YLog.d(TAG,s1);
                    sqLiteDatabase.dump(new Printer(){
                        @Override
                        public void println(String s) {
                            YLog.d(TAG,s);
                        }
                    },true);
                }
            });
        }

        // Table creation or upgrade and the version write share one transaction. If any table call
        // throws, endTransaction without setTransactionSuccessful rolls everything back and the
        // exception propagates. inited stays false, so the next call tries again.
        try {
            database.beginTransaction();

            // Example: a stored version of 56 takes the upgrade path, while 0 (a new file) or 57
            // takes the create path, which the log describes as create-if-not-exist.
            if (database.getVersion() != 0 && CURRENT_VERSION > database.getVersion()) {
                YLog.d("upgrade tables, db version:" + database.getVersion() + " CURRENT_VERSION:" + CURRENT_VERSION);
                /** 登陆相关表更新 **/
                AuthTableManager.getLoginRecordTable().updateTable(database);
                AuthTableManager.getConfigTable().updateTable(database);

                /** 好友相关表更新 **/
                FriendTableManager.getFriendInviteTable().updateTable(database);
                FriendTableManager.getUserBasicInfoTable().updateTable(database);
                FriendTableManager.getUserExtraInfoTable().updateTable(database);
                FriendTableManager.getFriendTable().updateTable(database);
                FriendTableManager.getFriendSettingsTable().updateTable(database);
                FTransTaskTable.getInstance().updateTable(database);
                CommonTableManager.getReqTimeRecordTable().updateTable(database);

                /** extra 表更新 **/
                for (IBaseTable baseTable : outTables) {
                    baseTable.updateTable(database);
                }
                String deviceId = "";
                // Upgrades also overwrite the value stored under SHARE_KEY_DEVICE_ID through the
                // protocol editor.
                SdkProtocol.getProtocolEditor().putString("SHARE_KEY_DEVICE_ID", deviceId).commit();

            } else {
                YLog.d("create tables if not exist, db version" + database.getVersion() + " CURRENT_VERSION:" + CURRENT_VERSION);
				/** 好友相关表创建 **/
                FriendTableManager.getUserBasicInfoTable().createTable(database);
                FriendTableManager.getUserExtraInfoTable().createTable(database);
                FriendTableManager.getFriendTable().createTable(database);
                FriendTableManager.getFriendSettingsTable().createTable(database);
                FriendTableManager.getFriendInviteTable().createTable(database);
                /** 登陆相关表创建 **/
                AuthTableManager.getLoginRecordTable().createTable(database);
                AuthTableManager.getConfigTable().createTable(database);
				
                FTransTaskTable.getInstance().createTable(database);
                CommonTableManager.getReqTimeRecordTable().createTable(database);
				
                /** extra表创建 **/
                for (IBaseTable baseTable : outTables) {
                    baseTable.createTable(database);
                }
            }

            // The version is stamped inside the transaction, so a rolled-back setup keeps the old
            // version and the same branch is chosen on the next try.
            database.setVersion(CURRENT_VERSION);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        inited = true;
    }

    /**
     * To support foreign key constrain:
     * open foreign key support.
     */
    private void openForeignKeySupport(){

        if(!database.isReadOnly()){
            database.execSQL("PRAGMA foreign_keys=ON;");

        }

    }

    public synchronized void initRecordDatabase() {
        // Opened at most once until releaseRecordDatabase closes it. It holds only the login
        // record table and follows the same version rule as initDatabase, but without a
        // transaction.
        if ( recordDatabase != null ) {

            return;
        }

        YLog.d( "initRecordDatabase");

        File dbFile;
        if (YueyunConfigs.IS_DEBUG) {
            if ( !YFileHelper.isFileExist("login_record.db") ) {
                dbFile = createLoginRecordDb("login_record.db");
            } else {
                dbFile = getLoginRecordDb("login_record.db");
            }
            if ( dbFile == null ) {
                throw new RuntimeException("recorddb file not found");
            }
            recordDatabase = SQLiteDatabase.openOrCreateDatabase(dbFile,null);
        } else {
            recordDatabase = SQLiteDatabase.openOrCreateDatabase(mContext.getDatabasePath("login_record.db"), null);
        }

        if (recordDatabase.getVersion() != 0 && CURRENT_VERSION > recordDatabase.getVersion()) {
            AuthTableManager.getLoginRecordTable().updateTable(recordDatabase);
        } else {
            AuthTableManager.getLoginRecordTable().createTable(recordDatabase);
        }

        recordDatabase.setVersion(CURRENT_VERSION);

    }

    public synchronized SQLiteDatabase getDatabase() {
        // Lazy path: makes sure the record database exists, then opens the per-user database for
        // the last known id. With no id it only logs, so the return value may be null.
        if ( !inited ) {
            initRecordDatabase();
            int iid = getLastLoginIid();
            if ( iid > 0 ) {
                initDatabase(iid);
            } else {
                YLog.e("getDatabase iid is " + iid);
            }
        }

        return database;
    }

    public synchronized SQLiteDatabase getRecordDatabase() {
        if ( recordDatabase == null ) {
            initRecordDatabase();
        }

        return recordDatabase;
    }

    public synchronized void releaseDatabase() {
        YLog.d( "releaseDatabase");
        if (database != null) {
            database.close();
            // Resetting the id makes the next getDatabase ask SdkProtocol again, so a different
            // logged-in user gets their own file.
            lastLoginIid = 0;
            database = null;
            inited = false;
        }
    }

    public synchronized void releaseRecordDatabase() {
        YLog.d( "releaseRecordDatabase");
        if (recordDatabase != null) {
            recordDatabase.close();
            recordDatabase = null;
        }
    }

    public static boolean fieldExist(SQLiteDatabase db, String tableName, String fieldName) {
        boolean ret = false;
        // Selects from the whole table only to read its column names from the cursor; rows are
        // never fetched. The table name is inserted into the SQL text as given.
        String sql = "select * from " + tableName;
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            if (c != null) {
                ret = -1 != c.getColumnIndex(fieldName);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return ret;
    }

    public static boolean tableExist(SQLiteDatabase db, String tableName) {
        if (tableName == null) {
            return false;
        }
        String sql = "select count(*) from sqlite_master " +
                "  where type ='table' and name = ? ";
        Cursor cursor = null;
        try {
            // Binds the name as a parameter and counts the sqlite_master rows of type table with
            // that name, so views or indexes with the same name do not count.
            cursor = db.rawQuery(sql, new String[]{tableName});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    return true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

}
