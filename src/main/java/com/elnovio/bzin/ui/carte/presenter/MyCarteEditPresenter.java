/*
 * Saves the user's business card fields through the meet service, then reports success or an error
 * code to the edit view. It also loads the signed-in user's basic profile through the friend
 * service. A single stored callback returns that profile to the view. Every view call sits behind
 * checkView(), so a reply that arrives when checkView() is false changes nothing on screen.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bzin.ui.carte.contract.MyCarteEditContract;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class MyCarteEditPresenter extends BaseAbsPresenter<MyCarteEditContract.View>
        implements MyCarteEditContract.Presenter {

    public static final String TAG = MyCarteEditPresenter.class.getSimpleName();

    public MyCarteEditPresenter(MyCarteEditContract.View view) {
        super(view);
    }

    @Override
    public void reqEnterCarteInfo(String company, String position, String mobile, String email, String name, String title, String backGroundUrl, String workDesc, String address, String backGroundId, int validityTime) {
        YLog.d(TAG, "reqEnterCarteInfo: " + company + "," + position + "," +
                mobile + "," + email + "," + name + "," + title + "," + address);
        // The arguments here are in a different order from this method's own parameters: workDesc
        // and address come before backGroundUrl and backGroundId. Keep this in mind when adding or
        // reordering fields.
        BzinMeetManager.getService().reqEnterCarteInfo(company, position, mobile,
                email, name, title, workDesc, address, backGroundUrl, backGroundId, validityTime, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                // Both outcomes dismiss the progress indicator before reporting, so it is closed
                // whether the save succeeds or fails.
                if (checkView()) {
                    view.dismissProgress();
                    view.handleEnterCarteInfo();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.dismissProgress();
                    view.showError(errCode);
                }
            }
        });
    }

    /**
     * One callback instance, held in a field, serves every reqSelfInfo2 call. It passes either the
     * profile or the error code to the view.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean iUserBasicBean) {
            if (checkView()) {
                view.handleSelfInfo(iUserBasicBean);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }

        }
    };

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

}
