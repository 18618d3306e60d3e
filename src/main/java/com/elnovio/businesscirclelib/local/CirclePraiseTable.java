/*
 * Stores one praise per row as post id, praiser user id and time, and pages through them newest
 * first. insertOne writes through the shared database from DatabaseManager. loadListDown reads ten
 * rows at a time, keyed on the TIME of the last row the caller already holds. The single instance
 * comes from getInstance, which is package-private, so code outside this package reaches it
 * through CircleTableManager.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The praises my posts received: which post, who, when.
 */
public class CirclePraiseTable implements IBaseTable {

    private static final String TAG = CirclePraiseTable.class.getSimpleName();
    private static final String TABLE = "CirclePraiseTable";

    private static CirclePraiseTable instance;

    private CirclePraiseTable() {
    }

    /**
     * Builds the one instance on first use; synchronized so that two first calls on different
     * threads cannot each create one.
     */
    static synchronized CirclePraiseTable getInstance() {
        if (instance == null) {
            instance = new CirclePraiseTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // There is no key or unique constraint, so the same praise inserted twice is kept as two
        // rows. loadListDown reads columns by position, so this column order must stay in step
        // with it.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE + " (SHARE_ID TEXT, USER_ID INTEGER, TIME LONG)";
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table as it is, so an upgrade adds no columns to it.
        createTable(database);
    }

    public void insertOne(String shareId, long time, int userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // The parameters arrive as (shareId, time, userId), but the values array follows the
        // column order SHARE_ID, USER_ID, TIME.
        db.execSQL("insert into " + TABLE + " values (?,?,?)", new Object[]{shareId, userId, time});
    }

    /** The 10 praises before timestamp (the newest when 0 or less), newest first. */
    public List<CirclePraiseEntity> loadListDown(long timestamp) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<CirclePraiseEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A timestamp of 0 gives the ten newest rows. Passing the TIME of the last row shown,
            // say 5000, gives the next ten with TIME below 5000, and rows with TIME exactly 5000
            // are excluded.
            cursor = timestamp <= 0
                    ? db.rawQuery("select * from " + TABLE + " order by TIME desc limit 10", null)
                    : db.rawQuery("select * from " + TABLE + " where TIME < ? order by TIME desc limit 10",
                    new String[]{String.valueOf(timestamp)});
            while (cursor != null && cursor.moveToNext()) {
                CirclePraiseEntity entity = new CirclePraiseEntity();
                // Positions 0, 1 and 2 are SHARE_ID, USER_ID and TIME in creation order, as select
                // * returns them.
                entity.setCircleId(cursor.getString(0));
                entity.setUserId(cursor.getInt(1));
                entity.setTimestamp(cursor.getLong(2));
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
