/*
 * Defines the two sides of the chat screen. The View receives group lifecycle events and the
 * results of the group-info and circle requests. The Presenter starts those requests.
 */
package com.elnovio.bzin.ui.chat.busicirclechat;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

public interface BusiCircleChatContract {
    interface View extends BaseView<Presenter> {
        void notifyGroupUpdate(IGroupEntity groupEntity);
        void notifyExitGroup(IGroupEntity groupEntity);
        void notifyDisbandGroup(IGroupEntity groupEntity);
        void notifyGroupDisbanded(IGroupEntity groupEntity);
        void notifyGroupKicked(IGroupEntity groupEntity);

        void handleGroupInfo(IGroupEntity groupEntity);

        void handleBusiCircle(BusinessCircleBean busiCircleBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the id as a string and parses it to an int before the request.
         */
        void reqGroupInfo(String chatId);
        void reqBusiCircleByGroup(int groupId);
    }
}
