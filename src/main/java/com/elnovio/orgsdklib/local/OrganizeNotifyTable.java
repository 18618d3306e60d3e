/*
 * Records org notifications as rows with an auto-increment id and returns them as NotifyEntry
 * objects that wrap an ApplyEntry. Every list query orders by that id descending, so the newest
 * row comes first. New rows come only from insertApply and always start unread. Later calls set
 * the answer (ISACK) by row id, by org, user and type, or by org for type 20, and updateStatus
 * sets the read status of every row at once. All work runs on the shared database, except the
 * updateOrgInviteAgree overload that takes a caller's database.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.local.Interface.IOrganizeNotifyTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Org notifications (invites, applications, answers, removals), newest first. ISACK: 0 not
 * handled yet, else the answer; STATUS: NotifyEntry.StatusRead.
 */
public class OrganizeNotifyTable implements IOrganizeNotifyTable {

    private static final String TAG = OrganizeNotifyTable.class.getSimpleName();

    private static OrganizeNotifyTable instance;

    private OrganizeNotifyTable() {
    }

    /**
     * Lazily makes the single shared instance under the class lock.
     */
    static synchronized OrganizeNotifyTable getInstance() {
        if (instance == null) {
            instance = new OrganizeNotifyTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // read decodes select * rows by the *_INDEX constants, so this column order must match
        // them. TIMESTAMP is stored as TEXT.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "%s TEXT, %s INTEGER, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER, %s INTEGER, %s TEXT, %s INTEGER, %s TEXT)",
                TABLE_NAME, _ID, ORGAINZE_ID, USER_ID, USER_NICK, TYPE, TIMESTAMP, ISACK, STATUS, ORGAINZE_NAME,
                JOIN_TYPE, LOGO_ID);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so this adds no columns to
        // an older table.
        createTable(db);
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getDatabase();
    }

    /**
     * Fills the ApplyEntry from the row and wraps it with the row id. The STATUS column is not
     * read into either object.
     */
    private static NotifyEntry read(Cursor cursor) {
        ApplyEntry apply = new ApplyEntry();
        apply.setOrgId(cursor.getString(ORGAINZE_ID_INDEX));
        apply.setUserId(cursor.getInt(USER_ID_INDEX));
        apply.setNickName(cursor.getString(USER_NICK_INDEX));
        apply.setType(cursor.getInt(TYPE_INDEX));
        apply.setTimeStamp(cursor.getString(TIMESTAMP_INDEX));
        apply.setAck(cursor.getInt(ISACK_INDEX));
        apply.setOrgName(cursor.getString(ORGAINZE_NAME_INDEX));
        apply.setJoinType(cursor.getInt(JOIN_TYPE_INDEX));
        apply.setLogoId(cursor.getString(LOGO_ID_INDEX));
        NotifyEntry entry = new NotifyEntry();
        entry.setId(cursor.getInt(_ID_INDEX));
        entry.setApplyEntry(apply);
        return entry;
    }

    private List<NotifyEntry> query(String where, Object[] args) {
        List<NotifyEntry> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The id grows with each insert, so descending id puts the newest rows first. An error
            // is logged and the rows read before it are still returned.
            cursor = db().rawQuery("select * from " + TABLE_NAME + (where == null ? "" : " where " + where)
                    + " order by " + _ID + " desc", args);
            while (cursor != null && cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public void queryNotifys(List<NotifyEntry> list) {
        // Returns only rows still marked unread.
        list.addAll(query(STATUS + " = ?", new Object[]{NotifyEntry.StatusRead.STATUS_UN_READ}));
    }

    @Override
    public void queryNotifysAll(List<NotifyEntry> notifies) {
        notifies.addAll(query(null, null));
    }

    @Override
    public void insertApply(ApplyEntry entry) {
        // A missing timestamp becomes the current time, written as a string to match the TEXT
        // column.
        String time = entry.getTimeStamp() != null ? entry.getTimeStamp() : String.valueOf(DateUtil.currentTime());
        // Every new row starts unread whatever the entry holds, while ISACK is taken from the
        // entry.
        db().execSQL(String.format(Locale.getDefault(), "insert into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?)",
                TABLE_NAME, ORGAINZE_ID, USER_ID, USER_NICK, TYPE, TIMESTAMP, ISACK, STATUS, ORGAINZE_NAME, JOIN_TYPE, LOGO_ID),
                new Object[]{entry.getOrgId(), entry.getUserId(), entry.getNickName(), entry.getType(), time,
                        entry.getAck(), NotifyEntry.StatusRead.STATUS_UN_READ, entry.getOrgName(), entry.getJoinType(),
                        entry.getLogoId()});
    }

    @Override
    public void updateAck(int id, int ack) {
        // Changes a single row, chosen by its id.
        db().execSQL("update " + TABLE_NAME + " set " + ISACK + " = ? where " + _ID + " = ?", new Object[]{ack, id});
    }

    @Override
    public void updateApplyAck(String orgId, int userId, int flag) {
        // Changes only type-11 rows for this org and user; rows of other types are left as they
        // are.
        db().execSQL("update " + TABLE_NAME + " set " + ISACK + " = ? where " + ORGAINZE_ID + " = ? and " + USER_ID
                + " = ? and " + TYPE + " = ?", new Object[]{flag, orgId, userId, 11});
    }

    @Override
    public NotifyEntry queryApplyNotify(String orgId) {
        // Returns the newest notification of the org, of any type, or null when the org has none.
        List<NotifyEntry> list = query(ORGAINZE_ID + " = ?", new Object[]{orgId});
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void queryNotAckNotify(int type, String orgId, int userId, List<NotifyEntry> list) {
        // Returns only unanswered matches, those with ISACK still 0.
        list.addAll(query(TYPE + " = ? and " + ORGAINZE_ID + " = ? and " + USER_ID + " = ? and " + ISACK + " = 0",
                new Object[]{type, orgId, userId}));
    }

    @Override
    public void updateOrgInviteAgree(SQLiteDatabase db, String orgId, int userId) {
        // Sets ISACK to 1 on every type-20 row of the org, whichever user the row is for.
        db.execSQL("update " + TABLE_NAME + " set " + ISACK + " = 1 where " + ORGAINZE_ID + " = ? and " + TYPE + " = ?",
                new Object[]{orgId, 20});
    }

    @Override
    public void updateOrgInviteAgree(String orgId, int userId) {
        updateOrgInviteAgree(db(), orgId, userId);
    }

    @Override
    public void updateStatus(int status) {
        // With no where clause, every row gets the new status.
        db().execSQL("update " + TABLE_NAME + " set " + STATUS + " = ?", new Object[]{status});
    }

    @Override
    public boolean existNofify(int type, String orgId, int userId) {
        // Any matching row counts, whether it has been answered or not.
        return !query(TYPE + " = ? and " + ORGAINZE_ID + " = ? and " + USER_ID + " = ?",
                new Object[]{type, orgId, userId}).isEmpty();
    }

    @Override
    public void queryNotifyTimestampMAX(NotifyEntry entry) {
        Cursor cursor = null;
        try {
            // TIMESTAMP is TEXT, so max compares strings. An empty table still returns one row
            // holding NULL, which sets the timestamp to null.
            cursor = db().rawQuery("select max(" + TIMESTAMP + ") from " + TABLE_NAME, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Reuses the entry's ApplyEntry when it has one, so that entry's other fields are
                // kept.
                ApplyEntry apply = entry.getApplyEntry() != null ? entry.getApplyEntry() : new ApplyEntry();
                apply.setTimeStamp(cursor.getString(0));
                entry.setApplyEntry(apply);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public int queryUnReadNotifys(int timestamp) {
        // Counts the unread rows by loading all of them.
        return query(STATUS + " = ?", new Object[]{NotifyEntry.StatusRead.STATUS_UN_READ}).size();
    }
}
