/*
 * Shows a paged list of pushed leave messages and keeps it in step with live change notifications.
 * When the view is created, it binds views, builds a presenter that registers itself back through
 * setPresenter, sets up the adapter and requests the first page with timestamp 0. Pages come back
 * through handleGetLeaveMsgList, which replaces the list for the first page and appends later
 * ones, while handleLeaveMsgChange patches single entries. Tapping a row marks it read and opens
 * its detail; pausing clears the red point, and destroying the view recycles the presenter before
 * unbinding views.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.notify;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.leavemsg.OrgLeaveMessageAdapterNew;
import com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail.OrgLeaveMsgDetailActivity;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveMsgNotifyFragment extends BaseFragment implements LeaveMsgNotifyListContract.View {
    public static final String TAG = "OrgLeaveMsgListF";

    @BindView(R.id.rv_msg_list)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    protected OrgLeaveMessageAdapterNew adapter;
    private LeaveMsgNotifyListContract.Presenter presenter;
    /**
     * Backing list handed to the adapter; every change made here is followed by an adapter notify
     * or setList call so the rows match it.
     */
    protected List<OrgLeaveMsgEntity> mData = new ArrayList<>();

    /**
     * Paging cursor: 0 means no page has arrived yet, so the next response is treated as the first
     * page; after a non-empty page it holds the pubTime of the last entry.
     */
    private long timestamp = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_leave_msg_list, container, false);
         unbinder = ButterKnife.bind(this, view);
         // The presenter hands itself to this view through setPresenter
         new LeaveMsgNotifyListPresenter(this);
         initViews();
         doLoad();
        return view;
    }

    /**
     * Expects mData to hold at least one entry, since get(size - 1) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private long getLastTimestamp() {
            return mData.get(mData.size() - 1).getPubTime();
    }

    protected void doLoad() {
        showProgress("正在加载...");
        // Sends the current cursor, so the first call from onCreateView sends 0 and its response
        // is handled as a first page.
        presenter.getPushLeaveMsgDown(timestamp);
    }
    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrgLeaveMessageAdapterNew(mData);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last shown entry; once a page has loaded, timestamp
                // is non-zero, so the response is appended instead of replacing the list.
                long lastTimestamp = getLastTimestamp();
                presenter.getPushLeaveMsgDown(lastTimestamp);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrgLeaveMsgEntity leaveMsgEntity = mData.get(position);
                // Marks the entry read locally and redraws before opening the detail screen by its
                // message id.
                leaveMsgEntity.setReaded(true);
                adapter.notifyDataSetChanged();
                OrgLeaveMsgDetailActivity.actionLuanch(getContext(), leaveMsgEntity.getMsgId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void handleGetLeaveMsgList(String orgId, LeaveMsgListCallback.RefreshType refreshType, List<OrgLeaveMsgEntity> contents) {
        Log.d(TAG, "handleGetLeaveMsgList: " + contents);
        // Re-enables load-more on every successful response so the adapter can ask for another
        // page.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Worked case: a first response of 20 entries whose last pubTime is 500 clears the list,
        // adds all 20 and sets timestamp to 500; the next load-more sends 500 and lands in the
        // else branch. An empty first response leaves timestamp at 0 and shows an empty list.
        if (timestamp == 0) {
            mData.clear();
            if (contents != null && contents.size() > 0) {
                mData.addAll(contents);
                timestamp = getLastTimestamp();
            }
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (contents != null && contents.size() > 0) {
                mData.addAll(contents);
                timestamp = getLastTimestamp();
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty later page means there is nothing further to load, so load-more is
                // ended.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void handleLeaveMsgChange(LeaveMsgChangeNotify notify) {
        LeaveMsgChangeNotify.ChangeType changeType = notify.getChangeType();
        OrgLeaveMsgEntity entity = notify.getEntity();
        if (changeType == LeaveMsgChangeNotify.ChangeType.UPDATE) {
            // Matching relies on OrgLeaveMsgEntity's equals; an UPDATE for an entry that is not in
            // the list is dropped.
            int index = mData.indexOf(entity);
            if (index != -1) {
                mData.set(index, entity);
            }
        } else if (changeType == LeaveMsgChangeNotify.ChangeType.NOTIFY) {
            // NOTIFY replaces a matching entry in place and otherwise puts the new entry at the
            // top of the list.
            int index = mData.indexOf(entity);
            if (index != -1) {
                mData.set(index, entity);
            } else {
                mData.add(0, entity);
            }
        } else if (changeType == LeaveMsgChangeNotify.ChangeType.DELETE) {
            // Deletions are not handled here
        }

        // Redraws for every change type, including DELETE, which leaves mData unchanged.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
        // Load-more is marked failed only when the adapter exists and a load-more request is in
        // progress; an error on the first load just shows the toast.
        if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void completeRefresh() {
        // The presenter calls this before both error and data results, so the progress shown by
        // doLoad is dismissed either way.
        dismissProgress();
    }

    @Override
    public void setPresenter(LeaveMsgNotifyListContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the leave-message red point every time this screen leaves the foreground.
        presenter.clearLeaveMsgRedPoint();
    }

    @Override
    public void onDestroyView() {
        // Recycles the presenter and drops the reference before unbinding views; the null checks
        // make a repeated call harmless.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
