/*
 * Links the phonebook search screen with its presenter: the presenter looks up accounts by phone
 * number, and the view gets the matches back through handleSearchUser.
 */
package com.elnovio.bzin.ui.friendlist.topcontacts.search;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface PhontbookSearchContract {

    interface View extends BaseView<Presenter> {


        void handleSearchUser(List<IUserBasicBean> list);
    }


    interface Presenter extends BasePresenter {

        void reqSearchFriend(String phone);
    }
}
