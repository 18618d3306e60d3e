/*
 * Pairs the forward screen with its presenter: the presenter takes the typed text and the shared
 * item's details, and the view is told through handleForwardShare when the forward succeeds.
 */
package com.elnovio.bzin.ui.busicircle.circleforward;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleForwardContract {
    interface View extends BaseView<Presenter> {

        void handleForwardShare();

    }

    interface Presenter extends BasePresenter {

        void reqForwardShare(String content, String title, String logoId, String pubTimestamp, String contentId);

    }

}
