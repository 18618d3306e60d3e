/*
 * Fetches a summit's meetings from the service and passes the result to the view. The one callback
 * object is reused for every request, whether it comes from the first load or from a refresh.
 * Success and failure both end the view's refresh state. Each reply is dropped when checkView
 * fails.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;

import java.util.List;

public class SpeechMaterialNewPresenter extends BaseAbsPresenter<SpeechMaterialNewContract.View> implements SpeechMaterialNewContract.Presenter
{
    public SpeechMaterialNewPresenter(SpeechMaterialNewContract.View view)
    {
        super(view);
    }

    private IBizinNotifyCallback.SummitMeetListCallback materialMeetListCallback = new IBizinNotifyCallback.SummitMeetListCallback()
    {
        @Override
        public void callbackSucc(List<ISummitMeetEntity> entityList)
        {
            if (checkView())
            {
                view.handleMaterialMeetList(entityList);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int code)
        {
            if (checkView())
            {
                // The refresh state is ended before the error is shown, the reverse of the order
                // used on success.
                view.completeRefresh();
                view.showError(code);
            }
        }
    };

    @Override
    public void reqSummitMaterialMeetingList(String summitId)
    {
        BizinManager.getService().reqSummitMaterialMeetingList(summitId, materialMeetListCallback);
    }
}
