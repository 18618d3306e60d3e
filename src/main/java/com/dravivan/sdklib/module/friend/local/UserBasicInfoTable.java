/*
 * Keeps a local SQLite (WCDB) cache of users' basic profile rows keyed by IID, through one lazily
 * created shared instance. Most methods fetch the database from DatabaseManager on each call;
 * createTable and updateTable use the one passed in, and the batch path gets it from DbTxUtils.
 * Reads use select * and read cursor columns by position, so they depend on the column order fixed
 * in createTable. Writes come in two styles: a replace-based batch upsert run through one runner,
 * and a single-row count-then-insert-or-update path. Most errors are logged or printed and
 * swallowed, so failures show up as null, false or no change.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IUserBasicInfoTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * 个人用户基础信息表
 *
 */
class UserBasicInfoTable implements IUserBasicInfoTable {

    private final String TAG = UserBasicInfoTable.class.getSimpleName();

    private static UserBasicInfoTable instance;

    private UserBasicInfoTable() {
    }

    /**
     * Lazily created under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized UserBasicInfoTable getInstance() {
        if (instance == null) {
            instance = new UserBasicInfoTable();
        }

        return instance;
    }

    @Override
    public void setAvatarUpdated(int userId) {

        YLog.d(TAG, "setAvatarUpdated: " + userId);

        // Copies SERVER_HEAD_CHANGE_TIME into LOCAL_HEAD_CHANGE_TIME for one row, so the two times
        // become equal for that user; for example, server 50 and local 0 both become 50. Table and
        // column names are fixed literals and only the user id is bound.
        String sql = String.format(Locale.getDefault(),
                "update %s set %s = %s where %s = ?",
                "UserBasicInfoTable",
                "LOCAL_HEAD_CHANGE_TIME",
                "SERVER_HEAD_CHANGE_TIME",
                "IID"
        );

        YLog.d(TAG, "setAvatarUpdated sql: " + sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // An IID with no matching row leaves the table untouched, and SQL errors are printed and
        // swallowed, so the caller cannot tell success from failure.
        try {
            db.execSQL(sql, new Object[]{userId});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // This column order fixes the positions the query methods read: 0 IID, 1 USER_NICK, 2
        // PHONE_NUMBER, 3 HAS_HEAD, 4 PINYIN, 5 HEAD_FILE_ID, 6 LOCAL_HEAD_CHANGE_TIME, 7
        // SERVER_HEAD_CHANGE_TIME, 8 EXTRA_DATA. IID is a TEXT primary key while callers pass int
        // ids; SQLite's text affinity stores bound integers as text, so integer and string lookups
        // match the same row.
        String sql = String.format(
                Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY NOT NULL, %s TEXT, %s TEXT, %s INTEGER DEFAULT 0, %s TEXT, %s TEXT," +
                        "%s INTEGER default 0, %s INTEGER default 0," +
                        "%s TEXT)",
                "UserBasicInfoTable",
                "IID",
                "USER_NICK",
                "PHONE_NUMBER",
                "HAS_HEAD",
                "PINYIN",
                "HEAD_FILE_ID",
                "LOCAL_HEAD_CHANGE_TIME",
                "SERVER_HEAD_CHANGE_TIME",
                "EXTRA_DATA"
        );

        YLog.d(TAG, "createTable sql:" + sql);

        // IF NOT EXISTS makes this a no-op on an existing table; nothing is caught, so a failure
        // propagates to the caller that supplied db.
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Empties the table and then relies on IF NOT EXISTS, so an existing table keeps its old
        // columns; the upgrade drops cached rows rather than altering the schema.
        db.execSQL(String.format(Locale.getDefault(), "delete from %s", "UserBasicInfoTable"));

        createTable(db);
    }

    @Override
    public String queryUserNick(int userId) {
        String userNick = null;

        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "UserBasicInfoTable",
                "IID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            // Position 1 is USER_NICK. Null is returned when no row matches or the query throws;
            // at most one row can match because IID is the primary key.
            if (c != null && c.moveToFirst()) {
                userNick = c.getString(1);
            }

        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return userNick;
    }

    @Override
    public void updateUserBasicInfos2(final List<UserBasicBean> users) {
        // Every row is written through the single db handed to the runner, so the whole list goes
        // through one executeInTx call rather than one call per row; an empty list writes nothing.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (int i = 0; i < users.size(); i++) {
                    UserBasicBean bean = users.get(i);
                    UserBasicInfoTable.this.insertOrUpdateOne2(bean, db);
                }
            }
        });

    }

    /**
     * Upserts one row on the given db without catching errors, so a failure reaches the runner.
     * SQLite's insert or replace deletes any row with the same IID and inserts a fresh one.
     * Because LOCAL_HEAD_CHANGE_TIME is not in the column list, it comes back as its default 0: a
     * user whose local and server times were both 50 ends with local 0 and server 50 until
     * setAvatarUpdated runs.
     */
    public void insertOrUpdateOne2(UserBasicBean userBasicBean, SQLiteDatabase db) {
        //替换语句 insert or replace into table(id,name) values(1,'测试')这个基于id

        String sql = String.format(
                Locale.getDefault(),
                "insert or replace into %s (%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?)",
                "UserBasicInfoTable",
                "IID",
                "USER_NICK",
                "HAS_HEAD",
                "PHONE_NUMBER",
                "PINYIN",
                "HEAD_FILE_ID",
                "SERVER_HEAD_CHANGE_TIME",
                "EXTRA_DATA"
        );

        // The bind order must match the column list above, where HAS_HEAD comes before
        // PHONE_NUMBER, unlike the table order.
        db.execSQL(
                sql,
                new Object[]{
                        userBasicBean.getUserId(),
                        userBasicBean.getUserName(),
                        userBasicBean.getHeadFlag(),
                        userBasicBean.getCellPhone(),
                        userBasicBean.getPinyin(),
                        userBasicBean.getHeadFileId(),
                        userBasicBean.getServerHeadChangeTime(),
                        userBasicBean.getExtraData()
                });
    }

    /**
     * Overwrites every column except IID and LOCAL_HEAD_CHANGE_TIME, so unlike the replace path
     * the local avatar time survives. If no row has this IID, nothing changes and no error is
     * raised.
     */
    public void updateUserBasicInfo2(UserBasicBean userBasicBean) {

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(),
                "update %s set %s = ?, %s = ?, %s = ?, %s = ?, %s = ? ,%s = ? ,%s = ? where %s = ?",
                "UserBasicInfoTable",
                "USER_NICK",
                "HAS_HEAD",
                "PHONE_NUMBER",
                "PINYIN",
                "HEAD_FILE_ID",
                "SERVER_HEAD_CHANGE_TIME",
                "EXTRA_DATA",
                "IID"
        );

        YLog.d(sql);

        try {
            // The user id is bound last to fill the where clause placeholder.
            db.execSQL(sql, new Object[]{
                    userBasicBean.getUserName(),
                    userBasicBean.getHeadFlag(),
                    userBasicBean.getCellPhone(),
                    userBasicBean.getPinyin(),
                    userBasicBean.getHeadFileId(),
                    userBasicBean.getServerHeadChangeTime(),
                    userBasicBean.getExtraData(),
                    userBasicBean.getUserId()});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String queryPhoneNumber(int userId) {
        String phoneNumber = null;

        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "UserBasicInfoTable",
                "IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            // Position 2 is PHONE_NUMBER; the result is null when the user is missing or the query
            // fails.
            if (c != null && c.moveToFirst()) {
                phoneNumber = c.getString(2);
            }

        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return phoneNumber;
    }

    /**
     * 判断该用户是否存在
     */
    @Override
    public boolean isUserExist(int userId) {
        boolean isExist = false;

        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                "UserBasicInfoTable",
                "IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            // count(*) always yields one row, so moveToFirst succeeds whenever the query runs. The
            // result is false both for a missing user and for a failed query.
            if (c != null && c.moveToFirst()) {

                int count = c.getInt(0);
                if (count > 0) {
                    isExist = true;
                }
            }

        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return isExist;
    }

    @Override
    public void insertOne2(UserBasicBean userBasicBean) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // Plain insert of all nine columns, including the bean's local avatar time. A duplicate
        // IID violates the primary key; the exception is printed and the existing row is left as
        // it was.
        String sql = String.format(
                Locale.getDefault(),
                "insert into %s (%s, %s, %s, %s, %s, %s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?)",
                "UserBasicInfoTable",
                "IID",
                "USER_NICK",
                "PHONE_NUMBER",
                "HAS_HEAD",
                "PINYIN",
                "HEAD_FILE_ID",
                "LOCAL_HEAD_CHANGE_TIME",
                "SERVER_HEAD_CHANGE_TIME",
                "EXTRA_DATA"
        );

        YLog.d(TAG, "insertOne2 sql extra: " + userBasicBean.getExtraData());
        YLog.d(sql);

        try {
            db.execSQL(sql, new Object[]{
                    userBasicBean.getUserId(),
                    userBasicBean.getUserName(),
                    userBasicBean.getCellPhone(),
                    userBasicBean.getHeadFlag(),
                    userBasicBean.getPinyin(),
                    userBasicBean.getHeadFileId(),
                    userBasicBean.getLocalHeadChangeTime(),
                    userBasicBean.getServerHeadChangeTime(),
                    userBasicBean.getExtraData()
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateOne2(UserBasicBean userBasicBean) {

        // The check and the write are two separate statements, so the choice assumes no other
        // writer adds or removes the row in between. If isUserExist returns false because its
        // query failed, inserting an existing IID fails as described for insertOne2.
        if (!isUserExist(userBasicBean.getUserId())) {
            insertOne2(userBasicBean);
        } else {
            updateUserBasicInfo2(userBasicBean);
        }

    }

    @Override
    public UserBasicBean queryOne2(int userId) {
        UserBasicBean userBasicBean = null;

        String sql = String.format(
                Locale.getDefault(),
                "select * from %s where %s = ?",
                "UserBasicInfoTable",
                "IID"
        );

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (c != null && c.moveToFirst()) {

                // Positions follow createTable. Position 4 is PINYIN even though the local
                // variable is named userNick, and it is passed to setPinyin.
                int uid = c.getInt(0);
                int headFlag = c.getInt(3);
                String cellPhone = c.getString(2);
                String userNick = c.getString(4);
                String name = c.getString(1);
                long lHeadChangeTime = c.getLong(6);
                long sHeadChangeTime = c.getLong(7);
                String headId = c.getString(5);

                userBasicBean = new UserBasicBean(uid);
                userBasicBean.setUserName(name);
                userBasicBean.setHeadFlag(headFlag);
                userBasicBean.setCellPhone(cellPhone);
                userBasicBean.setHeadFileId(headId);
                userBasicBean.setPinyin(userNick);
                userBasicBean.setLocalHeadChangeTime(lHeadChangeTime);
                userBasicBean.setServerHeadChangeTime(sHeadChangeTime);
                userBasicBean.setExtraData(c.getString(8));

                // The bean is already assigned, so if this friend-settings lookup throws, the
                // catch logs it and the partly filled bean is still returned. Null comes back only
                // when no row matches or the cursor query or reads fail.
                FriendTableManager.getFriendSettingsTable().queryFriendSettings(userBasicBean);
            }

        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return userBasicBean;
    }

    @Override
    public void updateUserNick(int userId, String userNick) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?",
                "UserBasicInfoTable",
                "USER_NICK",
                "IID"
        );

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        try {
            // Both values are bound as strings; the id as text matches the TEXT IID column
            // directly.
            db.execSQL(sql, new String[]{userNick, String.valueOf(userId)});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateHeadFlag(int userId, int headFlag) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?",
                "UserBasicInfoTable",
                "HAS_HEAD",
                "IID"
        );

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        try {
            db.execSQL(sql, new Object[]{headFlag, userId});

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void deleteOne(int userId) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "UserBasicInfoTable",
                "IID"
        );
        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // Deleting an absent id is a no-op, and errors are printed and swallowed.
            db.execSQL(
                    sql,
                    new Object[]{userId}
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
