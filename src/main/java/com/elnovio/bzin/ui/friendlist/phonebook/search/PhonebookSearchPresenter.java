/*
 * Fetches the friend list from the YueyunClient friend service and hands it to the view as
 * IFriendCarteEntity items. reqFriendList passes the shared friendListCallback. Both its success
 * and error paths first call completeRefresh and then deliver either the list or the error code,
 * and they do so only while checkView() returns true.
 */
package com.elnovio.bzin.ui.friendlist.phonebook.search;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class PhonebookSearchPresenter extends BaseAbsPresenter<PhonebookSearchContract.View> implements PhonebookSearchContract.Presenter {
    public PhonebookSearchPresenter(PhonebookSearchContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendList() {
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {
            if (checkView()) {
                view.completeRefresh();
                // A null list is passed on as null, which the view treats as empty; otherwise each
                // IUserBasicBean is wrapped by FriendCarteEntity.createProxyList.
                if (list == null) {
                    view.handleFriendList(null);
                } else {
                    List<IFriendCarteEntity> friends = FriendCarteEntity.createProxyList(list);
                    view.handleFriendList(friends);
                }
            }
        }

        @Override
        public void callbackErr(int err) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(err);
            }
        }
    };
}
