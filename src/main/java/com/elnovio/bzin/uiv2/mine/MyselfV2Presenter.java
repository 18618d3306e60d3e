/*
 * Presenter for the profile screen. It asks the business service for the user's basic info, sends
 * a new head portrait to the friend service, and forwards user-changed notifications to the view.
 * Every result reaches the view only when checkView() passes. Both requests end the view's refresh
 * state on success and on failure.
 */
package com.elnovio.bzin.uiv2.mine;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class MyselfV2Presenter extends BaseAbsPresenter<MyselfV2Contract.View> implements
        MyselfV2Contract.Presenter {

    public static final String TAG = MyselfV2Presenter.class.getSimpleName();
    private IFriendCallback.UserChangeNotify userChangeNotify;

    /**
     * One shared callback serves every reqModifyHeadView call, so results of overlapping requests
     * cannot be told apart.
     */
    private INotifyCallBack.CommonCallback modifyHeadCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyHeadView();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    protected void initNotify() {
        super.initNotify();
        // registNotify and unRegistNotify both pass this instance. It must therefore exist before
        // registration and stay the same object until it is unregistered.
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                if (checkView()) {
                    view.handleUserChanged(userChangedBean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }

    public MyselfV2Presenter(MyselfV2Contract.View checkView) {
        super(checkView);
    }


    @Override
    public void reqSelfInfo() {
        Log.d(TAG, "reqSelfInfo: ");
        // A new anonymous callback is made per request. On success handleSelfInfo runs before
        // completeRefresh, while on error the refresh ends before the error is shown.
        BizinManager.getService().reqBizinSelfBasicInfo(new IBizinNotifyCallback.BizinCarteDetailCallback() {
            @Override
            public void callbackSucc(IBizinUserBasic userBasic) {
                if (checkView()) {
                    view.handleSelfInfo(userBasic);
                    view.completeRefresh();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void reqModifyHeadView(String headView) {
        // headView is passed through unchanged; the outcome arrives on modifyHeadCallback.
        YueyunClient.getInstance().getFriendService().reqModifyHeadPortrait(headView, modifyHeadCallback);
    }
}
