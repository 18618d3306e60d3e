/*
 * Defines the contract for the organization notification table. Its rows carry an ID, org ID, user
 * ID and nick, type, timestamp, handled state and status, plus their own org name and logo ID
 * columns. Names and positions are constants, running 0 to 10 with no count constant. Apply
 * entries go in through insertApply, and queries fill caller-supplied lists or entries.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrganizeNotifyTable extends IBaseTable{


    String TABLE_NAME = "OrganizeNotifyTable";

    // 数据库对应的column
    String _ID = "_ID";

    int _ID_INDEX = 0;

    String ORGAINZE_ID = "ORGAINZE_ID";

    int ORGAINZE_ID_INDEX = 1;

    String USER_ID = "USER_ID";

    int USER_ID_INDEX = 2;

    String USER_NICK = "USER_NICK";

    int USER_NICK_INDEX = 3;

    String TYPE = "TYPE";

    int TYPE_INDEX = 4;

    String TIMESTAMP = "TIMESTAMP";

    int TIMESTAMP_INDEX = 5;

    String ISACK = "ISACK";

    // 是否处理
    int ISACK_INDEX = 6;

    String STATUS = "STATUS";

    int STATUS_INDEX = 7;

    String ORGAINZE_NAME = "ORGAINZE_NAME";

    int ORGAINZE_NAME_INDEX = 8;

    String JOIN_TYPE = "JOIN_TYPE";

    int JOIN_TYPE_INDEX = 9;

    String LOGO_ID = "LOGO_ID";

    int LOGO_ID_INDEX = 10;

    void queryNotifys(List<NotifyEntry> list);

    void queryNotifysAll(List<NotifyEntry> notifies);

    void insertApply(ApplyEntry entry);

    /**
     * Addresses a row by its int _ID, whereas updateApplyAck addresses rows by org ID and user ID.
     */
    void updateAck(int id, int ack);

    void updateApplyAck(String orgId, int userId, int flag);

    NotifyEntry queryApplyNotify(String orgId);

    void queryNotAckNotify(int type, String orgId, int userId, List<NotifyEntry> list);

    /**
     * This overload uses a database handle that the caller passes in.
     */
    void updateOrgInviteAgree(SQLiteDatabase db, String orgId, int userId);

    void updateOrgInviteAgree(String orgId, int userId);

    void updateStatus(int status);

    boolean existNofify(int type, String orgId, int userId);

    /**
     * Returns nothing; the result is written into the entry passed in.
     */
    void queryNotifyTimestampMAX(NotifyEntry entry);

    /**
     * Takes the timestamp as an int, whereas the leave message and article tables pass publish
     * times as long.
     */
    int queryUnReadNotifys(int timestamp);
}
