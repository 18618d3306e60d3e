/*
 * Defines a two-column table contract that links organization IDs, held as strings, to member user
 * IDs, held as ints. Callers add one ID or a batch, remove one member or all of an org's members,
 * and check membership. IDs or member entries are read into lists the caller passes in.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrgUserIdTable extends IBaseTable{

    String TABLE_NAME = "OrgUserIdTable";

    String ORGAINZE_ID = "ORGAINZE_ID";

    int ORGAINZE_ID_INDEX = 0;

    String USER_ID = "USER_ID";

    int USER_ID_INDEX = 1;

    /**
     * Equals the two columns above, at positions 0 and 1.
     */
    int COLUMN_COUNT = 2;

    void queryOrgainzeUserIds(String orgainzeId, List<Integer> userIdList);

    void deleteOrgainzeUsers(String orgainzeId);

    void insertOrgainzeUserId(String orgainzeId, int userId);

    void insertOrgainzeUserIds(String orgainzeId, List<Integer> userIdList);

    /**
     * IOrganizeUserTable has a call of the same name that takes a group argument; this one takes a
     * page.
     */
    void queryOrgainzeMembers(String orgainzeId, int page, List<OrgMemberEntry> userEntries);

    /**
     * This overload uses a database handle that the caller passes in.
     */
    void deleteOrgainzeUsers(SQLiteDatabase db, String orgainze);

    void deleteOrgainzeMember(String orgainzeId, int userId);

    boolean isUserInOrgainze(String orgainzeId, int userId);
}
