/*
 * Defines the registration screen's contract: the view receives a sent code, the registration
 * outcome and whether a phone number is registered, and the presenter issues the three matching
 * requests.
 */
package com.elnovio.bzin.ui.register;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface RegistContract {
    interface View extends BaseView<RegistContract.Presenter> {
        void getIdentifyingCode(String identifyingCode);
        void handleRegist(boolean success);
        void registedGetCode(boolean registed);
    }

    interface Presenter extends BasePresenter {
        void reqGetCode(String phoneNum);
        void reqRegist(String phoneNum, String pwd, String pwdConfirm, String invite, String identifyingCode);
        void reqPhoneRegist(String phoneNum);
    }
}
