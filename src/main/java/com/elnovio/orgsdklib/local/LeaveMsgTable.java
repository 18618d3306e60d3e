/*
 * Stores leave requests in one SQLite table through the WCDB API, while LeaveMsgAttachTable keeps
 * their attachments under the same LEAVE_ID, type 0 for the request and type 1 for the reply.
 * insertLeave first writes a request: it inserts the full row, or, when the LEAVE_ID is already
 * stored, it only refreshes recipient, status, source and update time. updateReplay later fills
 * the reply columns. Every read maps rows through loadFootData, and the list queries add type 0
 * attachments to each entity they append to the caller's list. Several single-statement methods
 * print and swallow SQL errors instead of throwing them.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.elnovio.orgsdklib.local.Interface.ILeaveMsgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LeaveMsgTable implements ILeaveMsgTable {

    /**
     * Lazily created by getInstance and shared by every caller in this package.
     */
    private static LeaveMsgTable instance;

    protected LeaveMsgTable() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    static synchronized LeaveMsgTable getInstance() {
        if (instance == null) {
            instance = new LeaveMsgTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Declares 17 columns. insertLeave fills only 12 of them, so REPLAY_NAME, REPLAY_CONTENT,
        // replay_textfileId, replayUId and REPLAY_TIME stay null until updateReplay writes them.
        // The declared order is the order that select * returns, which loadFootData reads by
        // index.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (" +
                        "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s int," +
                        " %s int, %s TEXT, %s TEXT, %s TEXT, %s int, %s TEXT, %s TEXT, %s int)", "LeaveMsgTable",
                "LEAVE_ID",
                "ORG_ID",
                "LEAVE_NAME",
                "toUId",
                "pubId",
                "DISPOSE_TIME",
                "WORD_CONTENT",
                "textfileId",
                "status",
                "have_more",
                "REPLAY_NAME",
                "REPLAY_CONTENT",
                "replay_textfileId",
                "replayUId",
                "REPLAY_TIME",
                "UPDATE_TIME",
                "LEAVE_FROM");
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Because the create statement uses IF NOT EXISTS, an existing table is left as it is. No
        // column is added or changed here.
        createTable(db);
    }

    @Override
    public void insertLeave(final LeaveEntity diaryEntity) {
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // exist decides between update and insert, so a stored row whose status is 0 is updated
        // as well. The table has no key or unique constraint, so an insert for a stored
        // LEAVE_ID would add a second row.
        final int status = queryStatus(diaryEntity.getId());
        if (exist(diaryEntity.getId())) {//如果请假数据已经存在，只更新状态、处理人、处理时间等
            String sql = String.format(Locale.getDefault(), "update %s set %s = ?,%s = ?,%s = ? ,%s = ? " +
                            "where %s = ?", "LeaveMsgTable", "toUId",
                    "status",
                    "LEAVE_FROM",
                    "UPDATE_TIME",
                    "LEAVE_ID");
            YLog.d(sql);
            try {
                // The stored status is the bitwise OR of the stored and incoming values. For
                // example, stored 1 with incoming 2 gives 3, and a missing row (0) keeps the
                // incoming value. Title, content, org and the other columns keep their stored
                // values.
                db.execSQL(sql, new Object[]{diaryEntity.getToUserId(), status |
                        diaryEntity.getStatus(),
                        diaryEntity.getFrom(),
                        diaryEntity.getUpdateTime(), diaryEntity.getId()});
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {//第一次插入新的请假
            // The new row and its type 0 attachments are written inside the same DbTxUtils runner.
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) {
                    db.execSQL(String.format(Locale.getDefault(), "insert into %s (%s,%s" +
                                    ",%s,%s,%s" +
                                    ",%s,%s,%s,%s,%s,%s,%s)" +
                                    "  values (?, ?, ?,  ?,  ?,  ?,  ?,  ?, ?, " +
                                    "?, ?, ?)",
                            "LeaveMsgTable",
                            "LEAVE_ID",
                            "ORG_ID",
                            "LEAVE_NAME",
                            "toUId",
                            "pubId",
                            "DISPOSE_TIME",
                            "WORD_CONTENT",
                            "textfileId",
                            "status",
                            "have_more",
                            "UPDATE_TIME",
                            "LEAVE_FROM"), new Object[]{diaryEntity
                            .getId(), diaryEntity.getOrgId(),
                            diaryEntity.getTitle(),
                            diaryEntity.getToUserId(),
                            diaryEntity.getPubId(),
                            diaryEntity.getDisposeTime(),
                            diaryEntity.getContent(),
                            diaryEntity.getFileId(),
                            diaryEntity.getStatus(),
                            diaryEntity.getHaveMore(),
                            diaryEntity.getUpdateTime(),
                            diaryEntity.getFrom()});
                    // A null attachment list skips the attachment write. Reply columns and reply
                    // attachments are never written on this path.
                    if (diaryEntity.getAttachs() != null) {
                        LeaveMsgAttachTable.getInstance().insertAttachs(diaryEntity
                                .getId(), diaryEntity.getAttachs(), 0);
                    }
                }
            });
        }
    }


    /**
     * Returns true only when count(*) is above zero. A null cursor, an empty result or any
     * exception all give false.
     */
    private boolean exist(String id) {
        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?", "LeaveMsgTable",
                "LEAVE_ID");

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(0) > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    @Override
    public void insertLeaves(final List<LeaveEntity> list) {
        // A null or empty list returns before any transaction is started.
        if (list == null || list.isEmpty()) {
            return;
        }

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // The runner's db argument is not used here. Each insertLeave call fetches the
                // database from DatabaseManager and runs its own exist check.
                for (int i = 0; i < list.size(); ++i) {
                    LeaveEntity entity = list.get(i);
                    insertLeave(entity);
                }
            }
        });
    }


    @Override
    public void delLeave(String id) {
        final SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", "LeaveMsgTable",
                "LEAVE_ID");

        try {
            db.execSQL(sql, new Object[]{id});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryList(long time, List<LeaveEntity> list, int cnt, boolean newer) {
        // The comparison, time and cnt are formatted straight into the SQL. For example, newer
        // true, time 1000 and cnt 20 give "where UPDATE_TIME > 1000 order by UPDATE_TIME desc
        // LIMIT 20", which is the newest 20 rows after that time.
        String sql = newer ? ">" : "<";
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String querySql = String.format(Locale.getDefault(), "select * from %s where %s %s " +
                        "%s order by %s desc LIMIT %s", "LeaveMsgTable",
                "UPDATE_TIME",
                sql, time,
                "UPDATE_TIME", cnt);

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(querySql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LeaveEntity footEntity = new LeaveEntity();
                    loadFootData(footEntity, cursor);
                    // Only type 0 request attachments are loaded for list results. Reply
                    // attachments are filled in only by queryActive.
                    LeaveMsgAttachTable.getInstance().queryAttachs(footEntity.getId(),
                            footEntity.getAttachs(), 0);
                    list.add(footEntity);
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
    public void queryListWithOrgId(long time,
                                   List<LeaveEntity> list,
                                   int cnt,
                                   boolean newer,
                                   String orgId) {
        String sql = newer ? ">" : "<";
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String querySql = String.format(Locale.getDefault(), "select * from %s where %s %s " +
                        "%s and %s = ? order by %s desc LIMIT %s", "LeaveMsgTable", "UPDATE_TIME",
                sql, time,
                "ORG_ID",
                "UPDATE_TIME", cnt);

        Cursor cursor = null;
        try {
            // The org id is bound as a parameter, unlike time and cnt. String.valueOf turns a null
            // orgId into the text "null", so the query then matches only rows whose ORG_ID holds
            // that text.
            cursor = db.rawQuery(querySql, new String[]{String.valueOf(orgId)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LeaveEntity footEntity = new LeaveEntity();
                    loadFootData(footEntity, cursor);
                    LeaveMsgAttachTable.getInstance().queryAttachs(footEntity.getId(),
                            footEntity.getAttachs(), 0);
                    list.add(footEntity);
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
    public void queryListWithStatus(List<LeaveEntity> list, int status) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Locale.US keeps %d in ASCII digits, because some default locales would format the number
        // with other digit characters that SQL would not read as a number.
        String selectSql = String.format(Locale.US, "select * from %s where %s=%d",
                "LeaveMsgTable", "status", status);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LeaveEntity footEntity = new LeaveEntity();
                    loadFootData(footEntity, cursor);
                    LeaveMsgAttachTable.getInstance().queryAttachs(footEntity.getId(),
                            footEntity.getAttachs(), 0);
                    list.add(footEntity);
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
    public LeaveEntity queryActive(String id) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String querySql = String.format(Locale.getDefault(), "select * from %s where %s=?", "LeaveMsgTable",
                "LEAVE_ID");
        Cursor cursor = null;
        LeaveEntity footEntity = null;
        try {
            cursor = db.rawQuery(querySql, new String[]{String.valueOf(id)});
            // If several rows share the LEAVE_ID, each pass builds a new entity, so the last row
            // read is returned. If no row is found or an exception occurs, the result is null.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    footEntity = new LeaveEntity();
                    loadFootData(footEntity, cursor);
                    LeaveMsgAttachTable.getInstance().queryAttachs(footEntity.getId(),
                            footEntity.getAttachs(), 0);
                    // Loads reply attachments (type 1) into the reply list, as well as the request
                    // attachments loaded just above.
                    LeaveMsgAttachTable.getInstance().queryAttachs(footEntity.getId(),
                            footEntity.getReplayAttachs(), 1);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return footEntity;
    }

    /**
     * Reads each column by a fixed index constant. Every caller selects *, so these constants must
     * follow the column order declared in createTable.
     */
    private void loadFootData(LeaveEntity footEntity, Cursor cursor) {
        footEntity.setToUserId(cursor.getInt(TOUID_INDEX));
        footEntity.setOrgId(cursor.getString(ORG_ID_INDEX));
        footEntity.setTitle(cursor.getString(LEAVE_NAME_INDEX));
        footEntity.setContent(cursor.getString(WORD_CONTENT_INDEX));
        footEntity.setDisposeTime(cursor.getLong(DISPOSE_TIME_INDEX));
        footEntity.setContentFileId(cursor.getString(TEXTFILEID_INDEX));
        footEntity.setHaveMore(cursor.getInt(HAVE_MORE_INDEX));
        footEntity.setId(cursor.getString(LEAVE_ID_INDEX));
        footEntity.setStatus(cursor.getInt(STATUS_INDEX));
        footEntity.setPubId(cursor.getInt(PUBID_INDEX));
        footEntity.setUpdateTime(cursor.getLong(UPDATE_TIME_INDEX));
        footEntity.setFrom(cursor.getInt(LEAVE_FROM_INDEX));
        footEntity.setReplayContent(cursor.getString(REPLAY_CONTENT_INDEX));
        footEntity.setReplayTime(cursor.getLong(REPLAY_TIME_INDEX));
        footEntity.setReplayTitle(cursor.getString(REPLAY_NAME_INDEX));
        footEntity.setReplayTxtFileId(cursor.getString(REPLAY_TEXT_FILE_ID_INDEX));
        footEntity.setReplayUid(cursor.getInt(REPLAYUID_INDEX));
    }


    @Override
    public synchronized void clear() {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {

                db.execSQL(String.format(Locale.getDefault(), "delete from %s", "LeaveMsgTable"));
                db.execSQL(String.format(Locale.getDefault(), "delete from %s", "LeaveMsgAttachTable"));
            }
        });

    }

    @Override
    public void updateContent(String id, String content) {
        String updateSql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?"
                , "LeaveMsgTable", "WORD_CONTENT",
                "LEAVE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(getClass().getName(), updateSql);
        try {
            db.execSQL(updateSql, new String[]{content, id});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateUpdateTime(LeaveEntity entity) {
        String updateSql = String.format(Locale.getDefault(), "update %s set %s = ?  " +
                        "where %s = ?", "LeaveMsgTable",
                "UPDATE_TIME",
                "LEAVE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(getClass().getName(), updateSql);
        try {
            // UPDATE_TIME is set from the entity's reply time, not from getUpdateTime.
            db.execSQL(updateSql, new Object[]{entity.getReplayTime(), entity.getId()});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateReplay(final LeaveEntity entry) {
        final String sql = String.format(Locale.getDefault(), "update %s set %s = ?,%s = ? " +
                        ",%s = ? ,%s = ? ,%s = ?,%s = ?,%s = ? where %s = ?",
                "LeaveMsgTable", "REPLAY_CONTENT",
                "REPLAY_TIME",
                "replayUId", "REPLAY_NAME",
                "replay_textfileId", "status",
                "UPDATE_TIME",
                "LEAVE_ID");
        YLog.d(getClass().getName(), sql);
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // Status is replaced here rather than OR-ed as in insertLeave. UPDATE_TIME is also
                // set to the reply time, so a leave that has been replied to sorts by its reply
                // time in queryList.
                db.execSQL(sql, new Object[]{entry.getReplayContent(),
                        entry.getReplayTime(), entry.getReplayUid(),
                        entry.getReplayTitle(), entry.getReplayTxtFileId(), entry
                        .getStatus(), entry.getReplayTime(),
                        entry.getId()});
                // New type 1 attachments are inserted. This method deletes none of the reply
                // attachments already stored.
                if (entry.getReplayAttachs() != null) {
                    LeaveMsgAttachTable.getInstance().insertAttachs(entry.getId(),
                            entry.getReplayAttachs(), 1);
                }
            }
        });
    }

    @Override
    public int queryStatus(String id) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s=" +
                "?", "status", "LeaveMsgTable", "LEAVE_ID");

        Cursor cursor = null;
        // Stays 0 when no row matches or the query fails, which insertLeave relies on when it ORs
        // the stored status.
        int status = 0;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(0);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }


    @Override
    public void updateStatus(String id, int status) {
        // The status number is formatted into the SQL with Locale.US, while the id is bound as a
        // parameter.
        String updateSql = String.format(Locale.US, "update %s set %s = %d " +
                        "where %s = ?", "LeaveMsgTable",
                "status", status,
                "LEAVE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(getClass().getName(), updateSql);
        try {
            db.execSQL(updateSql, new Object[]{id});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delOrgLeave(final String orgnizeId) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                List<LeaveEntity> list = new ArrayList<>();
                // Reads this org's leave ids before the delete, because attachments are found only
                // by LEAVE_ID. Deleting the leave rows first would lose the ids needed to remove
                // their attachments.
                queryListWithOutAttach(db, list, orgnizeId);
                if (!list.isEmpty()) {
                    for (LeaveEntity entity : list) {
                        LeaveMsgAttachTable.getInstance().delAttach(db, entity.getId());
                    }
                }
                db.execSQL(String.format(Locale.getDefault(), "delete from %s where %s = ?",
                        "LeaveMsgTable", "ORG_ID"), new Object[]{orgnizeId});
            }
        });
    }

    @Override
    public void delOrgLeave(SQLiteDatabase db, String orgId) {
        List<LeaveEntity> list = new ArrayList<>();
        queryListWithOutAttach(db, list, orgId);
        if (!list.isEmpty()) {
            for (LeaveEntity entity : list) {
                LeaveMsgAttachTable.getInstance().delAttach(db, entity.getId());
            }
        }
        db.execSQL(String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "LeaveMsgTable", "ORG_ID"), new Object[]{orgId});

    }

    private void queryListWithOutAttach(SQLiteDatabase db,
                                        List<LeaveEntity> list,
                                        String orgId) {
        String querySql = String.format(Locale.getDefault(), "select * from %s where %s = ? "
                , "LeaveMsgTable", "ORG_ID");
        Cursor cursor = null;
        // Has no catch, unlike the other queries. The cursor is closed, and any exception
        // propagates to the caller that runs the deletion.
        try {
            cursor = db.rawQuery(querySql, new String[]{String.valueOf(orgId)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LeaveEntity footEntity = new LeaveEntity();
                    loadFootData(footEntity, cursor);
                    list.add(footEntity);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
