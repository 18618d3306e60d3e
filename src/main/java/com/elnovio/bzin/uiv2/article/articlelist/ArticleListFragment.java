/*
 * Shows a paged, pull-to-refresh list of articles under a banner header. A swipe resets the
 * timestamp cursor to zero and reloads, and load-more asks for the page after the last shown
 * article's timestamp. handleArticleList replaces mData when the cursor is zero and appends to it
 * otherwise. completeRefresh stops whichever indicator is running. onDestroyView recycles the
 * presenter, unbinds the views and destroys the header.
 */
package com.elnovio.bzin.uiv2.article.articlelist;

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
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArticleListFragment extends BaseFragment implements ArticleListContract.View {

    public static final String TAG = ArticleListFragment.class.getSimpleName();

    @BindView(R.id.rv_article_list)
    RecyclerView rvArticleList;
    @BindView(R.id.srl_article_list)
    SwipeRefreshLayout srlArticleList;

    private Unbinder unbinder;
    private ArticleListContract.Presenter presenter;
    private ArticleListAdapter adapter;
    /**
     * Paging cursor: 0 sends the next page to the replace branch of handleArticleList, any other
     * value to the append branch; after each page it holds the last shown article's timestamp.
     */
    private long timestamp = 0;
    /**
     * Handed to the adapter's constructor; the append branch only changes this list and calls
     * notifyDataSetChanged, so it relies on the adapter reading this same list.
     */
    private List<ArticleDetail> mData = new ArrayList<>();
    private ArticleListHeader header;

    public ArticleListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_list, null);
        unbinder = ButterKnife.bind(this, view);
        // The new presenter is not kept here; the field is filled only through setPresenter, which
        // must have run before initData uses it.
        new ArticleListPresenter(this);
        initViews();
        initData();
        return view;
    }

    private void initData() {
        // With mData empty, getLastTimestamp gives 0, matching timestamp's start value, so the
        // first page takes the replace branch.
        presenter.refreshArticleList(getLastTimestamp(), 1);
    }

    private void initViews() {
        Log.d(TAG, "initViews: ");
        // Destroys a header left over from an earlier view before building its replacement.
        if (header != null){
            header.onDestroy();
        }
        header = new ArticleListHeader(getContext(), this);
        header.setClick(new ArticleListHeader.onBannerClick() {
            @Override
            public void onClick(List<IBizinMeetEntity> data, IBizinMeetEntity entity) {
                // The banner click is passed on only when the host is MainActivity; in any other
                // host it does nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateOne(data, entity);
                }
            }
        });
        srlArticleList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during a load-more is dropped: only the spinner stops and no request is
                // sent, so the pending page still lands in the append branch.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    srlArticleList.setRefreshing(false);
                } else {
                    if (header != null) {
                        header.getDatas();
                    }
                    // Resetting the cursor to 0 sends the coming page to the replace branch, which
                    // clears mData first.
                    timestamp = 0;
                    presenter.refreshArticleList(timestamp, 1);
                }
            }
        });
        rvArticleList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleListAdapter(mData);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No page is asked for while a pull-to-refresh is pending, so an older page never
                // lands in replace mode; completeRefresh ends this load-more.
                if (srlArticleList != null && srlArticleList.isRefreshing()) {
                    return;
                }
                presenter.refreshArticleList(getLastTimestamp(), 1);
            }
        });
        adapter.addHeaderView(header.getView());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArticleDetail detail = mData.get(position);
                ArticleDetailActivity.launchActivity(getActivity(), detail.getContentId());
            }
        });
        rvArticleList.setAdapter(adapter);
    }

    @Override
    public void showError(int messageId) {
        showErrorToast(messageId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // Both indicators are checked and stopped whichever request finished, since this method
        // does not know which one did.
        if (srlArticleList != null && srlArticleList.isRefreshing()) {
            srlArticleList.setRefreshing(false);
        }
        if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(ArticleListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public long getLastTimestamp() {
        // Returns the last entry's timestamp, or 0 for an empty list; e.g. a list ending in an
        // article with timestamp 300 returns 300, the cursor for the next page.
        if (ArrayUtils.isEmpty(mData)) {
            return 0;
        } else {
            return mData.get(mData.size() - 1).getTimestamp();
        }
    }

    @Override
    public void handleArticleList(List<ArticleDetail> data) {
        // Load-more is switched back on for every page, so an earlier loadMoreEnd does not leave
        // it off after a refresh.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Zero-timestamp entries are dropped first; left at the end of mData, they would make the
        // cursor read 0 and send the next page to the replace branch.
        removeIfNoTime(data);
        if (timestamp == 0) {
            mData.clear();
            if (!ArrayUtils.isEmpty(data)) {
                mData.addAll(data);
            }
            // E.g. a page whose last article has timestamp 300 sets the cursor to 300, so later
            // pages append; an empty page leaves it 0, so the next page replaces again.
            timestamp = getLastTimestamp();
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Entries of type TOP are kept only from a replacing page and stripped from every
            // appended one.
            removeIfTop(data);
            if (!ArrayUtils.isEmpty(data)) {
                mData.addAll(data);
                timestamp = getLastTimestamp();
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An appended page that is empty after filtering, including one holding only TOP
                // entries, ends load-more and leaves the cursor unchanged.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Removes in place through the iterator, so the caller's list itself shrinks; returns whether
     * anything was removed, and false for null.
     */
    private boolean removeIfNoTime(List<ArticleDetail> data) {
        if (data == null) {
            return false;
        }
        boolean del = false;
        Iterator<ArticleDetail> iterator = data.iterator();
        while (iterator.hasNext()) {
            ArticleDetail detail = iterator.next();
            if (detail.getTimestamp() == 0) {
                iterator.remove();
                del = true;
            }
        }
        return del;
    }

    /**
     * Same in-place removal as removeIfNoTime, matching on article type TOP instead of a zero
     * timestamp.
     */
    private boolean removeIfTop(List<ArticleDetail> data) {
        if (data == null) {
            return false;
        }
        boolean del = false;
        Iterator<ArticleDetail> iterator = data.iterator();
        while (iterator.hasNext()) {
            ArticleDetail detail = iterator.next();
            if (detail.getType() == ArticleBase.ArticleType.TOP) {
                iterator.remove();
                del = true;
            }
        }
        return del;
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more is re-enabled before failing, so loading can start again from the fail state.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void handleOrgChanged(OrgChangeEntity entity) {
        // The entity is not read; all rows are redrawn from the unchanged mData.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        Log.e("zxw", "onDestroyView: ");
        // The presenter is recycled and cleared, then the view bindings and the header are
        // released, all before the superclass call.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (header != null) {
            header.onDestroy();
            header = null;
        }
        super.onDestroyView();
    }
}
