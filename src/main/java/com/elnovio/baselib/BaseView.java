/*
 * View contract bound to a BasePresenter type: it takes its presenter, completes refreshes and
 * shows errors by code.
 */
package com.elnovio.baselib;

public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);

    void completeRefresh();

    void showError(int errorCode);

}
