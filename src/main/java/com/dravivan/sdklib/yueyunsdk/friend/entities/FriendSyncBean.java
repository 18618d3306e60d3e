/*
 * Copies the users of a friend sync into a list of its own, with a null argument giving an empty
 * list; getFriends hands out that list itself, not a copy.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：好友同步bean
 */

public class FriendSyncBean {

    private final List<IUserBasicBean> friends = new ArrayList<>();

    public FriendSyncBean(List<UserBasicBean> sync){
        if(sync != null) {
            this.friends.addAll(sync);
        }
    }

    public List<IUserBasicBean> getFriends() {
        return friends;
    }
}
