/*
 * Pairs the phone-number search screen with its presenter: the presenter accepts a number to look
 * up, and the view receives result lists through handleSearchList.
 */
package com.elnovio.bzin.ui.friendlist.usersearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface SearchFriendContract {

    interface View extends BaseView<Presenter> {

        void handleSearchList(List<IUserBasicBean> list);
    }


    interface Presenter extends BasePresenter {

        void reqSearchFriend(String phone);
    }
}
