/*
 * Joins the organisation article list view to its presenter: the presenter fetches an org's
 * articles from a timestamp cursor, and the view receives lists, load-more failures and org change
 * notices.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;

import java.util.List;

public interface OrgArticleContract {

    interface Presenter extends BasePresenter {

        void getOrgArticalsDown(String orgId, long id);
    }

    interface View extends BaseView<Presenter> {

        void handleOrgArtList(List<ArticleDetail> list);

        void showLoadMoreErr();

        void handleOrgChanged(OrgChangeEntity notifyContent);

    }
}
