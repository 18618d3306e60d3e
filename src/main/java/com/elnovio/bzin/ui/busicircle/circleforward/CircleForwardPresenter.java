/*
 * Sends forward requests to the circle service and relays the outcome to the view. Every request
 * uses the same callback: success calls handleForwardShare, and failure ends the progress display
 * and shows the error code.
 */
package com.elnovio.bzin.ui.busicircle.circleforward;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class CircleForwardPresenter extends BaseAbsPresenter<CircleForwardContract.View> implements CircleForwardContract.Presenter {

    /**
     * One callback serves every forward request; success and failure reach the view only while
     * checkView() passes.
     */
    private INotifyCallBack.CommonCallback forwardCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleForwardShare();
            }
        }

        @Override
        public void callbackErr(int failType) {
            // completeRefresh runs first, so the progress display is dismissed before the error is
            // shown.
            if (checkView()) {
                view.completeRefresh();
                view.showError(failType);
            }
        }
    };

    public CircleForwardPresenter(CircleForwardContract.View view) {
        super(view);
    }

    @Override
    public void reqForwardShare(String content, String title, String logoId, String pubTimestamp, String contentId) {
        CircleManager.getService().reqForwardShare(content, title, logoId, pubTimestamp, contentId, forwardCallback);
    }
}
