/*
 * Shared storage for an org id list, in a table named by the subclass: a single key column of ids.
 * Rows are written one at a time or in a batch transaction. queryAll joins the ids to the org
 * detail table. exist goes through queryAllIds, so it reads the whole list each time.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.local.Interface.IOrgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list of my org ids (joined or subscribed), one column ORGAINZE_ID. queryAll joins OrgTable; an
 * id with no OrgTable row comes back with its id only (empty name), so its info gets requested.
 */
abstract class OrgIdsTable {

    private final String tableName;

    OrgIdsTable(String tableName) {
        this.tableName = tableName;
    }

    public void createTable(SQLiteDatabase db) {
        // The id column is the primary key, so each org appears once.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY)",
                tableName, "ORGAINZE_ID");
        YLog.d(tableName, sql);
        db.execSQL(sql);
    }

    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getDatabase();
    }

    public void insertOrgs(final List<String> orgIds) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // All ids commit in one transaction; orgIds must not be null.
                for (String id : orgIds) {
                    insert(db, id);
                }
            }
        });
    }

    private void insert(SQLiteDatabase db, String orgId) {
        // insert or replace makes adding an id that is already present harmless.
        db.execSQL("insert or replace into " + tableName + " (ORGAINZE_ID) values (?)", new Object[]{orgId});
    }

    public void insertOne(String orgId) {
        insert(db(), orgId);
    }

    /**
     * This overload takes the database so the delete can join the caller's transaction.
     */
    public void deleteOne(SQLiteDatabase db, String orgId) {
        db.execSQL("delete from " + tableName + " where ORGAINZE_ID = ?", new Object[]{orgId});
    }

    public void deleteOne(String orgId) {
        deleteOne(db(), orgId);
    }

    public void clear() {
        db().execSQL("delete from " + tableName);
    }

    public List<String> queryAllIds() {
        List<String> ids = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db().rawQuery("select ORGAINZE_ID from " + tableName, null);
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } catch (Exception e) {
            // Errors are only logged; whatever ids were read are returned.
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    public List<OrgEntity> queryAll() {
        List<OrgEntity> list = new ArrayList<>();
        // m.ORGAINZE_ID is column 0 and the org detail columns start at index 1, which is the
        // offset passed to readJoined.
        String sql = String.format(Locale.getDefault(), "select m.ORGAINZE_ID, o.* from %s m left join %s o on m.ORGAINZE_ID = o.%s",
                tableName, IOrgTable.TABLE_NAME, IOrgTable.ORGAINZE_ID);
        Cursor cursor = null;
        try {
            cursor = db().rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                OrgEntity entity = OrgTable.readJoined(cursor, 1);
                // No detail row: the entity carries only its id.
                if (entity == null) {
                    entity = new OrgEntity();
                    entity.setOrgId(cursor.getString(0));
                }
                list.add(entity);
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

    public boolean exist(String orgId) {
        // Reads every id and scans the list, so the cost grows with the list size.
        return queryAllIds().contains(orgId);
    }
}
