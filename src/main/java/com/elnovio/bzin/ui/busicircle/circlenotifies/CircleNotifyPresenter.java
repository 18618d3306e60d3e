/*
 * Circle-notification presenter that only passes its view up to BaseAbsPresenter and adds no
 * behaviour.
 */
package com.elnovio.bzin.ui.busicircle.circlenotifies;

import com.elnovio.baselib.BaseAbsPresenter;

public class CircleNotifyPresenter extends BaseAbsPresenter<CircleNotifyContract.View> implements CircleNotifyContract.Presenter{
    public CircleNotifyPresenter(CircleNotifyContract.View view) {
        super(view);
    }
}
