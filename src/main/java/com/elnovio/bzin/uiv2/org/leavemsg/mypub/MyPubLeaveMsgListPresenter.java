/*
 * Connects the list fragment to the OrgManager service. Page requests pass mCallback, which closes
 * the progress and then routes the result to showError or handleGetLeaveMsgList. Change
 * notifications reach handleLeaveMsgChange through mLeaveMsgChange. The base class decides when
 * initNotify, registNotify and unRegistNotify run; registNotify needs mLeaveMsgChange, so
 * initNotify must run before it.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.mypub;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class MyPubLeaveMsgListPresenter extends BaseAbsPresenter<MyPubLeaveMsgListContract.View> implements MyPubLeaveMsgListContract.Presenter {

    public static final String TAG = "OrgLeaveMsgListP";

    private INotifyCallBack<LeaveMsgChangeNotify> mLeaveMsgChange;

    public MyPubLeaveMsgListPresenter(MyPubLeaveMsgListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        mLeaveMsgChange = new INotifyCallBack<LeaveMsgChangeNotify>() {
            @Override
            public void notifyCallBack(LeaveMsgChangeNotify changeNotify) {
                // Drops notifications that arrive once the view is gone.
                if (view == null) {
                    return;
                }
                view.handleLeaveMsgChange(changeNotify);
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Registers the same instance that unRegistNotify later removes.
        OrgManager.getService().registLeaveMsgChangeNotify(mLeaveMsgChange);
    }

    @Override
    protected void unRegistNotify() {
        OrgManager.getService().unRegistLeaveMsgChangeNotify(mLeaveMsgChange);
    }

    /**
     * One instance serves first and later pages alike, because each response carries its own error
     * code and contents.
     */
    private INotifyCallBack<LeaveMsgListCallback> mCallback = new INotifyCallBack<LeaveMsgListCallback>() {
        @Override
        public void notifyCallBack(LeaveMsgListCallback leaveMsgListCallback) {
            if (view == null) {
                return;
            }
            int errCode = leaveMsgListCallback.getErrorCode();
            // Runs before the branch so the progress closes on success and on failure; any nonzero
            // code counts as failure.
            view.completeRefresh();
            if (errCode != 0) {
                view.showError(errCode);
            } else {
                String orgId = leaveMsgListCallback.getOrgId();
                LeaveMsgListCallback.RefreshType refreshType = leaveMsgListCallback.getRefreshType();
                List<OrgLeaveMsgEntity> contents = leaveMsgListCallback.getContents();
                view.handleGetLeaveMsgList(orgId, refreshType, contents);
            }

        }
    };

    @Override
    public void getMyPubLeaveMsgsDown(long lastTimestamp) {
        OrgManager.getService().getMyPubLeaveMsgsDown(lastTimestamp, mCallback);
    }

    @Override
    public void clearLeaveMsgRedPoint() {
        OrgManager.getService().clearLeaveMsgRedPoint();
    }

    @Override
    public int getSelfId() {
        // Read from the client singleton on each call rather than cached.
        return YueyunClient.getInstance().getSelfId();
    }
}
