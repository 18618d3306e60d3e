package com.dravivan.sdklib.yueyunsdk.friend.entities;

/**
 * 功能描述：好友邀请接口
 *
 */
public interface IFriendInvite  extends IFriendInviteAgreeStatus, IFriendInviteReadStatus{

    /**
     * get user ID
     * @return
     */
    int getUserId();

    /**
     * get user name
     * @return
     */
    String getUserName();

    /**
     * get agree status
     * 1 - 同意  2 - 不同意
     * @return
     */
    int getAgreeStatus();

    /**
     * get invite process time stamp
     * @return
     */
    String getTimestamp();

    /**
     * read status  0-未读  1-已读
     * @return
     */
    int getReadStatus();

}
