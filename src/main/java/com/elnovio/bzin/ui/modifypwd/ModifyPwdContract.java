/*
 * Pairs the password-reset screen's presenter requests (checking phone registration, getting a
 * verification code, resetting the password) with the view callbacks that report each result.
 */
package com.elnovio.bzin.ui.modifypwd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface ModifyPwdContract {

    interface Presenter extends BasePresenter {

        void reqGetCode(String phoneno);
        void reqGetBackPassword(String phoneno,String codetype,String newPassword);

        void reqPhoneRegist(String phoneno);
    }

    interface View extends BaseView<Presenter> {

        void getIdentifyingCode(String code);
        void handleModifyPwd(boolean suc);
        void registedGetCode(boolean registed);
    }

}
