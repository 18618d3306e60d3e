/*
 * Integer codes for a friend invite's agree state: 0 initial, 1 agreed, 2 not agreed.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

public interface IFriendInviteAgreeStatus {
    /**
     * 同意
     */
    int STATUS_AGREE = 1;

    /**
     * 不同意
     */
    int STATUS_UN_AGREE = 2;
    /**
     * 初始化
     */
    int STATUS_INIT = 0;
}
