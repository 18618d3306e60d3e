/*
 * Connects the pushed leave-message list view to the org service. initNotify builds a change
 * listener that forwards notifications to the view, registNotify registers it with the service,
 * and unRegistNotify removes it, so initNotify has to run before registNotify. Page requests pass
 * a shared result callback that dismisses progress and then routes either the error code or the
 * page contents to the view.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.notify;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class LeaveMsgNotifyListPresenter extends BaseAbsPresenter<LeaveMsgNotifyListContract.View> implements LeaveMsgNotifyListContract.Presenter {

    public static final String TAG = "OrgLeaveMsgListP";

    public LeaveMsgNotifyListPresenter(LeaveMsgNotifyListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        mLeaveMsgChange = new INotifyCallBack<LeaveMsgChangeNotify>() {
            @Override
            public void notifyCallBack(LeaveMsgChangeNotify result) {
                // A null view means the presenter has been detached, so late notifications are
                // dropped.
                if (null == view) {
                    return;
                }
                view.handleLeaveMsgChange(result);
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        OrgManager.getService().registLeaveMsgChangeNotify(mLeaveMsgChange);
    }

    @Override
    protected void unRegistNotify() {
        OrgManager.getService().unRegistLeaveMsgChangeNotify(mLeaveMsgChange);
    }

    /**
     * Set in initNotify; the same instance is passed to both the register and unregister calls.
     */
    private INotifyCallBack<LeaveMsgChangeNotify> mLeaveMsgChange;


    /**
     * Shared by every page request; results that arrive after the view is detached are ignored.
     */
    private INotifyCallBack<LeaveMsgListCallback> mCallback = new INotifyCallBack<LeaveMsgListCallback>() {
        @Override
        public void notifyCallBack(LeaveMsgListCallback backInfo) {
            if (null == view) {
                return;
            }
            int code = backInfo.getErrorCode();
            view.completeRefresh();
            // A non-zero error code goes to showError; zero forwards the org id, refresh type and
            // contents, and the view checks the contents for null and empty.
            if (code != 0) {
                view.showError(code);
            } else {
                String orgId = backInfo.getOrgId();
                LeaveMsgListCallback.RefreshType type = backInfo.getRefreshType();
                List<OrgLeaveMsgEntity> contents = backInfo.getContents();
                view.handleGetLeaveMsgList(orgId, type, contents);
            }
        }
    };


    @Override
    public void getPushLeaveMsgDown(long timestamp) {
        OrgManager.getService().getPushLeaveMsgDown(timestamp, mCallback);
    }

    @Override
    public void clearLeaveMsgRedPoint() {
        OrgManager.getService().clearLeaveMsgRedPoint();
    }

    @Override
    public int getSelfId() {
       // Returns the self id from the client singleton.
       return YueyunClient.getInstance().getSelfId();
    }
}
