/*
 * Fetches the friend list from the Yueyun friend service and forwards it to the FriendListContract
 * view. It also forwards the service's sync, user-change and friend add or delete notifications.
 * Raw IUserBasicBean data is wrapped into IFriendCarteEntity proxies before delivery, and each
 * view call is guarded by checkView. The three notify listeners are created in initNotify and
 * those same instances are registered and unregistered in registNotify and unRegistNotify, so
 * initNotify must run first.
 */
package com.elnovio.bzin.ui.friendlist.phonebook;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class FriendListPresenter extends BaseAbsPresenter<FriendListContract.View> implements FriendListContract.Presenter {
    public static final String TAG = FriendListPresenter.class.getSimpleName();

    /**
     * A single callback serves every reqFriendList call. It ends the refresh before delivering
     * data or an error, and it passes a null result on as null so the view clears its list.
     */
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> iUserBasicBeans) {
            if (checkView()){
                view.completeRefresh();
                if(null == iUserBasicBeans) {
                    view.handleFriendList(null);
                } else {
                    List<IFriendCarteEntity> friends = FriendCarteEntity.createProxyList(iUserBasicBeans);
                    view.handleFriendList(friends);
                }
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()){
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };


    private IFriendCallback.FriendSyncNotify friendSyncNotify;
    private IFriendCallback.UserChangeNotify userChangedNotify;
    private IFriendCallback.FriendChangeNotify friendChangeNotify;


    @Override
    protected void initNotify() {
        super.initNotify();

        // A sync without a friend list still reaches the view as null, which empties it. The
        // conversion runs before checkView, so it happens even when no view receives it.
        friendSyncNotify = new IFriendCallback.FriendSyncNotify() {
            @Override
            public void notifyFriendSync(FriendSyncBean friendSyncBean) {
                List<IUserBasicBean> friends = friendSyncBean.getFriends();
                if (null != friends) {
                    List<IFriendCarteEntity> friendCarteEntities = FriendCarteEntity.createProxyList(friends);
                    if (checkView()) {
                        view.handleFriendSync(friendCarteEntities);
                    }
                } else  if (checkView()) {
                    view.handleFriendSync(null);
                }
            }
        };

        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                // A null changed list is dropped without telling the view, unlike a null sync.
                List<IUserBasicBean> changedBeans = userChangedBean.getChangedBeans();
                if (null != changedBeans) {
                    List<IFriendCarteEntity> iFriendCarteEntities = FriendCarteEntity.createProxyList(changedBeans);
                    if (checkView()) {
                        view.notifyUserChange(iFriendCarteEntities);
                    }
                }
            }
        };

        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
                // One event can carry both an addition and a deletion. The addition is delivered
                // first, and each one is wrapped in a new proxy.
                IUserBasicBean addFriend = friendChangedBean.getAddFriend();
                if (addFriend != null) {
                    IFriendCarteEntity friendAdded = FriendCarteEntity.createProxy(addFriend);
                    if (checkView()) {
                        view.notifyFriendAdded(friendAdded);
                    }
                }
                IUserBasicBean deletedFriend = friendChangedBean.getDeletedFriend();
                if (deletedFriend != null) {
                    IFriendCarteEntity friendDeleted = FriendCarteEntity.createProxy(deletedFriend);
                    if (checkView()) {
                        view.notifyFriendDeleted(friendDeleted);
                    }
                }
            }
        };

    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().registerFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }

    public FriendListPresenter(FriendListContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }
}
