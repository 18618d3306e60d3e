/*
 * Circle-notification screen that inflates its layout, binds views and then runs title, view and
 * data setup, which all have empty bodies. As the contract's view, it forwards errors to the base
 * error toast and ignores refresh completion and the presenter it is handed.
 */
package com.elnovio.bzin.ui.busicircle.circlenotifies;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.bzin.R;

public class CircleNotifyActivity extends BaseActivity implements CircleNotifyContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_notifies);
        ButterKnife.bind(this);
        initTitle();
        initViews();
        initData();
    }

    private void initData() {

    }

    private void initViews() {

    }

    private void initTitle() {

    }


    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {

    }

    @Override
    public void setPresenter(CircleNotifyContract.Presenter presenter) {

    }
}
