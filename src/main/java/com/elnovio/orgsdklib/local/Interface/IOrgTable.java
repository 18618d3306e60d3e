/*
 * Defines the contract for the organization table, whose thirteen column names and zero-based
 * positions are constants, with calls to insert, update, query, search and delete organizations.
 * Many queries return nothing and instead fill a list the caller passes in. Several writes and
 * deletes come in pairs where one overload also takes a SQLiteDatabase from the caller. List-level
 * info and detail info are written through separate calls.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.SearchOrgEntry;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface IOrgTable extends IBaseTable{

    String TABLE_NAME = "OrgTable";

    String ORGAINZE_ID = "ORGAINZE_ID";

    int ORGAINZE_ID_INDEX = 0;

    String ORGAINZE_NAME = "ORGAINZE_NAME";

    int ORGAINZE_NAME_INDEX = 1;

    String LOGO_ID = "LOGO_ID";

    int LOGO_ID_INDEX = 2;

    String CREATER_ID = "CREATER_ID";

    int CREATER_ID_INDEX = 3;

    String TYPE = "TYPE";

    int TYPE_INDEX = 4;

    String AUTH = "AUTH";

    int AUTH_INDEX = 5;

    String AUTH_URL = "AUTH_URL";

    int AUTH_URL_INDEX = 6;

    String SUBJECT = "SUBJECT";

    int SUBJECT_INDEX = 7;

    String SUB_COUNT = "SUB_COUNT";

    int SUB_COUNT_INDEX = 8;

    String VIP_COUNT = "VIP_COUNT";

    int VIP_COUNT_INDEX = 9;

    String LEAVEMSG_COUNT = "LEAVEMSG_COUNT";

    int LEAVEMSG_COUNT_INDEX = 10;

    String PINYIN = "PINYIN";

    int PINYIN_INDEX = 11;

    String BENEFICIARY_ID = "BENEFICIARY_ID";

    int BENEFICIARY_ID_INDEX = 12;

    /**
     * Equals the number of columns above, at positions 0 to 12, so it must change whenever a
     * column is added.
     */
    int COLUMN_COUNT = 13;


    void insertOrgListInfos(List<OrgEntity> list);

    void pushInsertOrgainzes(List<OrgEntity> list);

    /**
     * This overload and updateOrgListInfo take the caller's database handle;
     * insertOrgListInfo(OrgEntity) below does not.
     */
    void insertOrgListInfo(SQLiteDatabase db, OrgEntity entity);

    void insertOrgListInfo(OrgEntity orgEntity);

    void updateOrgListInfo(SQLiteDatabase db, OrgEntity entity);

    boolean isOrgDetailExisted(String orgId);

    void insertOrgainze(OrgEntity orgEntity, boolean detail);

    void insertPushNewOrgainze(OrgEntity orgEntity);

    void insertOrgainzes(ArrayList<OrgEntity> orgEntities);


    OrgEntity queryOrgainze(String orgId);

    /**
     * The caller supplies the list that receives the results, as with the other void queries
     * taking a List.
     */
    void queryOrgainzes(List<OrgEntity> orgEntities);

    void queryJoinedOrgs(List<OrgEntity> orgEntities);

    void queryOrgsByIds(List<String> orgIds, List<OrgEntity> orgEntities);

    String queryOrgainzeSubject(String orgId);

    String queryOrgName(String orgId);

    String queryOrgLogo(String orgId);

    int queryOrgType(String orgId);

    void deleteOrgainze(String orgId);

    void deleteOrgainze(SQLiteDatabase db, String orgId);

    void deleteOrgainzes();

    void updateOrgInfo(OrgEntity entity);

    void updateDetailInfo(OrgEntity entity);

    void updateOrgSubject(String orgId, String content);

    /**
     * Results arrive as SearchOrgEntry objects, whereas searchOrgainzeBName fills a list of
     * OrgEntity.
     */
    void queryOrgByKeyWord(String key, List<SearchOrgEntry> entries);

    /**
     * Three calls share this name stem: this one reads a Set of IDs and writes into noOrgs, the
     * next only writes into a list, and queryNoInfoOrgs returns a new list.
     */
    void queryNoInfoOrg(Set<String> orgIdSet, List<String> noOrgs);

    void queryNoInfoOrg(List<String> noOrgIds);

    int queryOrgainzeBeneficiary(String orgId);

    void searchOrgainzeBName(String name, List<OrgEntity> results);

    List<String> queryNoInfoOrgs();

    boolean exist(String orgId);

}
