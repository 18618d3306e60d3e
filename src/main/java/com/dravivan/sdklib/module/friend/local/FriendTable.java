/*
 * Keeps the local set of friend ids in a one-column SQLite table and answers reads over it, either
 * as raw ids or as user beans built from a join with the user basic info and friend settings
 * tables. Single-id inserts and deletes run a count(*) existence check first, so inserts skip ids
 * already stored and deletes skip ids that are absent. Each method fetches the database from
 * DatabaseManager itself, while partSync and the insertAll variants group their per-id calls
 * inside DbTxUtils.executeInTx or an explicit transaction. Read and write failures are logged or
 * printed and swallowed rather than thrown.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class FriendTable implements IFriendTable {

    private static FriendTable instance = null;

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot build two.
     */
    public static synchronized FriendTable getInstance() {
        if (instance == null) {
            instance = new FriendTable();
        }
        return instance;
    }

    private FriendTable() {

    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // FRIEND_IID is the integer primary key, so each id is held at most once; IF NOT EXISTS
        // makes repeated calls harmless.
        final String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY)",
                "FriendTable", "FRIEND_IID");

        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Clears every stored id before ensuring the table exists, so after an update the friend
        // list stays empty until it is filled again.
        db.execSQL(String
                .format(Locale.getDefault(), "delete from %s", "FriendTable"));

        createTable(db);
    }

    @Override
    public void insertAll(final List<Integer> iid) {
        // Each id goes through insertOne, so ids repeated in the list or already stored are
        // skipped rather than inserted twice.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (Integer i : iid) {
                    insertOne(i);
                }
            }
        });
    }

    @Override
    public void insertAll2(final List<String> iid) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // Same flow as insertAll for ids given as strings, through insertOne2.
                for (String i : iid) {
                    insertOne2(i);
                }
            }
        });
    }

    @Override
    public void insertOne(int iid) {
        // Returning early avoids inserting an id the primary key already holds; if the check
        // itself fails it reports false and the insert is still tried.
        if (isExist(iid)) {
            return;
        }

        final String sql = String.format(Locale.getDefault(),
                "insert into %s (%s) values (?)", "FriendTable", "FRIEND_IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // Insert errors are only printed, so callers cannot tell whether the row was written.
        try {
            db.execSQL(sql, new Object[]{iid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOne2(String iid) {
        // The id is bound as text; the INTEGER affinity of FRIEND_IID stores numeric text such as
        // "42" as the integer 42, so it matches rows written by insertOne.
        if (isExist2(iid)) {
            return;
        }

        final String sql = String.format(Locale.getDefault(),
                "insert into %s (%s) values (?)", "FriendTable", "FRIEND_IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        try {
            db.execSQL(sql, new Object[]{iid});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void partSync(List<Integer> insertIds, List<Integer> deleteIds) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        try {
            // Inserts and deletes share one transaction; a thrown exception skips
            // setTransactionSuccessful so endTransaction rolls everything back, but errors caught
            // inside insertOne or deleteOne do not cause a rollback.
            database.beginTransaction();

            for (int i = 0; i < insertIds.size(); i++) {
                insertOne(insertIds.get(i));
            }

            // Deletes run after inserts, so an id in both lists ends up absent: insertIds [5] and
            // deleteIds [5] insert 5, then delete it.
            for (int i = 0; i < deleteIds.size(); i++) {
                deleteOne(deleteIds.get(i));
            }

            database.setTransactionSuccessful();


        } finally {
            database.endTransaction();
        }

    }

    @Override
    public int deleteAll() {
        String sql = String.format(Locale.getDefault(), "delete from %s", "FriendTable");
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns 0 in all cases, not the number of rows removed.
        return 0;
    }

    @Override
    public List<UserBasicBean> queryAll2() {
        List<UserBasicBean> userInfos = new ArrayList<>();
        // Friend ids joined with their basic info and their settings
        final String sql = String.format(
                Locale.getDefault(),
                "select * from (%s A left outer join %s B on A.%s = B.%s) C left join %s D on C.%s = D.%s",
                "FriendTable", "UserBasicInfoTable",
                "FRIEND_IID", "IID",
                "FriendSettingsTable",
                "FRIEND_IID", "FRIEND_IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column 0 is FRIEND_IID from FriendTable, present even when the left joins
                    // find no basic info or settings row for that id.
                    int iid = cursor.getInt(0);
                    // The cache is keyed by the id as a string; a miss creates a bean holding only
                    // the id and adds it before its fields are filled below.
                    UserBasicBean userInfo = MemoryCacheManager.getInstance().getUserBasicCacheManager().getUserInfoCache2(String.valueOf(iid));
                    if (userInfo == null) {
                        userInfo = new UserBasicBean(iid);
                        MemoryCacheManager.getInstance().getUserBasicCacheManager().addOrUpdateCache(String.valueOf(iid), userInfo);
                    }

                    // Positions follow select * over the joined tables: 2 to 9 are read as basic
                    // info fields and 11 and 12 as settings flags, so adding or reordering columns
                    // in either joined table shifts these reads.
                    userInfo.setHeadFlag(cursor.getInt(4));
                    userInfo.setCellPhone(cursor.getString(3));
                    userInfo.setHeadFileId(cursor.getString(6));
                    userInfo.setPinyin(cursor.getString(5));
                    userInfo.setUserName(cursor.getString(2));
                    userInfo.setLocalHeadChangeTime(cursor.getLong(7));
                    userInfo.setServerHeadChangeTime(cursor.getLong(8));
                    userInfo.setExtraData(cursor.getString(9));
                    // Only a stored value of exactly 1 counts as true for top and nobother.
                    userInfo.setTop(cursor.getInt(11) == 1);
                    userInfo.setNobother(cursor.getInt(12) == 1);
                    userInfos.add(userInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure part way through returns the beans built so far rather than an empty list
            // or an error.
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return userInfos;
    }

    @Override
    public void deleteOne(int iid) {
        // Absent ids return without running the delete.
        if (!isExist(iid)) {
            return;
        }

        final String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ?", "FriendTable", "FRIEND_IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{iid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isExist(int iid) {
        boolean isExist = false;
        final String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?", "FriendTable", "FRIEND_IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            // rawQuery takes only string arguments, so the int is passed as its decimal text.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(iid)});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                // On any query error isExist stays false, which is the same answer as an absent
                // id.
                if (count > 0) {
                    isExist = true;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public boolean isExist2(String iid) {
        boolean isExist = false;
        final String sql = String.format(Locale.getDefault(),
                "select count(*) from %s where %s = ?", "FriendTable", "FRIEND_IID");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{iid});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    isExist = true;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public Set<String> queryAllIds() {
        // A HashSet, so ids come back in no particular order, and the set is empty when the table
        // is empty or the query fails.
        Set<String> iid = new HashSet<>();
        final String sql = String.format(Locale.getDefault(),
                "select * from %s", "FriendTable");

        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column 0 is the table's only column, FRIEND_IID, converted to its decimal
                    // string.
                    int id = cursor.getInt(0);
                    iid.add(String.valueOf(id));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return iid;
    }
}
