/*
 * Passes the screen's two requests to SDK services and routes their asynchronous replies back to
 * the view. Every callback first calls checkView, so a reply that arrives after the view is gone
 * is dropped. The account lookup reports success through handleSelfInfo. The card submission ends
 * the progress with completeRefresh before it reports either handleEnterCarteInfo or showError.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class SelfInfoCompletePresenter extends BaseAbsPresenter<SelfInfoCompleteContract.View> implements SelfInfoCompleteContract.Presenter {

    public static final String TAG = "SelfInfoCompleteP";


    public SelfInfoCompletePresenter(SelfInfoCompleteContract.View view) {
        super(view);

    }

    @Override
    public void reqSelfInfo2() {
        Log.d(TAG, "reqSelfInfo2: ");
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqEnterCarteInfo(String company, String name, String cellPhone, String email, String position, String address, String assist, String picPath) {
        Log.d(TAG, "reqEnterCarteInfo: " + company + "," + name + ","+ cellPhone+"," + email+","+ position+","+ picPath);
        // The service takes picPath and a null before address and assist, so its argument order
        // differs from this method's own parameters.
        BizinManager.getService().reqEnterCarteInfo(company, name, cellPhone, email, position, picPath, null, address, assist,new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleEnterCarteInfo();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

    /**
     * Kept in a field so every reqSelfInfo2 call shares one callback. Success does not call
     * completeRefresh, because the activity shows no progress for this lookup.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleSelfInfo(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };
}
