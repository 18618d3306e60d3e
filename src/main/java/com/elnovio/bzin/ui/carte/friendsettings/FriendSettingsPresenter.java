/*
 * Sends a delete-friend request by user id through the Yueyun friend service and passes the
 * outcome back to the view. Both outcomes first call completeRefresh, then handleDelFriend on
 * success or showError with the code on failure. Neither branch touches the view unless
 * checkView() passes.
 */
package com.elnovio.bzin.ui.carte.friendsettings;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class FriendSettingsPresenter extends BaseAbsPresenter<FriendSettingsContract.View> implements FriendSettingsContract.Presenter {


    public FriendSettingsPresenter(FriendSettingsContract.View view) {
        super(view);
    }

    @Override
    public void reqDelFriend(int userId) {
        YueyunClient.getInstance().getFriendService().reqDelFriend(userId, delFriendCallback);
    }

    /**
     * One callback instance serves every request, so overlapping deletes all report through these
     * same handlers.
     */
    private INotifyCallBack.CommonCallback delFriendCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleDelFriend();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };


}
