/*
 * Keeps one row per org and controls how much of that row each kind of write may overwrite.
 * List-info writes go through insertOrgListInfo, either directly or from the batch, push and
 * updateOrgInfo calls. On an existing row they change only name, logo, type and creator; a new id
 * gets a full row. Detail writes (insertOrgainze with detail true, updateDetailInfo) replace every
 * column. Reads run select * through query and read, which decode by column position, while
 * single-column lookups go through queryString. Methods that take a SQLiteDatabase work inside a
 * caller's transaction; the rest open their own transaction through DbTxUtils or use the shared
 * database.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.SearchOrgEntry;
import com.elnovio.orgsdklib.local.Interface.IMyJoinedOrgTable;
import com.elnovio.orgsdklib.local.Interface.IOrgTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The orgs known locally, one row per org id. Rows from a batch info reply carry name, logo,
 * type and creator only; a detail reply fills the rest. Columns in the *_INDEX order.
 */
public class OrgTable implements IOrgTable {

    private static final String TAG = OrgTable.class.getSimpleName();

    private static OrgTable instance;

    private OrgTable() {
    }

    /**
     * Lazily makes the single shared instance under the class lock.
     */
    static synchronized OrgTable getInstance() {
        if (instance == null) {
            instance = new OrgTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // replace inserts values by position and read decodes by index, so this column order, the
        // *_INDEX constants and the argument order in replace must all match.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (" +
                        "%s TEXT PRIMARY KEY, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, " +
                        "%s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s INTEGER)",
                TABLE_NAME, ORGAINZE_ID, ORGAINZE_NAME, LOGO_ID, CREATER_ID, TYPE, AUTH, AUTH_URL,
                SUBJECT, SUB_COUNT, VIP_COUNT, LEAVEMSG_COUNT, PINYIN, BENEFICIARY_ID);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so this adds no columns to
        // an older table.
        createTable(db);
    }

    private static SQLiteDatabase db() {
        return DatabaseManager.getInstance().getDatabase();
    }

    /**
     * Decodes a row starting at the given column offset; offset 0 is used for plain select *
     * reads.
     */
    private static OrgEntity read(Cursor cursor, int offset) {
        OrgEntity entity = new OrgEntity();
        entity.setOrgId(cursor.getString(offset + ORGAINZE_ID_INDEX));
        entity.setOrgName(cursor.getString(offset + ORGAINZE_NAME_INDEX));
        entity.setLogoId(cursor.getString(offset + LOGO_ID_INDEX));
        entity.setCreater(cursor.getInt(offset + CREATER_ID_INDEX));
        entity.setType(cursor.getInt(offset + TYPE_INDEX));
        entity.setAuth(cursor.getString(offset + AUTH_INDEX));
        entity.setAuthUrl(cursor.getString(offset + AUTH_URL_INDEX));
        entity.setSubject(cursor.getString(offset + SUBJECT_INDEX));
        entity.setSubCount(cursor.getInt(offset + SUB_COUNT_INDEX));
        entity.setVipCount(cursor.getInt(offset + VIP_COUNT_INDEX));
        entity.setLeaveCount(cursor.getInt(offset + LEAVEMSG_COUNT_INDEX));
        String pinyin = cursor.getString(offset + PINYIN_INDEX);
        // A NULL pinyin becomes an empty string, so the entity never carries null here.
        entity.setPinyin(pinyin == null ? "" : pinyin);
        entity.setMoneyId(cursor.getInt(offset + BENEFICIARY_ID_INDEX));
        return entity;
    }

    /** Reads an OrgTable row joined at column offset; null when the join found none. */
    static OrgEntity readJoined(Cursor cursor, int offset) {
        // A left join with no matching org leaves the id NULL, and that case gives null instead of
        // an empty entity.
        if (cursor.isNull(offset + ORGAINZE_ID_INDEX)) {
            return null;
        }
        return read(cursor, offset);
    }

    private List<OrgEntity> query(String where, Object[] args) {
        List<OrgEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null where clause selects every row. An error is logged and the rows read before
            // it are still returned.
            cursor = db().rawQuery("select * from " + TABLE_NAME + (where == null ? "" : " where " + where), args);
            while (cursor != null && cursor.moveToNext()) {
                list.add(read(cursor, 0));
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

    /**
     * Overwrites every column by position in createTable's order, so the detail columns take
     * whatever the entity holds, even when it came from a list-only reply.
     */
    private void replace(SQLiteDatabase db, OrgEntity e) {
        db.execSQL(String.format(Locale.getDefault(), "insert or replace into %s values (?,?,?,?,?,?,?,?,?,?,?,?,?)", TABLE_NAME),
                new Object[]{e.getOrgId(), e.getOrgName(), e.getLogoId(), e.getCreater(), e.getType(), e.getAuth(),
                        e.getAuthUrl(), e.getSubject(), e.getSubCount(), e.getVipCount(), e.getLeaveCount(),
                        e.getPinyin(), e.getMoneyId()});
    }

    /**
     * count(*) returns one row even when nothing matches, so a count above 0 means the org is
     * present.
     */
    private boolean exist(SQLiteDatabase db, String orgId) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select count(*) from " + TABLE_NAME + " where " + ORGAINZE_ID + " = ?", new Object[]{orgId});
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void insertOrgListInfos(final List<OrgEntity> list) {
        // Null or empty input returns before any transaction is opened.
        if (list == null || list.isEmpty()) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // All orgs share one transaction, and each one decides between update and insert
                // on its own.
                for (OrgEntity entity : list) {
                    insertOrgListInfo(db, entity);
                }
            }
        });
    }

    @Override
    public void pushInsertOrgainzes(List<OrgEntity> list) {
        insertOrgListInfos(list);
    }

    @Override
    public void insertOrgListInfo(SQLiteDatabase db, OrgEntity entity) {
        // An existing row keeps its detail columns and only the four list fields change; a new id
        // is written in full by replace.
        if (exist(db, entity.getOrgId())) {
            updateOrgListInfo(db, entity);
        } else {
            replace(db, entity);
        }
    }

    @Override
    public void insertOrgListInfo(final OrgEntity orgEntity) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                insertOrgListInfo(db, orgEntity);
            }
        });
    }

    @Override
    public void updateOrgListInfo(SQLiteDatabase db, OrgEntity entity) {
        // Updates name, logo, type and creator only; subject, auth, counts, pinyin and beneficiary
        // keep their stored values.
        db.execSQL(String.format(Locale.getDefault(), "update %s set %s = ?, %s = ?, %s = ?, %s = ? where %s = ?",
                TABLE_NAME, ORGAINZE_NAME, LOGO_ID, TYPE, CREATER_ID, ORGAINZE_ID),
                new Object[]{entity.getOrgName(), entity.getLogoId(), entity.getType(), entity.getCreater(), entity.getOrgId()});
    }

    @Override
    public boolean isOrgDetailExisted(String orgId) {
        // A non-empty subject is taken as the mark of stored detail; a missing row or a NULL or
        // empty subject gives false.
        return !TextUtils.isEmpty(queryOrgainzeSubject(orgId));
    }

    @Override
    public void insertOrgainze(final OrgEntity orgEntity, boolean detail) {
        // true replaces the whole row in its own transaction; false takes the list-info path,
        // which keeps the stored detail.
        if (detail) {
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) throws Exception {
                    replace(db, orgEntity);
                }
            });
        } else {
            insertOrgListInfo(orgEntity);
        }
    }

    @Override
    public void insertPushNewOrgainze(OrgEntity orgEntity) {
        insertOrgListInfo(orgEntity);
    }

    @Override
    public void insertOrgainzes(ArrayList<OrgEntity> orgEntities) {
        insertOrgListInfos(orgEntities);
    }

    @Override
    public OrgEntity queryOrgainze(String orgId) {
        List<OrgEntity> list = query(ORGAINZE_ID + " = ?", new Object[]{orgId});
        // The org id is the primary key, so this returns at most one row; when there is none the
        // result is null.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void queryOrgainzes(List<OrgEntity> orgEntities) {
        // Appends every row to the caller's list, in no set order because the query has no order
        // by.
        orgEntities.addAll(query(null, null));
    }

    @Override
    public void queryJoinedOrgs(List<OrgEntity> orgEntities) {
        // Returns org rows whose id is in the joined-org table; joined ids that have no org row
        // are left out.
        orgEntities.addAll(query(ORGAINZE_ID + " in (select " + IMyJoinedOrgTable.ORGAINZE_ID + " from "
                + IMyJoinedOrgTable.TABLE_NAME + ")", null));
    }

    @Override
    public void queryOrgsByIds(List<String> orgIds, List<OrgEntity> orgEntities) {
        if (orgIds == null) {
            return;
        }
        // Runs one query per id, so results follow the input order. Unknown ids are skipped and
        // duplicate ids appear more than once.
        for (String id : orgIds) {
            OrgEntity entity = queryOrgainze(id);
            if (entity != null) {
                orgEntities.add(entity);
            }
        }
    }

    /**
     * Reads one column of one org as text. No row, a NULL value or an error all give null.
     */
    private String queryString(String column, String orgId) {
        Cursor cursor = null;
        try {
            cursor = db().rawQuery("select " + column + " from " + TABLE_NAME + " where " + ORGAINZE_ID + " = ?",
                    new Object[]{orgId});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public String queryOrgainzeSubject(String orgId) {
        return queryString(SUBJECT, orgId);
    }

    @Override
    public String queryOrgName(String orgId) {
        return queryString(ORGAINZE_NAME, orgId);
    }

    @Override
    public String queryOrgLogo(String orgId) {
        return queryString(LOGO_ID, orgId);
    }

    @Override
    public int queryOrgType(String orgId) {
        String type = queryString(TYPE, orgId);
        // TYPE is an INTEGER column read back as text, so it is parsed: a stored 3 comes back as
        // "3" and then 3. A missing row or NULL gives 0.
        return type == null ? 0 : Integer.parseInt(type);
    }

    @Override
    public void deleteOrgainze(final String orgId) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                deleteOrgainze(db, orgId);
            }
        });
    }

    @Override
    public void deleteOrgainze(SQLiteDatabase db, String orgId) {
        // Takes the caller's database so the delete can be part of a larger transaction.
        db.execSQL("delete from " + TABLE_NAME + " where " + ORGAINZE_ID + " = ?", new Object[]{orgId});
    }

    @Override
    public void deleteOrgainzes() {
        // Removes every org row, with no transaction.
        db().execSQL("delete from " + TABLE_NAME);
    }

    @Override
    public void updateOrgInfo(OrgEntity entity) {
        // Takes the list-info path, so only the four list fields change on an existing row.
        insertOrgListInfo(entity);
    }

    @Override
    public void updateDetailInfo(OrgEntity entity) {
        // Takes the detail path, so every column is replaced.
        insertOrgainze(entity, true);
    }

    @Override
    public void updateOrgSubject(String orgId, String content) {
        db().execSQL("update " + TABLE_NAME + " set " + SUBJECT + " = ? where " + ORGAINZE_ID + " = ?",
                new Object[]{content, orgId});
    }

    @Override
    public void queryOrgByKeyWord(String key, List<SearchOrgEntry> entries) {
        // The key is wrapped in % wildcards, so a % or _ inside it also acts as a wildcard, and a
        // null key builds the pattern "%null%".
        for (OrgEntity entity : query(ORGAINZE_NAME + " like ?", new Object[]{"%" + key + "%"})) {
            SearchOrgEntry entry = new SearchOrgEntry();
            entry.setOrgId(entity.getOrgId());
            entry.setOrgName(entity.getOrgName());
            entry.setLogoId(entity.getLogoId());
            entry.setKeyword(key);
            entries.add(entry);
        }
    }

    @Override
    public void queryNoInfoOrg(Set<String> orgIdSet, List<String> noOrgs) {
        // Checks the name of each id through queryOrgName, so an id with no row counts as lacking
        // info, just like one whose name is empty.
        for (String id : orgIdSet) {
            if (TextUtils.isEmpty(queryOrgName(id))) {
                noOrgs.add(id);
            }
        }
    }

    @Override
    public void queryNoInfoOrg(List<String> noOrgIds) {
        // Unlike the Set overload, only ids that already have a row can appear here.
        noOrgIds.addAll(queryNoInfoOrgs());
    }

    @Override
    public int queryOrgainzeBeneficiary(String orgId) {
        String id = queryString(BENEFICIARY_ID, orgId);
        // Parsed from text the same way as queryOrgType; a missing row or NULL gives 0.
        return id == null ? 0 : Integer.parseInt(id);
    }

    @Override
    public void searchOrgainzeBName(String name, List<OrgEntity> results) {
        results.addAll(query(ORGAINZE_NAME + " like ?", new Object[]{"%" + name + "%"}));
    }

    @Override
    public List<String> queryNoInfoOrgs() {
        List<String> ids = new ArrayList<>();
        // Returns rows whose name is NULL or empty; ids that have no row at all are not included.
        for (OrgEntity entity : query(ORGAINZE_NAME + " is null or " + ORGAINZE_NAME + " = ''", null)) {
            ids.add(entity.getOrgId());
        }
        return ids;
    }

    @Override
    public boolean exist(String orgId) {
        return exist(db(), orgId);
    }
}
