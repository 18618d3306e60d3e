/*
 * Shows an organisation's articles in a swipe-to-refresh list that pages by timestamp. The org id
 * and refresh flag are kept in the fragment arguments and read back in onCreateView, where views
 * are bound and a presenter is created. A refresh or the lazy first load resets the cursor to 0
 * and asks for the first page. Scrolling to the end asks for the page after the last shown item's
 * timestamp. handleOrgArtList treats a cursor of 0 as a first page that replaces mData, and
 * otherwise appends only new items.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts;

import android.os.Bundle;
import android.util.Log;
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
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrgArticleFragment extends LazyFragment implements OrgArticleContract.View {

private static final String TAG = OrgArticleFragment.class.getSimpleName();
    private Unbinder unbinder;
    @BindView(R.id.rv_article_list)
    RecyclerView rvArticleList;
    @BindView(R.id.srl_org_article_list)
    SwipeRefreshLayout srlArticleList;

    private OrgArticleContract.Presenter presenter;
    private String orgId;
    private OrgArticleListAdapter adapter;
    /**
     * Handed to the adapter at construction and changed in place by handleOrgArtList; item click
     * positions are looked up here.
     */
    private List<ArticleDetail> mData = new ArrayList<>();
    /**
     * Paging cursor: 0 means the next reply is a first page; otherwise it holds the last item's
     * timestamp and is sent on load-more.
     */
    private long timestamp = 0;
    private boolean refreshEnable = false;

    public static OrgArticleFragment getInstance(String orgId) {
        OrgArticleFragment fragment = new OrgArticleFragment();
        fragment.setOrgId(orgId);
        return fragment;
    }

    public static OrgArticleFragment getInstance(String orgId, boolean refreshEnable) {
        // setOrgId must run first: it sets a fresh Bundle, so running it after setRefreshEnable
        // would drop REFRESH_ENABLE, and before it getArguments() would be null.
        OrgArticleFragment fragment = new OrgArticleFragment();
        fragment.setOrgId(orgId);
        fragment.setRefreshEnable(refreshEnable);
        return fragment;
    }

    private void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
        // setOrgId, called first, has made the arguments.
        getArguments().putBoolean("REFRESH_ENABLE", refreshEnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.org_conlist_base_yueyun, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            orgId = getArguments().getString("ORG_ID");
            // getInstance(orgId) stores no REFRESH_ENABLE, so getBoolean yields false and
            // pull-to-refresh stays disabled.
            refreshEnable = getArguments().getBoolean("REFRESH_ENABLE");
        }
        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter, and until then initData does nothing.
        new OrgArticlePresenter(this);
        initViews();
        return view;
    }

    private void initViews() {
        Log.d(TAG, "initViews: " + orgId + "--" + refreshEnable);
        srlArticleList.setEnabled(refreshEnable);
        srlArticleList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        rvArticleList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrgArticleListAdapter(mData);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the current cursor; the reply comes back through
                // handleOrgArtList or showLoadMoreErr.
                presenter.getOrgArticalsDown(orgId, timestamp);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArticleDetail articleDetail = mData.get(position);
                ArticleDetailActivity.launchActivity(getActivity(), articleDetail.getContentId());
            }
        });
        rvArticleList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_org_article_list);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // The null checks matter because unbind in onDestroyView sets the bound views to null.
        if (srlArticleList != null && srlArticleList.isRefreshing()) {
            srlArticleList.setRefreshing(false);
        }

        if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(OrgArticleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void setOrgId(String orgId) {
        this.orgId = orgId;
        // Kept in the arguments too, so a fragment the fragment manager restores reads it back.
        Bundle args = new Bundle();
        args.putString("ORG_ID", orgId);
        setArguments(args);
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "loadData: ");
        initData();
    }

    private void initData() {
        // No request goes out before setPresenter has run or after onDestroyView has cleared the
        // presenter.
        if (presenter == null) {
            return;
        }
        timestamp = 0;
        presenter.getOrgArticalsDown(orgId, 0);
    }

    /**
     * Returns the next load-more cursor: the last item's timestamp, or 0 for an empty list; items
     * with timestamps 500, 420, 380 give 380.
     */
    public long getLastTimestamp() {
        if (ArrayUtils.isEmpty(mData)) {
            return 0;
        }
        return mData.get(mData.size() - 1).getTimestamp();
    }

    @Override
    public void handleOrgArtList(List<ArticleDetail> list) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Items with a timestamp of 0 are dropped first, because such an item at the end would
        // reset the cursor to 0 and turn the next page into a first page.
        removeIfNoTime(list);
        // Example: after a refresh the cursor is 0, so a reply of three items replaces mData and
        // the cursor becomes the third item's timestamp; if every item was dropped, the cursor
        // stays 0 and the next reply is again taken as a first page.
        if (timestamp == 0) {
            mData.clear();
            if (!ArrayUtils.isEmpty(list)) {
                removeIfNoTime(list);
                mData.addAll(list);
            }
            timestamp = getLastTimestamp();
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Rows already shown, compared by equals, are removed so overlapping pages do not
            // repeat; if nothing new remains, loadMoreEnd marks the end of the list.
            removeIfContains(list);
            if (!ArrayUtils.isEmpty(list)) {
                mData.addAll(list);
                timestamp = getLastTimestamp();
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Removes in place each incoming item that mData already contains and reports whether any were
     * removed; a null list gives false.
     */
    private boolean removeIfContains(List<ArticleDetail> list) {
        if (list == null) {
            return false;
        }
        boolean result = false;

        Iterator<ArticleDetail> detailsIterator = list.iterator();
        while (detailsIterator.hasNext()) {
            ArticleDetail detail = detailsIterator.next();
            if (mData.contains(detail)) {
                detailsIterator.remove();
                result = true;
            }
        }
        return result;
    }

    /**
     * Removes in place each item whose timestamp is 0 and reports whether any were removed; a null
     * list gives false.
     */
    private boolean removeIfNoTime(List<ArticleDetail> list) {
        if (list == null) {
            return false;
        }
        boolean result = false;

        Iterator<ArticleDetail> detailsIterator = list.iterator();
        while (detailsIterator.hasNext()) {
            ArticleDetail detail = detailsIterator.next();
            if (detail.getTimestamp() == 0) {
                detailsIterator.remove();
                result = true;
            }
        }
        return result;
    }


    @Override
    public void showLoadMoreErr() {
        // Load-more is enabled again before the failure is marked, so it stays available for a
        // retry.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void handleOrgChanged(OrgChangeEntity notifyContent) {
        // The change content is ignored; the current rows are only redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Recycled and cleared before unbinding, so initData stops sending requests once the
            // view is gone.
            presenter.recycle();
            presenter = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
