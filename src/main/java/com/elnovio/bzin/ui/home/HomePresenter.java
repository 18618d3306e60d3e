/*
 * Presenter for the home contract; it passes its view to BaseAbsPresenter and adds no behaviour of
 * its own.
 */
package com.elnovio.bzin.ui.home;

import com.elnovio.baselib.BaseAbsPresenter;

public class HomePresenter extends BaseAbsPresenter<HomeContract.View> implements HomeContract.Presenter{
    public HomePresenter(HomeContract.View homeFragment) {
        super(homeFragment);
    }
}
