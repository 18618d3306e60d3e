/*
 * Shows articles from followed organisations, with pull-to-refresh and load-more paging. A refresh
 * or first load resets timestamp to 0 and asks the presenter for the first page; a load-more asks
 * for the page after the last item's content id. Results return through handleArticleList, where
 * timestamp 0 means replace the list and any other value means append. completeRefresh stops
 * whichever spinner is active, and onDestroyView releases the presenter and view bindings.
 */
package com.elnovio.bzin.uiv2.article.followarticlelist;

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
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListAdapter;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListContract;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListPresenter;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;

import java.util.ArrayList;
import java.util.List;

public class FollowArticleListFragment extends LazyFragment implements ArticleListContract.View {

    @BindView(R.id.rv_article_list)
    RecyclerView rvArticleList;
    @BindView(R.id.srl_article_list)
    SwipeRefreshLayout srlArticleList;
    private Unbinder unbinder;

    private ArticleListContract.Presenter presenter;
    private List<ArticleDetail> mData = new ArrayList<>();
    private ArticleListAdapter adapter;

    /**
     * Timestamp of the last loaded item, also used as a mode flag: 0 makes the next result replace
     * mData, and non-zero makes it append.
     */
    private long timestamp = 0l;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_list, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is not stored here; the presenter field is filled only when setPresenter
        // is called.
        new ArticleListPresenter(this);
        initViews();
        return view;
    }

    private void initData() {
        timestamp = 0l;
        presenter.refreshFollowArticleList(null);
    }

    private void initViews() {
        srlArticleList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is refused while a load-more is in flight and its spinner is dismissed
                // at once, so the two requests are not both started.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    srlArticleList.setRefreshing(false);
                    return;
                }
                timestamp = 0l;
                presenter.refreshFollowArticleList(null);
            }
        });
        rvArticleList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleListAdapter(mData);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is keyed by the last item's contentId. It is null when the list is empty.
                // No page is asked for while a pull-to-refresh is pending; completeRefresh ends
                // this load-more.
                if (srlArticleList.isRefreshing()) {
                    return;
                }
                presenter.refreshFollowArticleList(getLastArticleId());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArticleDetail detail = mData.get(position);
                ArticleDetailActivity.launchActivity(getActivity(), detail.getContentId());
            }
        });
        rvArticleList.setAdapter(adapter);

        // Shown by the adapter when the list has no items, for example after an empty first page.
        adapter.setEmptyView(R.layout.empty_org_subed);
    }

    /**
     * Returns the content id of the last shown item. With no items, null matches what a refresh
     * sends.
     */
    private String getLastArticleId() {
        if (ArrayUtils.isEmpty(mData)) {
            return null;
        } else {
            return mData.get(mData.size() - 1).getContentId();
        }
    }

    @Override
    public void showError(int resCode) {
        showErrorToast(resCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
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

    /**
     * Returns 0 for an empty list. After an empty first page, timestamp therefore stays 0 and the
     * next result is again treated as a first page.
     */
    public long getLastTimestamp() {
        if (ArrayUtils.isEmpty(mData)) {
            return 0;
        } else {
            return mData.get(mData.size() - 1).getTimestamp();
        }
    }

    @Override
    public void handleArticleList(List<ArticleDetail> article) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // First page: the list is replaced. Example: a refresh returning 10 items clears mData,
        // adds them and sets timestamp to item 10's timestamp.
        if (timestamp == 0) {
            mData.clear();
            if (!ArrayUtils.isEmpty(article)) {
                mData.addAll(article);
            }
            timestamp = getLastTimestamp();
            adapter.setList(mData);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Later page: a non-empty batch is appended, and an empty one calls loadMoreEnd to
            // mark that no further pages exist.
            if (!ArrayUtils.isEmpty(article)) {
                mData.addAll(article);
                timestamp = getLastTimestamp();
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadMoreErr() {
        // loadMoreFail lets the user retry the same page; mData and timestamp are unchanged.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void handleOrgChanged(OrgChangeEntity o) {
        // Only a redraw. Rebinding makes the base provider look up organisation names again for
        // rows without a server-given name.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    protected void loadData() {
        initData();
    }


}
