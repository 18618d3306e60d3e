/*
 * Records, per article id, whether the user has read or praised it, plus the data shown in the
 * praised list. The setters first make sure a row exists and then update only their own columns,
 * so read and praise state of the same article never overwrite each other. isPraised and the
 * praised list page read the table back.
 */
package com.elnovio.contentsdklib.local;

import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.local.Interface.IArticleExtraTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the user did with an article: read, praised (with the praise time, logo, title and org
 * shown in the praised list). Flags are 1 / 0.
 */
public class ArticleExtraTable implements IArticleExtraTable {

    private static final String TAG = ArticleExtraTable.class.getSimpleName();

    private static ArticleExtraTable instance;

    private ArticleExtraTable() {
    }

    static synchronized ArticleExtraTable getInstance() {
        if (instance == null) {
            instance = new ArticleExtraTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The 0 defaults make a row created by ensureRow read as unread and not praised.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s INTEGER DEFAULT 0, " +
                        "%s INTEGER DEFAULT 0, %s INTEGER, %s TEXT, %s TEXT, %s TEXT)", TABLE_NAME, ARTICAL_ID,
                ARTICAL_READ_STATUS, ARTICAL_IS_PRAISE, PRAISE_TIME, PRAISE_LOGO, PRAISE_TITLE, PRAISE_ORG_ID);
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
     * Insert or ignore adds a row holding only the id when none exists and leaves an existing row
     * untouched. Insert or replace would reset its other columns.
     */
    private static void ensureRow(SQLiteDatabase db, String articalId) {
        db.execSQL("insert or ignore into " + TABLE_NAME + " (" + ARTICAL_ID + ") values (?)", new Object[]{articalId});
    }

    @Override
    public void setArticleReaded(String articalId) {
        SQLiteDatabase db = db();
        // ensureRow must run before the update, because an update on a missing row changes
        // nothing.
        ensureRow(db, articalId);
        db.execSQL("update " + TABLE_NAME + " set " + ARTICAL_READ_STATUS + " = 1 where " + ARTICAL_ID + " = ?",
                new Object[]{articalId});
    }

    @Override
    public boolean isPraised(String articalId) {
        Cursor cursor = null;
        try {
            cursor = db().rawQuery("select " + ARTICAL_IS_PRAISE + " from " + TABLE_NAME + " where " + ARTICAL_ID + " = ?",
                    new Object[]{articalId});
            // With no row, moveToFirst is false and the result is false. Any stored value other
            // than 1 is also false.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after a query exception.
        return false;
    }

    @Override
    public void setArticlePraised(String articalId, String logo, String title, String orgId) {
        SQLiteDatabase db = db();
        ensureRow(db, articalId);
        // The praise time is the current time at the call, so praising again refreshes it and
        // moves the article to the top of the praised list.
        db.execSQL(String.format(Locale.getDefault(), "update %s set %s = 1, %s = ?, %s = ?, %s = ?, %s = ? where %s = ?",
                TABLE_NAME, ARTICAL_IS_PRAISE, PRAISE_TIME, PRAISE_LOGO, PRAISE_TITLE, PRAISE_ORG_ID, ARTICAL_ID),
                new Object[]{DateUtil.currentTime(), logo, title, orgId, articalId});
    }

    @Override
    public void setArticleCancelPraise(String articalId) {
        // No ensureRow here, so cancelling an unknown article does nothing. Only the flag is
        // cleared; time, logo, title and org stay, and the flag = 1 filter drops the article from
        // the list.
        db().execSQL("update " + TABLE_NAME + " set " + ARTICAL_IS_PRAISE + " = 0 where " + ARTICAL_ID + " = ?",
                new Object[]{articalId});
    }

    @Override
    public List<PraisedArticleBean> queryPraisedArticleList(long beginTime) {
        List<Object> args = new ArrayList<>();
        String where = ARTICAL_IS_PRAISE + " = 1";
        if (beginTime > 0) {
            where += " and " + PRAISE_TIME + " < ?";
            args.add(beginTime);
        }
        List<PraisedArticleBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // select * is read through the *_INDEX constants, so createTable's column order must
            // match them.
            cursor = db().rawQuery("select * from " + TABLE_NAME + " where " + where + " order by " + PRAISE_TIME
                    + " desc limit 10", args.toArray());
            while (cursor != null && cursor.moveToNext()) {
                PraisedArticleBean bean = new PraisedArticleBean();
                bean.setContentId(cursor.getString(ARTICAL_ID_INDEX));
                bean.setPraiseTimestamp(cursor.getLong(PRAISE_TIME_INDEX));
                bean.setLogo(cursor.getString(PRAISE_LOGO_INDEX));
                bean.setTitle(cursor.getString(PRAISE_TITLE_INDEX));
                bean.setOrgId(cursor.getString(PRAISE_ORG_ID_INDEX));
                list.add(bean);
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
