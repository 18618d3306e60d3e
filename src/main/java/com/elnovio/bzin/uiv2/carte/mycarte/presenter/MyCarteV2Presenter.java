/*
 * Drives the user's own carte list. It loads cartes by user id, deletes a carte, makes one the
 * main carte, and keeps the view current when cartes or friends change. Delete and set-main both
 * answer success with handleRefresh instead of returning data, so the view is asked to reload.
 * Three event sources feed the same refresh path: the create and edit carte events share one
 * BaseNotify, and friend changes use a FriendChangeNotify. Both listeners are built in initNotify
 * and attached in registNotify, so initNotify must run first, and unRegistNotify detaches exactly
 * those instances.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.MyCarteV2Contract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;

import java.util.List;

public class MyCarteV2Presenter extends BaseAbsPresenter<MyCarteV2Contract.View> implements MyCarteV2Contract.Presenter {
    public static final String TAG = MyCarteV2Presenter.class.getSimpleName();
    /**
     * Shared by every reqMyCarte call. Each reply ends the refresh and, when checkView() passes,
     * delivers the list or the error code.
     */
    private IBizinNotifyCallback.BizinCarteDetailListCallback carteDetailCallback = new IBizinNotifyCallback.BizinCarteDetailListCallback() {
        @Override
        public void callbackSucc(List<IBizinUserBasic> list) {
            Log.d(TAG, "callbackSucc: " + list);
            if (checkView()) {
                view.completeRefresh();
                view.handleCarteDetails(list);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    public MyCarteV2Presenter(MyCarteV2Contract.View view) {
        super(view);
    }

    @Override
    public void reqMyCarte(int userId) {
        BizinManager.getService().reqCarteDetail(userId, carteDetailCallback);
    }

    @Override
    public void reqDeleteCarte(int carteId) {
        // The carteId is sent as given. On success the view gets handleRefresh, not an updated
        // list, and on failure it gets the error code.
        BizinManager.getService().reqDeleteCarte(carteId, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleRefresh();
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
    public void reqSetMain(int carteId) {
        // Handles replies the same way as delete: success asks for a reload through handleRefresh,
        // and failure shows the error code.
        BizinManager.getService().reqMainCarte(carteId, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleRefresh();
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
    protected void initNotify() {
        super.initNotify();
        // Shared by the create and edit carte registrations, so the same instance must be passed
        // to both the register calls and the unregister calls.
        notify = new IBizinNotifyCallback.BaseNotify() {
            @Override
            public void notifyBase() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleRefresh();
                }
            }
        };
        // Ignores the contents of friendChangedBean and only asks for a reload. Unlike the other
        // replies in this file, it does not call completeRefresh.
        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
                if (checkView()) {
                    view.handleRefresh();
                }
            }
        };
    }

    private IBizinNotifyCallback.BaseNotify notify;

    private IFriendCallback.FriendChangeNotify friendChangeNotify;

    @Override
    protected void registNotify() {
        super.registNotify();
        // The friend listener is attached first here and detached last in unRegistNotify, so
        // attach and detach run in mirror order.
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        BizinManager.getService().registCreateCarteNotify(notify);
        BizinManager.getService().registEditCarteNotify(notify);

    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Removes the same notify instance from both carte events. Reassigning notify after
        // registNotify would leave the old listener attached.
        BizinManager.getService().unRegistCreateCarteNotify(notify);
        BizinManager.getService().unRegistEditCarteNotify(notify);
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
    }
}
