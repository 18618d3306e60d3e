/*
 * Keeps a local table pairing an organisation ID with member user IDs, one row per pair, behind a
 * lazily created singleton. Inserts come in bulk through a DbTxUtils runner or singly after an
 * isUserInOrgainze check. Reads either page members fifteen at a time or list every user ID of an
 * organisation. Methods that take a SQLiteDatabase let SQLException reach the caller, while those
 * that fetch the shared database from DatabaseManager print and swallow it. Removing one member
 * also removes the matching OrganizeUserTable row inside the same runner.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.local.Interface.IOrgUserIdTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

public class OrgUserIdTable implements IOrgUserIdTable {

    private static OrgUserIdTable instance;

    private static final String TAG = OrgUserIdTable.class.getSimpleName();

    private OrgUserIdTable() {
    }

    /**
     * Synchronized lazy creation keeps a single instance; it is package-private, so other packages
     * reach it through OrgTableManager.
     */
    static synchronized OrgUserIdTable getInstance() {
        if (instance == null) {
            instance = new OrgUserIdTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // There is no key or unique constraint on the pair, so only insertOrgainzeUserId guards
        // against duplicates. select * returns ORGAINZE_ID then USER_ID, the order that
        // USER_ID_INDEX is read against.
        final String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s ( %s TEXT, %s int)",
                "OrgUserIdTable", "ORGAINZE_ID", "USER_ID");
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void deleteOrgainzeUsers(String orgainzeId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        final String sqlStr = String.format(Locale.getDefault(), "delete from %s where %s = ? ",
                "OrgUserIdTable", "ORGAINZE_ID");
        YLog.d(TAG, sqlStr);
        try {
            database.execSQL(sqlStr, new Object[]{orgainzeId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteOrgainzeUsers(SQLiteDatabase db, String orgainzeId) {
        final String sqlStr = String.format(Locale.getDefault(), "delete from %s where %s = ? ",
                "OrgUserIdTable", "ORGAINZE_ID");
        YLog.d(TAG, sqlStr);
        db.execSQL(sqlStr, new Object[]{orgainzeId});
    }

    @Override
    public void queryOrgainzeMembers(String orgainzeId, int page, List<OrgMemberEntry> members) {
        // Pages hold 15 rows: page 0 reads rows 1 to 15, and page 2 skips 30 and reads rows 31 to
        // 45. Locale.US keeps the offset in ASCII digits.
        String sql = String.format(Locale.US, "SELECT * FROM %s WHERE %s = ? limit %d , 15",
                "OrgUserIdTable", "ORGAINZE_ID", page * 15);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{orgainzeId});
            // Rows are appended to the caller's list, which is not cleared first; each entry's
            // orgId comes from the argument rather than the row.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    OrgMemberEntry member = new OrgMemberEntry();
                    member.setOrgId(orgainzeId);
                    member.setUserId(cursor.getInt(USER_ID_INDEX));
                    members.add(member);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public void insertOrgainzeUserIds(final String orgainzeId, final List<Integer> userIds) {
        // Null or empty input returns before any runner starts. The bulk path does not check for
        // pairs already stored, so repeating a user ID adds a second row.
        if (null == userIds || userIds.isEmpty()) return;
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (int userId : userIds) {
                    insertOrgUser(db, orgainzeId, userId);
                }
            }
        });
    }


    private void insertOrgUser(SQLiteDatabase db, String orgainzeId, int userId) {
        String strSql = String.format(Locale.getDefault(), "insert into %s ( %s, %s) values (?,?)",
                "OrgUserIdTable", "ORGAINZE_ID", "USER_ID");
        db.execSQL(strSql, new Object[]{orgainzeId, userId});
    }

    @Override
    public void insertOrgainzeUserId(String orgainzeId, int userId) {
        // A pair already stored is skipped; the check and the insert are separate statements on
        // the shared database.
        if (isUserInOrgainze(orgainzeId, userId)) {
            return;
        }

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String strSql = String.format(Locale.getDefault(), "insert into %s ( %s, %s) values (?,?)",
                "OrgUserIdTable", "ORGAINZE_ID", "USER_ID");
        Object objs[] = new Object[]{orgainzeId, userId};
        try {
            database.execSQL(strSql, objs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void deleteOrgainzeMember(final String orgainzeId, final int userId) {
        // userId is formatted into the SQL with Locale.US while the organisation ID is bound. Both
        // deletes use the database handed to the same runner.
        final String sqlStr = String.format(Locale.US, "delete from %s where %s = ? and %s=%d",
                "OrgUserIdTable", "ORGAINZE_ID", "USER_ID", userId);
        YLog.d(TAG, sqlStr);
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                db.execSQL(sqlStr, new Object[]{orgainzeId});
                OrganizeUserTable.getInstance().deleteOrgainzeMember(db, orgainzeId, userId);
            }
        });
    }


    @Override
    public synchronized void queryOrgainzeUserIds(String orgainzeId, List<Integer> userIds) {
        // Returns every user ID of the organisation with no paging, appended to the caller's list.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "OrgUserIdTable", "ORGAINZE_ID");
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{orgainzeId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    userIds.add(cursor.getInt(USER_ID_INDEX));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @Override
    public synchronized boolean isUserInOrgainze(String orgainzeId, int userId) {
        // count(*) always yields one row, so moveToFirst succeeds whenever the query runs; a
        // thrown error falls through to false, the same answer as for a non-member.
        String sql = String.format(Locale.US, "select count(*) from %s where %s = ? and %s=%d",
                "OrgUserIdTable", "ORGAINZE_ID", "USER_ID", userId);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{orgainzeId});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                return count > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }


}
