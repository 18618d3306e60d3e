/*
 * Declares a three-column table of article id, organization id and publish time, with indexes 0 to
 * 2 in that order. Writes cover a plain insert, an insert-or-update, a per-organization sync from
 * a list, and a per-organization delete on a caller-supplied SQLiteDatabase. Reads return the next
 * articles from a start time, one article matched by organization, id and time, or whether an
 * organization has any articles.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgArtical;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrgArticalTable extends IBaseTable {
    String TABLE_NAME = "OrgArticalTable" ;

    String ARTICAL_ID = "ARTICAL_ID" ;
    String ORG_ID = "ORG_ID" ;

    String ARTICAL_PUB_TIME = "ARTICAL_PUB_TIME" ;

    int FIELD_COUNT = 3 ;

    int ARTICAL_ID_INDEX = 0 ;
    int ORG_ID_INDEX = 1 ;
    int ARTICAL_PUB_TIME_INDEX = 2 ;

    void insertOne(OrgArtical orgArtical) ;

    void insertOrUpdateOne(OrgArtical orgArtical) ;

    void deleteOneOrg(SQLiteDatabase database , String orgId) ;

    void syncArticals(String orgId , List<OrgArtical> orgArticals) ;

    List<OrgArtical> queryNextArticals(String orgId , long startTime) ;

    OrgArtical queryOne(String orgId , String articalId , long pubTime) ;

    boolean isEmpty(String orgId) ;
}
