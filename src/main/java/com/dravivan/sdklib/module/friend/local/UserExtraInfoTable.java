/*
 * Keeps one extra-profile row per user (sex, birthday, signature, display id and a local flag),
 * keyed by an integer IID, behind one lazily created shared instance. Callers read with
 * queryUserExtra, which always returns a bean, and write with insertOrUpdateOne, which counts
 * matching rows and then inserts or updates. Both insert and update write LOCAL_EXTRA_INFO_FLAG as
 * 1 and DISPLAY_ID as an empty string, while the column defaults are 0. createTable and
 * updateTable work on a database passed in; the other methods fetch it from DatabaseManager and
 * print or log errors instead of throwing.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IUserExtraInfoTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

/**
 * 个人用户的扩展信息表
 *
 * @see UserBasicInfoTable 个人基础信息表
 */
class UserExtraInfoTable implements IUserExtraInfoTable {

    private static UserExtraInfoTable instance;
    private static final String TAG = UserExtraInfoTable.class.getSimpleName();

    private UserExtraInfoTable() {
    }

    public static synchronized UserExtraInfoTable getInstance() {
        if (instance == null) {
            instance = new UserExtraInfoTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // These are the positions queryUserExtra reads back: 0 IID, 1 SEX, 2 BIRTHDAY, 3
        // USER_SIGN, 4 DISPLAY_ID, 5 LOCAL_EXTRA_INFO_FLAG.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY NOT NULL, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0, %s TEXT, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0)",
                "UserExtraInfoTable",
                "IID",
                "SEX",
                "BIRTHDAY",
                "USER_SIGN",
                "DISPLAY_ID",
                "LOCAL_EXTRA_INFO_FLAG"
        );
        YLog.d(sql);

        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        db.execSQL(String.format(Locale.getDefault(), "delete from %s", "UserExtraInfoTable"));
        createTable(db);

        // Rows are wiped and IF NOT EXISTS keeps an existing table as it is, so a table created
        // without LOCAL_EXTRA_INFO_FLAG gains the column here, typed TEXT, whereas a freshly
        // created table has it as INTEGER.
        if (!DatabaseManager.fieldExist(db, "UserExtraInfoTable", "LOCAL_EXTRA_INFO_FLAG")) {
            db.execSQL(String.format(Locale.getDefault(), "ALTER TABLE %s ADD %s TEXT", "UserExtraInfoTable", "LOCAL_EXTRA_INFO_FLAG"));
        }

    }

    @Override
    public UserExtraBean queryUserExtra(int userId) {
        // The bean starts with only the user id set, so callers get a non-null bean even when no
        // row exists or the query throws; its other fields then keep whatever UserExtraBean holds
        // by default.
        UserExtraBean bean = new UserExtraBean();
        bean.setUserId(userId);

        String sql = String.format(Locale.getDefault(),
                "SELECT * FROM %s where %s = ?", "UserExtraInfoTable", "IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{String.valueOf(userId)});

            if (c != null && c.moveToFirst()) {
                bean.setSignature(c.getString(3));
                bean.setBirthday(c.getString(2));
                // SEX is stored as an int and turned back into a GenderEnum through its
                // valueOf(int); the write paths store getGender().getValue().
                bean.setGender(IUserExtraBean.GenderEnum.valueOf(c.getInt(1)));

                bean.setLocalExtraInfoFlag(c.getInt(5));

                YLog.d(bean.toString());
            }

        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return bean;
    }

    /**
     * 判断该用户扩展信息是否存在
     */
    private boolean isUserExtraExist(int userId) {
        boolean isExist = false;

        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?",
                "UserExtraInfoTable",
                "IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{String.valueOf(userId)});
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

    /**
     * Synchronized on the singleton, so two deleteAll calls do not overlap; no other method here
     * takes this lock.
     */
    private synchronized void deleteAll() {
        String sql = String.format(Locale.getDefault(), "delete from %s", "UserExtraInfoTable");
        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateOne(UserExtraBean bean) {
        // The count and the write are separate statements; a failed count reads as absent and
        // leads to an insert.
        if (!isUserExtraExist(bean.getUserId())) {
            insert(bean);
        } else {
            updateUserExtraInfo(bean);
        }
    }

    @Override
    public void updateUserExtraInfo(UserExtraBean bean) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(),
                "update %s set %s = ?, %s = ?, %s = ?, %s = ?, %s = ? where %s = ?",
                "UserExtraInfoTable",
                "SEX",
                "BIRTHDAY",
                "USER_SIGN",
                "DISPLAY_ID",
                "LOCAL_EXTRA_INFO_FLAG",
                "IID"
        );

        YLog.d(sql);

        try {
            // All values are bound as strings, and INTEGER affinity turns numeric text such as "1"
            // back into an integer. DISPLAY_ID is always written as an empty string and
            // LOCAL_EXTRA_INFO_FLAG as 1, whatever the bean holds. The array is built inside the
            // try, so a null gender raises an exception that is printed and swallowed.
            db.execSQL(sql, new String[]{
                    String.valueOf(bean.getGender().getValue()),
                    bean.getBirthday(),
                    bean.getSignature(),
                    "",
                    String.valueOf(1),
                    String.valueOf(bean.getUserId())
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insert(UserExtraBean bean) {

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // This column list is not in table order: IID is fifth, and the bind array below follows
        // this list, so the two must change together. A duplicate IID fails the primary key, and
        // the error is printed, leaving the old row in place.
        String sql = String.format(
                Locale.getDefault(),
                "insert into %s (%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?)",
                "UserExtraInfoTable",
                "SEX",
                "BIRTHDAY",
                "USER_SIGN",
                "DISPLAY_ID",
                "IID",
                "LOCAL_EXTRA_INFO_FLAG"
        );

        YLog.d(sql);

        try {
            db.execSQL(
                    sql,
                    new String[]{
                            String.valueOf(bean.getGender().getValue()),
                            bean.getBirthday(),
                            bean.getSignature(),
                            "", String.valueOf(bean.getUserId()),
                            String.valueOf(1)
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
