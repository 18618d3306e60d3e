/*
 * Routes the detail screen's data calls to the organisation service and the client's friend
 * service, and forwards change events back to the view. initNotify creates two callback objects,
 * and registNotify and unRegistNotify attach and detach those same instances. Each query method
 * returns the services' answer directly; each req or download method only starts a request, and
 * any result arrives later as an event.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class LeaveMsgDetailPresenter extends BaseAbsPresenter<LeaveMsgDetailContract.View> implements LeaveMsgDetailContract.Presenter {


    private INotifyCallBack<LeaveMsgChangeNotify> mLMChangeNotify;

    private IFriendCallback.UserChangeNotify userChangedNotify;


    public LeaveMsgDetailPresenter(LeaveMsgDetailContract.View view) {
        super(view);
    }

    /**
     * Both callbacks check checkView before touching the view, so no event reaches a view that
     * checkView rejects.
     */
    @Override
    protected void initNotify() {
        super.initNotify();
        mLMChangeNotify = new INotifyCallBack<LeaveMsgChangeNotify>() {
            @Override
            public void notifyCallBack(LeaveMsgChangeNotify entry) {
                if (checkView()) {
                    view.handleLMChange(entry);
                }
            }
        };

        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                if (checkView()) {
                    view.handleUserChange();
                }
            }
        };
    }


    /**
     * Relies on initNotify having already filled both fields; run earlier, it would register null
     * callbacks.
     */
    @Override
    protected void registNotify() {
        OrgManager.getService().registLeaveMsgChangeNotify(mLMChangeNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
    }

    /**
     * Passes the same instances that were registered, so each service can find and remove them.
     */
    @Override
    protected void unRegistNotify() {
        OrgManager.getService().unRegistLeaveMsgChangeNotify(mLMChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }

    /**
     * Synchronous lookup; the activity treats a null return as "nothing to show".
     */
    @Override
    public OrgLeaveMsgEntity queryLeaveMsg(String leaveMsgId) {
        return OrgManager.getService().queryLeaveMsg(leaveMsgId);
    }

    @Override
    public void reqLeaveMsgContent(String leaveMsgId) {
        OrgManager.getService().reqLeaveMsgContent(leaveMsgId);
    }

    @Override
    public void reqLeaveMsgReplayDetail(String leaveMsgId) {
        OrgManager.getService().reqLeaveMsgReplayDetail(leaveMsgId);
    }

    @Override
    public String getUserNick(int userId) {
        return YueyunClient.getInstance().getFriendService().queryUserNick(userId);
    }

    @Override
    public void downloadLeaveMsgTxt(String txtFileId) {
        OrgManager.getService().downloadLeaveMsgTxt(txtFileId);
    }

    @Override
    public int getSelfId() {
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void setLeaveMsgReaded(String leaveMsgId) {
        OrgManager.getService().setLeaveMsgReaded(leaveMsgId);
    }
}
