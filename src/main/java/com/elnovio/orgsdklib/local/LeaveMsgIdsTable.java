/*
 * Shared storage for two leave-message id lists, each in its own table named by the subclass.
 * Writes go one row at a time or in a single transaction for a batch or a reset. queryNext reads
 * pages by publish time, joining the message detail table. A message with no detail row is
 * returned with only its id, org and time filled in.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list of leave message ids (LEAVE_MSG_ID, ORG_ID, PUB_TIME) paged 10 at a time, newest first.
 * Pages join OrgLeaveMsgTable; a message not stored there yet comes back with pubUserId 0 (its
 * details still have to be requested).
 */
abstract class LeaveMsgIdsTable {

    /**
     * Row limit of each page returned by queryNext.
     */
    static final int PAGE = 10;

    /**
     * Set once by the subclass; every statement here targets this table.
     */
    private final String tableName;

    LeaveMsgIdsTable(String tableName) {
        this.tableName = tableName;
    }

    public void createTable(SQLiteDatabase db) {
        // LEAVE_MSG_ID is the primary key, so one message id appears at most once per table.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, %s TEXT, %s INTEGER)",
                tableName, "LEAVE_MSG_ID", "ORG_ID", "PUB_TIME");
        YLog.d(tableName, sql);
        db.execSQL(sql);
    }

    /**
     * No migration step: it only creates the table when missing.
     */
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    private void insert(SQLiteDatabase db, OrgLeaveMsgEntity entity) {
        // The values are positional and must follow the column order of createTable: id, org,
        // publish time. Because of insert or replace, a repeated id overwrites its org and time.
        db.execSQL("insert or replace into " + tableName + " values (?,?,?)",
                new Object[]{entity.getMsgId(), entity.getOrgId(), entity.getPubTime()});
    }

    /**
     * Runs outside any transaction, as a single statement.
     */
    public void insertOne(OrgLeaveMsgEntity entity) {
        insert(DatabaseManager.getInstance().getDatabase(), entity);
    }

    /**
     * A null list is ignored; otherwise all rows are written in one transaction, so a failure
     * leaves none of them.
     */
    public void addData(final List<OrgLeaveMsgEntity> datas) {
        if (datas == null) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                for (OrgLeaveMsgEntity entity : datas) {
                    insert(db, entity);
                }
            }
        });
    }

    /** Replaces the ids (of one org when orgId is not null) with datas. */
    void reset(final String orgId, final List<OrgLeaveMsgEntity> datas) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // A null orgId empties the whole table; otherwise only that org's rows are
                // deleted, and the delete and the inserts commit together.
                if (orgId == null) {
                    db.execSQL("delete from " + tableName);
                } else {
                    db.execSQL("delete from " + tableName + " where ORG_ID = ?", new Object[]{orgId});
                }
                if (datas != null) {
                    for (OrgLeaveMsgEntity entity : datas) {
                        insert(db, entity);
                    }
                }
            }
        });
    }

    public void clear() {
        DatabaseManager.getInstance().getDatabase().execSQL("delete from " + tableName);
    }

    /** The page after pubTime (the newest page when pubTime <= 0), of one org when orgId is not null. */
    List<OrgLeaveMsgEntity> queryNext(String orgId, long pubTime) {
        List<Object> args = new ArrayList<>();
        // The always-true base lets each optional filter be appended with " and" whichever of them
        // applies.
        StringBuilder where = new StringBuilder(" where 1 = 1");
        if (orgId != null) {
            where.append(" and i.ORG_ID = ?");
            args.add(orgId);
        }
        // A pubTime of 0 or below adds no time filter, so the newest page is returned; for a later
        // page pass the PUB_TIME of the last item already shown.
        if (pubTime > 0) {
            where.append(" and i.PUB_TIME < ?");
            args.add(pubTime);
        }
        // The left join keeps ids that have no detail row. The three id columns take indexes 0 to
        // 2, so the joined columns start at index 3.
        String sql = String.format(Locale.US, "select i.LEAVE_MSG_ID, i.ORG_ID, i.PUB_TIME, l.* from %s i " +
                        "left join %s l on i.LEAVE_MSG_ID = l.%s%s order by i.PUB_TIME desc limit %d",
                tableName, IOrgLeaveMsgTable.TABLE_NAME, IOrgLeaveMsgTable.LEAVE_ID, where, PAGE);
        List<OrgLeaveMsgEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance().getDatabase().rawQuery(sql, args.toArray());
            while (cursor != null && cursor.moveToNext()) {
                // When this yields null, an entity is built from the id columns alone.
                OrgLeaveMsgEntity entity = OrgLeaveMsgTable.readJoined(cursor, 3);
                if (entity == null) {
                    entity = new OrgLeaveMsgEntity();
                    entity.setMsgId(cursor.getString(0));
                    entity.setOrgId(cursor.getString(1));
                }
                // The publish time always comes from the id table, even when the detail row was
                // read.
                entity.setPubTime(cursor.getLong(2));
                list.add(entity);
            }
        } catch (Exception e) {
            // Errors are only logged; the rows read so far are still returned.
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
