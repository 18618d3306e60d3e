/*
 * Wraps one changed user, or a list of them, in a single list owned by this bean. Either
 * constructor ignores a null argument and leaves the list empty, and getChangedBeans returns that
 * list itself.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

public class UserChangedBean {

    private final List<IUserBasicBean> changedBeans = new ArrayList<>();

    public UserChangedBean(IUserBasicBean basicBean){
        if(basicBean == null){
            return;
        }
        changedBeans.add(basicBean);
    }

    public UserChangedBean(List<IUserBasicBean> list){
        if(list == null){
            return;
        }
        changedBeans.addAll(list);
    }

    public List<IUserBasicBean> getChangedBeans() {
        return changedBeans;
    }
}
