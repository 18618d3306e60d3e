/*
 * Connects the business circle screen to the friend and circle services. initNotify builds five
 * listener objects: one for user changes, and four for circle add, delete, update and praise.
 * registNotify hands them to the services and unRegistNotify removes the same field references.
 * User actions (praise, delete, list request, video download) go to CircleManager's service
 * together with callback fields that pass success or error codes back to the view. Every path to
 * the view is guarded by checkView(), so nothing reaches the view unless that check passes.
 */
package com.elnovio.bzin.ui.busicircle;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class BusiCirclePresenter extends BaseAbsPresenter<BusiCircleContract.View> implements BusiCircleContract.Presenter {

    public static final String TAG = BusiCirclePresenter.class.getSimpleName();

    private IFriendCallback.UserChangeNotify userChangedNotify;
    private ICircleCallbackNotify.CircleAddNotify circleAddNotify;
    private ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify;
    private ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify;
    private ICircleCallbackNotify.PraiseNotify praiseNotify;


    public BusiCirclePresenter(BusiCircleContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                if (checkView()) {
                    view.notifyUserChanged(userChangedBean);
                }
            }
        };
        circleAddNotify = new ICircleCallbackNotify.CircleAddNotify() {
            @Override
            protected void notifyCircleAdd(ICircleEntity iCircleEntity) {
                Log.d(TAG, "notifyCircleAdd: " + iCircleEntity);
                if (checkView()) {
                    view.notifyCircleAdd(iCircleEntity);
                }
            }
        };
        circleDeleteNotify = new ICircleCallbackNotify.CircleDeleteNotify() {
            @Override
            protected void notifyCircleDelete(ICircleEntity iCircleEntity) {
                Log.d(TAG, "notifyCircleDelete: " + iCircleEntity);
                if (checkView()) {
                    view.notifyCircleDelete(iCircleEntity);
                }
            }
        };

        circleUpdateNotify = new ICircleCallbackNotify.CircleUpdateNotify() {
            @Override
            protected void notifyCircleUpdate(ICircleEntity iCircleEntity) {
                Log.d(TAG, "notifyCircleUpdate: ");
                if (checkView()) {
                    view.notifyCircleUpdate(iCircleEntity);
                }
            }
        };

        praiseNotify = new ICircleCallbackNotify.PraiseNotify() {
            @Override
            protected void notifyPraise() {
                Log.d(TAG, "notifyCirclePraise: ");
                if (checkView()) {
                    view.notifyCirclePraise();
                }
            }
        };
    }

    /**
     * Registers with two services: YueyunClient's friend service gets the user-change listener and
     * CircleManager's service gets the four circle listeners. unRegistNotify mirrors this with the
     * same references, so the two methods must stay in step when a listener is added or removed.
     */
    @Override
    protected void registNotify() {
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
        CircleManager.getService().registerCircleAddNotify(circleAddNotify);
        CircleManager.getService().registerCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().registerCircleUpdateNotify(circleUpdateNotify);
        CircleManager.getService().registerPraiseNotify(praiseNotify);
    }

    @Override
    protected void unRegistNotify() {
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
        CircleManager.getService().unregisterCircleAddNotify(circleAddNotify);
        CircleManager.getService().unregisterCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().unregisterCircleUpdateNotify(circleUpdateNotify);
        CircleManager.getService().unregisterPraiseNotify(praiseNotify);
    }

    @Override
    public void clickParise(String circleId) {
        Log.d(TAG, "clickParise: " + circleId);
        // The outcome arrives asynchronously on praiseCallback, which calls handlePraiseCircle on
        // success or showError(errorCode) on failure. The request carries no state of its own in
        // this presenter.
        CircleManager.getService().reqPraise(circleId, praiseCallback);
    }

    @Override
    public int getSelfId() {
        Log.d(TAG, "getSelfId: ");
        // Returns the SDK's own user id. CircleBaseItemProvider reads the same value directly to
        // decide whether a row's delete button is shown.
        return YueyunClient.getInstance().getSelfId();
    }


    @Override
    public void loadShareListDownTime(long id) {
        Log.d(TAG, "reqCircleList: " + id);
        // The id is passed unchanged to reqCircleList. Results come back through
        // mGetCircleListCallback, not as a return value.
        CircleManager.getService().reqCircleList(id, mGetCircleListCallback);
    }

    @Override
    public void downloadVideoFileTcp(String fileTcpId) {
        Log.d(TAG, "downloadVideoFileTcp: " + fileTcpId);
        CircleManager.getService().downloadVideoFileTcp(fileTcpId);
    }

    /**
     * One shared instance serves every praise request, so overlapping requests cannot be told
     * apart here. Each one only triggers a generic view update or an error.
     */
    private INotifyCallBack.CommonCallback praiseCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "praiseCallback callbackSucc: ");
            if (checkView()) {
                view.handlePraiseCircle();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "praiseCallback callbackErr: " + errorCode);
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqDelShare(String circleId) {
        // The result goes to deleteCircleCallback. Its success path calls handleDeleteCircle
        // without the circle id, so the view must track which entry it asked to delete.
        CircleManager.getService().reqDelShare(circleId, deleteCircleCallback);
    }

    /**
     * Both paths call completeRefresh, so the refresh indicator is ended whether the request
     * succeeds or fails. On success it ends before the list is handed over. On error the load-more
     * failure state is shown first, then the numeric code is passed to showError.
     */
    private ICircleCallbackNotify.CircleListCallback mGetCircleListCallback = new ICircleCallbackNotify.CircleListCallback() {
        @Override
        public void callbackSucc(List<ICircleEntity> list) {
            Log.d(TAG, "mGetCircleListCallback callbackSucc: " + list);
            if (checkView()) {
                view.completeRefresh();
                view.handleCircleListCallback(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "mGetCircleListCallback callbackErr: " + i);
            if (checkView()) {
                view.showLoadMoreErr();
                view.completeRefresh();
                view.showError(i);
            }
        }
    };

    /**
     * Mirrors praiseCallback: success gives a parameterless handleDeleteCircle, and failure
     * forwards the error code to showError.
     */
    INotifyCallBack.CommonCallback deleteCircleCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleDeleteCircle();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };
}
