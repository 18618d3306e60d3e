/*
 * Defines the presenter-view pair for the pushed leave-message list: the presenter fetches pages
 * by timestamp and clears the red point, and the view receives page results and single-entry
 * change notifications.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.notify;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;

import java.util.List;

public interface LeaveMsgNotifyListContract {

    interface Presenter extends BasePresenter {
        /**
         * The timestamp is the paging cursor; the fragment sends 0 first.
         */
        void getPushLeaveMsgDown(long timestamp);

        void clearLeaveMsgRedPoint();

        int getSelfId();
    }

    interface View extends BaseView<Presenter> {
        void handleGetLeaveMsgList(String orgId, LeaveMsgListCallback.RefreshType type, List<OrgLeaveMsgEntity> list);
        void handleLeaveMsgChange(LeaveMsgChangeNotify notify);
    }
}
