/*
 * Defines the presenter and view pair for the contacts tab. The view asks the presenter for data
 * through the req methods, and the presenter answers through the View's handle and notify
 * callbacks.
 */
package com.elnovio.bzin.ui.friendlist.friendtabnew;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.BusinessCircleListData;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;

import java.util.List;

public interface FriendNewContract {
    interface Presenter extends BasePresenter {
        /**
         * Each request gives no return value; any result must come back through a View callback.
         */
        void reqOngoingMeetList();

        void reqBusinessCircleData();

        void reqFriendList();

        void reqReceiveNum();

        void reqBizinMeetList(int page, int pageSize);

        void reqMyCarte(int selfid);
    }

    interface View extends BaseView<Presenter> {
        void handleMeetPhonebookData(List<IBizinMeetEntity> list);

        void handleBusinessCircleData(BusinessCircleListData businessCircles);

        void handleCarteDetails(List<IBizinUserBasic> list);

        void notifyFriendAdded(IFriendCarteEntity entity);

        void notifyFriendDeleted(IFriendCarteEntity entity);

        void notifyUserChange(List<IFriendCarteEntity> users);

        void handleFriendList(List<IFriendCarteEntity> contacts);

        /**
         * Has the same signature as handleFriendList; the fragment treats both as a full
         * replacement of the card list.
         */
        void handleFriendSync(List<IFriendCarteEntity> contacts);

        void hasMsg();

        void reciveCarte();
    }
}
