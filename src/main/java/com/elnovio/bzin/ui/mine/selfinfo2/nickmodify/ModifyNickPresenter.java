/*
 * Passes the view's requests to the YueyunClient friend service and turns its answers into View
 * calls. Each request has one callback field, created with the presenter and reused for every
 * call. Success and error results are delivered only when checkView() returns true; otherwise they
 * are dropped.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.nickmodify;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class ModifyNickPresenter extends BaseAbsPresenter<ModifyNickContract.View> implements ModifyNickContract.Presenter {
    public ModifyNickPresenter(ModifyNickContract.View view) {
        super(view);
    }

    @Override
    public void reqSelfNick2() {
        YueyunClient.getInstance().getFriendService().reqSelfNick2(userNickCallback);
    }

    @Override
    public void reqModifyNick(String text) {
        YueyunClient.getInstance().getFriendService().reqModifyNick(text, modifyNickCallback);
    }

    /**
     * Hands the loaded nick to the view unchanged; the cut to 10 characters happens in the
     * activity.
     */
    private IFriendCallback.UserNickCallback userNickCallback = new IFriendCallback.UserNickCallback() {
        @Override
        public void callbackSucc(String s) {
            if (checkView()) {
                view.handleSelfNick(s);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * Save result: on success the view confirms and closes, and on error the code goes to
     * showError.
     */
    private INotifyCallBack.CommonCallback modifyNickCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyNick();
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };
}
