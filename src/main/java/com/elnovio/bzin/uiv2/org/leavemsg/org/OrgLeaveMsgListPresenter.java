/*
 * Connects one organisation's leave-message list view to the org service. initNotify creates the
 * change listener that forwards notifications to the view, registNotify registers it, and
 * unRegistNotify removes it, so the listener must exist before registration. Page requests carry
 * the org id and timestamp along with a shared result callback, and recycle detaches the view
 * before unregistering.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.org;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class OrgLeaveMsgListPresenter extends BaseAbsPresenter<OrgLeaveMsgListContract.View> implements OrgLeaveMsgListContract.Presenter {

    public static final String TAG = "OrgLeaveMsgListP";

    public OrgLeaveMsgListPresenter(OrgLeaveMsgListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        mLeaveMsgChange = new INotifyCallBack<LeaveMsgChangeNotify>() {
            @Override
            public void notifyCallBack(LeaveMsgChangeNotify result) {
                // Drops notifications once recycle has cleared the view.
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
    public void recycle() {
        // Clearing the view first makes any callback that runs during or after unregistering
        // return early instead of touching a destroyed fragment.
        view = null;
        unRegistNotify();
    }

    @Override
    protected void unRegistNotify() {
        OrgManager.getService().unRegistLeaveMsgChangeNotify(mLeaveMsgChange);
    }

    /**
     * Built in initNotify; the same instance is passed to both register and unregister.
     */
    private INotifyCallBack<LeaveMsgChangeNotify> mLeaveMsgChange;


    /**
     * Shared result callback: it dismisses progress through completeRefresh, then sends a non-zero
     * error code to showError or the page data to handleGetLeaveMsgList.
     */
    private INotifyCallBack<LeaveMsgListCallback> mCallback = new INotifyCallBack<LeaveMsgListCallback>() {
        @Override
        public void notifyCallBack(LeaveMsgListCallback backInfo) {
            if (null == view) {
                return;
            }
            int code = backInfo.getErrorCode();
            view.completeRefresh();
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
    public void getOrgLeaveMsgDown(String orgId, long timestamp) {
        Log.d(TAG, "getOrgLeaveMsgDown: ");
        // The service takes timestamp before orgId, the reverse of this method's parameter order.
        OrgManager.getService().getOrgLeaveMsgsDown(timestamp, orgId, mCallback);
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
