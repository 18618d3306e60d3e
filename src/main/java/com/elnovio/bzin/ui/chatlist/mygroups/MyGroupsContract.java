/*
 * Defines the two sides of the my-groups screen: the presenter fetches the group list, and the
 * view receives it whole, then gets single-group deletions and updates as they arrive.
 */
package com.elnovio.bzin.ui.chatlist.mygroups;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.List;

public interface MyGroupsContract {

    interface View extends BaseView<Presenter> {

        void handleMyGroups(List<IGroupEntity> groupEntities);

        void notifyGroupDelete(IGroupEntity entity);

        void notifyGroupChanged(IGroupEntity entity);
    }


    interface Presenter extends BasePresenter {

        void reqGetMyGroups();
    }
}
