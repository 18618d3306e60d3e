/*
 * Pairs the meeting sign-up screen with its presenter: the view receives the sign-up success and
 * the user's basic info, and the presenter sends the sign-up, with the phone as a long, and the
 * self-info request.
 */
package com.elnovio.bzin.uiv2.home.meetsignup;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

public interface MeetSignUpContract {

    interface View extends BaseView<Presenter> {

        void handleMeetSignUp();

        void handleSelfInfo(IBizinUserBasic userBasic);
    }

    interface Presenter extends BasePresenter{

        void reqBizinMeetSignUp(String meetId, String compName, String position, long cellphone, String name);

        void reqBizinSelfBasicInfo();
    }
}
