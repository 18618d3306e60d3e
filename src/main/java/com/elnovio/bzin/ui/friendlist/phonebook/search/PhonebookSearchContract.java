/*
 * Pairs the search screen's view and presenter: the presenter loads the friend list, and the view
 * receives it through handleFriendList.
 */
package com.elnovio.bzin.ui.friendlist.phonebook.search;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;

import java.util.List;

public interface PhonebookSearchContract {
    interface View extends BaseView<Presenter> {

        void handleFriendList(List<IFriendCarteEntity> list);
    }

    interface Presenter extends BasePresenter {
        void reqFriendList();
    }
}
