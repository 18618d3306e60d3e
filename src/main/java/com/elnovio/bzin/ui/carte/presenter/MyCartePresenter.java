/*
 * Loads and shows a user's business card and checks whether that user is a friend. It also loads
 * the caller's own profile and asks the meet service to exchange cards. Each request hands an
 * anonymous callback to the meet or friend service, and the callback forwards the result to the
 * view only when checkView() passes. Separately, an edit listener is built in initNotify,
 * registered in registNotify and removed in unRegistNotify. When an edit notice arrives, it tells
 * the view to show the edited state.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bzin.ui.carte.contract.MyCarteContract;
import com.elnovio.bzinmeetlib.constant.IBzinMeetNotifyCallback;
import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.elnovio.bzinmeetlib.service.BzinMeetService;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class MyCartePresenter extends BaseAbsPresenter<MyCarteContract.View> implements MyCarteContract.Presenter {

    public static final String TAG = MyCartePresenter.class.getSimpleName();

    public MyCartePresenter(MyCarteContract.View view) {
        super(view);
    }

    /**
     * 获取名片
     */
    @Override
    public void reqMyCarte(int userId) {
        // Success and failure both call completeRefresh before handling the result, so a
        // pull-to-refresh indicator stops either way.
        BzinMeetService.getInstance().reqCarteDetail(userId,
                new IBzinMeetNotifyCallback.MyCarteDetailsCallback() {
                    @Override
                    public void callbackSucc(CarteEntity carteEntity) {
                        YLog.d(TAG, "callbackSucc: " + carteEntity);
                        if (checkView()) {
                            view.completeRefresh();
                            view.handleCarteDetails(carteEntity);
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
     * Held as a field so that every reqSelfInfo2 call reuses the same callback instead of building
     * a new one.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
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

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqIsFriends(int userId) {
        // The BooleanCallback has only a boolean result and no error path. The view therefore just
        // receives true or false.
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
    public void reqExchange(int userId) {
        // As in reqMyCarte, both outcomes end the refresh first. On success, only a signal is sent
        // to the view, with no data.
        BzinMeetService.getInstance().reqCarteExchange(userId, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleExchangeCarteSucc();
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
     * Set only in initNotify. The same instance must be passed to register and unregister so the
     * service can match it on removal.
     */
    private IBzinMeetNotifyCallback.EditNotify notify;

    @Override
    protected void initNotify() {
        super.initNotify();
        // The base setup runs first; the listener is then created here, so registNotify depends on
        // initNotify having run before it.
        notify = new IBzinMeetNotifyCallback.EditNotify() {
            @Override
            public void notifyEdit() {
                view.handleEditSuccess();
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Registers the listener created in initNotify. Edits reported by the meet service then
        // reach handleEditSuccess until unRegistNotify removes it.
        BzinMeetService.getInstance().registEditNotify(notify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        BzinMeetService.getInstance().unRegistEditNotify(notify);
    }
}
