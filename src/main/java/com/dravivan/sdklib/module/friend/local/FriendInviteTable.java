/*
 * Stores friend invites in a local SQLite table, accessed through WCDB, with one row per inviting
 * user id holding name, timestamp, agree status and read status. The class is a lazily created
 * singleton. createTable and updateTable use the database handed to them, while every other method
 * fetches the shared database from DatabaseManager on each call. insertInvite deletes any earlier
 * row for the user before inserting, and updateInviteStatus also marks the row read when the new
 * status is the agree constant. Query methods map columns by position into FriendInvite, log and
 * swallow exceptions, and return null, zero or false when nothing is found or an error occurs.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendInviteTable;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInviteAgreeStatus;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Package-private, so code outside this package cannot name this class directly.
 */
class FriendInviteTable implements IFriendInviteTable {

    /**
     * Created on the first getInstance call; getInstance is synchronized so concurrent first calls
     * share one object.
     */
    private static FriendInviteTable instance;

    private static final String TABLE_FRIEND_INVITE = "FriendInviteTable";
    private static final String COL_INVITEE_USER_ID = "UID";
    private static final String COL_INVITEE_USER_NAME = "UNAME";
    private static final String COL_INVITEE_TIMESTAMP = "TIMESTAMP";
    private static final String COL_INVITEE_READ_STATUS = "READ_STATUS";
    private static final String COL_INVITEE_AGREE_STATUS = "status";

    private FriendInviteTable() {
    }

    public static synchronized FriendInviteTable getInstance() {
        if (instance == null) {
            instance = new FriendInviteTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The column order in this statement, not the order of the constants above, fixes the
        // positional indexes read back in queryInvites and queryInvite: UID 0, UNAME 1, TIMESTAMP
        // 2, status 3, READ_STATUS 4. Both integer columns default to 0.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT NOT NULL, %s TEXT NOT NULL,%s INTEGER default 0, %s INTEGER default 0)",
                TABLE_FRIEND_INVITE,
                COL_INVITEE_USER_ID,
                COL_INVITEE_USER_NAME,
                COL_INVITEE_TIMESTAMP,
                COL_INVITEE_AGREE_STATUS,
                COL_INVITEE_READ_STATUS
        );
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Empties the table rather than dropping it, so the existing column layout is kept and
        // createTable then does nothing when the table already exists.
        db.execSQL(String.format(Locale.getDefault(), "delete from %s", TABLE_FRIEND_INVITE));
        createTable(db);
    }


    @Override
    public void insertInvite(FriendInvite invite) {
        // UID is the primary key, so a plain insert for a user who already has a row would fail;
        // deleting first makes the insert act as a replace.
        this.delInviteByUserId(invite.getUserId());
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // READ_STATUS is left out, so a new or replaced invite takes the default 0 (unread), while
        // agree status is set to 0 explicitly.
        String sql = String.format(Locale.getDefault(), "insert into %s (%s, %s, %s,%s) values (?,?,?,?)",
                TABLE_FRIEND_INVITE,
                COL_INVITEE_USER_ID,
                COL_INVITEE_USER_NAME,
                COL_INVITEE_TIMESTAMP,
                COL_INVITEE_AGREE_STATUS
        );
        YLog.d(sql);
        try {
            // Failures are printed and swallowed; because the delete has already run, a failed
            // insert leaves the user with no row at all.
            db.execSQL(sql, new Object[]{invite.getUserId(), invite.getUserName(), invite.getTimestamp(),0});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<FriendInvite> queryInvites() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // TIMESTAMP is a TEXT column, so the descending order compares strings: "9" sorts before
        // "10" because '9' is greater than '1'.
        String sql = String.format(Locale.getDefault(), "select * from %s order by %s desc",
                TABLE_FRIEND_INVITE,
                COL_INVITEE_TIMESTAMP
        );
        YLog.d(sql);
        Cursor cursor = null;
        // Stays null when the table is empty or the query throws before the first row, so callers
        // get null rather than an empty list.
        List<FriendInvite> invites = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                // moveToFirst returns false on an empty result, skipping list creation.
                if (cursor.moveToFirst()) {
                    invites = new ArrayList<>();
                    do {
                        FriendInvite invite = new FriendInvite();
                        invite.setUserId(cursor.getInt(0));
                        invite.setUserName(cursor.getString(1));
                        invite.setTimestamp(cursor.getString(2));
                        invite.setAgreeStatus(cursor.getInt(3));
                        invite.setReadStatus(cursor.getInt(4));
                        invites.add(invite);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return invites;
    }

    @Override
    public int queryUnreadInviteCount() {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Unread invites are rows whose READ_STATUS is still 0, the value every insert leaves in
        // place.
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?", TABLE_FRIEND_INVITE, COL_INVITEE_READ_STATUS);
        YLog.d(sql);

        Cursor cursor = null;
        int count = 0;

        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(0)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // count(*) always yields exactly one row, so the first column of the first row
                    // is the total.
                    count = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public void delInviteByUserId(int userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", TABLE_FRIEND_INVITE, COL_INVITEE_USER_ID);
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateInviteStatus(int userId, int agreeStatus) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Changes only the agree status; if no row has this user id, nothing is updated and no
        // error is raised.
        String sql = String.format(Locale.getDefault(), "update %s set %s=? where %s = ? ", TABLE_FRIEND_INVITE, COL_INVITEE_AGREE_STATUS, COL_INVITEE_USER_ID);
        YLog.d(sql);

        try {
            db.execSQL(sql, new Object[]{agreeStatus, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Agreeing also marks the invite read, so it drops out of queryUnreadInviteCount; any
        // other status leaves the read flag as it was.
        if(agreeStatus == IFriendInviteAgreeStatus.STATUS_AGREE){
            setFriendInviteReaded(userId);
        }
    }


    @Override
    public synchronized boolean existNotProcRecord(int userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ? and %s = ?", COL_INVITEE_USER_ID, TABLE_FRIEND_INVITE, COL_INVITEE_USER_ID, COL_INVITEE_AGREE_STATUS);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(0)});
            if (cursor != null) {
                // getCount is used instead of moving the cursor, since only whether a row exists
                // matters.
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public FriendInvite queryInvite(int userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?",
                TABLE_FRIEND_INVITE,
                COL_INVITEE_USER_ID
        );
        YLog.d(sql);
        Cursor cursor = null;
        FriendInvite invite;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    invite = new FriendInvite();
                    invite.setUserId(cursor.getInt(0));
                    invite.setUserName(cursor.getString(1));
                    invite.setTimestamp(cursor.getString(2));
                    invite.setAgreeStatus(cursor.getInt(3));
                    invite.setReadStatus(cursor.getInt(4));
                    return invite;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }



    @Override
    public boolean exist(int userId){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?", COL_INVITEE_USER_ID, TABLE_FRIEND_INVITE, COL_INVITEE_USER_ID);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public void setFriendInviteReaded(int userId){
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", TABLE_FRIEND_INVITE, COL_INVITEE_READ_STATUS, COL_INVITEE_USER_ID);
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[]{1, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
