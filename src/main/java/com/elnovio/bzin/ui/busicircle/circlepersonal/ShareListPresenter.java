/*
 * Sends the screen's requests to CircleManager, the Yueyun friend service and BizinManager, each
 * with a callback field that passes success or error back to the view. Every callback checks
 * checkView() first, so results that arrive when that check fails are dropped. Circle update and
 * delete listeners are created in initNotify and handed to CircleManager in registNotify and
 * unRegistNotify. They stay null until initNotify runs, so it has to come before registNotify.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

class ShareListPresenter extends BaseAbsPresenter<ShareListContract.View> implements ShareListContract.Presenter{

    public static final String TAG = "ShareListPresenter";

    private ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify;
    private ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify;

    public ShareListPresenter(ShareListContract.View view) {
        super(view);
    }

    /**
     * A card request returns a list, and only its first entry reaches the view; a list that
     * ArrayUtils.isEmpty reports as empty becomes handleCarteInfo(null).
     */
    private IBizinNotifyCallback.BizinCarteDetailListCallback carteInfoCallback = new IBizinNotifyCallback.BizinCarteDetailListCallback() {
        @Override
        public void callbackSucc(List<IBizinUserBasic> data) {
            if(checkView()) {
                if (ArrayUtils.isEmpty(data)) {
                    view.handleCarteInfo(null);
                } else {
                    view.handleCarteInfo(data.get(0));
                }
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * Result of reqUserBasic2; the bean is passed through as received, and both outcomes are
     * logged.
     */
    private IFriendCallback.UserBasicCallback2 userBasicCbk = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean data) {

            Log.d(TAG, "userBasicCbk callbackSucc: " + data);

            if(checkView()) {
                view.handleUserBasic(data);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "userBasicCbk callbackErr: " + errorCode);
            if(checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * handlePraiseCircle gets no post id or count, only the signal that the praise request
     * succeeded.
     */
    private INotifyCallBack.CommonCallback praiseCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {

            Log.d(TAG, "praiseCallback callbackSucc: ");
            if(checkView()) {
                view.handlePraiseCircle();
            }
        }

        @Override
        public void callbackErr(int errorCode) {

            Log.d(TAG, "praiseCallback callbackErr: " + errorCode);
            if(checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * Result of reqDelShare; on success, handleDeleteCircle is called without the share id.
     */
    INotifyCallBack.CommonCallback deleteCircleCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()) {
                view.handleDeleteCircle();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * The listeners pass each pushed post change or deletion to the view, whatever post it
     * concerns; they are created here, not at declaration.
     */
    @Override
    protected void initNotify() {
        super.initNotify();
        circleUpdateNotify = new ICircleCallbackNotify.CircleUpdateNotify() {
            @Override
            protected void notifyCircleUpdate(ICircleEntity circleEntity) {
                if(checkView()) {
                    view.notifyCircleUpdate(circleEntity);
                }
            }
        };

        circleDeleteNotify = new ICircleCallbackNotify.CircleDeleteNotify() {
            @Override
            protected void notifyCircleDelete(ICircleEntity circleEntity) {
                if(checkView()) {
                    view.notifyCircleDelete(circleEntity);
                }
            }
        };
    }

    /**
     * Passes the same listener fields that registNotify registered.
     */
    @Override
    protected void unRegistNotify() {
        CircleManager.getService().unregisterCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().unregisterCircleUpdateNotify(circleUpdateNotify);
    }

    @Override
    protected void registNotify() {
        CircleManager.getService().registerCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().registerCircleUpdateNotify(circleUpdateNotify);
    }

    /**
     * One callback serves every loadUserShareListDown call, whatever the flag and time; on success
     * the list reaches the view before the refresh indicator is stopped.
     */
    private ICircleCallbackNotify.CircleListCallback mGetCircleListCallback = new ICircleCallbackNotify.CircleListCallback() {
        @Override
        public void callbackSucc(List<ICircleEntity> circleEntities) {

            Log.d(TAG, "callbackSucc: " + circleEntities);

            if (checkView()) {

                view.handleCircleListCallback(circleEntities);
                view.completeRefresh();


            }
        }

        @Override
        public void callbackErr(int errorCode) {
            // Failure also stops the refresh indicator. showLoadMoreErr runs for any failed load,
            // because this single callback cannot tell a refresh from a load-more.
            if (checkView()) {
                view.showLoadMoreErr();
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void loadUserShareListDown(int flag, long time) {

        Log.d(TAG, "loadUserShareListDown: " + flag + "--" +time);
        CircleManager.getService().loadUserShareListTimeDown(flag, time, mGetCircleListCallback);
    }

    @Override
    public void reqUserBasic2(int href) {

        Log.d(TAG, "reqUserBasic2: " + href);
        YueyunClient.getInstance().getFriendService().reqUserBasic2(href, userBasicCbk);
    }

    @Override
    public void reqCarteDetail(int bizinId) {

        Log.d(TAG, "reqUserBasic2: " + bizinId);
        BizinManager.getService().reqCarteDetail(bizinId, carteInfoCallback);
    }

    @Override
    public void downloadVideoFileTcp(String fileId) {

        Log.d(TAG, "downloadVideoFileTcp: " + fileId);
        // No callback is passed, so this method reports nothing back to the view.
        CircleManager.getService().downloadVideoFileTcp(fileId);
    }

    @Override
    public void clickParise(String id) {

        Log.d(TAG, "clickParise: " + id);
        CircleManager.getService().reqPraise(id, praiseCallback);
    }

    @Override
    public void reqDelShare(String shareId) {

        // Success leads to handleDeleteCircle, failure to showError.
        CircleManager.getService().reqDelShare(shareId, deleteCircleCallback);
    }
}
