/*
 * Declares the meet list screen's view and presenter. The presenter requests one page of meets,
 * and the view receives the list, a load-more failure or a sign-up notice.
 */
package com.elnovio.bzin.uiv2.home.meetlist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;

import java.util.List;

public interface MeetListContract {
    interface View extends BaseView<Presenter> {

        void handleMeetList(List<IBizinMeetEntity> list);

        void showLoadMoreErr();

        void notifyMeetSignUp(IBizinMeetEntity meetEntity);
    }

    interface Presenter extends BasePresenter {
        void reqBizinMeetList(int page);
    }
}
