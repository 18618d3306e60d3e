/*
 * Shows a paged list of business circles and opens a circle's chat on tap. The presenter fetches
 * pages, and results return through handleBusinessCircleData. That method clears the rows and
 * refreshes the title count on page 1 and appends later pages. Load-more increments page and
 * showError steps it back, so a failed page is not skipped.
 */
package com.elnovio.bzin.ui.friendlist.businesscircle;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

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
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.BusinessCircleListData;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.summitphonebook.TopAlignSuperscriptSpan;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleListActivity extends BaseActivity implements BusinessCircleListContract.View {

    @BindView(R.id.rv_business_circle)
    RecyclerView rvBusinessCircle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<BusinessCircleBean> mData = new ArrayList<>();
    private BusinessCircleListAdapter adapter;
    private BusinessCircleListContract.Presenter presenter;

    /**
     * The 1-based number of the page last requested; 1 means a fresh load.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_list);
        ButterKnife.bind(this);
        // The result is not kept: presenter is only assigned in setPresenter, so this constructor
        // must lead to that call before initData uses presenter.
        new BusinessCircleListPresenter(this);
        initTitle();
        initViews();
        initData();
    }

    private void initData() {
        // Resetting to 1 makes handleBusinessCircleData clear the old rows and refresh the title
        // count.
        page = 1;
        presenter.reqBusinessCircleData(1);
    }

    private void initViews() {
        rvBusinessCircle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BusinessCircleListAdapter(mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes mData directly because the adapter holds this same list and no
                // header is added.
                BusinessCircleBean busiCircleBean = mData.get(position);
                BusiCircleChatActivity.jump(getContext(), busiCircleBean.getGroupId(), busiCircleBean.getOrgId(), busiCircleBean.getCircleId());
            }
        });
        rvBusinessCircle.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so handleBusinessCircleData sees page > 1 and
                // appends instead of clearing.
                page++;
                presenter.reqBusinessCircleData(page);
            }
        });
    }

    private void initTitle() {
        tvTitle.setText("商务圈");

    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleBusinessCircleData(BusinessCircleListData businessCircleListData) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        List<BusinessCircleBean> pageData = businessCircleListData.getPageData();
        // A null pageData still clears the old rows on page 1, and below it counts as empty and
        // ends load-more.
        if (page == 1) {
            mData.clear();
            updateCount(businessCircleListData.getAllCount());
        }
        if (pageData != null) {
            mData.addAll(pageData);
        }
        adapter.notifyDataSetChanged();
        // A non-empty page lets load-more fire again; an empty or null one marks the end, so no
        // further page is requested.
        if (!ArrayUtils.isEmpty(pageData)) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void updateCount(int allCount) {
        String text = "商务圈" + allCount;
        SpannableString titleSpannableString = new SpannableString(text);
        // The superscript covers everything after the three-character title, that is, the count.
        // For allCount 12 the text is five characters long, and the span runs from index 3 to 5
        // over "12".
        titleSpannableString.setSpan(new TopAlignSuperscriptSpan(0.15f), 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(titleSpannableString);
    }

    @Override
    public void showError(int errorCode) {
        // The failed page is requested again on the next load-more.
        if (page > 1) {
            // Page 1 is never decremented, so a failed first load leaves page at 1.
            page--;
        }
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        if (adapter != null) {
            // Closes only a load-more still in progress, so the footer stops showing loading.
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void setPresenter(BusinessCircleListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R.id.iv_back})
    public void onBackClick() {
        finish();
    }
}
