/*
 * Drives the organisation detail screen: each request method hands an org id, or paging values, to
 * the organisation or business-circle service together with a callback kept in a field, and that
 * callback reports back to the view. Every callback first checks checkView(), so a reply that
 * arrives once the view is gone is dropped. The org action and detail callbacks stop the view's
 * refresh indicator before reporting success or an error code. The membership, subscription and
 * business-circle callbacks report without stopping it. A my-organisation-changed listener is
 * built in initNotify and handed to the service in registNotify and unRegistNotify.
 */
package com.elnovio.bzin.uiv2.org.orgdetail;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.BusinessCircleMemBeanData;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.constant.OrgConstant;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class OrgNewDetailPresenter extends BaseAbsPresenter<OrgNewDetailContract.View>
        implements OrgNewDetailContract.Presenter {

    public static final String TAG = "OrgNewDetailPresenter";
    /**
     * Built in initNotify rather than at construction; registNotify and unRegistNotify both pass
     * this same field, so it has to be set before either runs.
     */
    private IOrgCallbackNotify.MyOrgChangedNotify myOrgChangedNotify;

    public OrgNewDetailPresenter(OrgNewDetailContract.View view) {
        super(view);
    }

    /**
     * One instance serves every reqSubOrg call; on either outcome the refresh indicator is stopped
     * first, then the view gets handleSubOrg or the error code.
     */
    private INotifyCallBack.CommonCallback subOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleSubOrg();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    /**
     * The boxed Boolean goes to the view unchanged, so a null would reach handleIsCircleMember as
     * null; unlike the org action callbacks, neither path stops the refresh indicator.
     */
    private IBizinNotifyCallback.IsCircleMemCallback isCircleMemberCallback = new IBizinNotifyCallback.IsCircleMemCallback() {
        @Override
        public void callbackSucc(Boolean isCircleMember) {
            if (checkView()) {
                view.handleIsCircleMember(isCircleMember);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqIsCircleMember(String orgId) {
        // Goes to the business-circle service rather than OrgManager; the answer arrives in
        // isCircleMemberCallback.
        BizinManager.getService().reqIsCircleMem(orgId, isCircleMemberCallback);
    }

    private INotifyCallBack.CommonCallback delOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleDelOrg();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback unsubOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleUnsubOrg();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback joinOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleJoinOrg();
            }

        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback quitOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleQuitOrg();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    /**
     * Logs the entity before the view check, so the log line appears even when the reply is then
     * dropped.
     */
    private IOrgCallbackNotify.OrgDetailCallback orgDetailCallback = new IOrgCallbackNotify.OrgDetailCallback() {
        @Override
        public void callbackSucc(OrgEntity entity) {
            Log.d(TAG, "callbackSucc: " + entity);
            if (checkView()) {
                view.completeRefresh();
                view.handleOrgDetail(entity);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };


    @Override
    protected void initNotify() {
        super.initNotify();
        // Carries no data; it only tells the view that its organisations changed, and only while
        // checkView() holds.
        myOrgChangedNotify = new IOrgCallbackNotify.MyOrgChangedNotify() {
            @Override
            protected void notifyMyOrgChanged() {
                if (checkView()) {
                    view.notifyMyOrgChanged();
                }
            }
        };
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Passes the instance built in initNotify, the same one registNotify registered.
        OrgManager.getService().unregisterMyOrgChangedNotify(myOrgChangedNotify);
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        OrgManager.getService().registerMyOrgChangedNotify(myOrgChangedNotify);
    }

    @Override
    public void reqSubOrg(String orgId) {
        OrgManager.getService().reqSubOrganize(orgId, subOrgCallback);
    }

    @Override
    public void reqDelOrg(String orgId) {
        OrgManager.getService().reqDelOrg(orgId, delOrgCallback);
    }

    @Override
    public void reqUnsubOrg(String orgId) {
        // Ending a subscription and quitting membership use the same release call; only
        // UN_SUB_TYPE_SUB here versus UN_SUB_TYPE_USER in reqQuitOrg, and the callback, tell them
        // apart.
        OrgManager.getService().reqReleaseRelationship(orgId, OrgConstant.UnSubType.UN_SUB_TYPE_SUB, unsubOrgCallback);
    }

    @Override
    public void reqGetOrganizeDetail(String orgId) {
        OrgManager.getService().reqGetOrganizeDetail(orgId, orgDetailCallback);
    }

    @Override
    public void reqApplyJoinOrganize(String orgId) {
        // Applies with JOIN_TYPE.JOIN_INTERNAL; joinOrgCallback ends the refresh before calling
        // handleJoinOrg or showError.
        OrgManager.getService().reqApplyJoinOrganize(orgId, NotifyEntry.JOIN_TYPE.JOIN_INTERNAL, joinOrgCallback);
    }

    @Override
    public void reqQuitOrg(String orgId) {
        OrgManager.getService().reqReleaseRelationship(orgId, OrgConstant.UnSubType.UN_SUB_TYPE_USER, quitOrgCallback);
    }

    /**
     * A boolean callback has no error path, so a failed subscription check shows no error and ends
     * no refresh.
     */
    private IFriendCallback.BooleanCallback isSubedCallback = new IFriendCallback.BooleanCallback() {
        @Override
        public void callback(boolean isSubed) {
            if (checkView()) {
                view.handleOrgIsSubed(isSubed);
            }
        }
    };

    @Override
    public void isSubed(String orgId) {
        OrgManager.getService().isSubed(orgId, isSubedCallback);
    }

    private IFriendCallback.BooleanCallback isMemberCallback = new IFriendCallback.BooleanCallback() {
        @Override
        public void callback(boolean isMember) {
            if (checkView()) {
                view.handleOrgIsMember(isMember);
            }
        }
    };

    @Override
    public void isMember(String orgId) {
        OrgManager.getService().isMember(orgId, isMemberCallback);
    }

    private IBizinNotifyCallback.BizinBusiCircleMemListCallback busiCircleMemListCallback = new IBizinNotifyCallback.BizinBusiCircleMemListCallback() {
        @Override
        public void callbackSucc(BusinessCircleMemBeanData data) {
            if (checkView()) {
                view.handleBusiCircleMemList(data);
            }

        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqBusiCircleMemList(int pageIndex, int pageSize) {
        // Page index and size go to the service unchanged, with no range checks here; results and
        // errors reach the view without ending a refresh.
        BizinManager.getService().reqBusinessCircleMemList(pageIndex, pageSize, busiCircleMemListCallback);
    }

    private IBizinNotifyCallback.BizinBusiCircleCallback busiCircleCalback = new IBizinNotifyCallback.BizinBusiCircleCallback() {
        @Override
        public void callbackSucc(BusinessCircleBean bean) {
            if (checkView()) {
                view.handleBusiCircle(bean);
            }

        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqBusiCircleByOrg(String orgId) {
        BizinManager.getService().reqBusiCircleByOrg(orgId, busiCircleCalback);
    }
}
