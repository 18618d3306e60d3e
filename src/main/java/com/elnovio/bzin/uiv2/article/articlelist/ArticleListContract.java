/*
 * Pairs the article list view with its presenter. The presenter fetches article pages from a
 * timestamp and a count, or followed users' articles by timestamp or user name. The view receives
 * each page, load-more failures and organization changes.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;

import java.util.List;

public interface ArticleListContract {
    interface View extends BaseView<Presenter> {

        void handleArticleList(List<ArticleDetail> data);

        void showLoadMoreErr();

        void handleOrgChanged(OrgChangeEntity entity);
    }

    interface Presenter extends BasePresenter{

        void refreshArticleList(long lastTime, int count);

        void refreshFollowArticleList(long lastTime);

        void refreshFollowArticleList(String userName);
    }
}
