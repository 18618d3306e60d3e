/*
 * Carries one user added to and one user removed from the friend list; both references are fixed
 * at construction and nothing stops either from being null.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class FriendChangedBean {

    private final IUserBasicBean addFriend;
    private final IUserBasicBean deletedFriend;

    public FriendChangedBean(IUserBasicBean add, IUserBasicBean del){
        this.addFriend = add;
        this.deletedFriend = del;
    }

    public IUserBasicBean getAddFriend() {
        return addFriend;
    }

    public IUserBasicBean getDeletedFriend() {
        return deletedFriend;
    }
}
