/*
 * Shows a paged, pull-to-refresh list of meets and opens a meet's detail screen on tap. The
 * fragment owns the page counter and the list behind the adapter. The presenter fetches a page and
 * calls back handleMeetList or showLoadMoreErr, along with completeRefresh and showError. Sign-up
 * notices mark the matching meet as signed up in place.
 */
package com.elnovio.bzin.uiv2.home.meetlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MeetListFragment extends BaseFragment implements MeetListContract.View {

    private MeetListContract.Presenter presenter;
    /**
     * This is the same list the adapter is built with and that item clicks read from, so a clicked
     * position maps to the row shown.
     */
    private List<IBizinMeetEntity> mData = new ArrayList<>();

    @BindView(R.id.rv_meet_list)
    RecyclerView rvMeetList;
    @BindView(R.id.srl_meet_list)
    SwipeRefreshLayout srlMeetList;

    private MeetListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Next page to request. It starts at 1 and is advanced only in handleMeetList, after a
     * response arrives.
     */
    private int page = 1;

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_meet_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter field is set only through setPresenter, so initData below relies on that
        // call having happened during this construction.
        new MeetListPresenter(this);
        initViews();
        initData();
        return rootView;
    }

    private void initData() {
        presenter.reqBizinMeetList(page);
    }

    private void initViews() {
        srlMeetList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is refused while a load-more is running, and only the spinner is
                // hidden, so a refresh does not start on top of a load-more in progress.
                if (null != adapter && adapter.getLoadMoreModule().isLoading()) {
                    srlMeetList.setRefreshing(false);
                } else {
                    page = 1;
                    presenter.reqBizinMeetList(page);
                }
            }
        });

        rvMeetList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MeetListAdapter(mData);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is incremented here, because handleMeetList already moved page to the
                // next one after the previous response.
                presenter.reqBizinMeetList(page);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                IBizinMeetEntity meetEntity = mData.get(position);
                Intent intent = new Intent(getContext(), MeetDetailActivity.class);
                intent.putExtra("MEET_ENTITY", meetEntity);
                startActivity(intent);
            }
        });

        rvMeetList.setAdapter(adapter);
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        if (null != srlMeetList && srlMeetList.isRefreshing()) {
            srlMeetList.setRefreshing(false);
        }
        if (null != adapter && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(MeetListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMeetList(List<IBizinMeetEntity> list) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Page 1 means a first load or a refresh, so the list is replaced and page goes to 2 even
        // when the response is empty. For later pages an empty list ends load-more and leaves page
        // unchanged. For example, after pages 1 and 2 have loaded, page is 3, and an empty page-3
        // response calls loadMoreEnd with page still 3.
        if (page == 1) {
            mData.clear();
            if (!ArrayUtils.isEmpty(list)) {
                mData.addAll(list);
            }
            page++;
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (ArrayUtils.isEmpty(list)) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mData.addAll(list);
                page++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more is re-enabled before it is marked failed, so the user can retry the same page,
        // which was not advanced.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void notifyMeetSignUp(IBizinMeetEntity meetEntity) {
        // Only the first meet with an equal meetId is updated, and then the whole list is redrawn.
        // With no match, nothing changes.
        for (IBizinMeetEntity entity : mData) {
            if (entity.getMeetId().equals(meetEntity.getMeetId())) {
                entity.setSignupStatus(1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
