/*
 * Requests self info from the Yueyun friend service through reqSelfInfo2 and hands the bean to the
 * view's handleSelfInfo, or the error id to showError. Unlike the list presenters here, neither
 * branch calls completeRefresh, so ending any loading state is left to those two view handlers.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bzin.ui.carte.contract.CarteStyleSettingContract;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class CarteStyleSettingPresenter extends BaseAbsPresenter<CarteStyleSettingContract.View> implements CarteStyleSettingContract.Presenter {
    public static final String TAG = CarteStyleSettingPresenter.class.getSimpleName();

    public CarteStyleSettingPresenter(CarteStyleSettingContract.View view) {
        super(view);
    }

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    /**
     * Both branches skip the view when checkView() fails, so a reply that arrives after the view
     * is gone is dropped.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleSelfInfo(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errorId) {
            if (checkView()) {
                view.showError(errorId);
            }
        }
    };
}
