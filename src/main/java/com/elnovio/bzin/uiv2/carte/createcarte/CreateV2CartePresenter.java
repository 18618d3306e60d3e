/*
 * Presenter for the card-creation screen: it fetches the signed-in user's basic profile and
 * submits the entered card fields to the card service. Each request has a callback object held in
 * a field. That callback passes the result on to the view only while checkView() passes.
 */
package com.elnovio.bzin.uiv2.carte.createcarte;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class CreateV2CartePresenter extends BaseAbsPresenter<CreateV2CarteContract.View> implements CreateV2CarteContract.Presenter {

    public static final String TAG = CreateV2CartePresenter.class.getSimpleName();


    public CreateV2CartePresenter(CreateV2CarteContract.View view) {
        super(view);
    }

    /**
     * Kept in a field so the same instance serves every reqSelfInfo2 call; success hands the
     * profile to handleSelfInfo, and failure sends the error type to showError.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if(checkView()){
                view.handleSelfInfo(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if(checkView()){
                view.showError(errorType);
            }
        }
    };

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    /**
     * On success the progress dialog is closed before handleEnterCarteInfo finishes the screen; on
     * error it is closed before the error is shown, so the dialog does not stay up after a reply.
     */
    private INotifyCallBack.CommonCallback enterCarteInfoCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.completeRefresh();
                view.handleEnterCarteInfo();
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if(checkView()){
                view.completeRefresh();
                view.showError(errorType);
            }
        }
    };

    @Override
    public void reqEnterCarteInfo(String company, String role, String phone, String emails, String name, String logoFile, String extra1, String feature, String addr, String extra2, int type) {
        // 录入名片信息
        Log.d(TAG, "reqEnterCarteInfo: " + company + "," + role + "," + phone + "," + emails + "," + name + "," + logoFile + "," + addr);
        // Passes company, role, phone, emails, name, logoFile, feature and addr to the service,
        // with null in the last data slot.
        BizinManager.getService().reqEnterCarteInfo(company, role, phone, emails, name, logoFile, feature, addr, null, enterCarteInfoCallback);
    }


}
