/*
 * Caches basic group records (name, sponsor id, type) keyed by group id, along with a member-sync
 * flag and a delete-tag column that both default to 0. Writes replace rather than merge: insertOne
 * deletes any row with the same id and then inserts. insertAll does that for each entity inside a
 * single DbTxUtils transaction, using the transaction's database through overloads that let
 * exceptions propagate. queryOne rebuilds a GroupEntity from the row and then overlays its flags
 * from GroupSettingsTable. The member-sync flag is read and written on its own, using the 0/1
 * constants.
 */
package com.elnovio.groupsdklib.local;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.local.Interface.IGroupTable2;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

public class GroupTable2 implements IGroupTable2 {
    public static final String TAG = "GroupTable2";

    /**
     * Values stored in the member-sync column; FALSE is also that column's default, so a newly
     * inserted group reads as not synced.
     */
    public static final int GROUP_MEMBER_SYNC_FALSE = 0;
    public static final int GROUP_MEMBER_SYNC_TRUE  = 1;

    private static GroupTable2 instance;

    private GroupTable2() {
    }

    /**
     * Checks once without the lock and again inside it, so only the first callers contend for the
     * lock.
     */
    public static GroupTable2 getInstance() {
        if (instance == null) {
            synchronized (GroupTable2.class) {
                if (instance == null) {
                    instance = new GroupTable2();
                }
            }
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        // Column order is id, name, sponsor, type, member-sync, delete-tag; queryOne reads indexes
        // 1 to 3 by position, so this order must be kept.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT , %s TEXT , %s INTEGER , %s INTEGER default " + GROUP_MEMBER_SYNC_FALSE + ",%s INTEGER default 0)",
                NAME,
                GROUP_ID, GROUP_NAME, SPONSOR_ID, GROUP_TYPE, GROUP_MEMBER_SYNC, GROUP_DEL_TAG);

        YLog.d(TAG, "createTable: " + sql);

        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase sqLiteDatabase) {
        // Only empties the table; unlike the other tables, it does not call createTable
        // afterwards.
        YLog.d(TAG, "updateTable: ");
        String sql = String.format(Locale.getDefault(), "delete from %s", NAME);
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Uses the shared database and swallows SQLException.
     */
    private void insertOne(int groupId, String groupName, int sponsorId, int type) {
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s) values (?,?,?,?)",
                NAME,
                GROUP_ID, GROUP_NAME, SPONSOR_ID, GROUP_TYPE);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        YLog.d(TAG, "insertOne: " + sql);
        try {
            sqLiteDatabase.execSQL(sql,
                    new Object[]{groupId, groupName, sponsorId, type});
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void insertOne(GroupEntity entity) {
        YLog.d(TAG, "insertOne: ");
        if (entity == null) {
            return;
        }
        // Deleting first turns the insert into a replace. This also resets member-sync and
        // delete-tag to their defaults, since the insert does not set them: a group marked synced
        // (1) reads 0 after being inserted again.
        deleteOne(entity.getGroupId());
        insertOne(entity.getGroupId(), entity.getGroupName(), entity.getSponsorId(), entity.getType());
    }

    private void insertOne(GroupEntity entity, SQLiteDatabase sqLiteDatabase) {
        insertOne(entity.getGroupId(), entity.getGroupName(),entity.getSponsorId(),
                entity.getType(),sqLiteDatabase);
    }

    /**
     * No try/catch, so an SQL error ends the loop in insertAll and reaches DbTxUtils.
     */
    private void insertOne(int groupId, String groupName, int sponsorId, int type, SQLiteDatabase sqLiteDatabase){
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s) values (?,?,?,?)",
                NAME,
                GROUP_ID, GROUP_NAME, SPONSOR_ID, GROUP_TYPE);
        YLog.d(TAG, "insertOne: " + sql);
        sqLiteDatabase.execSQL(sql,
                new Object[]{groupId, groupName, sponsorId, type});
    }

    @Override
    public void insertAll(final List<GroupEntity> groups) {
        // A null or empty list does nothing and opens no transaction.
        if (groups != null && !groups.isEmpty()) {
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) {
                    for (GroupEntity entity : groups) {
                        // Uses the db handed to the runner rather than DatabaseManager. If the
                        // same id appears twice in the list, the later entity wins because each
                        // insert is preceded by a delete.
                        deleteOne(entity.getGroupId(), db);
                        insertOne(entity, db);
                    }
                }
            });
        }
    }

    /**
     * Transaction-side delete; unlike the single-argument overload, its exceptions propagate.
     */
    public void deleteOne(int groupId,SQLiteDatabase sqLiteDatabase){
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", NAME, GROUP_ID);
        YLog.d(TAG, "deleteOne: " + sql);
        sqLiteDatabase.execSQL(sql, new Object[]{groupId});
    }

    @Override
    public void deleteOne(int groupId) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", NAME, GROUP_ID);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        YLog.d(TAG, "deleteOne: " + sql);
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{groupId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateGroupName(int groupId, String groupName) {
        // Changes only the name; if no row has this id, nothing is updated and nothing is
        // inserted.
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?",
                NAME,
                GROUP_NAME,
                GROUP_ID);
        YLog.d(TAG, "updateGroupName: " + sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            sqLiteDatabase.execSQL(sql, new Object[]{groupName, groupId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public GroupEntity queryOne(int groupId) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", NAME, GROUP_ID);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        GroupEntity rslt = null;
        YLog.d(TAG, "queryGroupCache: " + sql);

        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(groupId)});
            if (cursor != null && cursor.moveToFirst()) {
                // The entity's id comes from the argument, not from column 0; only name, sponsor
                // and type are read from the row.
                rslt = new GroupEntity(groupId);
                rslt.setGroupName(cursor.getString(1));
                rslt.setSponsorId(cursor.getInt(2));
                rslt.setType(cursor.getInt(3));
            }
        } catch (Exception ex) {
            // On an error the result is either null or an entity with only some fields set.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Called even when rslt is null, because queryGroupSettings returns early for null;
        // otherwise it overlays the stored flags.
        GroupTableManager.getGroupSettingsTable().queryGroupSettings(rslt);

        return rslt;
    }

    @Override
    public boolean isGroupMemberSync(int groupId) {
        // Returns false when no row exists, when the query fails, or when the stored value is
        // anything other than 1.
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?", GROUP_MEMBER_SYNC, NAME, GROUP_ID);
        YLog.d(TAG, "isGroupMemberSync: " + sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(groupId)});
            if (cursor != null && cursor.moveToFirst()) {
                int n = cursor.getInt(0);
                return n == GROUP_MEMBER_SYNC_TRUE;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    @Override
    public void setGroupMemberSync(int groupId, boolean isSync) {
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", NAME, GROUP_MEMBER_SYNC, GROUP_ID);
        YLog.d(TAG, "setGroupMemberSync: " + sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        try {
            // Values are bound as the strings "1" and "0", which SQLite converts through the
            // column's INTEGER affinity. If the group has no row, nothing is updated, so the flag
            // only sticks after the group is inserted.
            sqLiteDatabase.execSQL(sql, new String[]{isSync ? String.valueOf(GROUP_MEMBER_SYNC_TRUE) : String.valueOf(GROUP_MEMBER_SYNC_FALSE), String.valueOf(groupId)});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
