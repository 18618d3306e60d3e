/*
 * Fetches the friend list from the Yueyun friend service and listens for its sync, user-change and
 * friend-change pushes. Each incoming IUserBasicBean is converted to an IFriendCarteEntity through
 * FriendCarteEntity before it reaches the view. Results are forwarded only when checkView passes.
 * The listener fields stay null until initNotify runs, so initNotify must come before
 * registNotify. unRegistNotify removes the same three listeners that registNotify added.
 */
package com.elnovio.bzin.ui.friendlist.cartelist;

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

public class CarteListPresenter extends BaseAbsPresenter<CarteListContract.View> implements CarteListContract.Presenter {

    public static final String TAG = CarteListPresenter.class.getSimpleName();


    /**
     * Handles the single list request. completeRefresh is called on both success and error so the
     * progress indicator always closes.
     */
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {
            if(checkView()){
                view.completeRefresh();
                // A null list is passed on as null, which the view treats as an empty list.
                if(null == list){
                    view.handleFriendList(null);
                }else{
                    List<IFriendCarteEntity> friendBeans = FriendCarteEntity.createProxyList(list);
                    view.handleFriendList(friendBeans);
                }
            }
        }

        @Override
        public void callbackErr(int code) {
            if(checkView()){
                view.completeRefresh();
                view.showError(code);
            }
        }
    };


    private IFriendCallback.FriendSyncNotify friendSyncNotify;
    private IFriendCallback.UserChangeNotify userChangedNotify;
    private IFriendCallback.FriendChangeNotify friendChangeNotify;

    public CarteListPresenter(CarteListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        friendSyncNotify = new IFriendCallback.FriendSyncNotify() {
            @Override
            public void notifyFriendSync(FriendSyncBean bean) {
                // A sync with no friends still reaches the view as null and clears its list.
                List<IUserBasicBean> basicBeans = bean.getFriends();
                if(basicBeans != null){
                    List<IFriendCarteEntity> friendBeans = FriendCarteEntity.createProxyList(basicBeans);
                    if(checkView()){
                        view.handleFriendSync(friendBeans);
                    }
                }else{
                    if(checkView()){
                        view.handleFriendSync(null);
                    }
                }
            }
        };

        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                List<IUserBasicBean> changedFriends = bean.getChangedBeans();
                // A null change list is ignored, so the view gets no callback.
                if(changedFriends != null){
                    List<IFriendCarteEntity> friends = FriendCarteEntity.createProxyList(changedFriends);
                    if(checkView()){
                        view.notifyUserChange(friends);
                    }
                }
            }
        };

        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean bean) {
                // One bean can carry both an added and a deleted friend; the addition is delivered
                // first, then the deletion.
                IUserBasicBean addFriend = bean.getAddFriend();
                if(addFriend != null){
                    IFriendCarteEntity friend = FriendCarteEntity.createProxy(addFriend);
                    if(checkView()){
                        view.notifyFriendAdded(friend);
                    }

                }

                IUserBasicBean deletedFriend = bean.getDeletedFriend();
                if(deletedFriend != null ){
                    IFriendCarteEntity friendDeleted = FriendCarteEntity.createProxy(deletedFriend);
                    if(checkView()){
                        view.notifyFriendDeleted(friendDeleted);
                    }
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Registers all three listeners; each is paired with an unregister in unRegistNotify.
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

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        // Returns immediately; the result comes back through friendListCallback.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }
}
