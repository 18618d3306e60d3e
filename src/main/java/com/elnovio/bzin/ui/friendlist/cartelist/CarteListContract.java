/*
 * Pairs the card-list presenter with its view. The presenter issues one list request, and the view
 * receives full lists, sync lists, changed users, single additions and single deletions.
 */
package com.elnovio.bzin.ui.friendlist.cartelist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;

import java.util.List;

public interface CarteListContract {
    interface Presenter extends BasePresenter {

        /**
         * Asynchronous; the outcome arrives through View.handleFriendList or View.showError.
         */
        void reqFriendList();

    }

    interface View extends BaseView<Presenter> {

        void handleFriendList(List<IFriendCarteEntity> bean);

        /**
         * Carries the full friend set pushed by a sync and replaces the view's list.
         */
        void handleFriendSync(List<IFriendCarteEntity> friends);

        void notifyUserChange(List<IFriendCarteEntity> friends);

        void notifyFriendAdded(IFriendCarteEntity friends);

        void notifyFriendDeleted(IFriendCarteEntity friendDeleted);
    }
}
