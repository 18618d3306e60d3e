/*
 * Pairs the member-search screen with its presenter: the presenter fetches a group's members and
 * gives the raw list to the view.
 */
package com.elnovio.bzin.ui.chat.groupmembers.membersearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupMembersSearchContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the list as delivered by the service; it may be null.
         */
        void handleGroupMembers(List<IGroupUserEntity> groupUserEntities);

    }

    interface Presenter extends BasePresenter {

        public void reqGetGroupMembers(int groupId);

    }
}
