/*
 * Gives access to the friend service through its public and internal interfaces, both obtained
 * from FriendService.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;

public class FriendManager {
    public static IFriendService getService(){
        return FriendService.getFriendService();
    }

    public static IFriendServiceInner getServiceInner(){
        return FriendService.getFriendServiceInner();
    }
}
