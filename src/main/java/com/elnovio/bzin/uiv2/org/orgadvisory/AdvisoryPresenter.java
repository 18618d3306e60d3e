/*
 * Forwards send and reply requests to the OrgManager service, each with its own callback, and
 * reports the outcome to the view. On success the view gets handleSendSucc or handleReplySucc. On
 * error it gets completeRefresh to end the progress display, then showError with the code. Every
 * callback passes results on only when checkView returns true.
 */
package com.elnovio.bzin.uiv2.org.orgadvisory;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

class AdvisoryPresenter extends BaseAbsPresenter<AdvisoryContract.View> implements AdvisoryContract.Presenter {

    public AdvisoryPresenter(AdvisoryContract.View view) {
        super(view);
    }

    @Override
    public void reqSendLeaveMsg(String orgId, int targetUserId, String content, List<String> listPicPath) {
        // The picture list is handed over as the same instance the fragment holds.
        OrgManager.getService().reqSendLeaveMsg(orgId, targetUserId, content, listPicPath, mSendCallback);
    }

    @Override
    public void reqReplayLeaveMsg(String leaveMsgId, String content, List<String> listPicPath) {
        OrgManager.getService().reqReplayLeaveMsg(leaveMsgId, content, listPicPath, mReplyCallback);
    }

    @Override
    public int getSelfId() {
        // Returns the id reported by the YueyunClient singleton; nothing in this screen calls it.
        return YueyunClient.getInstance().getSelfId();
    }

    private INotifyCallBack.CommonCallback mSendCallback = new INotifyCallBack.CommonCallback() {

        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleSendSucc();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                // completeRefresh comes before showError so that the progress dialog is gone
                // before the error is displayed.
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback mReplyCallback = new INotifyCallBack.CommonCallback() {

        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleReplySucc();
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
