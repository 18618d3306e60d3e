/*
 * Shows the user's collected articles in a paged, pull-to-refresh list, with a choose mode for
 * batch deletion and a forward dialog per entry. Loads and deletes go through the presenter
 * received in setPresenter. Replies arrive in handleGetCollectionList, where the shared timestamp
 * field decides whether a page replaces the list or is appended to it. The same mList instance
 * backs the adapter, so each edit to it is followed by an adapter notify. Choose mode is mirrored
 * to the host activity, which must be a MyCollectionActivity.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.busicircle.circleforward.CircleForwardActivity;
import com.elnovio.bzin.ui.chat.chatforward.ForwardChoseActivity;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.uiv2.article.forwarddialog.ForwardDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends LazyFragment implements CollectionContract.View {
    /**
     * Request code for the forward chooser; onActivityResult only reacts to results carrying it.
     */
    private static final int FORWARD_REQ_CODE = 1058;
    private Unbinder unbinder;
    /**
     * Paging cursor holding the collect time of the last loaded item. 0 means the next reply is a
     * first page that replaces the list.
     */
    private long timestamp = 0;
    private boolean choseMode;
    @BindView(R.id.srl_collection_list)
    SwipeRefreshLayout srlCollection;
    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollection;
    @BindView(R.id.delete_btn)
    TextView mDeleteBtn;
    @BindView(R.id.ll_chose_operate)
    LinearLayout llChoseOperate;

    private CollectionContract.Presenter presenter;
    /**
     * The fragment's list, handed to the adapter in initViews; items also carry the checked flag
     * used in choose mode.
     */
    private List<CollectionEntity> mList = new ArrayList<>();
    private CollectionAdapter mAdapter;
    /**
     * Entity whose forward dialog was opened last; the dialog callbacks and handleArticleShare
     * read it after onForwardClick returns.
     */
    private CollectionEntity mClickCollection;
    /**
     * Delays refresh and load-more requests; its pending runnables are dropped in onDestroyView.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_collection, null);
        unbinder = ButterKnife.bind(this, root);
        // The presenter is not kept from this expression; the presenter field is only assigned in
        // setPresenter, and loads and deletes depend on that.
        new CollectionPresenter(this);
        // initViews uses the bound views, so it must come after bind.
        initViews();
        return root;
    }

    @OnClick(R.id.clear_all_btn)
    public void onChoseClearClick() {
        // Requests deletion of every loaded entry, checked or not; pages not yet loaded are not
        // included.
        for (int i = 0; i < mList.size(); i++) {
            CollectionEntity collectionEntity = mList.get(i);
            presenter.reqDelCollectShare(collectionEntity.getCollectId());
        }
        setChoseMode(false);
        // Reloads from the first page; rows also leave mList as delete notifications reach
        // notifyCollectionDel.
        initData();
    }

    public void reset() {
        setChoseMode(false);
    }

    public void clickChoseMode() {
        setChoseMode(!choseMode);
    }

    public void setChoseMode(boolean choseMode) {
        // Before initViews creates the adapter this is a no-op, so early calls from the activity
        // are ignored.
        if (mAdapter == null) {
            return;
        }
        // Choose mode cannot start on an empty list: a toggle there is forced back to false and
        // the activity's title keeps its edit text.
        if (choseMode && mList.isEmpty()) {
            choseMode = false;
        }
        if (!choseMode) {
            mDeleteBtn.setText("删除");
        }
        this.choseMode = choseMode;
        mAdapter.setChooseModel(choseMode);
        llChoseOperate.setVisibility(choseMode ? View.VISIBLE : View.GONE);
        ((MyCollectionActivity) getActivity()).setChoseMode(choseMode);
    }

    private void initViews() {
        srlCollection.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh first waits 300 ms, then reloads from the first page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 300);
            }
        });

        rvCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CollectionAdapter(mList);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the current cursor, so the request asks for entries after the
                        // last loaded item.
                        presenter.loadMyCollectionDown(timestamp);
                    }
                }, 300);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CollectionEntity item = mAdapter.getItem(position);
                // In choose mode a tap toggles the item's checked flag and updates the delete
                // count; otherwise it opens the article.
                if (mAdapter.getChooseModel()) {
                    item.setChecked(!item.isChecked());
                    adapter.notifyDataSetChanged();
                    updateDelBtn();
                } else {
                    ArticleDetailActivity.launchActivity(getActivity(), item.getArticleId());
                }
            }
        });
        rvCollection.setAdapter(mAdapter);
        // Shown by the adapter whenever its data list is empty, such as after an empty first page.
        mAdapter.setEmptyView(R.layout.empty_collection);
    }

    private void updateDelBtn() {
        int num = 0;
        for (CollectionEntity item : mList) {
            if (item.isChecked()) {
                num++;
            }
        }
        // For example, 3 checked items give "删除(3)"; none gives the bare label.
        String delStr = num != 0 ? "删除(" + num + ")" : "删除";
        mDeleteBtn.setText(delStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FORWARD_REQ_CODE) {
            // A missing result Intent is ignored; a missing chatType extra becomes -1.
            if (data == null) {
                return;
            }
            String chatId = data.getStringExtra("chatId");
            int chatType = data.getIntExtra("chatType", -1);
            handleArticleShare(chatId, chatType);
        }
    }

    private void handleArticleShare(String chatId, int chatType) {
        if (mClickCollection != null) {

        }
    }

    public void onForwardClick(CollectionEntity entity) {
        this.mClickCollection = entity;
        ForwardDialogUtils.showForwardDialog(getContext(), new ForwardDialogUtils.DialogClickListener() {
            @Override
            public void clickForwardChat() {
                Intent chooseIntent = new Intent(getActivity(), ForwardChoseActivity.class);
                // The chosen chat comes back in onActivityResult under FORWARD_REQ_CODE.
                startActivityForResult(chooseIntent, FORWARD_REQ_CODE);
            }

            @Override
            public void clickForwardCircle() {
                CircleForwardActivity.launchActivity(getActivity(), mClickCollection.getTitle(), mClickCollection.getArticleId(), 0, mClickCollection.getLogo());
            }

            @Override
            public void clickForwardWx() {
                ToastUtils.showMessage("分享到微信");
            }

            @Override
            public void clickForwardWxCircle() {
                ToastUtils.showMessage("分享到朋友圈");
            }
        });
    }

    @OnClick(R.id.delete_btn)
    public void onDeleteClick() {
        // Gathers checked items first. With none checked it returns and choose mode stays on.
        List<CollectionEntity> collectionList = new ArrayList<>();
        for (CollectionEntity item : mList) {
            if (item.isChecked()) {
                collectionList.add(item);
            }
        }
        if (collectionList.isEmpty()) {
            return;
        }

        // mList is not edited here; rows go away when the presenter reports each delete through
        // notifyCollectionDel.
        for (int i = 0; i < collectionList.size(); i++) {
            CollectionEntity collectionEntity = collectionList.get(i);
            presenter.reqDelCollectShare(collectionEntity.getCollectId());
        }
        setChoseMode(false);
    }


    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        // Resetting the cursor makes handleGetCollectionList treat the reply as a first page.
        timestamp = 0;
        presenter.loadMyCollectionDown(0);
    }

    @Override
    public void handleGetCollectionList(List<CollectionEntity> orgList) {
        // Load-more is re-enabled on every reply, which undoes an earlier loadMoreEnd after a
        // refresh.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (timestamp == 0) {
            // First page: the list is replaced. A null or empty reply leaves it empty, so the
            // empty view shows.
            mList.clear();
            if (orgList != null && orgList.size() > 0) {
                mList.addAll(orgList);
                // The cursor becomes the last item's collect time. If that item's time is 5000,
                // the next load-more passes 5000.
                timestamp = getLastTimestamp();
            }
            mAdapter.setList(mList);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (orgList != null && orgList.size() > 0) {
                mList.addAll(orgList);
                timestamp = getLastTimestamp();
                mAdapter.notifyDataSetChanged();
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // An empty later page marks the end, so the adapter stops asking for more.
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    /**
     * Returns the collect time of the last entry in mList, or 0 when the list is empty.
     */
    private long getLastTimestamp() {
        long ret = 0;
        if (mList != null && !mList.isEmpty()) {
            CollectionEntity entity = mList.get(mList.size() - 1);
            ret = entity.getCollectTime();
        }

        return ret;
    }


    @Override
    public void completeRefresh() {
        dismissProgress();
        // Null checks guard against calls that arrive after the views are unbound.
        if (srlCollection != null && srlCollection.isRefreshing()) {
            srlCollection.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setPresenter(CollectionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void notifyCollectionAdd(CollectionEntity entity) {
        // Removing before inserting at 0 moves an equal entry to the top instead of listing it
        // twice. The removal depends on CollectionEntity's equals.
        mList.remove(entity);
        mList.add(0, entity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyCollectionDel(CollectionEntity entity) {
        mList.remove(entity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleContentPraise() {
        //不处理
    }

    @Override
    public void onDestroyView() {
        // recycle is called and the field cleared before unbinding. Clearing the handler then
        // stops delayed initData or load-more runnables from firing without a presenter.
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
