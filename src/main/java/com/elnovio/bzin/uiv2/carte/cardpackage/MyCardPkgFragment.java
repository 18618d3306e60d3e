/*
 * Lists the user's meal cards, optionally scoped to a summit id, as the view half of the card
 * contract. onCreateView creates the presenter, builds a swipe-to-refresh list with an empty view
 * and requests the list, and each result replaces the list contents. Tapping a row's delete button
 * asks the presenter to delete that card, and tapping the row itself opens its details screen.
 * After a delete or a meal-off notification the presenter calls refreshView, which requests the
 * list again.
 */
package com.elnovio.bzin.uiv2.carte.cardpackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.FragmentMyCardPkgLayoutBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.uiv2.carte.cardpackage.adapter.MyCardPkgAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCardPkgFragment extends LazyFragment implements MyCardPkgContract.View {

    private List<MyCardPkgEntity> mData = new ArrayList<>();
    private MyCardPkgContract.Presenter presenter;
    private MyCardPkgAdapter adapter;
    private FragmentMyCardPkgLayoutBinding binding;
    /**
     * Empty by default; an empty id turns meet mode off in the adapter.
     */
    private String summitId = "";

    public static MyCardPkgFragment getInstance(String summitId) {
        MyCardPkgFragment myCardPkgFragment = new MyCardPkgFragment();
        myCardPkgFragment.setSummitId(summitId);
        return myCardPkgFragment;
    }

    private void setSummitId(String summitId) {
        this.summitId = summitId;
        // Kept in the arguments too, so a fragment the fragment manager restores reads it back.
        Bundle args = new Bundle();
        args.putString("SUMMIT_ID", summitId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyCardPkgLayoutBinding.inflate(inflater, container, false);
        // Arguments take precedence over the field, so a restored fragment gets back the id that
        // getInstance set.
        if (getArguments() != null) {
            summitId = getArguments().getString("SUMMIT_ID");
        }
        // Constructing the presenter must lead to setPresenter being called on this view, because
        // initData right after dereferences presenter.
        new MyCardPkgPresenter(this);
        initTitle();
        initViews();
        initData();
        return binding.getRoot();
    }


    @Override
    public void refreshView() {
        initData();
    }

    @Override
    public void showLoadMoreErr() {

    }

    @Override
    protected void loadData() {

    }

    private void initData() {
        presenter.reqMealList(summitId);
    }

    private void initViews() {
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while the adapter is loading more is ignored and its spinner
                // stopped, so a refresh does not start on top of a load-more.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                presenter.reqMealList(summitId);
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyCardPkgAdapter(mData);
        adapter.setMeetMode(!TextUtils.isEmpty(summitId));
        adapter.addChildClickViewIds(R.id.tv_delete, R.id.main);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly. tv_delete sends a delete for that card's
                // zhuId, and the other registered id, the row itself, opens the details screen.
                MyCardPkgEntity entity = mData.get(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        //删除
                        presenter.reqMealCardDelete(entity.getZhuId());
                        break;
                    default:
                        MyCardPkgDetailsActivity.actionLaunch(getActivity(), entity);
                        break;
                }
            }
        });
        binding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_no_card_layout);

    }

    private void initTitle() {

    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // Ends both loading indicators: the progress dialog, and the pull spinner only if it is
        // spinning.
        if (binding.srl != null) {
            if (binding.srl.isRefreshing()) {
                binding.srl.setRefreshing(false);
            }
        }
    }

    @Override
    public void setPresenter(MyCardPkgContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMeetList(List<MyCardPkgEntity> meetList) {

        // mData is cleared and refilled in place, never reassigned, because it is the list given
        // to the adapter and indexed in clicks; a null or empty result leaves it empty.
        mData.clear();
        if (!ArrayUtils.isEmpty(meetList)) {
            mData.addAll(meetList);
        }
        adapter.notifyDataSetChanged();

    }


}
