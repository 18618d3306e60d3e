/*
 * Declares the two sides of the article search: the view receives result pages and load errors,
 * and the presenter takes page requests.
 */
package com.elnovio.bzin.uiv2.home.articlesearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.contentsdklib.entity.ArticleDetail;

import java.util.List;

public interface ArticleSearchContract {
    /**
     * The condition given to handleArticleList names the query the results belong to, so the view
     * can drop results of an outdated query.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 处理文章的列表数据
         * @param condition
         * @param list
         */
        void handleArticleList(String condition, List<ArticleDetail> list);

        //显示加载更多失败
        void showLoadMoreErr();
    }

    interface Presenter extends BasePresenter {

        /**
         * 请求文章列表
         *
         * @param page              第几页
         * @param searchCondition   查询条件
         */
        void reqArticleSearch(int page, String searchCondition);

    }
}
