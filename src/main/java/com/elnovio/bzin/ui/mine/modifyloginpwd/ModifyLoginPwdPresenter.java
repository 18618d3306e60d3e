/*
 * Sends the password change to the auth service of YueyunClient and relays the outcome to the view
 * through one shared callback.
 */
package com.elnovio.bzin.ui.mine.modifyloginpwd;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class ModifyLoginPwdPresenter extends BaseAbsPresenter<ModifyLoginPwdContract.View>
        implements ModifyLoginPwdContract.Presenter {

    /**
     * Both branches act only when checkView() is true. Each calls completeRefresh first, so the
     * progress dialog is hidden before the success or error handling runs.
     */
    private INotifyCallBack.CommonCallback modifyPwdCallback=new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.completeRefresh();
                view.handleModifyLoginPwd();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()){
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    public ModifyLoginPwdPresenter(ModifyLoginPwdContract.View view) {
        super(view);
    }

    @Override
    public void reqModifyPassword(String newPwd,String oldPwd) {
        YueyunClient.getInstance().getAuthService().reqModifyPassword(newPwd,oldPwd,modifyPwdCallback);
    }
}
