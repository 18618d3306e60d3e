/*
 * Keeps a set of group ids as strings in a one-column table whose primary key rejects duplicates.
 * insertAll runs its loop inside a DbTxUtils transaction but delegates each insert to insertOne,
 * which uses DatabaseManager's database and swallows errors. queryAllIds returns every stored id
 * as a HashSet, and isExist checks a single id by counting rows.
 */
package com.elnovio.groupsdklib.local;

import com.elnovio.groupsdklib.local.Interface.IMyGroupIdTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MyGroupIdTable implements IMyGroupIdTable {

    public static final String TAG = "MyGroupIdTable";

    private static MyGroupIdTable instance;

    private MyGroupIdTable() {
    }

    public synchronized static MyGroupIdTable getInstance() {
        if (instance == null) {
            instance = new MyGroupIdTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        // The id is the only column and the primary key, so inserting an id that is already stored
        // fails with a constraint error.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY)",
                NAME,
                GROUP_IID);
        YLog.d(sql);
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase sqLiteDatabase) {
        // Empties the table; createTable then does nothing because the table already exists.
        String sql = String.format(Locale.getDefault(), "delete from %s", NAME);
        sqLiteDatabase.execSQL(sql);
        createTable(sqLiteDatabase);
    }

    @Override
    public void insertAll(final Set<String> groups) {

        // The runner's db parameter goes unused; each insert goes through insertOne and the shared
        // database.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // An id already in the table raises a constraint error that insertOne catches and
                // prints, so the remaining ids are still inserted.
                for (String groupId : groups) {
                    insertOne(groupId);
                }
            }
        });
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s", NAME);
        YLog.d(sql);
        try {
            sqLiteDatabase.execSQL(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Set<String> queryAllIds() {
        String sql = String.format(Locale.getDefault(), "select * from %s", NAME);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Stays null only if rawQuery throws; an empty table gives an empty set.
        Set<String> rslt = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            rslt = new HashSet<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column 0 is the table's only column.
                    String id = cursor.getString(0);
                    rslt.add(id);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            YLog.e(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rslt;
    }

    @Override
    public boolean isExist(String groupId) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?", NAME, GROUP_IID);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        boolean rslt = false;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{groupId});
            if (cursor != null && cursor.moveToFirst()) {
                int n = cursor.getInt(0);
                if (n > 0) {
                    rslt = true;
                }
            }
        } catch (Exception ex) {
            YLog.e(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rslt;
    }

    @Override
    public void insertOne(String groupId) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "insert into %s (%s) values (?)", NAME, GROUP_IID);
        YLog.d(sql);
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{groupId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteOne(String groupId) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", NAME, GROUP_IID);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            // Deleting an id that is not stored affects no rows and raises no error.
            sqLiteDatabase.execSQL(sql, new Object[]{groupId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
