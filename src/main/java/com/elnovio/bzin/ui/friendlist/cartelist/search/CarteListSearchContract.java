/*
 * Pairs the search screen's view and presenter: the view receives the friend list, and the
 * presenter fetches it on request.
 */
package com.elnovio.bzin.ui.friendlist.cartelist.search;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;

import java.util.List;

public interface CarteListSearchContract {

    interface View extends BaseView<Presenter> {
        void handleFriendList(List<IFriendCarteEntity> friendList);
    }

    interface Presenter extends BasePresenter {
        void reqFriendList();
    }

}
