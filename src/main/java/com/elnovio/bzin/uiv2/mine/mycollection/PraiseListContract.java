/*
 * Pairs the praise-list screen with its presenter: the view asks for a page of praised articles by
 * cursor or cancels one praise, and gets the results back.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;

import java.util.List;

public interface PraiseListContract {
    interface Presenter extends BasePresenter {

        void reqContentPraiseList(long queryFlag);

        void reqContentCancelPraise(String contentId);

    }
    interface View extends BaseView<Presenter> {

        void handlePraiseArticleList(List<PraisedArticleBean> list);

        void handlePraiseCancel();
    }
}
