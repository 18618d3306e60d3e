package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInvite;

import java.util.List;

/**
 * Local store of friend invitations, one row layout of five columns. Each *_INDEX constant is that
 * column's cursor position (0 to 4), so reordering or adding a column means renumbering these
 * indexes too.
 */
public interface IFriendInviteTable extends IBaseTable {

    String TABLE_NAME = "FriendInviteTable";

    String UID_2 = "UID";//邀请人iid

    String UNAME_2 = "UNAME";//邀请人昵称

    String TIMESTAMP_2 = "TIMESTAMP";//邀请时间戳

    String STATUS = "status";//处理状态

    String READ_STATUS = "READ_STATUS";//是否已读

    /**
     * Cursor position of UID_2. The five indexes must stay a gap-free run from 0 to 4.
     */
    int UID_INDEX_2 = 0;

    int UNAME_INDEX_2 = 1;

    int TIMESTAMP_INDEX_2 = 2;

    int STATUS_INDEX = 3;

    int READ_STATUS_INDEX = 4;


    /**
     * 判断是否有未处理的记录
     *
     * @return
     */
    boolean existNotProcRecord(int uid);

    /**
     * 判断是否存在邀请记录
     *
     * @param uid
     * @return
     */
    boolean exist(int uid);

    /**
     * 插入一条好友邀请信息
     *
     * @param fi
     */
    void insertInvite(FriendInvite fi);

    /**
     * delete邀请信息记录
     *
     * @param uid
     */
    void delInviteByUserId(int uid);

    /**
     * 更新好友处理状态
     *
     * @param userId
     * @param status
     */
    void updateInviteStatus(int userId, int status);

    /**
     * 查询所有邀请信息记录
     *
     * @return
     */
    List<FriendInvite> queryInvites();

    /**
     * 查询邀请记录
     *
     * @param userId  邀请人iid
     */
    FriendInvite queryInvite(int userId);

    /**
     * 获取未读的验证信息个数
     *
     * @return 0无 > 1
     */
    int queryUnreadInviteCount();

    /**
     * 设置邀请信息为已读状态
     */
    void setFriendInviteReaded(int userId);
}
