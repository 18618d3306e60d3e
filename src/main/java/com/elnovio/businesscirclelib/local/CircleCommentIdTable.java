/*
 * Keeps which comments belong to each post and when they were made, one row per comment id;
 * CircleCommentTable holds their text. insertOne, resetData and addData write rows, and delComment
 * removes one. queryNextDatas pages a post's comments newest first by left-joining the content
 * table, so a comment is listed even before its content is stored.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.entities.ShareComment;
import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Which comments each post has (ids and times); their contents are in CircleCommentTable.
 */
public class CircleCommentIdTable implements IBaseTable {

    private static final String TAG = CircleCommentIdTable.class.getSimpleName();
    private static final String TABLE = "CircleCommentIdTable";

    private static CircleCommentIdTable instance;

    private CircleCommentIdTable() {
    }

    static synchronized CircleCommentIdTable getInstance() {
        if (instance == null) {
            instance = new CircleCommentIdTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // COMMENT_ID is the key, so each comment has one row. Writing it again under another
        // SHARE_ID moves it to that post.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (SHARE_ID TEXT, COMMENT_ID TEXT PRIMARY KEY, TIME LONG)";
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        createTable(database);
    }

    /**
     * "insert or replace" overwrites the row with the same COMMENT_ID, so re-adding a comment
     * updates its post and time instead of failing.
     */
    public void insertOne(SQLiteDatabase db, ShareComment comment) {
        db.execSQL("insert or replace into " + TABLE + " values (?,?,?)",
                new Object[]{comment.getShareId(), comment.getCommentId(), comment.getTimestamp()});
    }

    /** The post's comment ids become these. */
    public void resetData(final String shareId, final List<ShareComment> comments) {
        // The delete and all the inserts run on the db handed to the TxRunner, so they go through
        // the same DbTxUtils call.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                db.execSQL("delete from " + TABLE + " where SHARE_ID = ?", new Object[]{shareId});
                for (ShareComment comment : comments) {
                    insertOne(db, comment);
                }
            }
        });
    }

    public void addData(final List<ShareComment> comments) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (ShareComment comment : comments) {
                    insertOne(db, comment);
                }
            }
        });
    }

    /**
     * Runs on the caller's handle and removes only the id row; the content row in
     * CircleCommentTable stays.
     */
    public void delComment(SQLiteDatabase db, String commentId) {
        db.execSQL("delete from " + TABLE + " where COMMENT_ID = ?", new Object[]{commentId});
    }

    /**
     * The post's 10 comments before timestamp (the newest when 0 or less), newest first, with
     * their contents where stored (an empty content means only the id is known yet).
     */
    public List<IShareComment> queryNextDatas(String shareId, long timestamp) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The "TIME < ?" clause and its argument are both chosen by the same timestamp <= 0 test,
        // so the placeholders and arguments always match in count.
        String sql = "select * from " + TABLE + " left join " + CircleCommentTable.TABLE + " on " + TABLE
                + ".COMMENT_ID = " + CircleCommentTable.TABLE + ".COMMENT_ID where " + TABLE + ".SHARE_ID = ?"
                + (timestamp <= 0 ? "" : " and " + TABLE + ".TIME < ?") + " order by " + TABLE + ".TIME desc limit 10";
        List<IShareComment> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The timestamp is bound as text, but TIME was declared LONG, which SQLite gives
            // numeric affinity, so the comparison stays numeric. To page, pass the TIME of the
            // last comment returned to get the next 10 older ones.
            cursor = db.rawQuery(sql, timestamp <= 0 ? new String[]{shareId}
                    : new String[]{shareId, String.valueOf(timestamp)});
            while (cursor != null && cursor.moveToNext()) {
                ShareComment comment = new ShareComment();
                // select * returns this table's three columns first, so the content columns start
                // at index 3. The id, post and time are then set again from columns 0 to 2,
                // because the joined columns are null when no content row exists.
                CircleCommentTable.load(cursor, 3, comment);
                comment.setShareId(cursor.getString(0));
                comment.setCommentId(cursor.getString(1));
                comment.setTimestamp(cursor.getLong(2));
                list.add(comment);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
