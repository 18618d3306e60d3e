/*
 * Shows the current user's meeting list in a swipe-to-refresh, paged RecyclerView and opens a
 * meeting's detail page on tap. The activity asks the presenter for a page number. The presenter's
 * callback hands each result back through handleMeetList, which replaces or extends mData, and the
 * page field is the only record of which page comes next. Pull-to-refresh resets page to 1,
 * load-more reuses the current value, and sign-up notifications flip the matching item's status in
 * place.
 */
package com.elnovio.bzin.uiv2.mine.signedupmeetlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMyMeetListBinding;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailActivity;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.adapter.MyMeetListAdapter;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.contract.MyMeetListContract;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.presenter.MyMeetListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyMeetListActivity extends BaseActivity implements MyMeetListContract.View {

    private ActivityMyMeetListBinding   binding;
    private MyMeetListContract.Presenter presenter;
    private MyMeetListAdapter           adapter;
    /**
     * Backing list given to the adapter; handleMeetList and notifyMeetSignUp edit it directly,
     * then tell the adapter to redraw.
     */
    private List<IBizinMeetEntity> mData = new ArrayList<>();

    /**
     * Next page to request; 1 means the next result replaces the list, and anything larger means
     * it is appended.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyMeetListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is filled only through setPresenter,
        // and initData calls it, so setPresenter must have run by then.
        new MyMeetListPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的峰会");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        presenter.reqBizinMeetList(page);
    }

    private void initViews() {
        binding.srlMeetList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a pending load-more is dropped, because resetting page to 1 now
                // would make the load-more response be handled as page 1 and wipe the list.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    binding.srlMeetList.setRefreshing(false);
                    return;
                }
                page = 1;
                presenter.reqBizinMeetList(page);
            }
        });
        binding.rvMeetList.setLayoutManager(new LinearLayoutManager(getContext()));
        
        adapter = new MyMeetListAdapter(mData);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No increment here; the last successful response already advanced page, so this
                // fetches the next unseen page.
                presenter.reqBizinMeetList(page);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                IBizinMeetEntity entity = mData.get(position);
                Intent intent = new Intent(getContext(), MeetDetailActivity.class);
                intent.putExtra("MEET_ENTITY", entity);
                startActivity(intent);
            }
        });
        binding.rvMeetList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_no_content_layout);
    }

    @Override
    public void showError(int err) {
        showErrorToast(err);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        if (binding.srlMeetList.isRefreshing()) {
            binding.srlMeetList.setRefreshing(false);
        }
        if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(MyMeetListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMeetList(List<IBizinMeetEntity> data) {
        // Example: page 1 returns 10 items, so the list is replaced and page becomes 2; page 2
        // returns 5, so they are appended and page becomes 3; page 3 returns none, so loadMoreEnd
        // stops paging and page stays 3.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (page == 1) {
            mData.clear();
            // An empty or null first page still clears the list, leaving the empty view.
            if (!ArrayUtils.isEmpty(data)) {
                mData.addAll(data);
            }
            page++;
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (!ArrayUtils.isEmpty(data)) {
                mData.addAll(data);
                page++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadMoreErr() {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void notifyMeetSignUp(IBizinMeetEntity entity) {
        // Only the first item with the same meet id gets status 1; ids are compared with equals,
        // so each listed item's id must be non-null.
        for (IBizinMeetEntity data : mData) {
            if (data.getMeetId().equals(entity.getMeetId())) {
                data.setSignupStatus(1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
