/*
 * Fetches one circle post's text from the circle service and forwards it to the view.
 * reqCircleTxtDetail passes the circle id and publish time together with one shared callback. That
 * callback hands the content or an error code to the view, but only while checkView passes.
 */
package com.elnovio.bzin.ui.busicircle.circletxtdetail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.iservice.CircleManager;

public class CircleTxtDetailPresenter extends BaseAbsPresenter<CircleTxtDetailContract.View> implements CircleTxtDetailContract.Presenter {
    public CircleTxtDetailPresenter(CircleTxtDetailContract.View view) {
        super(view);
    }

    private ICircleCallbackNotify.CircleTxtCallback circleTxtCallback = new ICircleCallbackNotify.CircleTxtCallback() {
        @Override
        public void callbackSucc(String content) {
            if(checkView()){
                view.handleCircleTxt(content);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()){
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqCircleTxtDetail(String circleId, long pubTime) {
        // The text reaches the view only through circleTxtCallback; this method itself gives the
        // caller nothing back.
        CircleManager.getService().reqCircleTxtDetail(circleId, pubTime, circleTxtCallback);
    }
}
