/*
 * Connects the profile view to the client singleton's friend service. It requests the current
 * user's profile, uploads a new head portrait, passes each reply to the view and forwards
 * user-change notices. Every callback checks checkView before it touches view, because replies can
 * arrive after the fragment is gone. initNotify builds the notice listener, and registNotify and
 * unRegistNotify register and unregister that same instance.
 */
package com.elnovio.bzin.ui.mine;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class MyselfPresenter extends BaseAbsPresenter<MyselfContract.View> implements MyselfContract.Presenter {


    public static final String TAG = MyselfPresenter.class.getSimpleName();

    private IFriendCallback.UserChangeNotify userChangeNotify;

    /**
     * Wraps the raw bean with FriendCarteEntity.createProxy so the view gets the entity type its
     * contract expects. An error only shows a toast and does not call completeRefresh.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean basicBean) {
            if (checkView()) {
                FriendCarteEntity carte = FriendCarteEntity.createProxy(basicBean);
                view.handleSelfInfo(carte);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * Both outcomes end with completeRefresh, so the upload progress dialog that the fragment
     * opened is dismissed either way.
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
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    public MyselfPresenter(MyselfContract.View baseView) {
        super(baseView);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Created after super.initNotify. registNotify and unRegistNotify must both see this same
        // instance, or unregistering would miss the listener that was registered.
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                if (checkView()) {
                    view.handleUserChanged(bean);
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

    @Override
    public void reqSelfInfo() {
        Log.d(TAG, "reqSelfInfo: ");
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqModifyHeadView(String picPath) {
        YueyunClient.getInstance().getFriendService().reqModifyHeadPortrait(picPath, modifyHeadCallback);
    }
}
