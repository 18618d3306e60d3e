/*
 * Caches article details, one row per article id. The single and batch inserts skip details that
 * are null or have an empty id. Queries rebuild ArticleDetailWithAttach objects and parse the
 * stored attachment JSON back into the attachment list. That JSON is written only by
 * updateArticleFilesJson and is carried across later inserts by a subselect. Publisher pages are
 * 10 rows, newest first.
 */
package com.elnovio.contentsdklib.local;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.local.Interface.IArticalTable;
import com.elnovio.contentsdklib.remote.parsers.ArticleDetailParser;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Article details, one row per article id, columns in the *_INDEX order. The attachment list is
 * kept as the JSON the detail parser stores ({"d": [...]}); storing a detail keeps it.
 */
public class ArticalTable implements IArticalTable {

    private static final String TAG = ArticalTable.class.getSimpleName();

    private static ArticalTable instance;

    private ArticalTable() {
    }

    static synchronized ArticalTable getInstance() {
        if (instance == null) {
            instance = new ArticalTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Twelve columns. ARTICAL_PHTOT_COUNT is created here but is not in insert's column list
        // and is not read back.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s INTEGER, " +
                        "%s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT)",
                TABLE_NAME, ARTICAL_ID, PUBLISHER_ID, PUB_TIME, ARTICAL_TITLE, ARTICAL_LOGO, ARTICAL_URL,
                ARTICAL_CONTENT_TYPE, ARTICAL_COMMENT_COUNT, ARTICAL_PHTOT_COUNT, ORG_ID, FILE_ID, FILE_ATTACHS_JSON);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getDatabase();
    }

    /**
     * Insert or replace deletes the old row before inserting. The subselect therefore reads the
     * old FILE_ATTACHS_JSON first, so a stored attachment list survives. The eleventh argument
     * repeats the content id for that subselect. For a new article the subselect yields null.
     */
    private void insert(SQLiteDatabase db, ArticleDetail d) {
        db.execSQL(String.format(Locale.getDefault(), "insert or replace into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values " +
                        "(?,?,?,?,?,?,?,?,?,?,(select %s from %s where %s = ?))", TABLE_NAME, ARTICAL_ID, PUBLISHER_ID,
                PUB_TIME, ARTICAL_TITLE, ARTICAL_LOGO, ARTICAL_URL, ARTICAL_CONTENT_TYPE, ARTICAL_COMMENT_COUNT, ORG_ID,
                FILE_ID, FILE_ATTACHS_JSON, FILE_ATTACHS_JSON, TABLE_NAME, ARTICAL_ID),
                new Object[]{d.getContentId(), d.getPubUserId(), d.getTimestamp(), d.getTitle(), d.getLogo(), d.getUrl(),
                        d.getShowType(), d.getCommentCount(), d.getOrgId(), d.getFileId(), d.getContentId()});
    }

    @Override
    public void insertArtical(ArticleDetail articleDetail) {
        // The content id is the primary key, so a detail without one is dropped rather than
        // stored.
        if (articleDetail == null || TextUtils.isEmpty(articleDetail.getContentId())) {
            return;
        }
        insert(db(), articleDetail);
    }

    @Override
    public void insertArticals(final List<ArticleDetail> articleDetails) {
        if (articleDetails == null || articleDetails.isEmpty()) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (ArticleDetail detail : articleDetails) {
                    // Bad entries are skipped one by one while the rest of the batch is still
                    // written.
                    if (detail != null && !TextUtils.isEmpty(detail.getContentId())) {
                        insert(db, detail);
                    }
                }
            }
        });
    }

    private static ArticleDetailWithAttach read(Cursor cursor) {
        ArticleDetailWithAttach d = new ArticleDetailWithAttach();
        d.setContentId(cursor.getString(ARTICAL_ID_INDEX));
        d.setPubUserId(cursor.getInt(PUBLISHER_ID_INDEX));
        d.setTimestamp(cursor.getLong(PUB_TIME_INDEX));
        d.setTitle(cursor.getString(ARTICAL_TITLE_INDEX));
        d.setLogo(cursor.getString(ARTICAL_LOGO_INDEX));
        d.setUrl(cursor.getString(ARTICAL_URL_INDEX));
        d.setShowType(cursor.getInt(ARTICAL_CONTENT_TYPE_INDEX));
        d.setCommentCount(cursor.getInt(ARTICAL_COMMENT_COUNT_INDEX));
        d.setOrgId(cursor.getString(ORG_ID_INDEX));
        d.setFileId(cursor.getString(FILE_ID_INDEX));
        String json = cursor.getString(FILE_ATTACHS_JSON_INDEX);
        // A null or empty JSON leaves the attachment list unset.
        if (!TextUtils.isEmpty(json)) {
            // no article id: the parser then only reads, it does not store again
            d.setmAttachs(ArticleDetailParser.parserArticleDetail(null, json));
        }
        return d;
    }

    /**
     * where and tail are concatenated into the SQL, while values go only through args. A query
     * error is logged and returns the rows read so far.
     */
    private List<ArticleDetailWithAttach> query(String where, Object[] args, String tail) {
        List<ArticleDetailWithAttach> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db().rawQuery("select * from " + TABLE_NAME + " where " + where + tail, args);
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
    public ArticleDetailWithAttach queryArtical(String articalId) {
        List<ArticleDetailWithAttach> list = query(ARTICAL_ID + " = ?", new Object[]{articalId}, "");
        // Returns null when the article is not cached.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<ArticleDetail> queryArticalLocal(String userId, long begintime) {
        // Paging: begintime <= 0 gives the publisher's newest 10. Otherwise it gives the next 10
        // strictly older by publish time, e.g. begintime 1500 returns rows below 1500.
        String tail = " order by " + PUB_TIME + " desc limit 10";
        List<ArticleDetailWithAttach> list = begintime > 0
                ? query(PUBLISHER_ID + " = ? and " + PUB_TIME + " < ?", new Object[]{userId, begintime}, tail)
                : query(PUBLISHER_ID + " = ?", new Object[]{userId}, tail);
        // Copied into a List<ArticleDetail> because generic lists are invariant. The elements are
        // still ArticleDetailWithAttach instances.
        return new ArrayList<ArticleDetail>(list);
    }

    @Override
    public void updateArticleFilesJson(String articalId, String json) {
        // An update on a missing row changes nothing, so the JSON is stored only after the
        // article's detail has been inserted.
        db().execSQL("update " + TABLE_NAME + " set " + FILE_ATTACHS_JSON + " = ? where " + ARTICAL_ID + " = ?",
                new Object[]{json, articalId});
    }
}
