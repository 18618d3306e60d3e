/*
 * Defines the table contract that records pushed articles by ID, organization and publish time,
 * with column names and positions as constants. Articles are inserted or updated singly and
 * deleted singly, per organization or all at once. They are read back from either a last publish
 * time or a starting content ID.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgArtical;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrgPushArticalTable  extends IBaseTable{

    String TABLE_NAME = "OrgPushArticalTable";

    String ARTICAL_ID = "ARTICAL_ID";

    int ARTICAL_ID_INDEX = 0;

    String ORG_ID = "ORG_ID";

    int ORG_ID_INDEX = 1;

    String ARTICAL_PUB_TIME = "ARTICAL_PUB_TIME";

    int ARTICAL_PUB_TIME_INDEX = 2;

    /**
     * Matches the three column constants above, at positions 0 to 2.
     */
    int FIELD_COUNT = 3;

    List<OrgArtical> queryOrgPushArticals(long lastPubTime);

    List<OrgArtical> queryOrgPushArticals(String startContentId);

    void insertOrUpdateOne(OrgArtical artical);

    void deleteOne(OrgArtical artical);

    /**
     * Of the deletes, only this one takes a caller-supplied database handle.
     */
    void deleteOneOrg(SQLiteDatabase db, String orgId);

    void deleteAll();

}
