/*
 * Keeps the local record of which users belong to which group in one SQLite table, accessed
 * through WCDB and keyed by the pair of group id and user id, with each member's join timestamp
 * and nickname. Callers reach it through a synchronized singleton. The bulk writes and the id-list
 * query do their per-row work inside DbTxUtils.executeInTx, using the overloads that take a db so
 * every statement shares the transaction's handle. Single-row methods fetch their own handle from
 * DatabaseManager and catch statement errors, while the db-taking helpers let errors propagate.
 * Member reads attach each user's basic profile from the friend service.
 */
package com.elnovio.groupsdklib.local;

import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.local.Interface.IGroupMemberTable2;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupMemberTable2 implements IGroupMemberTable2 {
    public static final String TAG = "GroupMemberTable2";

    /**
     * Not volatile; getInstance is synchronized, so every access goes through the class lock.
     */
    private static GroupMemberTable2 instance;

    private GroupMemberTable2() {
    }

    public synchronized static GroupMemberTable2 getInstance() {
        if (instance == null) {
            instance = new GroupMemberTable2();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes the readers use: GROUP_ID 0, USER_ID 1,
        // ENTER_TIMESTAMP 2, USER_NICK 3. Ids are declared TEXT, so SQLite stores bound integers
        // as text, which lookups match by binding String.valueOf(id). The composite key allows one
        // row per member per group.
        String sql = String.format(Locale.getDefault(),"CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s INTEGER default 0 , %s TEXT, constraint pk_gmt PRIMARY KEY(%s,%s))", "GroupMemberTable", "GROUP_ID", "USER_ID", "ENTER_TIMESTAMP", "USER_NICK", "GROUP_ID", "USER_ID");
        YLog.d(TAG, "createTable: sql:" + sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        YLog.d(TAG, "updateTable: ");
        // On a schema upgrade the table definition is kept but every row is removed, so all stored
        // membership is lost until it is written again.
        String sql = String.format(Locale.getDefault(),"delete from %s", "GroupMemberTable");
        db.execSQL(sql);
    }

    @Override
    public void insertMembersNew(final List<GroupUserEntity> members) {
        YLog.d(TAG, "insertMembersNew members start:" +  members);
        // All inserts run in one transaction on the handle passed to run; null entries are
        // skipped.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for(GroupUserEntity groupUserEntity : members){
                    if(groupUserEntity == null){
                        continue;
                    }
                    // Goes through the insert-or-replace helper, so a member already stored for
                    // the group is overwritten. For example, user 7 in group 3 stored with a null
                    // nick gets the incoming nick and timestamp.
                    insertOne(groupUserEntity.getGroupId(), groupUserEntity.getUserId(), groupUserEntity.getGroupUserName(), groupUserEntity.getEnterTimestamp(),db);
                }
            }
        });
        YLog.d(TAG, "insertMembersNew members end:" );
    }

    @Override
    public void insertOne(GroupUserEntity  groupUserEntity) {
        // A null entity is ignored; otherwise this delegates to the plain-insert overload, which
        // never overwrites an existing row.
        if(groupUserEntity == null){
            return;
        }
        insertOne(groupUserEntity.getGroupId(), groupUserEntity.getUserId(), groupUserEntity.getGroupUserName(), groupUserEntity.getEnterTimestamp());
    }

    /**
     * Transaction helper: "insert or replace" replaces any row with the same (GROUP_ID, USER_ID)
     * key, and errors are not caught here, so they reach the transaction runner.
     */
    private void insertOne(int groupId, int userId, String userNick, long enterTimestamp, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),"insert or replace into %s (%s, %s ,%s ,%s) values (?,?,?,?)", "GroupMemberTable", "GROUP_ID", "USER_ID", "USER_NICK", "ENTER_TIMESTAMP");
        db.execSQL(sql, new Object[]{groupId, userId, userNick, enterTimestamp});
    }

    @Override
    public void insertOne(int groupId, int userId, String userNick, long enterTimestamp) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // Plain insert: a pair already present violates the primary key, the exception is printed,
        // and the stored row stays as it was.
        String sql = String.format(Locale.getDefault(),"insert into %s (%s, %s ,%s ,%s) values (?,?,?,?)", "GroupMemberTable", "GROUP_ID", "USER_ID","USER_NICK","ENTER_TIMESTAMP");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{groupId, userId,userNick,enterTimestamp});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    @Override
    public void insertMemberIds(final List<Integer> userIds, final int groupId, final long enterTimestamp) {
        // Adds only ids missing from the group, each with a null nick and the same enterTimestamp;
        // existing members keep their stored nick and timestamp. Example: ids [1, 2] for group 5
        // with user 1 already stored inserts only (5, 2). Both the check and the insert use the
        // transaction's handle.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for(int id : userIds){
                    if(!exist(groupId, id, db)){
                        insertOne(groupId, id, null, enterTimestamp, db);
                    }
                }
            }
        });
    }

    @Override
    public void deleteMember(int userId, int groupId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // Removes at most one row, since the pair is the primary key, and a missing pair changes
        // nothing. The method takes (userId, groupId) but binds groupId first to match the column
        // order.
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ? and %s = ?", "GroupMemberTable", "GROUP_ID", "USER_ID");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{groupId, userId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void clearMember(int groupId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // Removes every member row of the group in one statement; other groups are untouched.
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ?", "GroupMemberTable", "GROUP_ID");
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{groupId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public List<GroupUserEntity> queryMembers(int groupId) {
        String sql = String.format(Locale.getDefault(),"select * from %s where %s = ?", "GroupMemberTable", "GROUP_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        // Stays null when the group has no rows or the query fails before the first row, so
        // callers get null rather than an empty list; a failure mid-loop returns the rows read so
        // far.
        List<GroupUserEntity> groupBeans = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId)});
            if (cursor != null && cursor.moveToFirst()) {
                groupBeans = new ArrayList<>();
                do {
                    GroupUserEntity groupUserEntity = new GroupUserEntity();
                    // Indexes follow the CREATE TABLE column order, so reordering columns there
                    // changes what these reads return.
                    int userId=cursor.getInt(1);
                    groupUserEntity.setUserId(userId);
                    groupUserEntity.setGroupId(cursor.getInt(0));
                    groupUserEntity.setEnterTimestamp(cursor.getLong(2));
                    groupUserEntity.setGroupUserName(cursor.getString(3));
                    // Each row costs one friend-service lookup for the user's basic profile.
                    groupUserEntity.setUserBasicBean(YueyunClient.getInstance().getFriendService().queryUserBasic(userId));
                    groupBeans.add(groupUserEntity);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            YLog.e(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return groupBeans;
    }

    /**
     * Transaction-scoped lookup of one member, returning null when the pair is absent. It has no
     * catch, so query errors propagate into the caller's transaction.
     */
    public GroupUserEntity queryMember(int userId, int groupId, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),"select * from %s where %s = ? and %s = ?", "GroupMemberTable", "GROUP_ID", "USER_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId),String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {

                GroupUserEntity groupUserEntity = new GroupUserEntity();
                groupUserEntity.setUserId(cursor.getInt(1));
                groupUserEntity.setGroupId(cursor.getInt(0));
                groupUserEntity.setEnterTimestamp(cursor.getLong(2));
                groupUserEntity.setGroupUserName(cursor.getString(3));
                groupUserEntity.setUserBasicBean(YueyunClient.getInstance().getFriendService().queryUserBasic(userId));
                YLog.d(TAG, "queryMember: "+groupUserEntity +",userId: "+userId);

                    return groupUserEntity;
            }
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public int queryMemberCount(int groupId) {
        // Returns 0 both for a group with no rows and when the query fails.
        String sql = String.format(Locale.getDefault(),"select count(*) from %s where %s = ?", "GroupMemberTable", "GROUP_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        int memberCount = 0;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId)});
            if (cursor != null && cursor.moveToFirst()) {
                memberCount = cursor.getInt(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberCount;
    }

    /**
     * Same check as exist(int, int), but on the caller's handle and without catching errors, for
     * use inside a transaction; note the (groupId, userId) argument order.
     */
    public boolean exist(int groupId, int userId, SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(),"select 1 from %s where %s = ? and %s = ?", "GroupMemberTable", "GROUP_ID", "USER_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId),String.valueOf(userId)});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return true;
                }
            }
        }  finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public boolean exist(GroupUserEntity  groupUserEntity) {
        // A null entity counts as not present.
        if(groupUserEntity== null ){
            return false;
        }
        return exist(groupUserEntity.getGroupId(),groupUserEntity.getUserId());
    }

    @Override
    public boolean exist(int groupId, int userId) {
        String sql = String.format(Locale.getDefault(),"select 1 from %s where %s = ? and %s = ?", "GroupMemberTable", "GROUP_ID", "USER_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(groupId),String.valueOf(userId)});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // Query errors are printed and reported as not present (false).
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public List<GroupUserEntity> queryMemberByIds(final List<Integer> userIds, final int groupId) {
        final List<GroupUserEntity> result = new ArrayList<>();
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // Entries follow the order of userIds; ids with no stored row are skipped, and a
                // repeated id yields a repeated entry.
                for(int id : userIds){
                    GroupUserEntity groupUserEntity = queryMember(id, groupId, db);

                    if(groupUserEntity != null){
                        result.add(groupUserEntity);
                    }
                }
            }
        });
        return result;
    }
}
