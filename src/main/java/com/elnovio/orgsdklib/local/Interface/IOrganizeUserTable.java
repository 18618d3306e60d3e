/*
 * Defines the contract for the organization member detail table. Its eight columns hold org and
 * user ID, name, title, subject head, flag and content, and URL; names and positions 0 to 7 are
 * constants with no count constant. Members are written singly by ID or in OrgMemberEntry batches,
 * and read singly or by group into a caller-supplied list. Their detail content or info can also
 * be updated.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrganizeUserTable extends IBaseTable{

    String TABLE_NAME = "OrganizeUserTable";
    String ORGAINZE_ID = "ORGAINZE_ID";
    int ORGAINZE_ID_INDEX = 0;

    String USER_ID = "USER_ID";
    int USER_ID_INDEX = 1;

    String NAME = "NAME";
    int NAME_INDEX = 2;

    String TITLE = "TITLE";
    int TITLE_INDEX = 3;

    String SUBJECT_HEAD = "SUBJECT_HEAD";
    int SUBJECT_HEAD_INDEX = 4;

    String SUBJECT_FLAG = "SUBJECT_FLAG";
    int SUBJECT_FLAG_INDEX = 5;

    String SUBJECT_CONTENT = "SUBJECT_CONTENT";
    int SUBJECT_CONTENT_INDEX = 6;

    String URL = "URL";
    int URL_INDEX = 7;

    /**
     * IOrgUserIdTable declares calls of the same names but stores only org and user ID pairs, so
     * writes here do not appear there.
     */
    void insertOrgainzeUserId(String orgId, int userId);

    void insertOrgainzeUsers(String orgId, List<OrgMemberEntry> userEntries);

    OrgMemberEntry queryOrgainzeMember(String orgId, int userId);

    String getOrgUserTitle(String orgId, int userId);

    /**
     * The userId is a boxed Integer here and in updateOrgainzeUserDetail, but an int in the other
     * calls.
     */
    String queryOrgUserDetail(String orgId, Integer userId);

    void queryOrgainzeMembers(String orgainzeId, int group, List<OrgMemberEntry> userEntries);

    /**
     * This is the interface's only delete, and it needs a database handle from the caller.
     */
    void deleteOrgainzeMember(SQLiteDatabase db, String orgainzeId, int userId);

    void updateOrgainzeUserDetail(String orgId, Integer userId, String content);

    void updateOrgainzeUserInfos(String orgId, List<OrgMemberEntry> userEntries);



}
