/*
 * Keeps the posts of the user's own feed as ids with publish times and a praised-by-me flag; the
 * post contents live in CircleTable. resetDatas and addDatas write ids, and the praise methods
 * read and set the flag. queryCircle and loadShareListDown left-join CircleTable through JOIN and
 * decode each row with load. load reads this table's three columns itself and hands the rest to
 * CircleTable.loadCircle. Paging is by publish time, ten posts at a time.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The posts of my feed (ids and publish times) and whether I praised each.
 */
public class CircleMineTable implements IBaseTable {

    private static final String TAG = CircleMineTable.class.getSimpleName();
    private static final String TABLE = "CircleMineTable";
    /**
     * Shared prefix of both queries. select * puts this table's SHARE_ID, SHARE_PUB_TIME and
     * PRAISED_BY_ME at indexes 0 to 2 and CircleTable's columns from 3, the layout that load
     * depends on.
     */
    private static final String JOIN = "select * from " + TABLE + " left join " + CircleTable.TABLE + " on "
            + TABLE + ".SHARE_ID = " + CircleTable.TABLE + ".CIRCLE_ID";

    private static CircleMineTable instance;

    private CircleMineTable() {
    }

    static synchronized CircleMineTable getInstance() {
        if (instance == null) {
            instance = new CircleMineTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // DEFAULT 0 gives every newly inserted post an unset praise flag, since insertOne names
        // only the first two columns.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE
                + " (SHARE_ID TEXT PRIMARY KEY, SHARE_PUB_TIME LONG, PRAISED_BY_ME INTEGER DEFAULT 0)";
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        createTable(database);
    }

    public void insertOne(SQLiteDatabase db, CircleEntity entity) {
        // "insert or ignore" leaves an existing row untouched, so both its praise flag and its
        // stored publish time survive a second insert.
        db.execSQL("insert or ignore into " + TABLE + " (SHARE_ID, SHARE_PUB_TIME) values (?,?)",
                new Object[]{entity.getCircleId(), entity.getPubTime()});
    }

    /** The feed becomes these posts; the praise marks of posts that stay are kept. */
    public void resetDatas(final List<CircleEntity> entities) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                // Deletes only the ids missing from the new list and then inserts, rather than
                // clearing the table. For example, with a table {A praised, B} and a new list [A,
                // C], B is deleted, A stays with flag 1, and C is added with 0.
                Set<String> keep = new HashSet<>();
                for (CircleEntity entity : entities) {
                    keep.add(entity.getCircleId());
                }
                for (String id : queryAllIds(db)) {
                    if (!keep.contains(id)) {
                        // Removes the row from this table only; CircleTable's content row is not
                        // touched here.
                        deleteOne(db, id);
                    }
                }
                for (CircleEntity entity : entities) {
                    insertOne(db, entity);
                }
            }
        });
    }

    public void addDatas(final List<CircleEntity> entities) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (CircleEntity entity : entities) {
                    insertOne(db, entity);
                }
            }
        });
    }

    private List<String> queryAllIds(SQLiteDatabase db) {
        List<String> ids = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select SHARE_ID from " + TABLE, null);
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    public void deleteOne(SQLiteDatabase db, String shareId) {
        db.execSQL("delete from " + TABLE + " where SHARE_ID = ?", new Object[]{shareId});
    }

    public boolean isSharePraiseByMe(String shareId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select PRAISED_BY_ME from " + TABLE + " where SHARE_ID = ?", new String[]{shareId});
            // A missing row gives false, as does any stored value other than 1.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void updateFlagPariseme(String shareId, boolean praised) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Only updates an existing row. A post not yet in the table is not added, so
        // isSharePraiseByMe still returns false for it.
        db.execSQL("update " + TABLE + " set PRAISED_BY_ME = ? where SHARE_ID = ?", new Object[]{praised ? 1 : 0, shareId});
    }

    /** The post of my feed with its contents, null if it is not in my feed. */
    public CircleEntity queryCircle(String shareId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(JOIN + " where SHARE_ID = ?", new String[]{shareId});
            if (cursor != null && cursor.moveToFirst()) {
                return load(cursor);
            }
        } catch (Exception e) {
            YLog.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The 10 posts of my feed published before pubTime (the newest 10 when pubTime is 0 or less),
     * newest first; null when there are none.
     */
    public List<ICircleEntity> loadShareListDown(long pubTime) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // pubTime 0 gives the newest 10; passing the SHARE_PUB_TIME of the last post shown gives
        // the 10 published before it. The bound string compares as a number because SHARE_PUB_TIME
        // has numeric affinity.
        String sql = pubTime <= 0
                ? JOIN + " order by SHARE_PUB_TIME desc limit 10"
                : JOIN + " where SHARE_PUB_TIME < ? order by SHARE_PUB_TIME desc limit 10";
        Cursor cursor = null;
        List<ICircleEntity> list = null;
        try {
            cursor = db.rawQuery(sql, pubTime <= 0 ? null : new String[]{String.valueOf(pubTime)});
            while (cursor != null && cursor.moveToNext()) {
                // The list is created only on the first row, which is why no rows yields null
                // rather than an empty list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(load(cursor));
            }
        } catch (Exception e) {
            // An error mid-read is logged, and the rows read so far are returned, or null if none
            // were read.
            YLog.e(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private CircleEntity load(Cursor cursor) {
        CircleEntity entity = new CircleEntity();
        // Offset 3 skips this table's three columns to reach CircleTable's.
        CircleTable.loadCircle(cursor, 3, entity);
        // ids and times come from this table, so a post whose contents are not loaded yet still has them
        entity.setCircleId(cursor.getString(0));
        entity.setPubTime(cursor.getLong(1));
        // Only a stored 1 counts as praised.
        entity.setParisedByMe(cursor.getInt(2) == 1);
        return entity;
    }
}
