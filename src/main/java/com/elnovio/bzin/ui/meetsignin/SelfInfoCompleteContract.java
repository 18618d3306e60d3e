/*
 * Pairs the card-completion screen with its presenter: the presenter fetches the account and
 * submits the card, and the view receives the account info and the submit outcome.
 */
package com.elnovio.bzin.ui.meetsignin;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface SelfInfoCompleteContract {

    public interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean userBasicBean);

        void handleEnterCarteInfo();
    }

    public interface Presenter extends BasePresenter {
        void reqEnterCarteInfo(String company, String name, String cellPhone, String email, String position, String address, String assist, String picPath);

        void reqSelfInfo2();
    }
}
