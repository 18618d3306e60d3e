/*
 * Declares a one-column table of organization ids, with bulk and single inserts and deletes, clear
 * and an existence check. Its reads return either id strings or OrgEntity objects, and one
 * deleteOne overload takes the caller's SQLiteDatabase.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

//订阅组织
public interface IMySubedOrgTable extends IBaseTable {
    String TABLE_NAME = "MySubedOrgTable" ;
    String ORGAINZE_ID = "ORGAINZE_ID" ;

    int FIELD_COUNT = 1 ;

    int ORGAINZE_ID_INDEX = 0 ;

    void insertOrgs(List<String> orgIds);
    void insertOne(String orgId);
    void deleteOne(SQLiteDatabase db, String orgId);
    void deleteOne(String orgId);
    void clear();
    List<String> queryAllIds();
    List<OrgEntity> queryAll();

    boolean exist(String orgId);
}
