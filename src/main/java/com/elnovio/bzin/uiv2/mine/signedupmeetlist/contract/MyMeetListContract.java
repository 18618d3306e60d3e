/*
 * Pairs the meeting-list screen with its presenter: the presenter takes page requests, and the
 * view receives page results, load-more failures and sign-up updates.
 */
package com.elnovio.bzin.uiv2.mine.signedupmeetlist.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;

import java.util.List;

public interface MyMeetListContract {
    interface View extends BaseView<Presenter> {
        void handleMeetList(List<IBizinMeetEntity> data);

        void showLoadMoreErr();

        void notifyMeetSignUp(IBizinMeetEntity entity);
    }

    interface Presenter extends BasePresenter {
        void reqBizinMeetList(int page);
    }
}
