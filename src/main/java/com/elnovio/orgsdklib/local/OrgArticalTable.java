/*
 * Stores article ids per org, with their publish time. Articles are written one at a time, or an
 * org's whole set is replaced in one transaction by syncArticals. Every read goes through the
 * query helper, which maps rows by the column index constants of the interface. One instance
 * serves the app.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.local.Interface.IOrgArticalTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The article ids published in each org (one row per org and article), paged 10 at a time by
 * publish time, newest first.
 */
public class OrgArticalTable implements IOrgArticalTable {

    private static final String TAG = OrgArticalTable.class.getSimpleName();

    private static OrgArticalTable instance;

    private OrgArticalTable() {
    }

    static synchronized OrgArticalTable getInstance() {
        if (instance == null) {
            instance = new OrgArticalTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s INTEGER, " +
                "PRIMARY KEY (%s, %s))", TABLE_NAME, ARTICAL_ID, ORG_ID, ARTICAL_PUB_TIME, ORG_ID, ARTICAL_ID);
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

    private void insert(SQLiteDatabase db, OrgArtical artical) {
        // The values are positional in column order: article id, org id, publish time.
        db.execSQL("insert or replace into " + TABLE_NAME + " values (?,?,?)",
                new Object[]{artical.getContentId(), artical.getOrgId(), artical.getTimestamp()});
    }

    @Override
    public void insertOne(OrgArtical orgArtical) {
        // insertOne and insertOrUpdateOne behave the same, since insert or replace covers both
        // cases.
        insert(db(), orgArtical);
    }

    @Override
    public void insertOrUpdateOne(OrgArtical orgArtical) {
        insert(db(), orgArtical);
    }

    @Override
    public void deleteOneOrg(SQLiteDatabase database, String orgId) {
        // Takes the database from the caller, so it can run inside the caller's transaction, as
        // syncArticals does.
        database.execSQL("delete from " + TABLE_NAME + " where " + ORG_ID + " = ?", new Object[]{orgId});
    }

    @Override
    public void syncArticals(final String orgId, final List<OrgArtical> orgArticals) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // The delete and the inserts commit together, so the org's stored articles match
                // orgArticals exactly or stay unchanged; orgArticals must not be null.
                deleteOneOrg(db, orgId);
                for (OrgArtical artical : orgArticals) {
                    insert(db, artical);
                }
            }
        });
    }

    private List<OrgArtical> query(String where, Object[] args, String tail) {
        List<OrgArtical> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // where and tail are pasted into the SQL as given; only args are bound as parameters.
            cursor = db().rawQuery("select * from " + TABLE_NAME + " where " + where + tail, args);
            while (cursor != null && cursor.moveToNext()) {
                OrgArtical artical = new OrgArtical();
                artical.setContentId(cursor.getString(ARTICAL_ID_INDEX));
                artical.setOrgId(cursor.getString(ORG_ID_INDEX));
                artical.setTimestamp(cursor.getLong(ARTICAL_PUB_TIME_INDEX));
                list.add(artical);
            }
        } catch (Exception e) {
            // Errors are only logged; the rows read before the failure are still returned.
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public List<OrgArtical> queryNextArticals(String orgId, long startTime) {
        String tail = " order by " + ARTICAL_PUB_TIME + " desc limit 10";
        // A startTime above 0 returns the 10 articles published before it. For example, passing
        // the last shown article's time 5000 pages down; 0 gives the newest 10.
        if (startTime > 0) {
            return query(ORG_ID + " = ? and " + ARTICAL_PUB_TIME + " < ?", new Object[]{orgId, startTime}, tail);
        }
        return query(ORG_ID + " = ?", new Object[]{orgId}, tail);
    }

    @Override
    public OrgArtical queryOne(String orgId, String articalId, long pubTime) {
        // All three of org, article id and publish time must match, so a stored article with a
        // different time yields null.
        List<OrgArtical> list = query(ORG_ID + " = ? and " + ARTICAL_ID + " = ? and " + ARTICAL_PUB_TIME + " = ?",
                new Object[]{orgId, articalId, pubTime}, "");
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean isEmpty(String orgId) {
        // Reads at most one row, just to test whether any exists.
        return query(ORG_ID + " = ?", new Object[]{orgId}, " limit 1").isEmpty();
    }
}
