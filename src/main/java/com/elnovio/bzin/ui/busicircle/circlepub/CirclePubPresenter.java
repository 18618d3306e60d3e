/*
 * Presenter for publishing a circle post. reqSendShare2 hands the title and attachments to the
 * circle service, and one shared callback relays the outcome to the view.
 */
package com.elnovio.bzin.ui.busicircle.circlepub;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class CirclePubPresenter extends BaseAbsPresenter<CirclePubContract.View> implements CirclePubContract.Presenter {
    public CirclePubPresenter(CirclePubContract.View view) {
        super(view);
    }

    /**
     * On either outcome the progress state is ended first, and then success or the error code is
     * passed on. Both steps run only while checkView passes.
     */
    private INotifyCallBack.CommonCallback circlePubCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.completeRefresh();
                view.handleCirclePub();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if(checkView()){
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqSendShare2(String title, List<CircleFile> imgList, CircleFile circleFile) {
        // The optional extra file is appended to the end of the caller's list, so that list is
        // changed and must accept additions.
        if(circleFile != null) {
            imgList.add(circleFile);
        }
        CircleManager.getService().reqSendShare2(title, imgList, circlePubCallback);
    }
}
