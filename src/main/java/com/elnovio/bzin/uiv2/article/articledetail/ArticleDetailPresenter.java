/*
 * Relays the article detail screen's requests to the organization, content, circle and app-level
 * service singletons, and routes their asynchronous results back to the view. Each request method
 * passes one of the prebuilt callback fields, and each callback that forwards anything first
 * checks checkView() before calling a handler on the view. Failures usually show the error code
 * and end the refresh indicator. The organization-changed notification is built in initNotify and
 * then registered and unregistered through the base class hooks. Praise and cancel-praise each
 * send two requests, one to the content service and one to the organization service.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.constant.OrgConstant;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class ArticleDetailPresenter extends BaseAbsPresenter<ArticleDetailContract.View> implements ArticleDetailContract.Presenter{


    public static final String TAG = ArticleDetailPresenter.class.getSimpleName();

//  region Notify
    private IOrgCallbackNotify.MyOrgChangedNotify myOrgChangedNotify;
//    endregion

//    region Callback
    private IContentCallbackNotify.ArticleDetailWithAttachsCallback contentDetailCallback = new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
        @Override
        public void callbackSucc(ArticleDetailWithAttach detail) {
            if(checkView()) {
                view.handleContentDetail(detail);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()) {
                view.showError(err);
                view.completeRefresh();
            }
        }
    };

    /**
     * Unlike the article detail callback, neither path here ends the refresh indicator.
     */
    private IOrgCallbackNotify.OrgDetailCallback orgDetailCallback = new IOrgCallbackNotify.OrgDetailCallback() {

        @Override
        public void callbackSucc(OrgEntity entity) {
            if(checkView()){
                Log.d(TAG, "callbackSucc: "+entity);
                view.handleOrgDetail(entity);
            }
        }

        @Override
        public void callbackErr(int i) {
            if(checkView()){
                view.showError(i);
            }
        }
    };

    /**
     * A boolean-only callback with no error path, so the view hears about this query only when a
     * result arrives.
     */
    private IFriendCallback.BooleanCallback orgIsSubedCallback = new IFriendCallback.BooleanCallback() {
        @Override
        public void callback(boolean isSubed) {
            if(checkView()){
                view.handleOrgIsSubed(isSubed);
            }
        }
    };

    /**
     * On success the refresh ends before handleUnsubOrg runs. On failure it ends before the error
     * is shown.
     */
    private INotifyCallBack.CommonCallback unsubOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.completeRefresh();
                view.handleUnsubOrg();
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();;
                view.showError(err);
            }
        }
    };

    /**
     * A successful cancel-praise does not end the refresh indicator; only the error path does.
     */
    private INotifyCallBack.CommonCallback contentCancelPraiseCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.handleContentCancelPraise();
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    private INotifyCallBack.CommonCallback contentPraiseCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.handleContentPraise();
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    /**
     * Serves reqQueryCollection. mCollectContentCallback serves reqCollectShare, so a lookup lands
     * in handleCollect and a new share lands in handleCollectContent.
     */
    private ICircleCallbackNotify.CollectionCallback mCollectCallback = new ICircleCallbackNotify.CollectionCallback() {

        @Override
        public void callbackSucc(CollectionEntity entity) {
            if(checkView()){
                view.handleCollect(entity);
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();
                view.showError(err);
            }
        }
    };
    /**
     * Reports whether the current article is already praised. Like the other boolean callback, it
     * has no error branch.
     */
    private IFriendCallback.BooleanCallback mContentIsPraiseCallback = new IFriendCallback.BooleanCallback(){
        @Override
        public void callback(boolean result) {
            if(checkView()){
                view.handleContentIsPraise(result);
            }
        }
    };

    private INotifyCallBack.CommonCallback mCollectDelCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.handleCollectDel();
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    /**
     * The result of reqCollectShare, kept separate from mCollectCallback so the view can tell a
     * fresh collection from a lookup.
     */
    private ICircleCallbackNotify.CollectionCallback mCollectContentCallback = new ICircleCallbackNotify.CollectionCallback() {
        @Override
        public void callbackSucc(CollectionEntity entity) {
            if(checkView()){
                view.handleCollectContent(entity);
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    /**
     * The string result is passed to the view unchanged.
     */
    private IBizinNotifyCallback.BizinArticleUrlHeadCallback articleUrlHeadCallback = new IBizinNotifyCallback.BizinArticleUrlHeadCallback() {
        @Override
        public void callbackSucc(String s) {
            if(checkView()){
                view.handleArticleUrlHead(s);
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    /**
     * Only the success path reaches the view; callbackErr makes no view call.
     */
    private IBizinNotifyCallback.IsCircleMemCallback isCircleMemberCallback = new IBizinNotifyCallback.IsCircleMemCallback() {
        @Override
        public void callbackSucc(Boolean aBoolean) {
            if(checkView()){
                view.handleIsCircleMember(aBoolean);
            }
        }

        @Override
        public void callbackErr(int err) {

        }
    };


    /**
     * Mirrors unsubOrgCallback. The refresh ends before handleSubOrg or before the error is shown.
     */
    private INotifyCallBack.CommonCallback subOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if(checkView()){
                view.completeRefresh();
                view.handleSubOrg();
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.completeRefresh();;
                view.showError(err);
            }
        }
    };
//    endregion

    public ArticleDetailPresenter(ArticleDetailContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // The notify object is created here rather than at field initialization, so the field
        // stays null until this hook runs.
        myOrgChangedNotify = new IOrgCallbackNotify.MyOrgChangedNotify() {
            @Override
            protected void notifyMyOrgChanged() {
                if(checkView()){
                    view.handleMyOrgChanged();
                }
            }
        };
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        OrgManager.getService().unregisterMyOrgChangedNotify(myOrgChangedNotify);
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        OrgManager.getService().registerMyOrgChangedNotify(myOrgChangedNotify);
    }

    @Override
    public void reqSubOrg(String orgId) {
        OrgManager.getService().reqSubOrganize(orgId,subOrgCallback);
    }

    @Override
    public void reqUnsubOrg(String orgId) {
        // UN_SUB_TYPE_SUB chooses which relationship is released; the same call path can carry
        // other unsubscribe types.
        OrgManager.getService().reqReleaseRelationship(orgId,OrgConstant.UnSubType.UN_SUB_TYPE_SUB,unsubOrgCallback);
    }

    @Override
    public void reqArticleDetail(String contentId) {
        ContentManager.getService().reqArticleWithAttachs(contentId,contentDetailCallback);
    }


    @Override
    public void reqGetOrganizeDetail(String orgId) {
        Log.d(TAG, "reqGetOrganizeDetail: ");
        OrgManager.getService().reqGetOrganizeDetail(orgId,orgDetailCallback);
    }

    @Override
    public void reqOrgIsSubed(String orgId) {
        OrgManager.getService().isSubed(orgId,orgIsSubedCallback);
    }

    /**
     * The caller's observer is passed straight to the service, so download progress and results
     * bypass checkView() and this presenter.
     */
    @Override
    public void downloadVideoFileTcp(String fileId, FTransObserver callback) {
        ContentManager.getService().downloadVideoFileTcp(fileId,callback);
    }

    @Override
    public void reqDelCollection(String articleId) {
        CircleManager.getService().reqDelCollection(articleId,mCollectDelCallback);
    }

    @Override
    public void reqCollectShare(String id,String title,String summary,String url,String thumbnail) {
        CircleManager.getService().reqCollectShare(id,title,summary,url,thumbnail,mCollectContentCallback);
    }

    @Override
    public void reqQueryCollection(String id) {
        // Only looks up whether the item is collected. The result goes to handleCollect through
        // mCollectCallback.
        CircleManager.getService().queryCollection(id,mCollectCallback);
    }

    @Override
    public void reqArticleUrlHead() {
        // Takes no arguments; the result string comes back through articleUrlHeadCallback.
        BizinManager.getService().reqArticleUrlHead(articleUrlHeadCallback);
    }

    @Override
    public void reqIsCircleMember(String circleid) {
        BizinManager.getService().reqIsCircleMem(circleid,isCircleMemberCallback);
    }

    /**
     * Both requests are sent back to back with no ordering between them. The organization-side
     * call passes true to mark a praise and a null callback, so only the content service's outcome
     * reaches the view.
     */
    @Override
    public void reqContentPraise(String contentId, String orgId, String orgLogId, String orgName) {
        ContentManager.getService().reqContentPraise(contentId,orgId,orgLogId,orgName, contentPraiseCallback);
        OrgManager.getService().reqOrgContentPraise(orgId,contentId,true,null);
    }

    @Override
    public void reqContentCancelPraise(String contentId, String orgId) {
        // Same pairing as reqContentPraise, with false on the organization side. Only the content
        // service's outcome reports back, through contentCancelPraiseCallback.
        ContentManager.getService().reqContentCancelPraise(contentId, contentCancelPraiseCallback);
        OrgManager.getService().reqOrgContentPraise(orgId,contentId,false,null);
    }

    @Override
    public void reqArticleIsPraised(String articleId) {
        ContentManager.getService().reqContentIsPraise(articleId,mContentIsPraiseCallback);
    }
}
