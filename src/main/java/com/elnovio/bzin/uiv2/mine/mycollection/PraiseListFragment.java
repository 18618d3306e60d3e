/*
 * Shows the user's praised articles in a refreshable, paged list, with a choose mode for
 * cancelling praises in bulk. Requests go to the presenter with a timestamp cursor, and results
 * come back through handlePraiseArticleList. There, a cursor of 0 replaces the list and any other
 * value appends the page. mList is the list the adapter displays, so click positions index it
 * directly, and choose mode is mirrored into the adapter flag, the operation bar and the host
 * activity.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;

import java.util.ArrayList;
import java.util.List;

public class PraiseListFragment extends LazyFragment implements PraiseListContract.View {

    @BindView(R.id.srl_praised_list)
    SwipeRefreshLayout srlPraiseList;
    @BindView(R.id.rv_praised_list)
    RecyclerView rvpraiseList;
    @BindView(R.id.delete_btn)
    TextView mDeleteBtn;
    @BindView(R.id.ll_chose_operate)
    LinearLayout llChoseOperate;

    private PraiseArticleAdapter mAdapter;
    private Unbinder unbinder;

    private PraiseListContract.Presenter presenter;

    private boolean choseMode = false;

    private Handler handler = new Handler();
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the praise timestamp of the
     * last loaded item.
     */
    private long timestamp = 0;
    private List<PraisedArticleBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_praise_list, null);
        unbinder = ButterKnife.bind(this, view);
        // The new presenter is not stored here; the presenter field is assigned only in
        // setPresenter, which must have run before any request is sent.
        new PraiseListPresenter(this);
        initViews();
        return view;
    }

    @OnClick(R.id.clear_all_btn)
    public void onChoseClearClick() {
        // Sends one cancel request per loaded item, checked or not, so only rows already paged in
        // are covered; then it leaves choose mode and reloads from the first page.
        for (int i = 0; i < mList.size(); i++) {
            PraisedArticleBean bean = mList.get(i);
            presenter.reqContentCancelPraise(bean.getContentId());
        }
        setChoseMode(false);
        initData();
    }

    @OnClick(R.id.delete_btn)
    public void onDeleteClick() {
        List<PraisedArticleBean> list = new ArrayList<>();
        for (PraisedArticleBean bean : mList) {
            if (bean.isChecked()) {
                list.add(bean);
            }
        }
        // With nothing checked, no request is sent and choose mode stays on.
        if (list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PraisedArticleBean bean = list.get(i);
            presenter.reqContentCancelPraise(bean.getContentId());
        }
        setChoseMode(false);
        initData();
    }

    public void reset() {
        setChoseMode(false);
    }

    public void setChoseMode(boolean chose) {
        // Guards calls that arrive before onCreateView has built the adapter.
        if (mAdapter == null) {
            return;
        }
        // Choose mode cannot be entered on an empty list; the request is turned into leaving it.
        if (chose && mList.isEmpty()) {
            chose = false;
        }
        // Leaving choose mode drops the count from the label and clears the checked flags on the
        // beans.
        if (!chose) {
            for (PraisedArticleBean bean : mList) {
                bean.setChecked(false);
            }
            mDeleteBtn.setText("删除");
        }
        choseMode = chose;
        mAdapter.setChooseModel(choseMode);
        llChoseOperate.setVisibility(choseMode ? View.VISIBLE : View.GONE);
        ((MyCollectionActivity)getActivity()).setChoseMode(choseMode);
    }

    public void clickChoseMode() {
        setChoseMode(!choseMode);
    }

    private void initViews() {
        srlPraiseList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 300 ms on the handler; onDestroyView removes pending callbacks
                // so this cannot fire after the presenter is cleared.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 300);
            }
        });
        rvpraiseList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PraiseArticleAdapter(mList);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for the page after the last loaded item, using its praise timestamp
                        // as the cursor.
                        presenter.reqContentPraiseList(timestamp);
                    }
                }, 300);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PraisedArticleBean bean = mList.get(position);
                if (mAdapter.getChooseModel()) {
                    // In choose mode a click toggles the check mark and refreshes the count on the
                    // delete button instead of opening the article.
                    bean.setChecked(!bean.isChecked());
                    adapter.notifyDataSetChanged();
                    updateDelBtn();
                } else {
                    ArticleDetailActivity.launchActivity(getActivity(), bean.getContentId());
                }
            }
        });
        rvpraiseList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_praised);
    }

    private void updateDelBtn() {
        // Example: with three checked items the label becomes the base text followed by "(3)";
        // with none it is the base text alone.
        int count = 0;
        for (PraisedArticleBean bean : mList) {
            if (bean.isChecked()) {
                count++;
            }
        }
        String deleteText = "删除";
        if (count != 0) {
            deleteText = deleteText + "(" + count + ")";
        }
        mDeleteBtn.setText(deleteText);
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        // Resetting the cursor makes the next response replace the list rather than append to it.
        timestamp = 0;
        presenter.reqContentPraiseList(timestamp);
    }

    @Override
    public void handlePraiseCancel() {

    }

    @Override
    public void handlePraiseArticleList(List<PraisedArticleBean> list) {
        // Load more is re-enabled on every response, undoing an earlier loadMoreEnd.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example: if the first page's last item has praise timestamp 500, the cursor becomes 500
        // and the next load-more request sends 500. An empty first page leaves the cursor at 0 and
        // the adapter gets an empty list.
        if (timestamp == 0){
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                timestamp = getLastTimestamp();
            }
            mAdapter.setList(mList);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }else {
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                timestamp = getLastTimestamp();
                mAdapter.notifyDataSetChanged();
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty or null later page means there is nothing more to load.
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private long getLastTimestamp() {
        if(mList == null || mList.isEmpty()){
            return 0;
        }
        return mList.get(mList.size() - 1).getPraiseTimestamp();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        if (srlPraiseList != null && srlPraiseList.isRefreshing()){
            srlPraiseList.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()){
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(PraiseListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and dropped before unbinding. The handler is cleared so no
        // delayed refresh or load-more runs against a null presenter or unbound views.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
