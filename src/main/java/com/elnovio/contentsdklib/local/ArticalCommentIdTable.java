/*
 * Stores, for each article, the ids and publish times of its comments and pages them newest first.
 * The comment id is the primary key, and every write is an insert or replace, so re-inserting an
 * id overwrites its article and time. resetCommentIds replaces an article's whole id list; the
 * other writers add or drop single ids. queryCommentsDown left-joins ArticalCommentTable and hands
 * the joined detail columns to ArticalCommentTable.read.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.elnovio.contentsdklib.local.Interface.IArticalCommentIdTable;
import com.elnovio.contentsdklib.local.Interface.IArticalCommentTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The comment ids of each article, paged 10 at a time, newest first. Pages join
 * ArticalCommentTable; a comment without details yet comes back with pubUserId 0.
 */
public class ArticalCommentIdTable implements IArticalCommentIdTable {

    private static final String TAG = ArticalCommentIdTable.class.getSimpleName();

    /**
     * Not volatile; the synchronized getInstance is the only place that reads or writes it.
     */
    private static ArticalCommentIdTable instance;

    private ArticalCommentIdTable() {
    }

    /**
     * Package-private; code outside the package reaches it through ArticalTableManager.
     */
    static synchronized ArticalCommentIdTable getInstance() {
        if (instance == null) {
            instance = new ArticalCommentIdTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The comment id, not the article id, is the primary key, so one article has many rows.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT PRIMARY KEY, %s INTEGER)",
                TABLE_NAME, ARTICAL_ID, COMMENT_ID, PUB_TIME);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so this adds no columns
        // to old schemas.
        createTable(db);
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getDatabase();
    }

    /**
     * Values are positional in column order: article id, comment id, and the comment's timestamp
     * as the publish time.
     */
    private void insert(SQLiteDatabase db, String articalId, ArticleCommentBase comment) {
        db.execSQL("insert or replace into " + TABLE_NAME + " values (?,?,?)",
                new Object[]{articalId, comment.getCommentId(), comment.getTimestamp()});
    }

    @Override
    public void insertCommentIds(final String articalId, final List<ArticleCommentBase> comments) {
        // comments must not be null. An empty list writes nothing.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (ArticleCommentBase comment : comments) {
                    insert(db, articalId, comment);
                }
            }
        });
    }

    @Override
    public void insertOne(String articalId, ArticleCommentBase comment) {
        insert(db(), articalId, comment);
    }

    /**
     * Uses the article id carried by the comment itself instead of a separate argument.
     */
    @Override
    public void insertOne(ArticalComment comment) {
        insert(db(), comment.getArticalId(), comment);
    }

    @Override
    public void deleteCommentId(String commentId) {
        // Removes only the id row; the comment's detail row in ArticalCommentTable is left in
        // place.
        db().execSQL("delete from " + TABLE_NAME + " where " + COMMENT_ID + " = ?", new Object[]{commentId});
    }

    @Override
    public void resetCommentIds(final String articalId, final List<ArticleCommentBase> comments) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // The delete runs before the inserts, so ids missing from the new list vanish.
                // Inserting first and then deleting would wipe the whole new list.
                db.execSQL("delete from " + TABLE_NAME + " where " + ARTICAL_ID + " = ?", new Object[]{articalId});
                for (ArticleCommentBase comment : comments) {
                    insert(db, articalId, comment);
                }
            }
        });
    }

    @Override
    public List<ArticalComment> queryCommentsDown(String articalId, long currTimestamp) {
        List<Object> args = new ArrayList<>();
        args.add(articalId);
        String where = "i." + ARTICAL_ID + " = ?";
        if (currTimestamp > 0) {
            where += " and i." + PUB_TIME + " < ?";
            args.add(currTimestamp);
        }
        // The three id-table columns come first, in the order the *_INDEX constants read them, and
        // c.* follows. That layout is why FIELD_COUNT is passed as the offset of the detail
        // columns.
        String sql = String.format(Locale.getDefault(), "select i.%s, i.%s, i.%s, c.* from %s i left join %s c on i.%s = c.%s " +
                        "where %s order by i.%s desc limit 10", ARTICAL_ID, COMMENT_ID, PUB_TIME, TABLE_NAME,
                IArticalCommentTable.TABLE_NAME, COMMENT_ID, IArticalCommentTable.COMMENT_ID, where, PUB_TIME);
        List<ArticalComment> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db().rawQuery(sql, args.toArray());
            while (cursor != null && cursor.moveToNext()) {
                ArticalComment comment = new ArticalComment();
                comment.setArticalId(cursor.getString(ARTICAL_ID_INDEX));
                comment.setCommentId(cursor.getString(COMMENT_ID_INDEX));
                comment.setTimestamp(cursor.getLong(PUB_TIME_INDEX));
                // The left join leaves the detail columns null when no ArticalCommentTable row
                // matches. In that case only the id, article and time are set.
                if (!cursor.isNull(FIELD_COUNT)) {
                    ArticalCommentTable.read(cursor, FIELD_COUNT, comment);
                }
                list.add(comment);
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
}
