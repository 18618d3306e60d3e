/*
 * Sends password-recovery requests through the YueyunClient services and relays each asynchronous
 * result back to the view. Both request methods pass a prebuilt callback field. Every callback
 * touches the view only when checkView() holds, and every callback calls completeRefresh on both
 * success and failure.
 */
package com.elnovio.bzin.ui.mine.modifypwd;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class FindPwdPresenter extends BaseAbsPresenter<FindPwdContract.View> implements FindPwdContract.Presenter {
    public static final String TAG = FindPwdPresenter.class.getSimpleName();

    public FindPwdPresenter(FindPwdContract.View view) {
        super(view);
    }

    @Override
    public void reqGetCode(String phoneNum) {
        YueyunClient.getInstance().getFriendService().reqGetValidateCode(phoneNum, getCodeCallback);
    }



    @Override
    public void reqGetBackPassword(String phoneNum, String validateCode, String password) {
        YueyunClient.getInstance().getAuthService().reqGetBackPassword(phoneNum, validateCode, password, getbackPwdcallback);
    }

    /**
     * On success completeRefresh runs before handleModifyPwd(true); on failure
     * handleModifyPwd(false) and the error code come first and completeRefresh last.
     */
    private INotifyCallBack.CommonCallback getbackPwdcallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()) {
                view.completeRefresh();
                view.handleModifyPwd(true);
            }
        }

        @Override
        public void callbackErr(int i) {
            if(checkView()) {
                view.handleModifyPwd(false);
                view.showError(i);
                view.completeRefresh();
            }
        }
    };
    private IFriendCallback.GetCodeCallback getCodeCallback = new IFriendCallback.GetCodeCallback() {
        @Override
        public void callbackSucc(String s) {
            if(checkView()) {
                // The code string from the service is handed to the view unchanged, before
                // completeRefresh.
                view.getIdentifyingCode(s);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if(checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };
}
