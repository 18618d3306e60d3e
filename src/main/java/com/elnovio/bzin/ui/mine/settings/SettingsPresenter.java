/*
 * Sends the logout request through the SDK auth service and passes the result to the settings
 * view. Both callback branches reach the view only when checkView passes.
 */
package com.elnovio.bzin.ui.mine.settings;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class SettingsPresenter extends BaseAbsPresenter<SettingsContract.View> implements SettingsContract.Presenter {

    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            // On failure the view shows the error code and dismisses progress itself; on success,
            // dismissing progress is left to handleLogout.
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    public SettingsPresenter(SettingsContract.View view) {
        super(view);
    }

    @Override
    public void reqLogout() {
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }
}
