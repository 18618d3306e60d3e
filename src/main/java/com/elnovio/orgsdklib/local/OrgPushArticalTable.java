/*
 * Stores pushed organisation articles in a local WCDB table of article ID, organisation ID and
 * publish time, behind a lazily created singleton. Some writers take a database from the caller
 * and let exceptions reach it. Others fetch the shared database from DatabaseManager and print and
 * swallow SQLException. insertOrUpdateOne pairs a delete by article ID with an insert, so that
 * path leaves one row per ID. Reads come back newest first, ten at a time, paged either by a
 * publish-time cutoff or by the ID of the last article already shown, and deleteAll trims the
 * table to its newest 200 rows.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.local.Interface.IOrgPushArticalTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrgPushArticalTable implements IOrgPushArticalTable {

    private static OrgPushArticalTable instance;

    private static final String TAG = OrgPushArticalTable.class.getSimpleName();

    private OrgPushArticalTable() {
    }

    /**
     * Lazily builds the one instance, and is synchronized so concurrent first calls cannot create
     * two. It is package-private, so callers outside the package reach it through OrgTableManager.
     */
    static synchronized OrgPushArticalTable getInstance() {
        if (instance == null) {
            instance = new OrgPushArticalTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The table has no primary key or unique constraint, so duplicate ARTICAL_ID rows are
        // possible unless writers delete first, as insertOrUpdateOne does. The column order here
        // is the order select * returns, which the *_INDEX constants are read against.
        final String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (" +
                        "%s TEXT  ," +
                        "%s TEXT , " +
                        "%s INTEGER)", "OrgPushArticalTable",
                "ARTICAL_ID",
                "ORG_ID",
                "ARTICAL_PUB_TIME");
        YLog.d(getClass().getName(), sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS makes this a no-op on an existing table; it adds no columns
        // to an older schema.
        createTable(db);
    }

    @Override
    public void insertOrUpdateOne(final OrgArtical orgArtical) {
        // The delete comes before the insert so that an existing row with the same article ID is
        // replaced rather than duplicated; both statements use the database handed to the runner.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                deleteOne(orgArtical, db);
                insertOne(orgArtical,db);
            }
        });
    }

    /**
     * Uses the caller's database and catches nothing, so a failed insert surfaces to the runner.
     */
    public void insertOne(OrgArtical orgArtical, SQLiteDatabase database) {
        String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s,%s) values (?,?,?)",
                "OrgPushArticalTable", "ARTICAL_ID", "ORG_ID", "ARTICAL_PUB_TIME");
        database.execSQL(sql, new Object[]{orgArtical.getContentId(), orgArtical.getOrgId(), orgArtical.getTimestamp()});
    }

    /**
     * Overload for use inside a runner: unlike deleteOne(OrgArtical), it does not catch
     * SQLException.
     */
    public void deleteOne(OrgArtical orgArtical, SQLiteDatabase database) {

        String sqlStr = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "OrgPushArticalTable", "ARTICAL_ID");
        database.execSQL(sqlStr, new Object[]{orgArtical.getContentId()});
    }

    @Override
    public void deleteOne(OrgArtical orgArtical) {
        // Runs on the shared database outside any runner; a SQLException is printed and dropped,
        // so the caller cannot tell whether the row was removed.
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String sqlStr = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "OrgPushArticalTable", "ARTICAL_ID");
        try {
            database.execSQL(sqlStr, new Object[]{orgArtical.getContentId()});
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public List<OrgArtical> queryOrgPushArticals(long beforeTime) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String orderType = "ARTICAL_PUB_TIME";
        int limit = 10;
        // Locale.US keeps the %d limit in ASCII digits whatever the device locale.
        String query = String.format(Locale.US, "select * from %s order by %s desc limit %d",
                "OrgPushArticalTable", orderType, limit);
        String[] selectionArgVals = new String[0];
        // A positive beforeTime pages backwards through rows strictly older than it, so passing
        // the last shown timestamp also skips other rows with that exact time. Zero or a negative
        // value returns the newest ten.
        if(beforeTime > 0){
            query =  String.format(Locale.US, "select * from %s where %s < ? order by %s desc limit %d",
                    "OrgPushArticalTable", orderType, orderType , limit);

            selectionArgVals = new String[]{String.valueOf(beforeTime)};
        }


        Cursor cursor = null;
        // Stays null when no row matches or the query throws, so callers must handle null as well
        // as a list of one to ten articles.
        List<OrgArtical> list = null;
        try {
            cursor = db.rawQuery(query, selectionArgVals);
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do{
                    OrgArtical orgArtical = new OrgArtical();
                    orgArtical.setContentId(cursor.getString(ARTICAL_ID_INDEX));
                    orgArtical.setOrgId(cursor.getString(ORG_ID_INDEX));
                    orgArtical.setTimestamp(cursor.getLong(ARTICAL_PUB_TIME_INDEX));
                    list.add(orgArtical);
                }while(cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return list;
    }

    @Override
    public List<OrgArtical> queryOrgPushArticals(String startContentId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        int limit = 10;
        // This query reads every row newest first; the limit of ten is applied while walking the
        // cursor below.
        String query = String.format(Locale.getDefault(), "select * from %s order by %s desc",
                "OrgPushArticalTable", "ARTICAL_PUB_TIME", limit);

        String[] selectionArgVals = new String[0];
        List<OrgArtical> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, selectionArgVals);
            if (cursor != null) {
                // skip rows up to and including the start article
                if(!TextUtils.isEmpty(startContentId)) {
                    while (cursor.moveToNext()) {
                        if(startContentId.equals(cursor.getString(ARTICAL_ID_INDEX))) {
                            break;
                        }
                    }
                }
                while(cursor.moveToNext()){
                    OrgArtical orgArtical = new OrgArtical();
                    orgArtical.setContentId(cursor.getString(ARTICAL_ID_INDEX));
                    orgArtical.setOrgId(cursor.getString(ORG_ID_INDEX));
                    orgArtical.setTimestamp(cursor.getLong(ARTICAL_PUB_TIME_INDEX));
                    list.add(orgArtical);
                    // Stops at ten rows; unlike the timestamp overload, this one returns an empty
                    // list rather than null when nothing is read.
                    if(list.size() == limit){
                        break;
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return list;
    }

    @Override
    public void deleteOneOrg(SQLiteDatabase database, String orgId) {
        String sqlStr = String.format(Locale.getDefault(), "delete from %s where %s = ?",
                "OrgPushArticalTable", "ORG_ID");
        database.execSQL(sqlStr, new Object[]{orgId});
    }

    @Override
    public void deleteAll() {
        // Keeps the newest 200 rows by publish time. Example: with 250 rows the count exceeds 200,
        // the inner select orders IDs newest first and skips 200, and the 50 oldest IDs left are
        // deleted; with 200 or fewer rows the where clause is false and nothing is removed. A row
        // among the newest 200 whose ID also appears among the older ones is deleted with them.
        String sql = String.format(Locale.getDefault(),  "delete from %s where " +
                        "(select count(%s) from %s)> 200 and %s in (select %s from %s order by %s desc limit (select count(%s) " +
                        "from %s) offset 200)",
                "OrgPushArticalTable",
                "ARTICAL_ID", "OrgPushArticalTable",
                "ARTICAL_ID", "ARTICAL_ID", "OrgPushArticalTable",
                "ARTICAL_PUB_TIME","ARTICAL_ID","OrgPushArticalTable");
        YLog.d("LIUEMGNYUA", "sql" + sql);


        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql);


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
