/*
 * Home screen fragment that hosts a ViewPager. onCreateView inflates the layout, binds views and
 * creates a HomePresenter for itself, while the loadData hook from LazyFragment fills the pager.
 * The presenter stored by setPresenter and the ButterKnife unbinder are both released in
 * onDestroyView.
 */
package com.elnovio.bzin.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.widgets.AdapterViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 未用到
 */
@Deprecated
public class Homefragment extends LazyFragment implements HomeContract.View {
    public static final String TAG = "HomeFragment";

    @BindView(R.id.vp)
    ViewPager vp;
    private AdapterViewPager mAdapter;
    private Unbinder unbinder;
    private HomeContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The new presenter is given this view but is not stored here; the presenter field is
        // filled only through setPresenter.
        new HomePresenter(this);

        initViews();
        return view;
    }

    private void initViews() {
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "MainActivity loadData: ");
        // getFragments returns a new empty list, so the adapter starts with zero pages.
        mAdapter = new AdapterViewPager(getChildFragmentManager(),getFragments());
        vp.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);
    }

    private List<Fragment> getFragments() {
        return new ArrayList<>();
    }


    /**
     * Both view callbacks forward to helpers of the base fragment.
     */
    @Override
    public void showError(int errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled once and the field is cleared, so a repeated onDestroyView
        // does not recycle it again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // unbinder is null if onCreateView never ran; unbinding clears the bound ViewPager field
        // before the base class tears down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
