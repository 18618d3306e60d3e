/*
 * Presenter contract with one recycle method, paired with BaseView.
 */
package com.elnovio.baselib;

public interface BasePresenter {
    void recycle();
}
