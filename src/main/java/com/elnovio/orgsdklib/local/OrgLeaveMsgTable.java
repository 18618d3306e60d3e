/*
 * Stores leave messages and their replies in one table and rebuilds them as OrgLeaveMsgEntity
 * objects. Each public write opens a transaction through DbTxUtils and calls a private helper that
 * takes the open database, so a message, its attachments and its reply are written together.
 * insertLeave always writes the message row first and then, when a reply is present, runs
 * updateReply on that same row. Reads decode rows through readJoined, which takes a column offset
 * so a joined query can reuse it, and which loads attachments from OrgLeaveMsgAttachTable only
 * when a flag says there are some.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgAttachFlag;
import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgDetailFlag;
import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgReadFlag;
import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgReplyFlag;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * Leave messages (questions to an org) with their reply, one row per message id, columns in the
 * *_INDEX order (LeaveMsgNotifyTable's join reads them by index). Flags: detail 2 = has detail,
 * reply 2 = replied, attach 1 = has attachments, read 1 = read.
 */
public class OrgLeaveMsgTable implements IOrgLeaveMsgTable {

    private static final String TAG = OrgLeaveMsgTable.class.getSimpleName();

    private static OrgLeaveMsgTable instance;

    private OrgLeaveMsgTable() {
    }

    /**
     * Lazily makes the single shared instance under the class lock.
     */
    static synchronized OrgLeaveMsgTable getInstance() {
        if (instance == null) {
            instance = new OrgLeaveMsgTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // readJoined decodes select * rows by position, so this column order must stay in step
        // with the *_INDEX constants.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT, " +
                        "%s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER, %s INTEGER, " +
                        "%s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s INTEGER, %s TEXT, %s INTEGER)",
                TABLE_NAME, LEAVE_ID, ORG_ID, TARGET_USER_ID, PUB_USER_ID, PUB_TIME, CONTENT_TITLE, CONTENT_DETAIL,
                CONTENT_DETAIL_FLAG, TEXT_FILE_ID, REPLY_FLAG, ATTACH_FLAG, READ_FLAG, LAST_HANDLE_TIME,
                REPLY_CONTENT_TITLE, REPLY_CONTENT_DETAIL, REPLY_CONTENT_DETAIL_FLAG, REPLY_TEXT_FILE_ID, REPLY_ATTACH_FLAG);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so rerunning it adds no
        // columns to an older table.
        createTable(db);
    }

    /**
     * Shared database, used by calls that run outside a transaction.
     */
    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getDatabase();
    }

    /** Reads a row of this table that starts at column offset; null when a join found none. */
    static OrgLeaveMsgEntity readJoined(Cursor cursor, int offset) {
        // A left join with no matching message leaves the id NULL, and that case gives null
        // instead of an empty entity.
        if (cursor.isNull(offset + LEAVE_ID_INDEX)) {
            return null;
        }
        OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
        entity.setMsgId(cursor.getString(offset + LEAVE_ID_INDEX));
        entity.setOrgId(cursor.getString(offset + ORG_ID_INDEX));
        entity.setTargetUserId(cursor.getInt(offset + TARGET_USER_ID_INDEX));
        entity.setPubUserId(cursor.getInt(offset + PUB_USER_ID_INDEX));
        entity.setPubTime(cursor.getLong(offset + PUB_TIME_INDEX));
        // Only the exact REPLIED and READED values count as true; any other stored number reads as
        // false.
        entity.setReplyed(cursor.getInt(offset + REPLY_FLAG_INDEX) == LeaveMsgReplyFlag.REPLIED);
        entity.setReaded(cursor.getInt(offset + READ_FLAG_INDEX) == LeaveMsgReadFlag.READED);
        entity.setLastHandleTime(cursor.getLong(offset + LAST_HANDLE_TIME_INDEX));

        LeaveMsgBean send = new LeaveMsgBean();
        send.setMsgTitle(cursor.getString(offset + CONTENT_TITLE_INDEX));
        send.setMsgContent(cursor.getString(offset + CONTENT_DETAIL_INDEX));
        send.setHasDetail(cursor.getInt(offset + CONTENT_DETAIL_FLAG_INDEX) == LeaveMsgDetailFlag.HAS_DETAIL);
        send.setTxtFileId(cursor.getString(offset + TEXT_FILE_ID_INDEX));
        send.setHasAttach(cursor.getInt(offset + ATTACH_FLAG_INDEX) == LeaveMsgAttachFlag.HAS_ATTACH);
        // Attachments need a second query on the attachment table, so they are fetched only when
        // the flag is set.
        if (send.isHasAttach()) {
            send.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryAttachs(entity.getMsgId()));
        }
        entity.setSendBean(send);

        // Reply columns are decoded only for replied rows, so an unreplied message never carries a
        // reply bean.
        if (entity.isReplyed()) {
            LeaveMsgBean reply = new LeaveMsgBean();
            reply.setMsgTitle(cursor.getString(offset + REPLY_CONTENT_TITLE_INDEX));
            reply.setMsgContent(cursor.getString(offset + REPLY_CONTENT_DETAIL_INDEX));
            reply.setHasDetail(cursor.getInt(offset + REPLY_CONTENT_DETAIL_FLAG_INDEX) == LeaveMsgDetailFlag.HAS_DETAIL);
            reply.setTxtFileId(cursor.getString(offset + REPLY_TEXT_FILE_ID_INDEX));
            reply.setHasAttach(cursor.getInt(offset + REPLY_ATTACH_FLAG_INDEX) == LeaveMsgAttachFlag.HAS_ATTACH);
            if (reply.isHasAttach()) {
                reply.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryReplyAttachs(entity.getMsgId()));
            }
            // The reply bean is attached only when it has a title or at least one attachment;
            // otherwise the entity stays replied but has no reply bean.
            if (!TextUtils.isEmpty(reply.getMsgTitle()) || !reply.getAttachs().isEmpty()) {
                entity.setReplyBean(reply);
            }
        }
        return entity;
    }

    /**
     * A null bean counts as having no detail, so a message without a send part still stores a
     * valid flag.
     */
    private static int detailFlag(LeaveMsgBean bean) {
        return bean != null && bean.isHasDetail() ? LeaveMsgDetailFlag.HAS_DETAIL : LeaveMsgDetailFlag.NO_DETAIL;
    }

    private static int attachFlag(LeaveMsgBean bean) {
        return bean != null && bean.isHasAttach() ? LeaveMsgAttachFlag.HAS_ATTACH : LeaveMsgAttachFlag.NO_ATTACH;
    }

    /**
     * Replaces the message row but keeps any reply already stored. The select joins the one-row
     * (select 1) to the old row with this id, so the five reply columns are copied from that row,
     * or come out NULL when there is none. Exactly one row is inserted either way. The reply flag
     * itself is rewritten from the entity.
     */
    private void insertLeave(SQLiteDatabase db, OrgLeaveMsgEntity e) {
        LeaveMsgBean send = e.getSendBean();
        // Binds thirteen values for the leading columns, then the id again for the join. A last
        // handle time of 0 or less falls back to the publish time: lastHandleTime 0 with pubTime
        // 500 stores 500.
        db.execSQL(String.format(Locale.getDefault(), "insert or replace into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) " +
                        "select ?,?,?,?,?,?,?,?,?,?,?,?,?,o.%s,o.%s,o.%s,o.%s,o.%s from (select 1) left join %s o on o.%s = ?",
                TABLE_NAME, LEAVE_ID, ORG_ID, TARGET_USER_ID, PUB_USER_ID,
                PUB_TIME, CONTENT_TITLE, CONTENT_DETAIL, CONTENT_DETAIL_FLAG, TEXT_FILE_ID, REPLY_FLAG, ATTACH_FLAG,
                READ_FLAG, LAST_HANDLE_TIME, REPLY_CONTENT_TITLE, REPLY_CONTENT_DETAIL, REPLY_CONTENT_DETAIL_FLAG,
                REPLY_TEXT_FILE_ID, REPLY_ATTACH_FLAG, REPLY_CONTENT_TITLE, REPLY_CONTENT_DETAIL, REPLY_CONTENT_DETAIL_FLAG,
                REPLY_TEXT_FILE_ID, REPLY_ATTACH_FLAG, TABLE_NAME, LEAVE_ID),
                new Object[]{e.getMsgId(), e.getOrgId(), e.getTargetUserId(), e.getPubUserId(), e.getPubTime(),
                        send == null ? null : send.getMsgTitle(), send == null ? null : send.getMsgContent(),
                        detailFlag(send), send == null ? null : send.getTxtFileId(), e.isReplyed() ? LeaveMsgReplyFlag.REPLIED : LeaveMsgReplyFlag.UNREPLIED,
                        attachFlag(send), e.isReaded() ? LeaveMsgReadFlag.READED : LeaveMsgReadFlag.UNREAD,
                        e.getLastHandleTime() > 0 ? e.getLastHandleTime() : e.getPubTime(), e.getMsgId()});
        // Send attachments are inserted with 0, and reply attachments with 1 in updateReply. A
        // null list is skipped even when the flag says there are attachments.
        if (send != null && send.isHasAttach() && send.getAttachs() != null) {
            OrgLeaveMsgAttachTable.getInstance().insert(db, e.getMsgId(), send.getAttachs(), 0);
        }
        // Runs after the replace, so the new reply overwrites the reply columns just copied from
        // the old row.
        if (e.getReplyBean() != null) {
            updateReply(db, e);
        }
    }

    /**
     * Rewrites only the reply columns, the reply flag and possibly the handle time of an existing
     * row. If no row has this id the update changes nothing, so insertReply creates the row first.
     */
    private void updateReply(SQLiteDatabase db, OrgLeaveMsgEntity e) {
        LeaveMsgBean reply = e.getReplyBean();
        if (reply == null) {
            return;
        }
        // A null here lets coalesce keep the stored value: lastHandleTime 0 leaves the column
        // unchanged, while 900 sets it to 900.
        Object handleTime = e.getLastHandleTime() > 0 ? e.getLastHandleTime() : null;
        db.execSQL(String.format(Locale.getDefault(), "update %s set %s = 2, %s = ?, %s = ?, %s = ?, %s = ?, %s = ?, " +
                        "%s = coalesce(?, %s) where %s = ?", TABLE_NAME, REPLY_FLAG, REPLY_CONTENT_TITLE,
                REPLY_CONTENT_DETAIL, REPLY_CONTENT_DETAIL_FLAG, REPLY_TEXT_FILE_ID, REPLY_ATTACH_FLAG,
                LAST_HANDLE_TIME, LAST_HANDLE_TIME, LEAVE_ID),
                new Object[]{reply.getMsgTitle(), reply.getMsgContent(), detailFlag(reply), reply.getTxtFileId(),
                        attachFlag(reply), handleTime, e.getMsgId()});
        // Inserts reply attachments with 1, where insertLeave uses 0 for the message's own
        // attachments.
        if (reply.isHasAttach() && reply.getAttachs() != null) {
            OrgLeaveMsgAttachTable.getInstance().insert(db, e.getMsgId(), reply.getAttachs(), 1);
        }
    }

    /**
     * Runs in a single transaction and leaves the table unchanged when the message has no row yet.
     */
    @Override
    public void updateReply(final OrgLeaveMsgEntity entity) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                updateReply(db, entity);
            }
        });
    }

    /** A reply for a message that may not be stored yet: its row is made first. */
    @Override
    public void insertReply(final OrgLeaveMsgEntity entity) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // The check uses the transaction's database, so the check and the insert see the
                // same state. The new row holds only the id and org, with every other column NULL
                // until updateReply fills in the reply part.
                if (!exist(entity.getMsgId(), db)) {
                    db.execSQL("insert into " + TABLE_NAME + " (" + LEAVE_ID + ", " + ORG_ID + ") values (?,?)",
                            new Object[]{entity.getMsgId(), entity.getOrgId()});
                }
                updateReply(db, entity);
            }
        });
    }

    @Override
    public void insertLeave(final OrgLeaveMsgEntity entity) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                insertLeave(db, entity);
            }
        });
    }

    @Override
    public void updateLeave(OrgLeaveMsgEntity entity) {
        // Takes the same path as insertLeave: the whole row is replaced, and the stored reply
        // columns are carried over.
        insertLeave(entity);
    }

    @Override
    public void insertLeaves(final List<OrgLeaveMsgEntity> list) {
        // Null or empty input returns before any transaction is opened.
        if (list == null || list.isEmpty()) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // The whole batch is written in one transaction rather than one per message.
                for (OrgLeaveMsgEntity entity : list) {
                    insertLeave(db, entity);
                }
            }
        });
    }

    @Override
    public void setReaded(String leaveId, boolean needUpdateCount) {
        // Runs on the shared database without a transaction and sets the literal 1 as the read
        // flag.
        db().execSQL("update " + TABLE_NAME + " set " + READ_FLAG + " = 1 where " + LEAVE_ID + " = ?", new Object[]{leaveId});
    }

    @Override
    public boolean exist(String leaveId) {
        return exist(leaveId, db());
    }

    /**
     * Takes the database as a parameter so it can run inside a caller's open transaction, as
     * insertReply does.
     */
    @Override
    public boolean exist(String leaveId, SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME + " where " + LEAVE_ID + " = ?", new Object[]{leaveId});
            // count(*) always returns exactly one row, so the id was found when that count is
            // above 0.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Decodes only the first matching row. A failed query is logged and returns null, the same
     * result as no match.
     */
    private OrgLeaveMsgEntity queryWhere(String where, Object[] args) {
        Cursor cursor = null;
        try {
            cursor = db().rawQuery("select * from " + TABLE_NAME + " where " + where, args);
            if (cursor != null && cursor.moveToFirst()) {
                // Offset 0 because a plain select * puts this table's columns first.
                return readJoined(cursor, 0);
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
    public OrgLeaveMsgEntity queryOne(String leaveId) {
        return queryWhere(LEAVE_ID + " = ?", new Object[]{leaveId});
    }

    @Override
    public void updateContent(String leaveId, String content) {
        // Changes only the send detail text and leaves the detail flag as it was.
        db().execSQL("update " + TABLE_NAME + " set " + CONTENT_DETAIL + " = ? where " + LEAVE_ID + " = ?",
                new Object[]{content, leaveId});
    }

    @Override
    public OrgLeaveMsgEntity queryOneByFileId(String fileId) {
        // Matches the file id against both the send and the reply file columns; when several rows
        // match, the first one read is returned.
        return queryWhere(TEXT_FILE_ID + " = ? or " + REPLY_TEXT_FILE_ID + " = ?", new Object[]{fileId, fileId});
    }

    @Override
    public void setLeaveMsgNoDetail(String leaveId) {
        // Writes the literal 1; the flag note above says only 2 marks a detail, so readJoined then
        // reports that the message has no detail.
        db().execSQL("update " + TABLE_NAME + " set " + CONTENT_DETAIL_FLAG + " = 1 where " + LEAVE_ID + " = ?",
                new Object[]{leaveId});
    }
}
