/*
 * Turns the contract's requests into calls on the Yueyun friend service and the Bizin service, and
 * passes each result back to the View. Each callback reaches the view only after checkView()
 * succeeds. Carte-list and basic-info replies call completeRefresh before their result or error.
 * The friend check hands over its boolean directly. The signature lookup goes through a shared
 * callback field whose error handler makes no view call.
 */
package com.elnovio.bzin.uiv2.carte.self;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class PhoneContactUserDetailPresenter extends BaseAbsPresenter<PhoneContactUserDetailContract.View> implements PhoneContactUserDetailContract.Presenter{

    public static final String TAG = "PhoneContactUserDetailPresenter";
    public PhoneContactUserDetailPresenter(PhoneContactUserDetailContract.View view) {
        super(view);
    }

    @Override
    public void reqUserExtraInfo2(int userId) {
        // The reply comes through userExtraCallback below, so repeated requests share one callback
        // object.
        YueyunClient.getInstance().getFriendService().reqUserExtraInfo2(userId, userExtraCallback);
    }

    @Override
    public void reqIsFriend(int userId) {
        // The boolean from the service is passed straight to the view, which then requests the
        // carte list.
        YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
            @Override
            public void callback(boolean arg) {
                if (checkView()) {
                    view.handleIsFriends(arg);
                }
            }
        });
    }

    @Override
    public void reqCarteList(int userId) {
        Log.d(TAG, "reqCarteList: " + userId);
        // Success and failure both arrive in carteDetailListCallback, which clears the progress
        // state before handing over the list or the error code.
        BizinManager.getService().reqCarteDetail(userId, carteDetailListCallback);
    }

    @Override
    public void refreshUserData(int userId) {
        // On both success and error, completeRefresh runs before the result handler, matching the
        // carte-list callback.
        YueyunClient.getInstance().getFriendService().reqUserBasic3(userId, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean userBasicBean) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleUserInfo(userBasicBean);
                }
            }

            @Override
            public void callbackErr(int i) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(i);
                }
            }
        });
    }

    /**
     * This is a field instead of an anonymous argument, so every reqCarteList call reuses the same
     * callback object.
     */
    IBizinNotifyCallback.BizinCarteDetailListCallback carteDetailListCallback = new IBizinNotifyCallback.BizinCarteDetailListCallback() {
        @Override
        public void callbackSucc(List<IBizinUserBasic> iCarteEntityList) {
            if (checkView()) {
                view.completeRefresh();
                view.handleCarteList(iCarteEntityList);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };

    private IFriendCallback.DetailInfoCallback userExtraCallback = new IFriendCallback.DetailInfoCallback() {
        @Override
        public void callbackErr(int arg) {
        }

        @Override
        public void callbackSucc(UserExtraBean userExtraBean) {
            if (checkView()) {
                view.handleUserExtra(userExtraBean);
            }
        }
    };
}
