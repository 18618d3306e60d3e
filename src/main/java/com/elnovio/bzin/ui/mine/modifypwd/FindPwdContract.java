/*
 * Pairs the password-recovery screen with its presenter: the presenter requests a verification
 * code or a password reset for a phone number, and the view receives the code or a success flag.
 */
package com.elnovio.bzin.ui.mine.modifypwd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface FindPwdContract {

    interface View extends BaseView<Presenter> {
        void getIdentifyingCode(String code);

        void handleModifyPwd(boolean modify);
    }

    interface Presenter extends BasePresenter {
        void reqGetCode(String phoneNum);

        void reqGetBackPassword(String phoneNum, String validateCode, String password);
    }
}
