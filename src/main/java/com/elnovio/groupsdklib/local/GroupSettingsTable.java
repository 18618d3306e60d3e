/*
 * Stores three per-group on/off flags (pinned to top, no-disturb and shield-other-messages) as 0/1
 * integers in one row per group id. Each update method first checks for a row with isExist, then
 * either rewrites only its own column or, when the flag is true, inserts a row holding just that
 * column. queryGroupSettings reads the row back by column position and copies the three flags onto
 * the entity's settings object. createTable and updateTable act on the database the caller passes
 * in, while the other methods fetch the shared database from DatabaseManager.
 */
package com.elnovio.groupsdklib.local;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.local.Interface.IGroupSettingsTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

public class GroupSettingsTable implements IGroupSettingsTable {

    public static final String TAG = "GroupSettingsTable";

    /**
     * Lazily created singleton; all access goes through getInstance.
     */
    private static GroupSettingsTable instance;
    private GroupSettingsTable() {}

    /**
     * The whole method is synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static GroupSettingsTable getInstance() {
        if (instance == null) {
            instance = new GroupSettingsTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        // Column order is id, top, no-disturb, shield; queryGroupSettings reads indexes 1, 2 and 3
        // by position, so any new column must be appended after these.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY ,%s INTEGER ,%s INTEGER ,%s INTEGER)",
                NAME,
                GROUP_IID, IS_TOP_TAG, IS_NOBOTHER_TAG, IS_SHIELD_OTHER_MSG_TAG);
        YLog.d(sql);
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase sqLiteDatabase) {
        // Deletes every row and then runs createTable; because of IF NOT EXISTS that step does
        // nothing on an existing table, so the net effect is an emptied table with its old layout.
        String sql = String.format(Locale.getDefault(), "delete from %s", NAME);
        sqLiteDatabase.execSQL(sql);
        createTable(sqLiteDatabase);
    }

    @Override
    public void updateGroupNobotherTag(int groupId, boolean isNobother) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // The existence check and the write are separate statements, not one atomic upsert.
        if (isExist(groupId)) {
            String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", NAME, IS_NOBOTHER_TAG, GROUP_IID);
            YLog.d(sql);
            try {
                sqLiteDatabase.execSQL(sql, new Object[]{isNobother ? 1 : 0, groupId});
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // With no row and a false flag nothing is written; queryGroupSettings then leaves the
            // entity's flags as they were.
            if (isNobother) {
                // The new row sets only the id and this flag; the other two flag columns are not
                // written.
                String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s) values (?,?)", NAME, GROUP_IID, IS_NOBOTHER_TAG);
                YLog.d(sql);
                try {
                    sqLiteDatabase.execSQL(sql, new Object[]{groupId, 1});
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts matching rows; a failed query also yields false, which sends the update methods down
     * their insert branch.
     */
    private boolean isExist(int groupId) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?", NAME, GROUP_IID);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        boolean rslt = false;
        try {
            // The id is bound as a string to match the TEXT primary key.
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(groupId)});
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
    public void updateGroupTopTag(int groupId, boolean isTop) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Same exists-then-update-or-insert pattern as updateGroupNobotherTag, applied to the top
        // column.
        if (isExist(groupId)) {
            String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", NAME, IS_TOP_TAG, GROUP_IID);
            YLog.d(sql);
            try {
                sqLiteDatabase.execSQL(sql, new Object[]{isTop ? 1 : 0, groupId});
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (isTop) {
                String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s) values (?,?)", NAME, GROUP_IID, IS_TOP_TAG);
                YLog.d(sql);
                try {
                    sqLiteDatabase.execSQL(sql, new Object[]{groupId, 1});
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void updateGroupShieldTag(int groupId, boolean isShieldOtherMsg) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // Same pattern again, for the shield-other-messages column.
        if (isExist(groupId)) {
            String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", NAME, IS_SHIELD_OTHER_MSG_TAG, GROUP_IID);
            YLog.d(sql);
            try {
                sqLiteDatabase.execSQL(sql, new Object[]{isShieldOtherMsg ? 1 : 0, groupId});
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (isShieldOtherMsg) {
                String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s) values (?,?)", NAME, GROUP_IID, IS_SHIELD_OTHER_MSG_TAG);
                YLog.d(sql);
                try {
                    sqLiteDatabase.execSQL(sql, new Object[]{groupId, 1});
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void queryGroupSettings(GroupEntity entity) {
        // GroupTable2.queryOne passes null when no group row was found, so this early return is
        // what keeps that path from failing.
        if (entity == null) {
            return;
        }
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", NAME, GROUP_IID);
        YLog.d(sql);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(entity.getGroupId())});
            if (cursor != null && cursor.moveToFirst()) {
                // A flag is true only when its stored value is exactly 1. Example: after
                // updateGroupTopTag(7, true) on a group with no row, index 1 holds 1, so isTop
                // becomes true.
                boolean isTop = cursor.getInt(1) == 1;
                boolean isNobother = cursor.getInt(2) == 1;
                boolean isShieldOtherMsg = cursor.getInt(3) == 1;

                // Runs only when a row exists. Any exception from the query or from these setters
                // is logged and not rethrown.
                entity.getGroupSettings().setTop(isTop);
                entity.getGroupSettings().setNobother(isNobother);
                entity.getGroupSettings().setShieldOtherMsg(isShieldOtherMsg);
            }
        } catch (Exception ex) {
            YLog.e(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
