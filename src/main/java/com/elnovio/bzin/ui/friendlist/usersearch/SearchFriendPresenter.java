/*
 * Sends a phone number to the SDK friend service's user search and reports the outcome to the
 * view. On success the list goes to handleSearchList, and on failure the error code goes to
 * showError. Each branch then calls completeRefresh, and both skip the view when checkView fails.
 */
package com.elnovio.bzin.ui.friendlist.usersearch;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class SearchFriendPresenter extends BaseAbsPresenter<SearchFriendContract.View> implements SearchFriendContract.Presenter {


    public SearchFriendPresenter(SearchFriendContract.View view) {
        super(view);
    }

    @Override
    public void reqSearchFriend(String phone) {
        YueyunClient.getInstance().getFriendService().reqSearchFriend(phone,searchCallback);
    }


    private IFriendCallback.UserSearchCallback searchCallback = new IFriendCallback.UserSearchCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {
            if (checkView()){
                view.handleSearchList(list);
                // completeRefresh follows the list, so progress is dismissed after a success as
                // well as after a failure.
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
                view.completeRefresh();
            }
        }
    };
}
