/*
 * Pairs the sign-in screen with its presenter: the presenter loads the user's card by self id and
 * submits a sign-in, and the view receives the card and the sign-in success.
 */
package com.elnovio.bzin.ui.meetsignin;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

public interface SelfSignInfoContract {

    public interface View extends BaseView<SelfSignInfoContract.Presenter> {
        public void handleSelfInfo(IBizinUserBasic userBasicBean);

        void handleSignIn();
    }

    public interface Presenter extends BasePresenter {
        void reqMyCarte(int selfId);

        void reqSummitSignIn(String meetId, String meetSubId, String title, int groupId);
    }

}
