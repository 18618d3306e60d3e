/*
 * Pairs the password-change screen with its presenter: the view gets a success callback, and the
 * presenter takes the new and old passwords.
 */
package com.elnovio.bzin.ui.mine.modifyloginpwd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface ModifyLoginPwdContract {
    interface View extends BaseView<Presenter> {

        void handleModifyLoginPwd();
    }

    interface Presenter extends BasePresenter{

        void reqModifyPassword(String newPwd,String oldPwd);
    }
}
