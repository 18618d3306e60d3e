/*
 * Shows the same paged meet list as the activity, but inside a lazily loaded fragment.
 * onCreateView creates the presenter and the list, and loadData later requests page 1. Unlike the
 * activity, this screen keeps a single page counter. The counter is advanced before each load-more
 * request and moved back in showError when that request fails. An empty-view layout fills the list
 * while it has no items, and the presenter is recycled with the fragment's view.
 */
package com.elnovio.bzin.ui.friendlist.meetphonebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.FragmentMeetPhonebookListBinding;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.friendlist.meetphonebook.search.MeetPhonebookListSearchActivity;
import com.elnovio.bzin.ui.friendlist.phonebook.FriendListHeader;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity2;

import java.util.ArrayList;
import java.util.List;

public class MeetPhonebookListFragment extends LazyFragment implements MeetPhonebookListContract.View {


    private MeetPhonebookListContract.Presenter presenter;

    private FragmentMeetPhonebookListBinding binding;

    private ArrayList<IBizinMeetEntity> datas = new ArrayList<>();

    private FriendListHeader friendListHeader;

    private MeetPhonebookListAdapter adapter;

    /**
     * Advanced before each load-more request and rolled back on error: with page 2 shown,
     * load-more sets 3, and a failure returns it to 2.
     */
    private int page = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMeetPhonebookListBinding.inflate(inflater);
        // the presenter hands itself back through setPresenter
        new MeetPhonebookListPresenter(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.rvMeetPhonebook.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MeetPhonebookListAdapter(datas);
        binding.rvMeetPhonebook.setAdapter(adapter);
        // Shown by the adapter whenever datas has no entries.
        adapter.setEmptyView(R.layout.empty_meet_phonebook_list);
        friendListHeader = new FriendListHeader(getContext());
        friendListHeader.setFriendListHeaderClickListener(new FriendListHeader.FriendListHeaderClickListener() {
            @Override
            public void onHeaderSearchClick() {
                Intent intent = new Intent(getContext(), MeetPhonebookListSearchActivity.class);
                intent.putExtra("data", datas);
                startActivity(intent);
            }
        });
        adapter.addHeaderView(friendListHeader.getView());

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    // Incremented before the request, so handleMeetPhonebook sees the requested
                    // page number when deciding between replace and append.
                    ++page;
                    presenter.reqBizinMeetList(page);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.ll_busi_circle);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_busi_circle) {
                    IBizinMeetEntity iBizinMeetEntity = datas.get(position);
                    Intent i = new Intent(getContext(), MeetPhonebookActivity2.class);
                    i.putExtra("SUMMIT_ID", iBizinMeetEntity.getMeetId());
                    i.putExtra("SUMMIT_NAME", iBizinMeetEntity.getMeetName());
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Relies on the presenter created in onCreateView, so this must run after the view exists.
        presenter.reqBizinMeetList(page);
    }


    @Override
    public void handleMeetPhonebook(List<IBizinMeetEntity> list) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1) {
            datas.clear();
        }
        if (list != null)
            datas.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty page ends paging; a non-empty one allows the next load-more.
        if (!ArrayUtils.isEmpty(list)) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showError(int error) {
        // The rollback stops at 1, so a failed first load leaves page at 1 rather than 0.
        if (page > 1) {
            --page;
        }
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        if (adapter != null) {
            // Completes only a load still in progress, leaving any ended state untouched.
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void setPresenter(MeetPhonebookListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // The presenter lives only as long as the view; the next onCreateView creates a new one.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }
}
