/*
 * Connects the login views to the YueyunClient auth service. Each request method forwards its
 * arguments together with one of the shared callback objects. When the service answers, the
 * callback first checks checkView() before touching the view. In every branch it ends the view's
 * progress with completeRefresh, and it reports failures through showError.
 */
package com.elnovio.bzin.ui.login;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class LoginPresenter extends BaseAbsPresenter<LoginContract.View> implements LoginContract.Presenter {
    public static final String TAG = LoginPresenter.class.getSimpleName();

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }


    /**
     * Shared by password login and code login. On success, completeRefresh runs before
     * handleLogin(true), so the progress is closed before the view navigates away.
     */
    private INotifyCallBack.CommonCallback loginCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleLogin(true);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            // On failure the view shows the error first; handleLogin(false) then lets it accept
            // another attempt.
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
                view.handleLogin(false);

            }
        }
    };

    /**
     * Only the success branch passes the received code to getIdentifyingCode; the error branch
     * shows the error and ends the progress without calling it.
     */
    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String authCode) {
            Log.d(TAG, "callbackSucc: ");
            if(checkView()){
                view.completeRefresh();
                view.getIdentifyingCode(authCode);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();

            }
        }
    };

    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();

            }
        }
    };

    @Override
    public void reqGetCode(String phone) {
        YueyunClient.getInstance().getAuthService().reqGetCode2(phone, getCodeCallback);
    }

    @Override
    public void reqLogin(String username, String password) {
        // Both login requests pass the same pair of true flags unchanged and share loginCallback,
        // so the view handles either kind of login the same way.
        YueyunClient.getInstance().getAuthService().reqLogin(username, password, true, true, loginCallback);
    }

    @Override
    public void reqCodeLogin(String username, String code) {
        YueyunClient.getInstance().getAuthService().reqCodeLogin(username,code,true,true,loginCallback);
    }

}
