/*
 * Defines the friend list screen's view and presenter. The view receives the whole list from a
 * request and a replacement list from a sync, then single additions, deletions and changed users.
 * As FriendPresenter calls it, handleFriendList and handleFriendSync may receive null.
 */
package com.elnovio.bzin.ui.friendlist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;

import java.util.List;

public interface FriendContract {

    interface View extends BaseView<Presenter> {
        void handleFriendList(List<IFriendCarteEntity> carteEntityList);

        void handleFriendSync(List<IFriendCarteEntity> carteEntityList);

        void notifyFriendDeleted(IFriendCarteEntity entity);

        void notifyFriendAdded(IFriendCarteEntity friendCarteEntity);

        void notifyUserChange(List<IFriendCarteEntity> changeList);

        void hasMsg();

        void reciveCarte();
    }

    interface Presenter extends BasePresenter {
        void reqFriendList();

        void reqReceiveNum();
    }

}
