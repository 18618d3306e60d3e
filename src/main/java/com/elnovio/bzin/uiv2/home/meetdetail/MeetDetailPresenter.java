/*
 * Connects the meet detail view to BizinManager's service. It requests the user's own basic info
 * and a meet's sign-in status, and passes sign-up notifications on to the view. Each request type
 * reuses one callback object, and a result reaches the view only when checkView() passes. The
 * sign-up notify is built in initNotify, then registered in registNotify and unregistered in
 * unRegistNotify.
 */
package com.elnovio.bzin.uiv2.home.meetdetail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;

public class MeetDetailPresenter extends BaseAbsPresenter<MeetDetailContract.View> implements MeetDetailContract.Presenter {

    private IBizinNotifyCallback.MeetSignUpNotify meetSignUpNotify;

    public MeetDetailPresenter(MeetDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Built here rather than at the field declaration, so registNotify and unRegistNotify
        // depend on initNotify having run first. Both pass this same instance, so the unregister
        // matches the register.
        meetSignUpNotify = new IBizinNotifyCallback.MeetSignUpNotify() {
            @Override
            protected void notifyMeetSignUp(IBizinMeetEntity meetEntity) {
                if (checkView()) {
                    view.notifyMeetSignUp(meetEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        BizinManager.getService().registerBizinMeetSignUpNotify(meetSignUpNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        BizinManager.getService().unregisterBizinMeetSignUpNotify(meetSignUpNotify);
    }

    /**
     * Errors are ignored here and in mSignInSelfInfoCallback, so the view hears nothing when the
     * request fails.
     */
    private IBizinNotifyCallback.BizinCarteDetailCallback mSelfInfoCallback = new IBizinNotifyCallback.BizinCarteDetailCallback() {

        @Override
        public void callbackSucc(IBizinUserBasic userBasic) {
            if (checkView()) {
                view.handleSelfInfo(userBasic);
            }
        }

        @Override
        public void callbackErr(int err) {

        }
    };

    /**
     * This makes the same request as mSelfInfoCallback but reports through handleSelfInfoForSignIn. The
     * view can then tell which of its two calls a result belongs to.
     */
    private IBizinNotifyCallback.BizinCarteDetailCallback mSignInSelfInfoCallback = new IBizinNotifyCallback.BizinCarteDetailCallback() {

        @Override
        public void callbackSucc(IBizinUserBasic userBasic) {
            if (checkView()) {
                view.handleSelfInfoForSignIn(userBasic);
            }
        }

        @Override
        public void callbackErr(int err) {

        }
    };

    private IBizinNotifyCallback.SignInStatusCallback signInStatusCallback = new IBizinNotifyCallback.SignInStatusCallback() {

        @Override
        public void callbackSucc(Boolean signIn) {
            // completeRefresh runs before the result is handled, on success and on error alike, so
            // the refresh indicator stops however the request ends.
            if (checkView()) {
                view.completeRefresh();
                view.handleSignStatus(signIn);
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

    @Override
    public void reqBizinSelfBasicInfo() {
        BizinManager.getService().reqBizinSelfBasicInfo(mSelfInfoCallback);
    }

    @Override
    public void reqBizinSelfBasicInfoForSignIn() {
        BizinManager.getService().reqBizinSelfBasicInfo(mSignInSelfInfoCallback);
    }

    @Override
    public void reqSignStatus(String meetId) {
        // Sign-in status is read per meetId. The answer comes back through signInStatusCallback,
        // which ends the refresh and then passes the Boolean to handleSignStatus or the error code
        // to showError.
        BizinManager.getService().reqSummitSignInStatus(meetId, signInStatusCallback);
    }
}
