/*
 * Defines the presenter-view pair for one organisation's leave-message list: the presenter fetches
 * pages for an org id from a timestamp cursor and clears the red point, while the view receives
 * page results and single-entry change notifications.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.org;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;

import java.util.List;

public interface OrgLeaveMsgListContract {

    interface Presenter extends BasePresenter {
        void getOrgLeaveMsgDown(String orgId, long timestamp);

        void clearLeaveMsgRedPoint();

        int getSelfId();
    }

    interface View extends BaseView<Presenter> {
        void handleGetLeaveMsgList(String orgId, LeaveMsgListCallback.RefreshType type, List<OrgLeaveMsgEntity> list);
        void handleLeaveMsgChange(LeaveMsgChangeNotify notify);
    }
}
