/*
 * Passes a phone number to the SDK friend service's user search and hands a successful result to
 * the view's handleSearchUser, but only while checkView allows it.
 */
package com.elnovio.bzin.ui.friendlist.topcontacts.search;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class PhontbookSearchPresenter extends BaseAbsPresenter<PhontbookSearchContract.View> implements PhontbookSearchContract.Presenter {
    public PhontbookSearchPresenter(PhontbookSearchContract.View view) {
        super(view);
    }

    @Override
    public void reqSearchFriend(String phone) {
        YueyunClient.getInstance().getFriendService().reqSearchFriend(phone,searchFriendCallback);
    }

    /**
     * One callback instance serves every request, so replies are not tied to the request that
     * caused them; the view acts on whatever clickContact it stored last.
     */
    private IFriendCallback.UserSearchCallback searchFriendCallback  = new IFriendCallback.UserSearchCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {
            if (checkView()) {
                view.handleSearchUser(list);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };
}
