/*
 * Keeps the link between organizations and member user ids in an eight-column SQLite table,
 * reached through one lazily created instance. Batch writes run inside DbTxUtils transactions, and
 * each member is checked with isUserInOrgainze on the same handle before its row is inserted or
 * its name updated. Single reads and the detail update go straight to the DatabaseManager
 * database. The reads and the insert, name and detail updates print and swallow SQL errors and
 * fall back to an empty list, null or an empty string. Readers fill OrgMemberEntry objects with
 * only the org and user ids.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.local.Interface.IOrganizeUserTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/*
* 数据库中 组织链接beanim人的关系
* */
@Deprecated
public class OrganizeUserTable implements IOrganizeUserTable {

    private static final String TAG = OrganizeUserTable.class.getSimpleName() ;

    /**
     * The instance is created on the first getInstance call, and the class lock on that
     * synchronized static method makes concurrent first calls share one object.
     */
    private static OrganizeUserTable instance ;

    /**
     * The constructor is private, so package-private getInstance is the only way to obtain the
     * table.
     */
    private OrganizeUserTable(){
    }

    synchronized static OrganizeUserTable getInstance(){
        if(instance == null){
            instance = new OrganizeUserTable() ;
        }

        return instance ;
    }


    /**
     * select * in the queries returns columns in this order: ORGAINZE_ID 0, USER_ID 1, NAME 2,
     * TITLE 3, SUBJECT_HEAD 4, SUBJECT_FLAG 5, SUBJECT_CONTENT 6, URL 7. The USER_ID, TITLE and
     * SUBJECT_CONTENT index constants read below must match these positions.
     */
    @Override
    public void createTable(SQLiteDatabase database) {
        String sql = String.format(Locale.getDefault() , "CREATE TABLE IF NOT EXISTS %s ( %s TEXT, %s int,%s TEXT,%s TEXT,%s TEXT,%s int,%s TEXT,%s TEXT)" ,
                "OrganizeUserTable" , "ORGAINZE_ID" , "USER_ID" , "NAME", "TITLE", "SUBJECT_HEAD", "SUBJECT_FLAG", "SUBJECT_CONTENT", "URL") ;

        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so this call only creates
        // the table when it is missing.
        createTable(database);
    }

    @Override
    public void insertOrgainzeUsers(final String orgId, final List<OrgMemberEntry> list) {

        // A null or empty list returns before any transaction is opened.
        if(list == null || list.isEmpty()){
            return ;
        }

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                // The check and the write share the transaction handle. A user id that appears
                // twice in the list is therefore inserted once, and the second copy updates the
                // row the first copy wrote.
                for (OrgMemberEntry user : list) {
                    if (!isUserInOrgainze(database, orgId, user.getUserId())) {
                        insertOrgUser(orgId, user, database);
                    } else {
                        updateOrgUser(orgId, user, database);
                    }
                }
            }
        });
    }

    private void insertOrgUser(String org , OrgMemberEntry orgMemberEntry , SQLiteDatabase database){
        String sql = String.format(Locale.getDefault(), "insert into %s ( %s, %s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?)",
                "OrganizeUserTable", "ORGAINZE_ID", "USER_ID", "NAME", "TITLE", "SUBJECT_HEAD", "SUBJECT_FLAG", "SUBJECT_CONTENT", "URL");
        // The entry carries only the org, the user and the user's basic data: the title, subject and
        // url columns stay NULL.
        Object[] args = {org , orgMemberEntry.getUserId() , orgMemberEntry.getUserName() , null , null , null , null , null} ;
        try {
            // A failing row is printed and skipped, so the loop goes on to the next member.
            database.execSQL(sql, args) ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    @Deprecated
    public void updateOrgainzeUserInfos(final String orgId, final List<OrgMemberEntry> list) {
        if(list == null || list.isEmpty()){
            return ;
        }

        // This path only updates names, with no existence check, so members without a stored row
        // are not added.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                for (OrgMemberEntry member : list) {
                    updateOrgUser(orgId, member, database);
                }
            }
        });
    }

    private void updateOrgUser(String org , OrgMemberEntry orgMemberEntry , SQLiteDatabase database){

        // Rows are matched on (ORGAINZE_ID, USER_ID). An unknown member matches zero rows and
        // raises no error. The entry carries only the user's name, so the title, subject and url
        // columns (SUBJECT_CONTENT is set by updateOrgainzeUserDetail) keep their stored values.
        String sql = String.format(Locale.getDefault() , "update %s set %s=? where %s=? and %s=?"
                , "OrganizeUserTable" ,
                "NAME",
                "ORGAINZE_ID" , "USER_ID") ;
        Object[] args = {orgMemberEntry.getUserName() , org , orgMemberEntry.getUserId()} ;

        try {
            database.execSQL(sql, args) ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOrgainzeUserDetail(String orgId, Integer userId , String content){

        // This runs on the shared database outside any transaction. A null userId binds NULL, and
        // USER_ID=NULL is never true in SQL, so nothing is updated.
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        String sql = String.format(Locale.getDefault(), "update %s set %s=? where %s=? and %s=?",
                "OrganizeUserTable", "SUBJECT_CONTENT", "ORGAINZE_ID", "USER_ID");
        Object[] args = {content , orgId , userId} ;

        try {
            database.execSQL(sql , args) ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void deleteOrgainzeMember(SQLiteDatabase database, String orgId, int userId) {
        // userId is formatted into the SQL with %d under Locale.US, which keeps its digits ASCII
        // whatever the device locale; only orgId is bound. Errors from execSQL are not caught here
        // and reach the caller.
        String sql = String.format(Locale.US, "delete from %s where %s = ? and %s=%d",
                "OrganizeUserTable", "ORGAINZE_ID", "USER_ID", userId);
        YLog.d(TAG, sql);
        database.execSQL(sql, new Object[]{orgId});
    }

    @Override
    @Deprecated
    public synchronized void queryOrgainzeMembers(String orgId, int group, List<OrgMemberEntry> list) {
        // 15 members per page
        String sql = String.format(Locale.US, "select * from %s where %s = ?limit %d,15", "OrganizeUserTable", "ORGAINZE_ID", group * 15);

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(sql, new String[]{orgId});
            if (null != cursor && cursor.moveToFirst()) {
                OrgMemberEntry member;
                do {
                    member = new OrgMemberEntry();
                    member.setOrgId(orgId);
                    // Only the org and user ids are set; the name and the other columns are not
                    // read.
                    member.setUserId(cursor.getInt(USER_ID_INDEX));
                    list.add(member);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public synchronized OrgMemberEntry queryOrgainzeMember(String orgId, int userId) {
        String sql = String.format(Locale.US, "select * from %s where %s = ?and %s = %d", "OrganizeUserTable", "ORGAINZE_ID", "USER_ID", userId);

        // The method returns null when no row matches or the query fails. A match yields an entry
        // with only the org and user ids.
        OrgMemberEntry member = null;

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(sql, new String[]{orgId});
            if (null != cursor && cursor.moveToFirst()) {
                member = new OrgMemberEntry();
                member.setOrgId(orgId);
                member.setUserId(cursor.getInt(USER_ID_INDEX));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return member;
    }

    @Override
    public String queryOrgUserDetail(String orgId, Integer userId) {

        String sql = String.format(Locale.US, "select * from %s where %s = ? and %s = %d", "OrganizeUserTable", "ORGAINZE_ID", "USER_ID", userId);
        // An empty string means no row matched or the query failed. A matching row whose
        // SUBJECT_CONTENT is NULL yields null instead.
        String detail = "";
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(sql, new String[]{orgId});
            if (null != cursor && cursor.moveToFirst()) {
                detail = cursor.getString(SUBJECT_CONTENT_INDEX);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return detail;
    }

    /**
     * This method takes the caller's handle so that, inside a transaction, it counts rows written
     * earlier in that same transaction. count(*) always returns one row, so false means either a
     * count of zero or a failed query.
     */
    public synchronized boolean isUserInOrgainze(SQLiteDatabase database, String orgId, int userId) {
        String sql = String.format(Locale.US, "select count(*) from %s where %s = ? and %s=%d",
                "OrganizeUserTable", "ORGAINZE_ID", "USER_ID", userId);

        boolean in = false;

        Cursor cursor = null;

        try {
            cursor = database.rawQuery(sql, new String[]{orgId});
            if (null != cursor && cursor.moveToFirst()) {
                int count = cursor.getInt(0);

                in = count > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return in;
    }

    @Override
    public String getOrgUserTitle(String orgId, int userId) {
        String sql = String.format(Locale.US, "select * from %s where %s = ? and %s = %d", "OrganizeUserTable", "ORGAINZE_ID", "USER_ID", userId);

        // None of this class's writes set TITLE. Rows it inserted keep TITLE as NULL, so for them
        // this returns null rather than the empty default.
        String title = "";
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(sql, new String[]{orgId});
            if (null != cursor && cursor.moveToFirst()) {
                title = cursor.getString(TITLE_INDEX);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return title;
    }

    @Override
    public void insertOrgainzeUserId(final String org , final int userId ) {
        String sql = String.format(Locale.getDefault() , "insert into %s ( %s, %s) values (?,?)" ,
                "OrganizeUserTable" , "ORGAINZE_ID" , "USER_ID") ;
        final Object[] args = {org , userId} ;
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) throws Exception {
                // The check and the insert run in one transaction, so an existing (org, user) pair
                // is left alone. A new row holds only the two ids, with NAME and the other columns
                // NULL.
                if(!isUserInOrgainze(database , org , userId)){
                    database.execSQL(sql , args);
                }
            }
        });
    }
}
