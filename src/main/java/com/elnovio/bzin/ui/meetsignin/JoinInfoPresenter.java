/*
 * Fetches the data for the meeting join-info screen and hands each answer to the view. Each
 * request runs asynchronously through BizinManager or YueyunClient. Its callback first checks that
 * the view is still attached, then ends the progress display and passes either the result or the
 * error code to the view.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class JoinInfoPresenter extends BaseAbsPresenter<JoinInfoContract.View> implements JoinInfoContract.Presenter {

    public static final String TAG = "SignInPresenter";

    public JoinInfoPresenter(JoinInfoContract.View view) {
        super(view);
    }

    @Override
    public void reqSummitMeetingList(String meetId) {
        Log.d(TAG, "reqSummitMeetingList: " + meetId);
        // The meetId argument is only logged here; the request asks for the meeting list with 1
        // and -1, and the fragment picks the matching meeting out of the returned list.
        BizinManager.getService().reqBizinMeetList(1, -1, new IBizinNotifyCallback.BizinMeetListCallback() {
            @Override
            public void callbackSucc(List<IBizinMeetEntity> list) {
                // Drops the result if checkView reports the view gone, so nothing touches a
                // destroyed fragment.
                if (!checkView()) {
                    return;
                }
                view.completeRefresh();
                view.handleSummitMeetingList(list);
            }

            @Override
            public void callbackErr(int i) {
                if (!checkView()) {
                    return;
                }
                view.completeRefresh();
                view.showError(i);

            }
        });
    }

    @Override
    public void reqCarteDetail() {
        // Requests the card details of the signed-in user, identified by the client's own id.
        BizinManager.getService().reqCarteDetail(YueyunClient.getInstance().getSelfId(), new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> list) {
                if (!checkView()) {
                    return;
                }
                // Handles the list before ending the refresh; with an empty list, the view starts
                // reqSelfInfo from inside this call.
                view.handleCarteList(list);
                view.completeRefresh();
            }

            @Override
            public void callbackErr(int i) {
                if (!checkView()) {
                    return;
                }
                view.completeRefresh();
                view.showError(i);
            }
        });
    }

    @Override
    public void reqSelfInfo() {
        // Asks the friend service for the user's own basic info, which the view uses as a fallback
        // when there is no card.
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean iUserBasicBean) {
                if (!checkView()) {
                    return;
                }
                view.completeRefresh();
                view.handleSelfInfo(iUserBasicBean);
            }

            @Override
            public void callbackErr(int i) {
                if (!checkView()) {
                    return;
                }
                view.completeRefresh();
                view.showError(i);
            }
        });
    }


}
