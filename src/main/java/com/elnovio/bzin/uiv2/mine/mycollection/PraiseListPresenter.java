/*
 * Forwards praise-list requests from the view to the content service and routes each callback back
 * to the view. Each request type reuses one callback object, and every delivery to the view
 * happens only when checkView passes.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class PraiseListPresenter extends BaseAbsPresenter<PraiseListContract.View> implements PraiseListContract.Presenter {

    public PraiseListPresenter(PraiseListContract.View view) {
        super(view);
    }


    @Override
    public void reqContentPraiseList(long queryFlag) {
        // queryFlag is passed through unchanged; the fragment sends 0 for the first page and the
        // last item's praise timestamp afterwards.
        ContentManager.getService().reqContentPraiseList(queryFlag, praiseListCallback);
    }

    @Override
    public void reqContentCancelPraise(String contentId) {
        ContentManager.getService().reqContentCancelPraise(contentId, praiseCancelCallback);
    }

    private IContentCallbackNotify.PraisedArticleListCallback praiseListCallback = new IContentCallbackNotify.PraisedArticleListCallback() {
        @Override
        public void callbackSucc(List<PraisedArticleBean> list) {
            if (checkView()) {
                // The list reaches the view before completeRefresh, so the spinners stop only
                // after the new rows are in place.
                view.handlePraiseArticleList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                // Errors also call completeRefresh so the refresh and load-more indicators do not
                // stay active.
                view.completeRefresh();
            }
        }
    };

    private INotifyCallBack.CommonCallback praiseCancelCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handlePraiseCancel();
            }
        }

        @Override
        public void callbackErr(int errorCode) {

        }
    };

}
