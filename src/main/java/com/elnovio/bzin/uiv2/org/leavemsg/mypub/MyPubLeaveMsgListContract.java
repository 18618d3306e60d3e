package com.elnovio.bzin.uiv2.org.leavemsg.mypub;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;

import java.util.List;

/**
 * View and presenter contract for this paged leave-message list.
 */
public interface MyPubLeaveMsgListContract {
    interface View extends BaseView<Presenter>{
        void handleGetLeaveMsgList(String orgId, LeaveMsgListCallback.RefreshType refreshType, List<OrgLeaveMsgEntity> entities);
        void handleLeaveMsgChange(LeaveMsgChangeNotify changeNotify);
    }
    interface Presenter extends BasePresenter{
        /**
         * lastTimestamp is the paging cursor. It is 0 for the first page, otherwise the pubTime of the
         * last item shown.
         */
        void getMyPubLeaveMsgsDown(long lastTimestamp);
        void clearLeaveMsgRedPoint();
        int getSelfId();
    }
}
