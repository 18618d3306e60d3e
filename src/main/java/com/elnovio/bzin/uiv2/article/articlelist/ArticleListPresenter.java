/*
 * Loads article lists and passes them to the article list view. Lists for followed organizations
 * come from OrgManager's local push records, looked up by a String or long id, and are turned into
 * ArticleBase stubs; other lists come from ArticleManager by org id and type. Both paths end in
 * reqArticleListData, whose details arrive in the shared articleListCallback and are handed to the
 * view. An empty result sends null to handleArticleList and ends the refresh. An
 * organization-change listener is created in initNotify, registered in registNotify and removed in
 * unRegistNotify.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.elnovio.contentmngsdklib.iservice.ArticleManager;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;

import java.util.ArrayList;
import java.util.List;

public class ArticleListPresenter extends BaseAbsPresenter<ArticleListContract.View> implements ArticleListContract.Presenter {

    public static final String TAG = ArticleListPresenter.class.getSimpleName();
    /**
     * Created in initNotify and passed to OrgManager by registNotify, so it relies on initNotify
     * having run first.
     */
    private IOrgCallbackNotify.OrgChangedNotify orgChangeNotify;

    public ArticleListPresenter(ArticleListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        orgChangeNotify = new IOrgCallbackNotify.OrgChangedNotify() {
            @Override
            protected void notifyOrgChanged(OrgChangeEntity orgChangeEntity) {
                // Each view call in this class runs only when checkView returns true.
                if (checkView()) {
                    view.handleOrgChanged(orgChangeEntity);
                }
            }
        };
    }

    @Override
    public void refreshFollowArticleList(String orgId) {
        Log.d(TAG, "refreshFollowArticleList: " + orgId);
        // A local query whose result is used directly; when it returns null or empty, no content
        // request is made.
        List<OrgArtical> orgArticals = OrgManager.getService().queryOrgPushArticalsDown(orgId);
        if (orgArticals == null || orgArticals.size() == 0) {
            if (checkView()) {
                view.handleArticleList(null);
                view.completeRefresh();
            }
        } else {
            // Only the content id and timestamp are copied, and the full details are then
            // requested from ContentManager.
            List<ArticleBase> articleBases = new ArrayList<>();
            for (OrgArtical a : orgArticals) {
                ArticleBase base = new ArticleBase();
                base.setContentId(a.getContentId());
                base.setTimestamp(a.getTimestamp());
                articleBases.add(base);
            }

            reqArticleListData(articleBases);
        }
    }

    @Override
    public void refreshFollowArticleList(long orgId) {
        // Same flow as the String overload, keyed by a long id and without the log line.
        List<OrgArtical> orgArticals = OrgManager.getService().queryOrgPushArticalsDown(orgId);
        if (orgArticals == null || orgArticals.size() == 0) {
            if (checkView()) {
                view.handleArticleList(null);
                view.completeRefresh();
            }
        } else {
            List<ArticleBase> articleBases = new ArrayList<>();
            for (OrgArtical a : orgArticals) {
                ArticleBase base = new ArticleBase();
                base.setContentId(a.getContentId());
                base.setTimestamp(a.getTimestamp());
                articleBases.add(base);
            }

            reqArticleListData(articleBases);
        }
    }

    @Override
    public void refreshArticleList(long orgId, int type) {
        ArticleManager.getService().refreshArticleList(orgId, type, new IArticleCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleBase> articleList) {
                // An empty result ends the refresh here, because reqArticleListData is not called
                // and so cannot end it.
                if (articleList == null || articleList.size() == 0) {
                    if (checkView()) {
                        view.handleArticleList(null);
                        view.completeRefresh();
                    }
                    return;
                }

                reqArticleListData(articleList);
            }

            @Override
            public void callbackErr(int errCode) {
                // Errors call showError, showLoadMoreErr and completeRefresh, in the same way as
                // the content-request error path below.
                if (checkView()) {
                    view.showError(errCode);
                    view.showLoadMoreErr();
                    view.completeRefresh();
                }
            }
        });
    }

    @Override
    protected void registNotify() {
        super.registNotify();

        OrgManager.getService().registOrgChangeNotify(orgChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        OrgManager.getService().unRegistOrgChangeNotify(orgChangeNotify);
    }

    /**
     * Built when the presenter is constructed and reused for every reqArticleListData call, so all
     * requests report through this one handler.
     */
    private IContentCallbackNotify.ArticleListCallback articleListCallback = new IContentCallbackNotify.ArticleListCallback() {
        @Override
        public void callbackSucc(List<ArticleDetail> datas) {
            Log.d(TAG, "articleListCallback callbackSucc: " + datas);
            if (checkView()) {
                view.handleArticleList(datas);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "articleListCallback callbackErr: " + errCode);
            if (checkView()) {
                view.showError(errCode);
                view.showLoadMoreErr();
                view.completeRefresh();
            }
        }
    };

    /**
     * Public, so callers can pass their own list; the results are delivered to
     * articleListCallback.
     */
    public void reqArticleListData(List<ArticleBase> articleList) {
        Log.d(TAG, "reqArticleListData: " + articleList);
        ContentManager.getService().reqArticleList(articleList, articleListCallback);
    }

}
