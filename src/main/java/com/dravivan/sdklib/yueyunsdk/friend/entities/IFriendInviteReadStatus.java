/*
 * Integer codes for a friend invite's read state: 0 unread, 1 read.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

public interface IFriendInviteReadStatus {
    /**
     * 未阅读
     */
    int UN_READ = 0;

    /**
     * 已阅读
     */
    int READED = 1;
}
