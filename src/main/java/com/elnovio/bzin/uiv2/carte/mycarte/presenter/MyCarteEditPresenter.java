/*
 * Submits edits to the current user's carte and loads that user's basic info. reqEnterCarteInfo
 * forwards all ten fields to reqEditCarteInfo and answers with handleEnterCarteInfo or the error
 * code. reqSelfInfo2 goes to YueyunClient's friend service instead of BizinManager and hands the
 * bean to handleSelfInfo. The two requests share no state, so they may be called in any order.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.MyCarteEditContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class MyCarteEditPresenter extends BaseAbsPresenter<MyCarteEditContract.View> implements MyCarteEditContract.Presenter {
    public static final String TAG = MyCarteEditPresenter.class.getSimpleName();

    public MyCarteEditPresenter(MyCarteEditContract.View view) {
        super(view);
    }

    @Override
    public void reqEnterCarteInfo(String nickname, String sign, String company, String pos, String email, String wechat, String address, int gender, int industry, String desc) {
        // Logs only seven of the ten fields: wechat, gender and industry are left out. desc is
        // written before address rather than in parameter order.
        Log.d(TAG, "reqEnterCarteInfo: " + nickname + "," + sign + "," + company + "," + pos + "," + email + "," + desc + "," + address);
        // All ten values pass in parameter order with no checks, so null strings or any gender and
        // industry numbers reach the service unchanged.
        BizinManager.getService().reqEditCarteInfo(nickname, sign, company, pos, email, wechat, address, gender, industry, desc, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleEnterCarteInfo();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void reqSelfInfo2() {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    /**
     * Neither branch calls completeRefresh, unlike the edit callback above. Only the bean or the
     * error code is passed on, and only when checkView() allows it.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean bean) {
            if (checkView()) {
                view.handleSelfInfo(bean);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };
}
