/*
 * Forwards the password-reset screen's three requests to the auth service of the YueyunClient
 * singleton and turns each asynchronous answer into view calls. Each request method passes one of
 * three callback fields, and each field is reused for every call. The registration check answers
 * through registedGetCode, the code request through getIdentifyingCode, and the reset through
 * handleModifyPwd. Every callback first asks checkView and touches the view only when that passes,
 * so an answer that arrives after the view is gone is dropped.
 */
package com.elnovio.bzin.ui.modifypwd;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;

public class ModifyPwdPresenter extends BaseAbsPresenter<ModifyPwdContract.View> implements ModifyPwdContract.Presenter {

    public static final String TAG = ModifyPwdPresenter.class.getSimpleName();

    public ModifyPwdPresenter(ModifyPwdContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String phoneno) {
        YueyunClient.getInstance().getAuthService().reqGetCode2(phoneno,getCodeCallback);
    }

    /**
     * On failure the view gets the false result before the raw error code is shown, and then its
     * refresh state is ended.
     */
    private INotifyCallBack.CommonCallback getbackPwdcallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.handleModifyPwd(true);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if(checkView()){
                view.handleModifyPwd(false);
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqGetBackPassword(String phoneno,String codetype,String newPassword) {
        YueyunClient.getInstance().getAuthService().reqGetBackPassword(phoneno, codetype, newPassword,getbackPwdcallback);
    }

    private IAuthCallback.GetCodeCallback getCodeCallback = new IAuthCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String s) {
            if(checkView()){
                view.getIdentifyingCode(s);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if(checkView()){
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    /**
     * Success here means the number is not registered, so the view is told false.
     */
    private INotifyCallBack.CommonCallback checkPhoneCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.completeRefresh();
                view.registedGetCode(false);
            }
        }

        @Override
        public void callbackErr(int i) {
            if(checkView()){
                // error code 12 means the phone number is already registered
                boolean registed = false;
                if(i==12){
                    registed = true;
                }
                // Refresh is ended only when the number is not registered; for error 12 the view
                // is told true and its refresh state is left as it is.
                if(!registed){
                    view.completeRefresh();
                }
                view.registedGetCode(registed);
            }
        }
    };


    @Override
    public void reqPhoneRegist(String phoneno) {
        YueyunClient.getInstance().getAuthService().reqCheckPhoneNumRegist(phoneno,checkPhoneCallback);
    }
}
