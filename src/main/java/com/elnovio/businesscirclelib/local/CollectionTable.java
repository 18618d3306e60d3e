/*
 * Mirrors the user's collected articles, one row per collection keyed on COLLECT_ID. Every write
 * goes through the private insert, either alone on the shared database or batched inside
 * DbTxUtils.executeInTx. resetData replaces every row, while addData only adds or overwrites.
 * Every read goes through query, which maps rows by column position. queryFirst takes the first
 * row for the single-row lookups, and queryNextDatas pages ten rows at a time by COLLECT_TIME.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * My collected articles.
 */
public class CollectionTable implements IBaseTable {

    private static final String TAG = CollectionTable.class.getSimpleName();
    private static final String TABLE = "CollectionTable";

    private static CollectionTable instance;

    private CollectionTable() {
    }

    /**
     * Package-private and created on first use; synchronized so that concurrent first calls create
     * only one instance.
     */
    static synchronized CollectionTable getInstance() {
        if (instance == null) {
            instance = new CollectionTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // query reads these seven columns by position and insert binds them in this order, so all
        // three must change together.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE + " (COLLECT_ID TEXT PRIMARY KEY, COLLECT_TIME LONG,"
                + " URL TEXT, TITLE TEXT, LOGO TEXT, ARTICLE_ID TEXT, ORG_ID TEXT)";
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        createTable(database);
    }

    private void insert(SQLiteDatabase db, CollectionEntity entity) {
        // insert or replace on the COLLECT_ID key turns a second insert of the same collection
        // into an update.
        db.execSQL("insert or replace into " + TABLE + " values (?,?,?,?,?,?,?)", new Object[]{
                entity.getCollectId(), entity.getCollectTime(), entity.getUrl(), entity.getTitle(),
                entity.getLogo(), entity.getArticleId(), entity.getOrgId()});
    }

    public void insertOrUpdateOne(CollectionEntity entity) {
        insert(DatabaseManager.getInstance().getDatabase(), entity);
    }

    /** My collections become these (null: none). */
    public void resetData(final List<CollectionEntity> entities) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // The delete runs in the same executeInTx run as the inserts. It runs even for a
                // null list, which leaves the table empty.
                db.execSQL("delete from " + TABLE);
                if (entities != null) {
                    for (CollectionEntity entity : entities) {
                        insert(db, entity);
                    }
                }
            }
        });
    }

    public void addData(final List<CollectionEntity> entities) {
        // A null list returns at once without opening a transaction; an empty list runs an empty
        // transaction.
        if (entities == null) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (CollectionEntity entity : entities) {
                    insert(db, entity);
                }
            }
        });
    }

    public CollectionEntity queryOne(String collectId) {
        return queryFirst("select * from " + TABLE + " where COLLECT_ID = ?", collectId);
    }

    /** My collection of that article, null if I did not collect it. */
    public CollectionEntity queryOneByContentId(String articleId) {
        return queryFirst("select * from " + TABLE + " where ARTICLE_ID = ?", articleId);
    }

    private CollectionEntity queryFirst(String sql, String arg) {
        List<CollectionEntity> list = query(sql, new String[]{arg});
        // ARTICLE_ID has no unique constraint, so for queryOneByContentId this is whichever
        // matching row the cursor returns first.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The 10 collections made before collectTime (the newest when 0 or less), newest first. */
    public List<CollectionEntity> queryNextDatas(long collectTime) {
        // A value of 0 or less gives the newest ten. Passing the COLLECT_TIME of the last row
        // shown, say 1700, gives the next ten below 1700 and skips any row with exactly that time.
        if (collectTime <= 0) {
            return query("select * from " + TABLE + " order by COLLECT_TIME desc limit 10", null);
        }
        return query("select * from " + TABLE + " where COLLECT_TIME < ? order by COLLECT_TIME desc limit 10",
                new String[]{String.valueOf(collectTime)});
    }

    public void deleteCollect(String collectId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        db.execSQL("delete from " + TABLE + " where COLLECT_ID = ?", new Object[]{collectId});
    }

    public boolean isCollectedByCollectId(String collectId) {
        // Loads the whole row just to test whether one exists.
        return queryOne(collectId) != null;
    }

    private List<CollectionEntity> query(String sql, String[] args) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<CollectionEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, args);
            while (cursor != null && cursor.moveToNext()) {
                CollectionEntity entity = new CollectionEntity();
                // Positions 0 to 6 follow the creation order, as select * returns them.
                entity.setCollectId(cursor.getString(0));
                entity.setCollectTime(cursor.getLong(1));
                entity.setUrl(cursor.getString(2));
                entity.setTitle(cursor.getString(3));
                entity.setLogo(cursor.getString(4));
                entity.setArticleId(cursor.getString(5));
                entity.setOrgId(cursor.getString(6));
                list.add(entity);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
