/*
 * Fetches the friend list from the Yueyun SDK's friend service and passes it to the search view.
 * reqFriendList hands the shared friendListCallback to the service; success converts the SDK beans
 * into IFriendCarteEntity proxies, and failure forwards the error id.
 */
package com.elnovio.bzin.ui.friendlist.cartelist.search;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class CarteListSearchPresenter extends BaseAbsPresenter<CarteListSearchContract.View> implements CarteListSearchContract.Presenter{
    public CarteListSearchPresenter(CarteListSearchContract.View view) {
        super(view);
    }

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> friends) {
            // checkView guards every reply so that nothing reaches a view that has gone away;
            // completeRefresh runs first so the progress is dismissed whether or not data follows.
            if (checkView()) {
                view.completeRefresh();
                if (friends == null) {
                    // A null list is passed on as null, and the view treats it as empty.
                    view.handleFriendList(null);
                } else {
                    List<IFriendCarteEntity> result = FriendCarteEntity.createProxyList(friends);
                    view.handleFriendList(result);
                }
            }
        }

        @Override
        public void callbackErr(int errorId) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorId);
            }
        }
    };

    @Override
    public void reqFriendList() {
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }
}
