/*
 * Builds the footer shown under an article. It inflates a layout, binds a recommended-articles
 * list and a read-count label, and asks the content service for recommended articles as soon as it
 * is constructed. The service callback refills the shared list and refreshes the adapter. Tapping
 * a row hands that article to an optional listener. Callers attach getView(), push the read count
 * through updateContentData and call onDestroy to unbind.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.NoVerticalScrollLinearLayoutManager;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListAdapter;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.service.ContentService;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailFooter {
    private Context mContext;
    private View view;
    private Unbinder unbinder;

    @BindView(R.id.rv_recommend_articles)
    RecyclerView recyclerView;

    @BindView(R.id.tv_readed_count)
    TextView tvReadedCount;

    /**
     * The adapter holds this same list, so the callback changes rows by mutating it in place
     * rather than assigning a new list.
     */
    private List<ArticleDetail> mData = new ArrayList<>();

    private ArticleListAdapter adapter;

    /**
     * Each success replaces the rows rather than appending, so a repeat response shows only the
     * latest list, and a null list leaves it empty; callbackErr leaves the current rows as they
     * are.
     */
    private IContentCallbackNotify.ArticleListCallback recommentCallback = new IContentCallbackNotify.ArticleListCallback() {
        @Override
        public void callbackSucc(List<ArticleDetail> list) {
            mData.clear();
            if (list != null) {
                mData.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    OnRecommendArticleItemClickListener onRecommendArticleItemClickListener;

    interface OnRecommendArticleItemClickListener {
        void onRecommendArticleItemClick(ArticleDetail detail);
    }

    public ArticleDetailFooter(Context mContext) {
        this.mContext = mContext;
        // Inflated with no parent; the caller adds getView() to its own container.
        view = LayoutInflater.from(mContext).inflate(R.layout.article_detail_footer, null);
        unbinder = ButterKnife.bind(this, view);
        // initViews must run before initData, because the callback calls
        // adapter.notifyDataSetChanged and adapter is only assigned in initViews.
        initViews();
        initData();
    }

    private void initData() {
        ContentService.getInstance().reqRecommendArticles(recommentCallback);
    }

    private void initViews() {
        recyclerView.setLayoutManager(new NoVerticalScrollLinearLayoutManager(mContext));
        adapter = new ArticleListAdapter(mData);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The position indexes mData directly; this is valid because the adapter displays that
            // same list.
            ArticleDetail detail = mData.get(position);
            if (onRecommendArticleItemClickListener != null) {
                onRecommendArticleItemClickListener.onRecommendArticleItemClick(detail);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return view;
    }

    /**
     * After unbinding, tvReadedCount is null, so updateContentData must not be called after this.
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void updateContentData(int readedCount) {
        // The count is followed by a space and the read label, so 12 shows as "12 阅读".
        tvReadedCount.setText(readedCount + " 阅读");
    }

    public void setOnRecommendArticleItemClickListener(OnRecommendArticleItemClickListener onRecommendArticleItemClickListener) {
        this.onRecommendArticleItemClickListener = onRecommendArticleItemClickListener;
    }
}
