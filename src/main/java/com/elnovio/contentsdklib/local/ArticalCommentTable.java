/*
 * Keeps the full details of each comment, one row per comment id. Every write replaces the whole
 * row. The table has no query of its own: the static read helper decodes its columns from
 * ArticalCommentIdTable's join. Column order is shared by createTable, insert and the *_INDEX
 * constants.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.local.Interface.IArticalCommentTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * Comment details, one row per comment id, columns in the *_INDEX order (ArticalCommentIdTable's
 * join reads them by index).
 */
public class ArticalCommentTable implements IArticalCommentTable {

    private static final String TAG = ArticalCommentTable.class.getSimpleName();

    private static ArticalCommentTable instance;

    private ArticalCommentTable() {
    }

    static synchronized ArticalCommentTable getInstance() {
        if (instance == null) {
            instance = new ArticalCommentTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The column order here must match the *_INDEX constants used by read and the positional
        // values in insert.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT, " +
                        "%s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s TEXT)", TABLE_NAME, COMMENT_ID, COMMENT_DATA,
                PUB_TIME, PUB_USER_ID, PUB_USER_NICK, TARGET_COMMENT_ID, TARGET_COMMENT_DATA, REPLY_USER_NAME);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * Eight positional values with no column list, so their order must equal the table's column
     * order. Insert or replace overwrites every column of an existing row.
     */
    private void insert(SQLiteDatabase db, ArticalComment c) {
        db.execSQL("insert or replace into " + TABLE_NAME + " values (?,?,?,?,?,?,?,?)",
                new Object[]{c.getCommentId(), c.getCommentData(), c.getTimestamp(), c.getPubUserId(), c.getPubUserNick(),
                        c.getTargetCommentId(), c.getTargetCommentData(), c.getReplyUserName()});
    }

    /** Reads a row of this table that starts at column offset into comment. */
    static void read(Cursor cursor, int offset, ArticalComment comment) {
        // Comment id and timestamp are not read here; the caller has already set them from the id
        // table's columns.
        comment.setCommentData(cursor.getString(offset + COMMENT_DATA_INDEX));
        comment.setPubUserId(cursor.getInt(offset + PUB_USER_ID_INDEX));
        comment.setPubUserNick(cursor.getString(offset + PUB_USER_NICK_INDEX));
        comment.setTargetCommentId(cursor.getString(offset + TARGET_COMMENT_ID_INDEX));
        comment.setTargetCommentData(cursor.getString(offset + TARGET_COMMENT_DATA_INDEX));
        comment.setReplyUserName(cursor.getString(offset + REPLY_USER_NAME_INDEX));
    }

    @Override
    public void insertArticalComments(final List<ArticalComment> comments) {
        // A null or empty list returns before any transaction is started.
        if (comments == null || comments.isEmpty()) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (ArticalComment comment : comments) {
                    insert(db, comment);
                }
            }
        });
    }

    @Override
    public void insertOne(ArticalComment comment) {
        // Writes directly on the shared database, outside any transaction.
        insert(DatabaseManager.getInstance().getDatabase(), comment);
    }
}
