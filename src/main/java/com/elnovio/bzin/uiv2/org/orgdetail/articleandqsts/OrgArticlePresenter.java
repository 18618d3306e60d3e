/*
 * Loads an organization's article list in two steps and forwards organization change events to the
 * view. getOrgArticalsDown asks the organization service for article entries by org id and
 * timestamp, copies each entry's content id and timestamp into an ArticleBase, and then asks the
 * content service for the full details. Both stages report through the view: completeRefresh ends
 * the refresh, a list or null goes to handleOrgArtList, and any error also fails the load-more.
 * The change listener is null until initNotify builds it, so initNotify must run before
 * registNotify for the registration to take effect.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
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

public class OrgArticlePresenter extends BaseAbsPresenter<OrgArticleContract.View> implements OrgArticleContract.Presenter {
    public static final String TAG = "OrgArticlePresenter";
    /**
     * Built in initNotify; the same instance is passed to both registration and unregistration, so
     * the service can match the two calls.
     */
    private IOrgCallbackNotify.OrgChangedNotify orgChangeNotify;

    public OrgArticlePresenter(OrgArticleContract.View view) {
        super(view);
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

    @Override
    protected void initNotify() {
        super.initNotify();
        orgChangeNotify = new IOrgCallbackNotify.OrgChangedNotify() {
            @Override
            protected void notifyOrgChanged(OrgChangeEntity orgChangeEntity) {
                // Events that arrive after the view is gone are dropped instead of reaching a dead
                // view.
                if (checkView()) {
                    view.handleOrgChanged(orgChangeEntity);
                }
            }
        };
    }

    /**
     * Shared by every refresh. It receives the details for the ids sent from getOrgArticalsDown
     * and ends the refresh on success or error; an error also marks the load-more as failed.
     */
    private IContentCallbackNotify.ArticleListCallback orgArticleListCallback = new IContentCallbackNotify.ArticleListCallback() {
        @Override
        public void callbackSucc(List<ArticleDetail> artList) {
            if (checkView()) {
                view.completeRefresh();
                view.handleOrgArtList(artList);
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.showLoadMoreErr();
                view.completeRefresh();
                view.showError(code);
            }
        }
    };

    @Override
    public void getOrgArticalsDown(String orgId, long timestamp) {
        OrgManager.getService().getOrgArticalsDown(orgId, timestamp, new IOrgCallbackNotify.OrgArticleListCallback() {
            @Override
            public void callbackSucc(List<OrgArtical> articals) {
                Log.d(TAG, "callbackSucc: " + articals);
                // A null or empty result skips the content request. The view still gets
                // completeRefresh and a null list, so the refresh indicator never stays stuck.
                if (articals != null && !articals.isEmpty()) {
                    List<ArticleBase> articleBaseList = new ArrayList<>();
                    // Only the content id and timestamp move into the request. For example, two
                    // entries become two ArticleBase objects, in the same order, for one batched
                    // detail request.
                    for (OrgArtical artical : articals) {
                        ArticleBase base=new ArticleBase();
                        base.setContentId(artical.getContentId());
                        base.setTimestamp(artical.getTimestamp());
                        articleBaseList.add(base);
                    }
                    // Results come back through the shared orgArticleListCallback, not an inline
                    // callback.
                    ContentManager.getService().reqArticleList(articleBaseList, orgArticleListCallback);
                } else {
                    if (checkView()) {
                        view.completeRefresh();
                        view.handleOrgArtList(null);
                    }
                }
            }

            // Handled the same way as a failure in the detail stage, so the view cannot tell which
            // stage failed.
            @Override
            public void callbackErr(int code) {
                if (checkView()) {
                    view.showLoadMoreErr();
                    view.completeRefresh();
                    view.showError(code);
                }
            }
        });
    }
}
