/*
 * Keeps one row per circle post, keyed on CIRCLE_ID, and reads or edits it on the shared database.
 * insertShare writes the post row and then rebuilds its attachment rows in CircleAttachTable.
 * insertShares runs insertShare over a list inside one DbTxUtils.executeInTx run, while the
 * methods that take a SQLiteDatabase let callers do the same inside their own run. loadCircle
 * turns a row back into a CircleEntity at any column offset, so queries that join this table can
 * reuse it. Counts are changed in place by SQL, so they need no read first.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * The posts' contents, one row per post. The column order is relied on by the tables that join
 * this one (CircleUserTable, CircleMineTable): their own columns come first, then these.
 */
public class CircleTable implements IBaseTable {

    private static final String TAG = CircleTable.class.getSimpleName();
    static final String TABLE = "CircleTable";
    /** How many columns this table has (the joins' own columns follow them in a joined row). */
    static final int COLUMN_COUNT = 14;

    private static CircleTable instance;

    private CircleTable() {
    }

    /**
     * Package-private and created on first use; synchronized so that concurrent first calls still
     * yield one instance. Code outside this package reaches it through CircleTableManager.
     */
    static synchronized CircleTable getInstance() {
        if (instance == null) {
            instance = new CircleTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // insertShare's 14 placeholders and loadCircle's offsets 0 to 13 both follow this column
        // order. A column added or moved must therefore be changed in all three places and in
        // COLUMN_COUNT.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (CIRCLE_ID TEXT PRIMARY KEY, PUB_USER_ID INTEGER, PUB_TIME LONG,"
                        + " CIRCLE_TITLE TEXT, PARISE_COUNT INTEGER, HAS_CONTENT INTEGER, CONTENT_TITLE TEXT,"
                        + " COMMENT_COUNT INTEGER, DETAIL_CONTENT TEXT, FILE_CONTENT_ID TEXT, HAS_ATTACHS INTEGER,"
                        + " LINK_URL TEXT, PIC_LOGO TEXT, CONTENT_ID TEXT)", TABLE);
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table unchanged, so an upgrade alters no columns.
        createTable(database);
    }

    /** Stores the post (replacing an earlier copy) and its attachments. */
    public void insertShare(SQLiteDatabase db, CircleEntity entity) {
        // CIRCLE_ID is the primary key, so a post already stored is replaced whole. Booleans are
        // stored as 1 or 0, which loadCircle reads back by comparing with 1.
        db.execSQL("insert or replace into " + TABLE + " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                entity.getCircleId(), entity.getPubUserId(), entity.getPubTime(), entity.getCircleTitle(),
                entity.getPariseCount(), entity.isHasContent() ? 1 : 0, entity.getContentTitle(),
                entity.getCommentCount(), entity.getDetailContent(), entity.getFileContentId(),
                entity.isHasAttachs() ? 1 : 0, entity.getLinkUrl(), entity.getPicLogo(), entity.getContentId()});
        // The old attachment rows are removed before the new ones go in, so a post stored again
        // with fewer attachments keeps none of the old ones.
        CircleAttachTable.getInstance().delAttachByShareId(db, entity.getCircleId());
        CircleAttachTable.getInstance().insertAttachs(db, entity);
    }

    public void insertShares(final List<CircleEntity> entities) {
        // Every post in the list goes through one runner call, so all the rows are written inside
        // the same executeInTx run.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (CircleEntity entity : entities) {
                    insertShare(db, entity);
                }
            }
        });
    }

    /** The stored post with its attachments, null when not stored. */
    public CircleEntity queryShareById(String circleId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            // select * returns this table's columns in creation order, so loadCircle starts at
            // offset 0.
            cursor = db.rawQuery("select * from " + TABLE + " where CIRCLE_ID = ?", new String[]{circleId});
            if (cursor != null && cursor.moveToFirst()) {
                CircleEntity entity = new CircleEntity();
                loadCircle(cursor, 0, entity);
                return entity;
            }
        } catch (Exception e) {
            // Any failure, including one in loadCircle's user or attachment lookups, is logged and
            // ends in the same null as a post that is not stored.
            YLog.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The id of the post whose long text is in that file, null if none. */
    public String queryShareByContentFileId(String fileId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            // Only the first matching row is used. Unlike queryShareById, this method does not
            // catch exceptions, so they reach the caller.
            cursor = db.rawQuery("select CIRCLE_ID from " + TABLE + " where FILE_CONTENT_ID = ?", new String[]{fileId});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void delShareById(SQLiteDatabase db, String circleId) {
        db.execSQL("delete from " + TABLE + " where CIRCLE_ID = ?", new Object[]{circleId});
    }

    /** One comment more (add) or less, never below 0. */
    public void updateCommentCount(SQLiteDatabase db, String circleId, boolean add) {
        // Builds COMMENT_COUNT + 1 or COMMENT_COUNT - 1. With a count of 0 and add false, max(0,
        // -1) keeps it at 0. An unknown circleId changes no row.
        db.execSQL("update " + TABLE + " set COMMENT_COUNT = max(0, COMMENT_COUNT " + (add ? "+" : "-")
                + " 1) where CIRCLE_ID = ?", new Object[]{circleId});
    }

    /** One praise more (add) or less, never below 0. */
    public void updatePraiseCount(String circleId, boolean add) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Same arithmetic as updateCommentCount, but it runs on the shared database instead of one
        // the caller passes in.
        db.execSQL("update " + TABLE + " set PARISE_COUNT = max(0, PARISE_COUNT " + (add ? "+" : "-")
                + " 1) where CIRCLE_ID = ?", new Object[]{circleId});
    }

    /** Stores the post's detail text once fetched. */
    public void updateContent(String circleId, String content) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        db.execSQL("update " + TABLE + " set DETAIL_CONTENT = ? where CIRCLE_ID = ?", new Object[]{content, circleId});
    }

    /** Fills entity from this table's columns, which start at index offset of the cursor's row. */
    static void loadCircle(Cursor cursor, int offset, CircleEntity entity) {
        entity.setCircleId(cursor.getString(offset));
        int pubUserId = cursor.getInt(offset + 1);
        entity.setPubUserId(pubUserId);
        // The publisher is looked up through the friend service for every row loaded, so loading a
        // page makes one lookup per post.
        entity.setPubUser(YueyunClient.getInstance().getFriendService().queryUserBasic(pubUserId));
        entity.setPubTime(cursor.getLong(offset + 2));
        entity.setCircleTitle(cursor.getString(offset + 3));
        entity.setPariseCount(cursor.getInt(offset + 4));
        entity.setHasContent(cursor.getInt(offset + 5) == 1);
        entity.setContentTitle(cursor.getString(offset + 6));
        entity.setCommentCount(cursor.getInt(offset + 7));
        entity.setDetailContent(cursor.getString(offset + 8));
        entity.setFileContentId(cursor.getString(offset + 9));
        entity.setHasAttachs(cursor.getInt(offset + 10) == 1);
        entity.setLinkUrl(cursor.getString(offset + 11));
        entity.setPicLogo(cursor.getString(offset + 12));
        entity.setContentId(cursor.getString(offset + 13));
        // Attachments are read from CircleAttachTable only when the HAS_ATTACHS column was stored
        // as 1.
        if (entity.isHasAttachs()) {
            CircleAttachTable.getInstance().queryAttachs(entity);
        }
    }
}
