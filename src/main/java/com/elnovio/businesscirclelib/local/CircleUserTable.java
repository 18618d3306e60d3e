/*
 * Keeps a local WCDB SQLite table that links share ids to user ids, along with each share's
 * publish time. It reads those links back, joined with CircleTable, to build CircleEntity objects.
 * Each write comes in two forms: one fetches the database from DatabaseManager and prints any
 * SQLException, and the other takes the caller's database and lets errors propagate, which the
 * batch methods use inside DbTxUtils.executeInTx. resetDatas replaces a user's rows, addDatas
 * appends only the missing ones, and loadShareListDown pages rows newest first, ten at a time.
 * Building an entity can trigger extra lookups for attachments and for the publisher's user
 * record.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.dao.ICircleUserTable;
import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CircleUserTable implements ICircleUserTable{
    private static final String TAG = CircleUserTable.class.getSimpleName();

    /**
     * Lazily created single instance; the private constructor leaves getInstance as the only way
     * to obtain it.
     */
    private static CircleUserTable instance;

    private CircleUserTable() {}

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    static synchronized CircleUserTable getInstance() {
        if (instance == null) {
            instance = new CircleUserTable();
        }
        return instance;
    }
    
    /**
     * SQLite gives the LONG column NUMERIC affinity, so integer publish times are stored as
     * integers and compare numerically.
     */
    @Override
    public void createTable(SQLiteDatabase database) {
        // SHARE_ID and USER_ID together are the primary key, so a share id holds one row per user.
        String sql = String.format(
                Locale.getDefault()
                , "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s INTEGER, %s LONG, PRIMARY KEY(%s, %s))"
                , "CircleUserTable"
                , "SHARE_ID"
                , "USER_ID"
                , "SHARE_PUB_TIME"
                , "SHARE_ID"
                , "USER_ID"
        );
        // Logs the exact statement before running it.
        YLog.d(getClass().getName(),sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // Because of IF NOT EXISTS this leaves an existing table unchanged, so no column migration
        // happens here.
        createTable(database);
    }

    /**
     * Counts rows matching both parts of the primary key, so the result can only be 0 or 1; an
     * empty cursor is treated as not found.
     */
    private boolean isExist(SQLiteDatabase database, String shareId, int relationUserId){
        String sql = String.format(
                Locale.getDefault()
               ,"select count(*) from %s where %s = ? and %s = ?"
                ,"CircleUserTable"
                ,"SHARE_ID"
                ,"USER_ID"
        );

        Cursor cursor = null;
        try{
            // The user id is bound as text; the INTEGER affinity of USER_ID converts it back for
            // the comparison, so id 5 matches the stored 5.
            cursor = database.rawQuery(sql
                    ,new String[]{shareId, String.valueOf(relationUserId)}
            );
            if (cursor != null && cursor.moveToFirst()){
                return cursor.getInt(0) > 0;
            }else {
                return false;
            }
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
    }

    private void clear(SQLiteDatabase database, int relateUserId){
        String sql = String.format(
                Locale.getDefault()
                , "delete from %s where %s = ?"
                , "CircleUserTable"
                , "USER_ID");
        // Removes every share row of that user, whatever its share id.
        database.execSQL(sql
                ,new Object[]{relateUserId}
        );
    }

    @Override
    public void resetDatas(final int relateUserId, final List<CircleEntity> entities) {

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                // Clearing comes first so the given list fully replaces the user's rows; a null or
                // empty list leaves the user with none.
                clear(database,relateUserId);

                if (entities != null && !entities.isEmpty()) {
                    for (CircleEntity entity : entities) {
                        // This overload does not catch errors, so a share id repeated in the list
                        // raises a primary-key SQLException out of the runner.
                        insertOne(database,entity,relateUserId);
                    }
                }
            }
        });

    }

    @Override
    public void insertOne(CircleEntity circleEntity, int relateUserId) {

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(
                Locale.getDefault()
                ,"insert into %s (%s,%s,%s ) values (?,?,?)"
                ,"CircleUserTable"
                ,"SHARE_ID"
                ,"SHARE_PUB_TIME"
                ,"USER_ID"
        );
        try {
            // Inserting an existing (share id, user id) pair violates the primary key; the
            // exception is printed and the stored row is kept.
            database.execSQL(sql, new Object[]{
                    circleEntity.getCircleId()
                    ,circleEntity.getPubTime()
                    ,relateUserId
            });
        }catch (SQLException ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void insertOne(SQLiteDatabase database,CircleEntity circleEntity, int relateUserId) {

        String sql = String.format(
                Locale.getDefault()
                ,"insert into %s (%s,%s,%s) values (?,?,?)"
                ,"CircleUserTable"
                ,"SHARE_ID"
                ,"SHARE_PUB_TIME"
                ,"USER_ID"
        );
        database.execSQL(sql, new Object[]{
                circleEntity.getCircleId()
                ,circleEntity.getPubTime()
                ,relateUserId
        });

    }

    @Override
    public void addDatas(final int relateUserId, final List<CircleEntity> entities) {

        // A null or empty list returns at once without opening a database runner.
        if (entities != null && !entities.isEmpty()){
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase database) {
                    for (CircleEntity entity : entities){
                        // The check runs on the same database as the inserts, so a share id
                        // repeated in the list is found after its first insert and skipped.
                        if (!isExist(database,entity.getCircleId(),relateUserId)){
                            insertOne(database,entity,relateUserId);
                        }
                    }
                }
            });
        }

    }

    @Override
    public List<ICircleEntity> loadShareListDown(int relateUserId, long pubTime) {

        // Locale.US keeps %d producing ASCII digits; some default locales format numbers with
        // other digit characters SQLite cannot parse. For example, pubTime 1000 yields
        // "SHARE_PUB_TIME < 1000", which returns up to ten older rows, newest first.
        String sql = String.format(
                Locale.US
                ,"select * from %s left join %s on %s.%s = %s.%s where %s < %d and %s = %d order by %s desc limit 10"
                ,"CircleUserTable"
                ,"CircleTable"
                ,"CircleUserTable"
                ,"SHARE_ID"
                ,"CircleTable"
                ,"CIRCLE_ID"
                ,"SHARE_PUB_TIME"
                ,pubTime
                ,"USER_ID"
                ,relateUserId
                ,"SHARE_PUB_TIME"
        );
        // no reference time given: load the newest page
        if (pubTime <= 0) {
            // Same query without the time bound, giving the ten newest rows for the user.
            sql = String.format(
                    Locale.US
                    ,"select * from %s left join %s on %s.%s = %s.%s where %s = %d order by %s desc limit 10"
                    ,"CircleUserTable"
                    ,"CircleTable"
                    ,"CircleUserTable"
                    ,"SHARE_ID"
                    ,"CircleTable"
                    ,"CIRCLE_ID"
                    ,"USER_ID"
                    ,relateUserId
                    ,"SHARE_PUB_TIME"
            );
        }

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        ArrayList<ICircleEntity> list = null;
        try{
            // No bind arguments, since both numbers were already formatted into the SQL.
            cursor = database.rawQuery(sql, null);
            // With no matching rows the list stays null, so callers get null rather than an empty
            // list.
            if (cursor != null && cursor.moveToFirst()){
                list = new ArrayList<>();
                do {
                    CircleEntity shareEntity = new CircleEntity();
                    loadCircleEntity(cursor, shareEntity);
                    list.add(shareEntity);
                }while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // If a later row fails, the rows already added are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    @Override
    public CircleEntity queryCircle(int relateUserId, String shareId) {
        // The WHERE clause matches SHARE_ID alone, so the first joined row for that id is used,
        // whichever user it belongs to; null when none matches.
        String sql = String.format(
                Locale.getDefault()
                ,"select * from %s left join %s on %s.%s = %s.%s where %s.%s = ?"
                ,"CircleUserTable"
                ,"CircleTable"
                ,"CircleUserTable"
                ,"SHARE_ID"
                ,"CircleTable"
                ,"CIRCLE_ID"
                ,"CircleUserTable"
                ,"SHARE_ID"
        );

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        CircleEntity entity = null;
        try{
            cursor = database.rawQuery(sql,new String[]{shareId});
            if (cursor != null && cursor.moveToFirst()){
                entity = new CircleEntity();
                loadCircleEntity(cursor,entity);
            }
        }catch (Exception e){
            // Errors are logged and null is returned.
            YLog.e(TAG, e);
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return entity;
    }

    @Override
    public void deleteOne(String circleId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Matches only SHARE_ID, so the share is removed for every user at once.
        String sql = String.format(
                Locale.getDefault()
                ,"delete from %s where %s = ?"
                ,"CircleUserTable"
                ,"SHARE_ID"
        );

        try {
            database.execSQL(sql, new Object[]{
                    circleId
            });
        }catch (SQLException ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void deleteOne(SQLiteDatabase database, String circleId) {
        String sql = String.format(
                Locale.getDefault()
                ,"delete from %s where %s = ?"
                ,"CircleUserTable"
                ,"SHARE_ID"
        );
        // Unlike the single-argument overload, errors propagate to the caller.
        database.execSQL(sql, new Object[]{
                circleId
        });
    }

    // column indexes refer to the joined CircleUserTable + CircleTable row
    private void loadCircleEntity(Cursor cursor,CircleEntity entity){

        // Indexes 0 to 2 are this table's SHARE_ID, USER_ID and SHARE_PUB_TIME in declared order,
        // and indexes 3 onward follow CircleTable's column order. Changing either schema shifts
        // every index below.
        entity.setCircleId(cursor.getString(0));
        entity.setPubTime(cursor.getLong(2));
        entity.setCircleTitle(cursor.getString(6));
        entity.setContentTitle(cursor.getString(9));
        entity.setDetailContent(cursor.getString(11));
        entity.setFileContentId(cursor.getString(12));
        entity.setCommentCount(cursor.getInt(10));
        entity.setPariseCount(cursor.getInt(7));
        entity.setContentId(cursor.getString(16));
        entity.setHasAttachs(cursor.getInt(13) == 1);

        if(entity.isHasAttachs()){
            // Attachments are queried separately, only when the stored flag is exactly 1, adding
            // one more query for such rows.
            CircleTableManager.getShareAttachTable().queryAttachs(entity);
        }

        entity.setHasContent(cursor.getInt(8)==1);
        entity.setLinkUrl(cursor.getString(14));
        int pubUserId = cursor.getInt(4);
        entity.setPubUserId(pubUserId);
        // The publisher's basic user record is fetched through the friend service for each loaded
        // row.
        entity.setPubUser(YueyunClient.getInstance().getFriendService().queryUserBasic(pubUserId));
        entity.setPicLogo(cursor.getString(15));

    }
}
