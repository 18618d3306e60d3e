/*
 * Defines the calls between the contact list screen and its presenter. The presenter is asked only
 * for the list and answers through five view callbacks: a full load, a sync, updated users, an
 * added friend and a deleted friend.
 */
package com.elnovio.bzin.ui.friendlist.phonebook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;

import java.util.List;

public interface FriendListContract {

    interface View extends BaseView<Presenter> {

        void handleFriendList(List<IFriendCarteEntity> carteEntities);

        void handleFriendSync(List<IFriendCarteEntity> carteEntities);

        void notifyUserChange(List<IFriendCarteEntity> friendCarteEntities);

        void notifyFriendAdded(IFriendCarteEntity entity);

        void notifyFriendDeleted(IFriendCarteEntity entity);
    }

    interface Presenter extends BasePresenter {

        void reqFriendList();
    }
}
