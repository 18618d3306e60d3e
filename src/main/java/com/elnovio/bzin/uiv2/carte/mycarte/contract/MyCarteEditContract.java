/*
 * Declares the presenter and view pair for editing one's own carte. The presenter submits the
 * edited fields and loads the current user's basic info, and the view shows that info or reacts to
 * a finished edit.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface MyCarteEditContract {

    interface Presenter extends BasePresenter {
        void reqEnterCarteInfo(String nickname, String sign, String company, String pos, String email, String wechat, String address, int gender, int industry, String desc);

        void reqSelfInfo2();
    }

    interface View extends BaseView<Presenter> {
        void handleEnterCarteInfo();

        void handleSelfInfo(IUserBasicBean bean);
    }
}
