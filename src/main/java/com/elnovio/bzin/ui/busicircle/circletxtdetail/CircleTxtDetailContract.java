/*
 * Pairs the text-detail screen and its presenter: the presenter takes a circle id and publish
 * time, and the view receives the text.
 */
package com.elnovio.bzin.ui.busicircle.circletxtdetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleTxtDetailContract {
    interface View extends BaseView<Presenter> {
        void handleCircleTxt(String content);
    }

    interface Presenter extends BasePresenter {
        void reqCircleTxtDetail(String circleId, long pubTime);
    }
}
