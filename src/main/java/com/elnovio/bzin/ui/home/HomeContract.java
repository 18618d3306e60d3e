/*
 * Pairs the home screen's view and presenter types, with the view typed to receive its presenter.
 */
package com.elnovio.bzin.ui.home;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface HomeContract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }
}
