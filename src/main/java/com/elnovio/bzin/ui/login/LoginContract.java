/*
 * Defines how the login pages and their presenter talk: the view receives login outcomes and
 * fetched codes, and the presenter issues code, password and code-login requests.
 */
package com.elnovio.bzin.ui.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface LoginContract {

    interface View extends BaseView<Presenter> {
        /**
         * Called with false after an error as well, so a view can reset its pending state here.
         */
        void handleLogin(boolean success);

        void getIdentifyingCode(String authCode);
    }

    interface Presenter extends BasePresenter {

        void reqGetCode(String phone);

        /*
        账号密码登录
         */
        void reqLogin(String userName, String password);

        /*
        验证码登录
         */
        void reqCodeLogin(String username, String code);
    }
}
