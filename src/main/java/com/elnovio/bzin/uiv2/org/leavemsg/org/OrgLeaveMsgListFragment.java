/*
 * Shows one organisation's leave messages as a paged list that change notifications keep current.
 * setOrgParams must supply the org id before the view is created, because onCreateView builds the
 * presenter, sets up the adapter and at once requests the first page for that id with timestamp 0.
 * Responses replace the list for the first page and append later ones. Notifications update single
 * entries, or insert replied messages of this organisation. Tapping a row marks it read, and
 * destroying the view recycles the presenter and unbinds views.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.org;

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
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class OrgLeaveMsgListFragment extends BaseFragment implements OrgLeaveMsgListContract.View {
    public static final String TAG = "OrgLeaveMsgListF";

    @BindView(R.id.rv_msg_list)
    RecyclerView recyclerView;

    /**
     * Organisation filter for both page requests and inserted notifications; null until
     * setOrgParams is called.
     */
    String orgId;
    private Unbinder unbinder;

    protected OrgLeaveMessageAdapterNew adapter;
    private OrgLeaveMsgListContract.Presenter presenter;
    protected List<OrgLeaveMsgEntity> mData = new ArrayList<>();

    /**
     * Paging cursor: 0 until a non-empty page arrives, then the pubTime of the last entry; it
     * decides whether a response replaces the list or extends it.
     */
    private long timestamp = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_leave_msg_list, container, false);
         unbinder = ButterKnife.bind(this, view);
         // The presenter hands itself to this view through setPresenter
         new OrgLeaveMsgListPresenter(this);
         initViews();
         doLoad();
        return view;
    }

    /**
     * Needs a non-empty mData, since get(size - 1) throws on an empty list.
     */
    private long getLastTimestamp() {
            return mData.get(mData.size() - 1).getPubTime();
    }

    protected void doLoad() {
        showProgress("正在加载...");
        // The first call sends timestamp 0, which marks its response as a first page.
        presenter.getOrgLeaveMsgDown(orgId, timestamp);
    }
    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrgLeaveMessageAdapterNew(mData);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                long lastTimestamp = getLastTimestamp();
                // Requests the page after the last shown entry for the same organisation.
                presenter.getOrgLeaveMsgDown(orgId, lastTimestamp);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OrgLeaveMsgEntity leaveMsgEntity = mData.get(position);
                // Only marks the entry read and redraws; no detail screen is opened from here.
                leaveMsgEntity.setReaded(true);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void handleGetLeaveMsgList(String orgId, LeaveMsgListCallback.RefreshType refreshType, List<OrgLeaveMsgEntity> contents) {
        Log.d(TAG, "handleGetLeaveMsgList: " + contents);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Worked case: with timestamp 0, a page of 15 entries ending at pubTime 300 fills the list
        // and sets timestamp to 300; later responses then append, and an empty later page calls
        // loadMoreEnd.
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
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void handleLeaveMsgChange(LeaveMsgChangeNotify notify) {
        LeaveMsgChangeNotify.ChangeType changeType = notify.getChangeType();
        OrgLeaveMsgEntity entity = notify.getEntity();
        if (changeType == LeaveMsgChangeNotify.ChangeType.UPDATE) {
            // Matching uses OrgLeaveMsgEntity's equals; an UPDATE for an entry that is not shown
            // is ignored.
            int index = mData.indexOf(entity);
            if (index != -1) {
                mData.set(index, entity);
            }
        } else if (changeType == LeaveMsgChangeNotify.ChangeType.NOTIFY) {
            int index = mData.indexOf(entity);
            if (index != -1) {
                mData.set(index, entity);
            } else {
                // A NOTIFY for an unknown entry is added at the top only if it has been replied to
                // and belongs to this fragment's organisation; all others are dropped, including
                // every one while orgId is null.
                if (entity.isReplyed() && entity.getOrgId().equals(orgId)) {
                    mData.add(0, entity);
                }
            }
        } else if (changeType == LeaveMsgChangeNotify.ChangeType.DELETE) {
            // Deletions are not handled here
        }

        // Redraws after every change type; DELETE leaves mData as it is.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
        // After the toast, load-more is also marked failed.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void completeRefresh() {
        // Called before both error and data results, so the loading indicator from doLoad goes
        // away either way.
        dismissProgress();
    }

    @Override
    public void setPresenter(OrgLeaveMsgListContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onDestroyView() {
        // The presenter's recycle clears its view and unregisters the change listener, so
        // callbacks return early once this fragment's views are unbound.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


    /**
     * Call before the fragment's view is created, because onCreateView loads at once with this id.
     */
    public void setOrgParams(String orgId) {
        this.orgId = orgId;
    }
}
