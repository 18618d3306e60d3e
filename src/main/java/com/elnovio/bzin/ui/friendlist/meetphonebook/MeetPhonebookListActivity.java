/*
 * Shows a full-screen, paged list of meet entries and opens a meet's phonebook when its row is
 * tapped. onCreate creates the presenter, then builds the title, the list and the first request in
 * that order. handleMeetPhonebook dereferences the adapter, so the list must exist before data is
 * requested. The field page is the last page shown and loadingPage is the page in flight. page
 * only moves when a result arrives. The datas list backs the adapter, the search screen's extra
 * and the click lookup all at once.
 */
package com.elnovio.bzin.ui.friendlist.meetphonebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMeetPhonebookListBinding;
import com.elnovio.bzin.ui.friendlist.meetphonebook.search.MeetPhonebookListSearchActivity;
import com.elnovio.bzin.ui.friendlist.phonebook.FriendListHeader;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity2;

import java.util.ArrayList;
import java.util.List;

public class MeetPhonebookListActivity extends BaseActivity implements MeetPhonebookListContract.View {

    private ActivityMeetPhonebookListBinding binding;

    private MeetPhonebookListContract.Presenter presenter;

    private FriendListHeader friendListHeader;

    /**
     * Mutated in place and never replaced, because the adapter holds this same list and
     * notifyDataSetChanged relies on that.
     */
    private ArrayList<IBizinMeetEntity> datas = new ArrayList<>();

    private MeetPhonebookListAdapter adapter;

    /**
     * Last page actually shown; load-more asks for page + 1.
     */
    private int page = 1;

    /**
     * Page of the request in flight; copied into page only when its result arrives, so with page 2
     * shown a load-more asks for 3, and if that fails page stays 2 and the next try asks for 3
     * again.
     */
    private int loadingPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetPhonebookListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // the presenter hands itself back through setPresenter
        new MeetPhonebookListPresenter(this);
        initTitle();
        // initView must run before initData, because the result handler uses the adapter that
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        // loadingPage is not reset here; it only matches on first entry, where both start at 1.
        page = 1;
        presenter.reqBizinMeetList(page);
    }

    @Override
    public void handleMeetPhonebook(List<IBizinMeetEntity> list) {
        // Load-more is turned back on with every result, including after an earlier loadMoreEnd.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Commits the requested page now that its data arrived; with page 2 shown and loadingPage
        // 3, page becomes 3 and the rows are appended.
        page = loadingPage;
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            datas.clear();
        }
        if (list != null)
            datas.addAll(list);
        adapter.notifyDataSetChanged();
        // A page that ArrayUtils.isEmpty reports as empty ends paging; a non-empty page leaves
        // load-more ready to ask for the next.
        if (!ArrayUtils.isEmpty(list)) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void initView() {
        binding.rvMeetPhonebook.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MeetPhonebookListAdapter(datas);
        binding.rvMeetPhonebook.setAdapter(adapter);
        friendListHeader = new FriendListHeader(getContext());
        friendListHeader.setFriendListHeaderClickListener(new FriendListHeader.FriendListHeaderClickListener() {
            @Override
            public void onHeaderSearchClick() {
                Intent intent = new Intent(getContext(), MeetPhonebookListSearchActivity.class);
                // Only the pages loaded so far are handed to the search screen.
                intent.putExtra("data", datas);
                startActivity(intent);
            }
        });
        adapter.addHeaderView(friendListHeader.getView());

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    // The page number advances only once the requested page arrives, so a failed
                    // page is requested again.
                    loadingPage = page + 1;
                    presenter.reqBizinMeetList(loadingPage);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.ll_busi_circle);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_busi_circle) {
                    // The click position is used directly as the index into datas.
                    IBizinMeetEntity iBizinMeetEntity = datas.get(position);
                    Intent i = new Intent(getContext(), MeetPhonebookActivity2.class);
                    i.putExtra("SUMMIT_ID", iBizinMeetEntity.getMeetId());
                    i.putExtra("SUMMIT_NAME", iBizinMeetEntity.getMeetName());
                    startActivity(i);
                }
            }
        });
    }


    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("商务圈");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        if (adapter != null) {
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
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
