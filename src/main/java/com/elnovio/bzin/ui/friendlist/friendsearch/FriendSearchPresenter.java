/*
 * Fetches the friend card list from the meet service and passes a successful result to the view.
 * reqFriendList hands the shared friendListCallback to the service, and its success path calls
 * handleFriendList only when checkView returns true.
 */
package com.elnovio.bzin.ui.friendlist.friendsearch;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bzinmeetlib.constant.IBzinMeetNotifyCallback;
import com.elnovio.bzinmeetlib.entities.interfaces.IFriendCarteEntity;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;

import java.util.List;

public class FriendSearchPresenter extends BaseAbsPresenter<FriendSearchContract.View> implements FriendSearchContract.Presenter {
    public FriendSearchPresenter(FriendSearchContract.View view) {
        super(view);
    }

    private IBzinMeetNotifyCallback.FriendCarteListCallback friendListCallback = new IBzinMeetNotifyCallback.FriendCarteListCallback() {
        @Override
        public void callbackSucc(List<IFriendCarteEntity> iFriendCarteEntities) {
            // Results are delivered only when checkView returns true. Otherwise the list is
            // dropped.
            if(checkView()){
                view.handleFriendList(iFriendCarteEntities);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    @Override
    public void reqFriendList() {
        BzinMeetManager.getService().reqCarteList(friendListCallback);
    }
}
