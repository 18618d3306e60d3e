/*
 * Turns each user-id request from the view into an asynchronous service call and routes the reply
 * back to the bound view. The carte list goes through BizinManager, while basic info, friendship
 * status and extra details go through YueyunClient's friend service. Every callback checks
 * checkView first, so a reply that arrives after the view is gone is dropped. A friend-change
 * listener is created in initNotify and is registered and unregistered alongside the base class
 * notifications.
 */
package com.elnovio.bzin.uiv2.carte.self.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.carte.self.contract.SelfHomeContract;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;

import java.util.List;

public class SelfHomePresenter extends BaseAbsPresenter<SelfHomeContract.View> implements SelfHomeContract.Presenter {

    public static final String TAG = SelfHomePresenter.class.getSimpleName();

    public SelfHomePresenter(SelfHomeContract.View view) {
        super(view);
    }

    /**
     * Created in initNotify. registNotify and unRegistNotify both pass this same instance, so it
     * must be assigned before registration.
     */
    private IFriendCallback.FriendChangeNotify friendChangeNotify;


    @Override
    public void reqExchange(int userId) {

    }

    @Override
    public void reqCarteList(int userId) {
        // On success the refresh is completed before the list is handed over. On failure it is
        // completed too and the numeric error code goes to showError, so completeRefresh is called
        // for both outcomes.
        BizinManager.getService().reqCarteDetail(userId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> list) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleCarteList(list);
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

    @Override
    public void reqSelfInfo(int userId) {
        // Fetches the user's basic profile with reqUserBasic3. refreshUserData uses the same
        // request and the same handling.
        YueyunClient.getInstance().getFriendService().reqUserBasic3(userId, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean iUserBasicBean) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSelfInfo(iUserBasicBean);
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


    @Override
    public void reqIsFriends(int userId) {
        // Only a boolean comes back and there is no error branch, so completeRefresh is not called
        // here and the view receives the flag directly.
        YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
            @Override
            public void callback(boolean b) {
                if (checkView()) {
                    view.handleIsFriends(b);
                }
            }
        });
    }

    @Override
    public void refreshUserData(int userId) {
        YueyunClient.getInstance().getFriendService().reqUserBasic3(userId, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean iUserBasicBean) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSelfInfo(iUserBasicBean);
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
     * Held as a field, so one callback instance serves every reqUserExtraInfo2 call. On success it
     * forwards the extra details to handleUserExtra while the view is still attached.
     */
    private IFriendCallback.DetailInfoCallback userExtraCallback = new IFriendCallback.DetailInfoCallback() {
        @Override
        public void callbackSucc(UserExtraBean userExtraBean) {
            if (checkView()) {
                view.handleUserExtra(userExtraBean);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    @Override
    public void reqUserExtraInfo2(int userId) {
        YueyunClient.getInstance().getFriendService().reqUserExtraInfo2(userId, userExtraCallback);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        // Mirrors registNotify: the base notifications are removed first, then the same
        // friendChangeNotify instance is unsubscribed.
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
    }
}
