/*
 * Sends search requests to the BizinManager service and turns each reply into ArticleDetail rows
 * for the view. All requests share one callback. On success it converts the search beans, passes
 * them with the condition reported in the result to handleArticleList, then calls completeRefresh.
 * On error it reports the code, rolls back load-more and completes the refresh. The view is
 * touched only when checkView() returns true.
 */
package com.elnovio.bzin.uiv2.home.articlesearch;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.ArticleSearchBean;
import com.elnovio.bizinv2.entities.ArticleSearchResult;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchPresenter extends BaseAbsPresenter<ArticleSearchContract.View> implements ArticleSearchContract.Presenter {
    public static final String TAG = "ArticleSearchPresenter";

    public ArticleSearchPresenter(ArticleSearchContract.View view) {
        super(view);
    }

    @Override
    public void reqArticleSearch(int page, String searchCondition) {
        BizinManager.getService().reqArticleSearch(page, searchCondition, articleSearchListCallback) ;
    }

    /**
     * One instance serves all requests, so replies are told apart only by the condition inside the
     * result.
     */
    private IBizinNotifyCallback.BizinArticleSearchListCallback articleSearchListCallback = new IBizinNotifyCallback.BizinArticleSearchListCallback() {
        @Override
        public void callbackSucc(ArticleSearchResult result) {
            Log.d(TAG, "articleSearchListCallback callbackSucc: " + result);
            if (checkView()) {
                List<ArticleSearchBean> searchBeans = result.getSearchBeans();
                // A null bean list yields an empty list, which the view treats as the final page.
                List<ArticleDetail> list = new ArrayList<>();
                if(null!=searchBeans){
                    for(ArticleSearchBean bean :searchBeans){
                        ArticleDetail articleDetail = new ArticleDetail();
                        articleDetail.setType(ArticleBase.ArticleType.RECOMMEND);
                        articleDetail.setTimestamp(bean.getCreateTime());
                        String picsId = bean.getPicsId();

                        // no picture: text only; one picture: normal; several pictures: three-picture style
                        if (TextUtils.isEmpty(picsId)) {
                            articleDetail.setShowType(4);
                        } else {
                            // A single comma is enough for type 2: "p1,p2" gives 2 and "p1" gives
                            // 1. Type 3 is never set here.
                            if (!picsId.contains(","))
                                articleDetail.setShowType(1);
                            else {
                                articleDetail.setShowType(2);
                            }
                        }

                        // The whole picsId string, commas included, becomes the logo.
                        articleDetail.setLogo(picsId);
                        articleDetail.setOrgId(bean.getOrgId());
                        articleDetail.setOrgName(bean.getOrgName());
                        articleDetail.setTitle(bean.getArticleTitle());
                        // This content id is what an item click later passes to the detail screen.
                        articleDetail.setContentId(bean.getArticleId2());
                        list.add(articleDetail);
                    }
                }

                view.handleArticleList(result.getSearchCondition(), list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "articleListCallback callbackErr: " + errCode);
            if (checkView()) {
                view.showError(errCode);
                // showLoadMoreErr runs for every error, including a failed first-page search.
                view.showLoadMoreErr();
                view.completeRefresh();
            }
        }
    };
}
