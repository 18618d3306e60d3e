/*
 * Passes the view's requests to the YueyunClient friend service and turns its answers into View
 * calls. Loading asks for the user's whole extra info and keeps only the signature from it. Each
 * request reuses one callback field, and results reach the view only when checkView() returns
 * true.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.singaturemodify;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class ModifySignaturePresenter extends BaseAbsPresenter<ModifySignatureContract.View> implements ModifySignatureContract.Presenter {
    public ModifySignaturePresenter(ModifySignatureContract.View view) {
        super(view);
    }

    @Override
    public void reqSelfSignature() {
        YueyunClient.getInstance().getFriendService().reqSelfExtraInfo2(extraInfoCallback);
    }

    @Override
    public void reqModifySignature(String text) {
        YueyunClient.getInstance().getFriendService().reqModifySignature2(text, modifySignatureCallback);
    }

    /**
     * Only getSignature() is read from the returned bean; the rest of it is dropped.
     */
    private IFriendCallback.DetailInfoCallback extraInfoCallback = new IFriendCallback.DetailInfoCallback() {
        @Override
        public void callbackSucc(UserExtraBean userExtraBean) {
            if (checkView()) {
                view.handleSelfSignature(userExtraBean.getSignature());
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
    private INotifyCallBack.CommonCallback modifySignatureCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifySignature();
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
