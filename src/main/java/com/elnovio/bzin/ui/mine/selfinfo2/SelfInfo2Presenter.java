/*
 * Sends the profile screen's requests to the friend service of the YueyunClient singleton and
 * routes each asynchronous answer back to the view. Every request method passes one of the
 * callback fields below. Each callback forwards to the view only when checkView() passes, and a
 * result that fails the check is dropped. Errors from any request reach view.showError with the
 * service's integer code. A user-changed listener is created in initNotify, registered in
 * registNotify and removed in unRegistNotify, so initNotify must run first.
 */
package com.elnovio.bzin.ui.mine.selfinfo2;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class SelfInfo2Presenter extends BaseAbsPresenter<SelfInfo2Contract.View> implements SelfInfo2Contract.Presenter {

    /**
     * Built in initNotify and passed by registNotify and unRegistNotify, so registering before
     * initNotify would hand the service null.
     */
    private IFriendCallback.UserChangeNotify userChangedNotify;

    public SelfInfo2Presenter(SelfInfo2Contract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                // The changed bean is forwarded whole; the activity answers by reloading its
                // profile rather than reading the bean.
                if (checkView()) {
                    view.handleUserChanged(userChangedBean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(basicCallback2);
    }

    @Override
    public void reqSelfExtraInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfExtraInfo2(extraInfoCallback);
    }

    @Override
    public void reqModifySex2(IUserExtraBean.GenderEnum genderEnum) {
        YueyunClient.getInstance().getFriendService().reqModifySex2(genderEnum, modifyGenderCallback);
    }

    @Override
    public void reqModifyHeadView(String path) {
        YueyunClient.getInstance().getFriendService().reqModifyHeadPortrait(path, modifyHeadCallback);
    }

    /**
     * Like the other callback fields, this is initialized only after super(view) returns and is
     * still null while the base constructor runs.
     */
    private IFriendCallback.UserBasicCallback2 basicCallback2 = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean iUserBasicBean) {
            if (checkView()) {
                view.handleSelfInfo(iUserBasicBean);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    private IFriendCallback.DetailInfoCallback extraInfoCallback = new IFriendCallback.DetailInfoCallback() {
        @Override
        public void callbackSucc(UserExtraBean userExtraBean) {
            if (checkView()) {
                view.handleSelfExtraInfo(userExtraBean);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    private INotifyCallBack.CommonCallback modifyGenderCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyGender();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * Both branches call completeRefresh, which the activity uses to close the progress dialog
     * opened before the upload. The dialog therefore closes on success and on failure, and on
     * failure the error is shown first.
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
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };
}
