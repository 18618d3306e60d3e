/*
 * Forwards the sign-up and self-info requests to the service returned by
 * BizinManager.getService(), each with one of two callback fields created along with the
 * presenter. Every callback branch that touches the view first checks checkView(), so a reply
 * reaches the view only when that check passes. A successful sign-up goes to handleMeetSignUp; a
 * failed one calls completeRefresh and then showError with the code. A self-info success goes to
 * handleSelfInfo.
 */
package com.elnovio.bzin.uiv2.home.meetsignup;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class MeetSignUpPresenter extends BaseAbsPresenter<MeetSignUpContract.View> implements MeetSignUpContract.Presenter {

    public MeetSignUpPresenter(MeetSignUpContract.View view) {
        super(view);
    }

    @Override
    public void reqBizinMeetSignUp(String meetId, String compName, String position, long cellphone, String name) {
        BizinManager.getService().reqBizinMeetSignUp(meetId, compName, position, cellphone, name, callback);
    }

    @Override
    public void reqBizinSelfBasicInfo() {
        BizinManager.getService().reqBizinSelfBasicInfo(selfInfoCallback);
    }


    /**
     * One instance serves every sign-up request, so overlapping requests all report through the
     * same view methods.
     */
    private INotifyCallBack.CommonCallback callback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView())
                view.handleMeetSignUp();
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                // The progress dialog is dismissed before the error toast and only on failure; on
                // success the view closes itself instead.
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    private IBizinNotifyCallback.BizinCarteDetailCallback selfInfoCallback = new IBizinNotifyCallback.BizinCarteDetailCallback() {
        @Override
        public void callbackSucc(IBizinUserBasic userBasic) {
            if (checkView())
                view.handleSelfInfo(userBasic);
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };


}
