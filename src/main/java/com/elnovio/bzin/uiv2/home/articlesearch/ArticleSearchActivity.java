/*
 * Runs an incremental article search. Each edit of the search box is delayed by 300 ms through a
 * Handler, and only the last edit is sent to the presenter as page 1. Reaching the end of the list
 * posts a load-more message, which requests the next page under the same condition. Replies arrive
 * in handleArticleList, which drops replies for an outdated condition, filters out items with a
 * zero timestamp and appends the rest to the list the adapter shows.
 */
package com.elnovio.bzin.uiv2.home.articlesearch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.contentsdklib.entity.ArticleDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ArticleSearchActivity extends BaseActivity implements ArticleSearchContract.View {
    public static final String TAG = "ArticleSearchActivity";
    public static final int HANDLER_SEARCH_WHAT = 17;
    public static final int HANDLER_SEARCH_MORE_WHAT = 18; //加载更多
    @BindView(R.id.rv_article_list)
    RecyclerView recyclerView;


    @BindView(R.id.et_friend_search)
    EditText etFriendSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private ArticleListSearchAdapter adapter;

    private ArticleSearchContract.Presenter presenter;

    /**
     * Backing list of the adapter: it is cleared and filled here before the adapter is notified,
     * and item clicks index into it.
     */
    private List<ArticleDetail> searchData = new ArrayList<>();
    /**
     * Set only when a delayed search actually fires, or to "" when the box is emptied, so it names
     * the search whose results may be shown.
     */
    private String searchCondition;
    /**
     * One-based page of the current search: each new search resets it to 1, load-more raises it
     * and a failed load lowers it again.
     */
    private int page;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_SEARCH_WHAT) {
                String key = (String) msg.obj;
                reqNewData(key);
            } else if (msg.what == HANDLER_SEARCH_MORE_WHAT) {
                nextPageData();
            }
        }
    };

    @OnClick(R.id.tv_cancel_search)
    //取消的点击事件
    public void onSearchCancel() {
        finish();
    }

    @OnClick(R.id.iv_delete)
    //清空关键字
    public void onDeleteSearchClick() {
        etFriendSearch.setText("");
        onEditTextChanged("");
    }

    private void nextPageData() {
        Log.d(TAG, "nextPageData: ");
        page++;
        presenter.reqArticleSearch(page, searchCondition);
    }

    @Override
    public void handleArticleList(String condition, List<ArticleDetail> list) {
        Log.d(TAG, "handleArticleList: " + list);
        // A reply for an older query is ignored. After typing "ab" and then "abc", searchCondition
        // becomes "abc" once the second search fires, so a late "ab" reply fails equals and
        // changes nothing. A reply with an empty condition is always ignored.
        if (!TextUtils.isEmpty(condition) && condition.equals(searchCondition)) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            // Filtering runs before the emptiness check below, so a page whose items all have
            // timestamp 0 counts as empty and ends loading.
            removeIfNoTime(list);
            if (page == 1) {
                searchData.clear();
            }
            if (null != list) {
                searchData.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // A null or empty page is treated as the last one through loadMoreEnd; any non-empty
            // page lets loading continue.
            if (!ArrayUtils.isEmpty(list)) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Removes every item whose timestamp is 0 from the given list in place and reports whether any
     * were removed; a null list gives false.
     */
    private boolean removeIfNoTime(List<ArticleDetail> list) {
        if (null == list) {
            return false;
        }

        boolean remove = false;
        Iterator<ArticleDetail> iterator = list.iterator();
        while (iterator.hasNext()) {
            ArticleDetail detail = iterator.next();
            if (detail.getTimestamp() == 0) {
                remove = true;
                iterator.remove();
            }
        }

        return remove;
    }

    @Override
    public void showLoadMoreErr() {
        // The failed page is taken back so that retrying requests it again.
        if (page > 1) {
            // A failed first page leaves page at 1, so it never drops below one.
            page--;
        }
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    private void reqNewData(String key) {
        Log.d(TAG, "reqNewData: ");
        page = 1;
        searchCondition = key;
        adapter.setKeyword(searchCondition);
        presenter.reqArticleSearch(page, searchCondition);
    }

    /**
     * Non-empty text cancels any pending search or load-more and schedules a search for this text
     * 300 ms later, so quickly typing "a", "ab", "abc" sends only "abc". Empty text clears the
     * results at once and sets searchCondition to "", so handleArticleList drops any reply still
     * on its way.
     */
    private void onEditTextChanged(String s) {
        if (!TextUtils.isEmpty(s)) {
            ivDelete.setVisibility(View.VISIBLE);
            adapter.setUseEmpty(true);
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            handler.removeMessages(HANDLER_SEARCH_MORE_WHAT);
            dismissProgress();
            Message message = Message.obtain();
            message.what = HANDLER_SEARCH_WHAT;
            message.obj = s;
            handler.sendMessageDelayed(message, 300);
        } else {
            searchCondition = "";
            ivDelete.setVisibility(View.GONE);
            adapter.setUseEmpty(false);
            searchData.clear();
            adapter.setKeyword(searchCondition);
            adapter.notifyDataSetChanged();
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            handler.removeMessages(HANDLER_SEARCH_MORE_WHAT);
            dismissProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_search);
        // Binding has to come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // The new presenter is not kept from this expression; the presenter field is set only
        // through setPresenter.
        new ArticleSearchPresenter(this);
        initViews();
        initData();
    }

    private void initData() {

    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleListSearchAdapter(searchData);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_article_search);
        adapter.setUseEmpty(false);

        etFriendSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                onEditTextChanged(s.toString());
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleDetail detail = searchData.get(position);
                ArticleDetailActivity.launchActivity(ArticleSearchActivity.this, detail.getContentId());
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Delayed like a search; the next edit or onDestroy removes it if it has not fired
                // yet.
                Message message = Message.obtain();
                message.what = HANDLER_SEARCH_MORE_WHAT;
                handler.sendMessageDelayed(message, 300);
            }
        });

        etFriendSearch.setFocusable(true);
        etFriendSearch.setFocusableInTouchMode(true);
        etFriendSearch.requestFocus();
        //延迟弹起键盘
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etFriendSearch, 0);
            }
        }, 300);
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }


    @Override
    public void completeRefresh() {
        dismissProgress();
        // The null check covers calls that arrive before initViews has created the adapter.
        if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(ArticleSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped so that no search or page request is sent after the
        // activity is destroyed.
        if (null != handler) {
            handler.removeMessages(HANDLER_SEARCH_WHAT);
            handler.removeMessages(HANDLER_SEARCH_MORE_WHAT);
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

}
