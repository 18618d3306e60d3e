/*
 * Pairs a view and a presenter interface for circle notifications, adding nothing beyond BaseView
 * and BasePresenter.
 */
package com.elnovio.bzin.ui.busicircle.circlenotifies;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleNotifyContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
