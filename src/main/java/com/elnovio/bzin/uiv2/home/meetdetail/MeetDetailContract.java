package com.elnovio.bzin.uiv2.home.meetdetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

/**
 * Meet detail contract between MeetDetailFragment / MeetDetailActivity and MeetDetailPresenter.
 */
public interface MeetDetailContract {

    interface View extends BaseView<Presenter> {

        /** Self info asked for the sign-up button. */
        void handleSelfInfo(IBizinUserBasic userBasic);

        /** Self info asked for the sign-in entry. */
        void handleSelfInfoForSignIn(IBizinUserBasic userBasic);

        void notifyMeetSignUp(IBizinMeetEntity meetEntity);

        void handleSignStatus(boolean signIn);
    }

    interface Presenter extends BasePresenter {

        void reqBizinSelfBasicInfo();

        void reqBizinSelfBasicInfoForSignIn();

        void reqSignStatus(String meetId);
    }
}
