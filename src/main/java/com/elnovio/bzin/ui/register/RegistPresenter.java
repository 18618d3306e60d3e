/*
 * Sends registration requests through the SDK's auth service and reports each outcome to the
 * registration view. These cover the verification code, the phone-number check and account
 * creation. Each request method passes one of the callback fields below. Each callback first calls
 * checkView() and does nothing if it fails.
 */
package com.elnovio.bzin.ui.register;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class RegistPresenter extends BaseAbsPresenter<RegistContract.View> implements RegistContract.Presenter {
    public static final String TAG = RegistPresenter.class.getSimpleName();

    public RegistPresenter(RegistContract.View view) {
        super(view);
    }

    /**
     * Code request result: on success the received code goes to the view, on failure the error
     * code does, and either way completeRefresh ends the view's refreshing state.
     */
    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String identifyingCode) {
            if (checkView()) {
                view.getIdentifyingCode(identifyingCode);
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

    /**
     * Registration result: the view gets handleRegist with the outcome, plus showError on failure,
     * before completeRefresh.
     */
    private INotifyCallBack.CommonCallback registCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleRegist(true);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.handleRegist(false);
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * Phone check result: success means the number is not registered, and completeRefresh is not
     * called on this path.
     */
    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.registedGetCode(false);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                // error code 12: the phone number is already registered
                boolean isRegisted = errorCode == 12;
                // Only the registered case calls completeRefresh. Any other error code, for
                // example 5, gives isRegisted false, so the view gets registedGetCode(false)
                // exactly as on success.
                if (isRegisted) {
                    view.completeRefresh();
                }
                view.registedGetCode(isRegisted);
            }
        }
    };

    @Override
    public void reqGetCode(String phoneNum) {
        YueyunClient.getInstance().getAuthService().reqGetCode2(phoneNum, getCodeCallback);
    }

    @Override
    public void reqRegist(String phoneNum, String pwd, String pwdConfirm, String invite, String identifyingCode) {
        YueyunClient.getInstance().getAuthService().reqRegist(phoneNum, pwd, invite, pwdConfirm, identifyingCode, registCallback);
    }

    @Override
    public void reqPhoneRegist(String phoneNum) {
        YueyunClient.getInstance().getAuthService().reqCheckPhoneNumRegist(phoneNum, checkPhoneCallback);
    }
}
