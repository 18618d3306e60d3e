/*
 * Turns friend-service and Bizin-service results and pushes into calls on the friend tab's view.
 * Each request method hands one of four long-lived callback fields to a service. Every callback
 * checks checkView() before touching the view. Friend-service user lists are wrapped with
 * FriendCarteEntity.createProxyList before they reach the view. initNotify builds five push
 * listeners, registNotify registers them with the friend service and BizinManager, and
 * unRegistNotify removes the same instances, so initNotify has to run first. Two of those pushes
 * and reqReceiveNum read the same per-user "-hasNewFriend" preference flag to decide whether to
 * call view.hasMsg().
 */
package com.elnovio.bzin.ui.friendlist.friendtabnew;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleListData;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bizinv2.service.BizinService;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class FriendNewPresenter extends BaseAbsPresenter<FriendNewContract.View> implements FriendNewContract.Presenter {

    public static final String TAG = FriendNewPresenter.class.getSimpleName();

    /**
     * Created in initNotify and passed unchanged to both register and unregister calls, so
     * unregistering removes exactly the listener that was registered.
     */
    private IFriendCallback.FriendChangeNotify friendChangeNotify;
    private IFriendCallback.UserChangeNotify userChangedNotify;
    private IFriendCallback.FriendSyncNotify friendSyncNotify;
    private IFriendCallback.InviteUnreadCountChangedNotify unreadCountChangedNotify;
    private IBizinNotifyCallback.ReceiveNewFriendNotify newFriendNotify;
    /**
     * Receives reqFriendList results; both paths call completeRefresh first so the refresh
     * indicator stops whatever the outcome, and a null list is forwarded as null rather than
     * converted.
     */
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {
            Log.d(TAG, "friendListCallback callbackSucc: " + list);
            // When checkView() fails the result is dropped, so a response arriving after the view
            // is gone calls nothing on it.
            if (checkView()) {
                view.completeRefresh();
                if (list == null) {
                    view.handleFriendList(null);
                } else {
                    List<IFriendCarteEntity> carteList = FriendCarteEntity.createProxyList(list);
                    view.handleFriendList(carteList);
                }
            }
        }

        // Errors also end the refresh before the error is shown.
        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errType);
            }
        }
    };

    /**
     * Shared by reqBizinMeetList and reqOngoingMeetList, so both results land in
     * handleMeetPhonebookData; unlike the friend-list and carte callbacks it never calls
     * completeRefresh.
     */
    private IBizinNotifyCallback.BizinMeetListCallback bizinMeetListCallback = new IBizinNotifyCallback.BizinMeetListCallback() {
        @Override
        public void callbackSucc(List<IBizinMeetEntity> list) {
            if (checkView()) {
                view.handleMeetPhonebookData(list);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.showError(errType);
            }
        }
    };

    /**
     * Passes the whole BusinessCircleListData to the view without conversion.
     */
    private IBizinNotifyCallback.BizinBusiCircleListCallback busiCircleCallback = new IBizinNotifyCallback.BizinBusiCircleListCallback() {
        @Override
        public void callbackSucc(BusinessCircleListData businessCircleList) {
            if (checkView()) {
                view.handleBusinessCircleData(businessCircleList);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.showError(errType);
            }
        }
    };

    /**
     * Receives reqMyCarte results; like friendListCallback it ends the refresh on both success and
     * error.
     */
    private IBizinNotifyCallback.BizinCarteDetailListCallback carteDetailCallback = new IBizinNotifyCallback.BizinCarteDetailListCallback() {
        @Override
        public void callbackSucc(List<IBizinUserBasic> iBizinUserBasics) {
            Log.d(TAG, "callbackSucc: "+iBizinUserBasics);
            if (checkView()) {
                view.completeRefresh();
                view.handleCarteDetails(iBizinUserBasics);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errType);
            }
        }
    };

    public FriendNewPresenter(FriendNewContract.View view) {
        super(view);
    }

    @Override
    public void reqBusinessCircleData() {
        // The result arrives in busiCircleCallback.
        BizinManager.getService().reqBusinessCircleList(1, busiCircleCallback);
    }

    @Override
    protected void initNotify() {
        // The base class sets up its own listeners first.
        super.initNotify();
        // A null friend list still produces a handleFriendSync(null) call, so the view hears about
        // every sync; the proxy list is built before checkView, even if it is then dropped.
        friendSyncNotify = new IFriendCallback.FriendSyncNotify() {
            @Override
            public void notifyFriendSync(FriendSyncBean friendSyncBean) {
                List<IUserBasicBean> syncFriends = friendSyncBean.getFriends();
                if (syncFriends != null) {
                    List<IFriendCarteEntity> list = FriendCarteEntity.createProxyList(syncFriends);
                    if (checkView()) {
                        view.handleFriendSync(list);
                    }
                } else {
                    if (checkView()) {
                        view.handleFriendSync(null);
                    }
                }
            }
        };
        // Unlike the sync push, a null changed list produces no view call at all.
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                List<IUserBasicBean> changedBeans = userChangedBean.getChangedBeans();
                if (changedBeans != null) {
                    List<IFriendCarteEntity> carteEntityList = FriendCarteEntity.createProxyList(changedBeans);
                    if (checkView()) {
                        view.notifyUserChange(carteEntityList);
                    }
                }
            }
        };
        // One change bean may carry both an added and a deleted friend; each is handled on its
        // own, the addition first, and either may be absent.
        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
                IUserBasicBean addFriendEntity = friendChangedBean.getAddFriend();
                if (addFriendEntity != null) {
                    FriendCarteEntity carteEntity = FriendCarteEntity.createProxy(addFriendEntity);
                    if (checkView()) {
                        view.notifyFriendAdded(carteEntity);
                    }
                }

                IUserBasicBean delFriendEntity = friendChangedBean.getDeletedFriend();
                if (delFriendEntity != null) {
                    FriendCarteEntity carteEntity = FriendCarteEntity.createProxy(delFriendEntity);
                    if (checkView()) {
                        view.notifyFriendDeleted(carteEntity);
                    }
                }
            }
        };
        // The count argument is not used; the decision rests only on the stored flag, so hasMsg is
        // called only while that flag is true.
        newFriendNotify = new IBizinNotifyCallback.ReceiveNewFriendNotify() {
            @Override
            public void notifyReceive(int i) {
                // The key is the self id plus a suffix, so self id 42 reads "42-hasNewFriend"; a
                // missing key yields the default false and no view call.
                boolean hasNewFriend = (boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                        YueyunClient.getInstance().getSelfId() + "-hasNewFriend", false);
                if (hasNewFriend && checkView()) {
                    view.hasMsg();
                }
            }
        };
        // Same flag check as newFriendNotify, reached through the friend service's unread-invite
        // push instead of the Bizin receive push.
        unreadCountChangedNotify = new IFriendCallback.InviteUnreadCountChangedNotify() {
            @Override
            public void notifyInviteUnreadCountChanged(int i) {
                boolean hasNewFriend = (boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                        YueyunClient.getInstance().getSelfId() + "-hasNewFriend", false);
                if (hasNewFriend && checkView()) {
                    view.hasMsg();
                }
            }
        };
    }

    /**
     * Four listeners go to the friend service and one to BizinManager; each must already be set by
     * initNotify.
     */
    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().registerFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
        YueyunClient.getInstance().getFriendService().registerInviteUnreadCountChangeNotify(unreadCountChangedNotify);
        BizinManager.getService().registReceiveNotify(newFriendNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Removal order differs from registration, but every listener registered in registNotify
        // is removed here.
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
        BizinManager.getService().unRegistReceiveNotify(newFriendNotify);
        YueyunClient.getInstance().getFriendService().unregisterInviteUnreadCountChangeNotify(unreadCountChangedNotify);
    }

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqReceiveNum() {
        // Reads the flag synchronously on the caller's thread and only ever signals a positive; it
        // never clears the flag or reports a false state to the view.
        Log.d(TAG, "reqReceiveNum: ");
        // Received cards not yet looked at are kept as the "-hasNewFriend" flag (set by the carte
        // push, cleared when the new-friends page opens).
        boolean hasNewFriend = (boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                YueyunClient.getInstance().getSelfId() + "-hasNewFriend", false);
        if (hasNewFriend && checkView()) {
            view.hasMsg();
        }
    }

    /**
     * Loads meets for the id from getSelfId; results go through bizinMeetListCallback, the same
     * path as reqOngoingMeetList.
     */
    @Override
    public void reqBizinMeetList(int page, int pageSize) {
        BizinService.getInstance().reqBizinMeetList(1, YueyunClient.getInstance().getSelfId(), bizinMeetListCallback);
    }

    @Override
    public void reqMyCarte(int carteId) {
        // The carte id is passed through unchanged; the details come back in carteDetailCallback.
        BizinManager.getService().reqCarteDetail(carteId,carteDetailCallback);
    }

    @Override
    public void reqOngoingMeetList() {
        BizinManager.getService().reqOngoingMeetList(bizinMeetListCallback);
    }
}
