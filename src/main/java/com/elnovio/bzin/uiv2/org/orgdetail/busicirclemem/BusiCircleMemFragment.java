/*
 * Fragment that shows a business circle's members as a paged list, loading lazily. loadData resets
 * to page 1 and asks the presenter for that page; scrolling to the end raises the page number and
 * asks for the next one. The presenter answers through completeRefresh, then
 * handleBusiCircleMemList or showLoadMoreErr with showError. Page 1 replaces the rows, later pages
 * append, and an empty page ends loading. Tapping a row's content view opens that member's home
 * page.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.busicirclemem;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.bizinv2.entities.BusinessCircleMemBean;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.FragmentBusiCircleMemBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class BusiCircleMemFragment extends LazyFragment implements BusiCircleMemContract.View {

    public static final String TAG = "BusiCircleMemFragment";
    private BusiCircleMemContract.Presenter presenter;
    private FragmentBusiCircleMemBinding binding;
    private BusiCircleMemAdapter adapter;
    /**
     * This is the same list instance the adapter displays, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<BusinessCircleMemBean> mData = new ArrayList<>();
    /**
     * The page most recently requested; it starts at 1.
     */
    private int page = 1;
    /**
     * Sent with every request. It must be set through setBusiCircleId before loadData runs, or
     * requests go out with 0.
     */
    private int busiCircleId=0;

    public void setBusiCircleId(int busiCircleId){
        this.busiCircleId=busiCircleId;
    }


    public static BusiCircleMemFragment getInstance() {
        return new BusiCircleMemFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBusiCircleMemBinding.inflate(inflater);
        // The new presenter is not kept here; the presenter field is set only through
        // setPresenter.
        new BusiCircleMemPresenter(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        binding.rvBusiCircleMem.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new BusiCircleMemAdapter(mData);
        binding.rvBusiCircleMem.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_org_busi_circle_member_list);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onMemListLoadMore();
            }
        });
        adapter.addChildClickViewIds(R.id.content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId()==R.id.content){
                    // The click position indexes mData directly, because that list is the
                    // adapter's data.
                    BusinessCircleMemBean bean = mData.get(position);

                    Intent intent=new Intent(getContext(), SelfHomePageActivity.class);
                    intent.putExtra("user_id",bean.getUserId());
                    startActivity(intent);
                }
            }
        });
    }


    private void onMemListLoadMore() {
        Log.d(TAG, "onMemListLoadMore: ");
        // Pre-increment, so page 1 becomes 2 and page 2 is requested. showLoadMoreErr undoes the
        // step if the request fails.
        int page = ++this.page;
        presenter.reqBusiCircleMemList(busiCircleId,page);
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // loadMoreComplete is called only when a load-more is running, so ending a plain
        // first-page load leaves the footer alone.
        if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(BusiCircleMemContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "loadData: ");
        // Resetting to 1 makes handleBusiCircleMemList clear the old rows before adding the new
        // ones.
        page=1;
        presenter.reqBusiCircleMemList(busiCircleId,1);
    }

    @Override
    public void showLoadMoreErr() {
        // Re-enabled before loadMoreFail so the failed footer stays and load more can be tried
        // again. The page counter steps back so the retry asks for the same page.
        if (page > 1) {
            page--;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onDestroy() {
        // Recycling the presenter here, before super, detaches it so late callbacks do not reach
        // this fragment.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleBusiCircleMemList(List<BusinessCircleMemBean> list) {
        // Load-more is switched back on first, because showLoadMoreErr may have left the module in
        // its failed state.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // For example, with page 1 the two rows already shown are replaced; with page 2 the new
        // rows are appended after them.
        if (page == 1) {
            mData.clear();
        }

        if (list != null) {
            mData.addAll(list);
        }

        adapter.notifyDataSetChanged();
        adapter.getLoadMoreModule().loadMoreComplete();


        // A null or empty page marks the end of the list, so the footer stops asking for more.
        if (list == null || list.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
