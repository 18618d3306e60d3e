/*
 * Runs the profile screen's requests against the YueyunClient services and relays their
 * asynchronous results to the view. Each request passes one of four prebuilt callback fields, and
 * each of these callbacks forwards to the view only when checkView() holds and calls
 * completeRefresh on both outcomes. A user-change listener is built in initNotify and then
 * registered and unregistered with the friend service. initNotify must run before registNotify;
 * otherwise the listener field would still be null when it is registered.
 */
package com.elnovio.bzin.ui.mine.selfinfo;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class MyInfoActivityPresenter extends BaseAbsPresenter<MyInfoActivityContract.View> implements MyInfoActivityContract.Presenter {

    public final static String TAG = MyInfoActivityPresenter.class.getSimpleName();

    /**
     * Built in initNotify rather than at declaration, so it is null until then.
     */
    private IFriendCallback.UserChangeNotify userChangeNotify;

    public MyInfoActivityPresenter(MyInfoActivityContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();

        // Forwards every user-change notification, whatever user it concerns, to the view, which
        // picks out the signed-in user's own entry.
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean changedBean) {
                if (checkView()) {
                    Log.d(TAG, "notifyUserChanged: ");
                    view.handleUserChanged(changedBean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        // Registers the listener built in initNotify; the same instance is passed to unregister
        // below.
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }

    @Override
    public int getSelfId() {
        // The view compares this id against each changed bean's user id.
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void reqModifyHeadView(String picName) {
        YueyunClient.getInstance().getFriendService().reqModifyHeadPortrait(picName, modifyHeadCallback);
    }

    @Override
    public void reqSelfInfo() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqModifyNick(String nick) {
        YueyunClient.getInstance().getFriendService().reqModifyNick(nick, modifyNickCallback);
    }

    @Override
    public void reqLogout() {
        YueyunClient.getInstance().getAuthService().reqLogout(logoutCallback);
    }

    /**
     * Success shows the portrait tip before completeRefresh dismisses the progress dialog shown
     * for the upload.
     */
    private INotifyCallBack.CommonCallback modifyHeadCallback = new INotifyCallBack.CommonCallback() {

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyHeadView();
                view.completeRefresh();
            }
        }
    };

    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean iUserBasicBean) {
            if (checkView()) {
                // The bean reaches the view before completeRefresh.
                view.handleSelfInfo(iUserBasicBean);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

    private INotifyCallBack.CommonCallback modifyNickCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyNick();
                view.completeRefresh();
            }
        }
    };

    private INotifyCallBack.CommonCallback logoutCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                // completeRefresh runs before handleLogout so the progress dialog is dismissed
                // before the account switch starts.
                view.completeRefresh();
                view.handleLogout();
            }
        }

        @Override
        public void callbackErr(int i) {
            // On failure the user stays on the screen and sees an error toast.
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };

}
