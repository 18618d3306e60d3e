/*
 * Feeds the friend list screen from two services: YueyunClient's friend service supplies the list,
 * syncs, additions, deletions and user changes, and BizinManager supplies new-friend receipts. Raw
 * IUserBasicBean values are wrapped as FriendCarteEntity proxies before they reach the view.
 * initNotify builds five listeners, registNotify registers them and unRegistNotify unregisters the
 * same instances, so initNotify must run before registNotify. reqFriendList starts a fetch whose
 * result comes back through friendListCallback.
 */
package com.elnovio.bzin.ui.friendlist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class FriendPresenter extends BaseAbsPresenter<FriendContract.View> implements FriendContract.Presenter {


    public static final String TAG = FriendPresenter.class.getSimpleName();
    /**
     * The listener fields have no initializers, so values set by initNotify survive even if it
     * runs during the superclass constructor; unregistering needs these same instances.
     */
    private IFriendCallback.FriendChangeNotify friendChangeNotify;
    private IFriendCallback.FriendSyncNotify friendSyncNotify;
    private IFriendCallback.UserChangeNotify userChangedNotify;
    private IBizinNotifyCallback.ReceiveNewFriendNotify newFriendNotify;
    private IFriendCallback.InviteUnreadCountChangedNotify unreadCountChangedNotify;
    public FriendPresenter(FriendContract.View view) {
        super(view);
    }


    @Override
    protected void initNotify() {
        super.initNotify();
        friendSyncNotify = new IFriendCallback.FriendSyncNotify() {
            @Override
            public void notifyFriendSync(FriendSyncBean friendSyncBean) {
                // A sync without a friend list is forwarded as null rather than as an empty list,
                // so the view has to treat null as a case of its own.
                List<IUserBasicBean> friendList = friendSyncBean.getFriends();
                if (friendList != null){
                    List<IFriendCarteEntity> carteList = FriendCarteEntity.createProxyList(friendList);
                    if (checkView()){
                        view.handleFriendSync(carteList);
                    }
                }else {
                    if (checkView()){
                        view.handleFriendSync(null);
                    }
                }
            }
        };
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                // A change event without a list is dropped entirely.
                List<IUserBasicBean> changedList = userChangedBean.getChangedBeans();
                if (changedList != null){
                    List<IFriendCarteEntity> carteEntityList = FriendCarteEntity.createProxyList(changedList);
                    if (checkView()){
                        view.notifyUserChange(carteEntityList);
                    }
                }
            }
        };
        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {

                // One event may carry both an added and a deleted friend; the addition is reported
                // first, and each side becomes a new proxy rather than an entry the view already
                // holds.
                IUserBasicBean addBean = friendChangedBean.getAddFriend();
                if (addBean != null){
                    FriendCarteEntity entity = FriendCarteEntity.createProxy(addBean);
                    if (checkView()){
                        view.notifyFriendAdded(entity);
                    }
                }

                IUserBasicBean deleteBean =  friendChangedBean.getDeletedFriend();
                if (deleteBean != null){
                    FriendCarteEntity entity = FriendCarteEntity.createProxy(deleteBean);
                    if (checkView()){
                        view.notifyFriendDeleted(entity);
                    }
                }
            }
        };
        newFriendNotify = new IBizinNotifyCallback.ReceiveNewFriendNotify() {
            @Override
            public void notifyReceive(int count) {
                // The count argument is not used; the marker depends only on the stored boolean
                // under the user's id plus "-hasNewFriend", which defaults to false when absent.
                if ((boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                        YueyunClient.getInstance().getSelfId() + "-hasNewFriend",false)){
                    view.hasMsg();
                }
            }
        };
        unreadCountChangedNotify = new IFriendCallback.InviteUnreadCountChangedNotify() {
            @Override
            public void notifyInviteUnreadCountChanged(int unReadCount) {
                // Reads the same stored flag as the new-friend receipt, so either event can raise
                // the marker; unReadCount itself is ignored.
                if ((boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                        YueyunClient.getInstance().getSelfId() + "-hasNewFriend", false)){
                    view.hasMsg();
                }
            }
        };
    }

    /**
     * The listeners span two services, and each registration here has a matching unregistration in
     * unRegistNotify.
     */
    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().registerFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
        BizinManager.getService().registReceiveNotify(newFriendNotify);
        YueyunClient.getInstance().getFriendService().registerInviteUnreadCountChangeNotify(unreadCountChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
        BizinManager.getService().unRegistReceiveNotify(newFriendNotify);
        YueyunClient.getInstance().getFriendService().unregisterInviteUnreadCountChangeNotify(unreadCountChangedNotify);
    }

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> iUserBasicBeanList) {
            // completeRefresh runs on success and on error, so the refresh indicator ends either
            // way; nothing reaches the view once checkView fails.
            if (checkView()){
                view.completeRefresh();
                // A null list is passed through as null instead of being wrapped.
                if (iUserBasicBeanList == null){
                    view.handleFriendList(null);
                }else {
                    List<IFriendCarteEntity> carteEntityList = FriendCarteEntity.createProxyList(iUserBasicBeanList);
                    view.handleFriendList(carteEntityList);
                }
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };


    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
         YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqReceiveNum() {
        Log.d(TAG, "reqReceiveNum: ");

    }
}
