/*
 * Stores the full content of each comment, one row per comment id, and turns rows back into
 * ShareComment objects. Writes go through insertComment on the caller's handle, or through
 * insertComments, which wraps a batch in DbTxUtils.executeInTx. queryComment, updateDetail and the
 * CircleCommentIdTable join read or change rows. load is the shared decoder used both here and by
 * that join.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.entities.ShareComment;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

/**
 * The comments' contents, one row per comment. CircleCommentIdTable joins it (its columns follow
 * the id table's three).
 */
public class CircleCommentTable implements IBaseTable {

    private static final String TAG = CircleCommentTable.class.getSimpleName();
    /**
     * Package-private so that CircleCommentIdTable can name this table in its join.
     */
    static final String TABLE = "CircleCommentTable";

    private static CircleCommentTable instance;

    private CircleCommentTable() {
    }

    static synchronized CircleCommentTable getInstance() {
        if (instance == null) {
            instance = new CircleCommentTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // insertComment's positional values and load's offsets both rely on this column order:
        // COMMENT_ID 0, SHARE_ID 1, CONTENT 2, ADDTION 3, HAS_DETAIL 4, USER_ID 5, TO_USER 6, TIME
        // 7.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE + " (COMMENT_ID TEXT PRIMARY KEY, SHARE_ID TEXT,"
                + " CONTENT TEXT, ADDTION TEXT, HAS_DETAIL INTEGER, USER_ID INTEGER, TO_USER INTEGER, TIME LONG)";
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        createTable(database);
    }

    /**
     * Takes the caller's handle, so it can run inside the executeInTx call that insertComments
     * opens.
     */
    public void insertComment(SQLiteDatabase db, ShareComment comment) {
        // "insert or replace" on the COMMENT_ID key overwrites a stored comment with the new one,
        // its addition included.
        db.execSQL("insert or replace into " + TABLE + " values (?,?,?,?,?,?,?,?)", new Object[]{
                comment.getCommentId(), comment.getShareId(), comment.getContent(), comment.getAddtion(),
                comment.isHasDetail() ? 1 : 0, comment.getUserId(), comment.getToUser(), comment.getTimestamp()});
    }

    public void insertComments(final List<ShareComment> comments) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (ShareComment comment : comments) {
                    insertComment(db, comment);
                }
            }
        });
    }

    /** The stored comment, null if none. */
    public ShareComment queryComment(String commentId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + TABLE + " where COMMENT_ID = ?", new String[]{commentId});
            if (cursor != null && cursor.moveToFirst()) {
                ShareComment comment = new ShareComment();
                // Offset 0 because select * on this table alone starts with its own columns.
                load(cursor, 0, comment);
                return comment;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void updateDetail(String commentId, String addtion) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Changes only ADDTION, so HAS_DETAIL keeps its value. An unknown comment id updates no
        // row.
        db.execSQL("update " + TABLE + " set ADDTION = ? where COMMENT_ID = ?", new Object[]{addtion, commentId});
    }

    public void delComment(SQLiteDatabase db, String commentId) {
        db.execSQL("delete from " + TABLE + " where COMMENT_ID = ?", new Object[]{commentId});
    }

    /** Fills comment from this table's columns, which start at index offset of the row. */
    static void load(Cursor cursor, int offset, ShareComment comment) {
        comment.setCommentId(cursor.getString(offset));
        comment.setShareId(cursor.getString(offset + 1));
        comment.setContent(cursor.getString(offset + 2));
        comment.setAddtion(cursor.getString(offset + 3));
        // Any stored value other than 1 reads as false.
        comment.setHasDetail(cursor.getInt(offset + 4) == 1);
        comment.setUserId(cursor.getInt(offset + 5));
        comment.setToUser(cursor.getInt(offset + 6));
        comment.setTimestamp(cursor.getLong(offset + 7));
    }
}
