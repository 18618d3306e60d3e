/*
 * Pairs the friend-search view and its presenter: the presenter's reqFriendList asks for the
 * friend cards, and the result returns to the view through handleFriendList.
 */
package com.elnovio.bzin.ui.friendlist.friendsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bzinmeetlib.entities.interfaces.IFriendCarteEntity;

import java.util.List;

public interface FriendSearchContract {
    interface View extends BaseView<Presenter>{
        void handleFriendList(List<IFriendCarteEntity> iFriendCarteEntities);
    }

    interface Presenter extends BasePresenter{
        void reqFriendList();
    }
}
