/*
 * Lists praise entries with pull-to-refresh and load-more paging. The activity keeps the entries
 * in datas, a list it shares with the adapter, and a cursor time that starts at 0. initData,
 * load-more and refresh all call reqCircleLike(time). handleCircleLike either replaces the list
 * (when time is 0) or appends to it, then moves time to the last entry's timestamp. Tapping an
 * entry opens that user's home page, and notifications from the presenter trigger a full redraw.
 */
package com.elnovio.bzin.ui.busicircle.circlelike;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CircleLikeActivity extends BaseActivity implements CicleLikeContract.View {

    public static final String TAG = "CircleLikeActivity";
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CircleLikeAdapter adapter;
    private CicleLikeContract.Presenter presenter;
    /**
     * Paging cursor: while it is 0, the next reply is handled as the first page.
     */
    private long time = 0;
    /**
     * The adapter is given this same list, so changes made here appear after a notify or setList
     * call.
     */
    private List<CirclePraiseEntity> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_like_layout);
        ButterKnife.bind(this);
        new CircleLikePresenter(this);
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle("动态通知");
        module.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setLeftEvent(new View.OnClickListener() {
            //返回按钮
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        adapter = new CircleLikeAdapter(datas);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Shown whenever datas is empty, including after a first page with no entries.
        adapter.setEmptyView(R.layout.circle_like_empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.reqCircleLike(time);
            }
        });
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh started during a load-more is refused and its spinner stopped, so the
                // two requests never both update datas and time.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()){
                    srl.setRefreshing(false);
                    return;
                }
                // Clearing the list and zeroing time makes the reply take the first-page branch of
                // handleCircleLike.
                datas.clear();
                time = 0;
                initData();
            }
        });
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CirclePraiseEntity entity = datas.get(position);
                Intent intent = new Intent(CircleLikeActivity.this, SelfHomePageActivity.class);
                intent.putExtra("user_id", entity.getUserId());
                intent.putExtra("received", false);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        presenter.reqCircleLike(time);
    }

    @Override
    public void handleCircleLike(List<CirclePraiseEntity> data) {
        // Load-more is re-enabled on every reply, including after an earlier loadMoreEnd.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example: a first reply with timestamps 900, 800 and 700 sets time to 700, and the next
        // load-more asks for 700 and appends. If the first reply is empty, time stays 0, so the
        // next reply is again treated as a first page.
        if (time == 0){
            datas.clear();
            if (!ArrayUtils.isEmpty(data)) {
                datas.addAll(data);
                time = datas.get(datas.size() - 1).getTimestamp();
            }
            adapter.setList(datas);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            if (!ArrayUtils.isEmpty(data)){
                datas.addAll(data);
                time = datas.get(datas.size() - 1).getTimestamp();
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            }else {
                // An empty later page ends paging and leaves time unchanged.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }

    }

    @Override
    public void handleVideoNotify(ICircleEntity entity) {
        // The entity is ignored; the whole list is rebound, which also reruns the adapter's
        // thumbnail lookup for every visible row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // This also stops the pull-to-refresh spinner, because the presenter calls it on both
        // success and error.
        if (srl != null && srl.isRefreshing())
            srl.setRefreshing(false);
    }

    @Override
    public void setPresenter(CicleLikeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled before super.onDestroy, and the field is then cleared.
        if (presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
