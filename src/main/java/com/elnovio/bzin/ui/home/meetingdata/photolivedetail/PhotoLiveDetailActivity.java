/*
 * Shows one meeting's photos in a three-column grid and loads them page by page from a presenter,
 * with pull-to-refresh and load-more. onCreate reads the summit id, meeting id and meeting name
 * from the intent. It then sets the title, wires the views and requests page 1. Each reply comes
 * back through handleMaterialList, which either replaces or extends the shared meetingFileEntities
 * list the adapter displays, and moves page forward. Tapping a photo opens a full viewer over
 * every loaded file id.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolivedetail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.home.meetingdata.MaterialPhotoDisplayActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoLiveDetailActivity extends BaseActivity implements PhotoLiveDetailContract.View {

    public static final String TAG = "PhotoLiveDetailActivity";

    @BindView(R.id.rv_photo_live_detail)
    RecyclerView recyclerView;

    @BindView(R.id.srl_photo_live_detail)
    SwipeRefreshLayout srl;

    String summitId;
    String meetId;
    private String meetName;

    PhotoLiveDetailAdapter adapter;

    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and goes up only when a
     * non-empty page arrives.
     */
    int page = 1;

    /**
     * Backing list shared by the adapter and the click handler, so an adapter position indexes
     * straight into it.
     */
    List<IMeetingFileEntity> meetingFileEntities = new ArrayList<>();

    private PhotoLiveDetailContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_live_detail);
        ButterKnife.bind(this);

        // The new instance is not kept here; the presenter field is assigned only through
        // setPresenter.
        new PhotoLiveDetailPresenter(this);

        getIncomingData();

        initTitle();

        initViews();

        // Must run after getIncomingData and initViews, because the request uses the intent ids
        // and the reply touches the adapter.
        initData();
    }

    private void getIncomingData() {

        summitId = getIntent().getStringExtra("SUMMIT_ID");
        meetId = getIntent().getStringExtra("MEET_ID");
        meetName = getIntent().getStringExtra("MEET_NAME");

    }

    private void initData() {

        // Requests the first page with the fixed type argument 2, the same value every request in
        // this class sends.
        presenter.reqMeetingMaterialList(summitId, meetId, 2, page);

    }

    private void initViews() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh started while a load-more is in flight is dropped at once, so two
                // requests never race to rewrite page.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    srl.setRefreshing(false);
                    return;
                }
                // Load-more stays off during the refresh until handleMaterialList or
                // showLoadMoreErr turns it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The presenter is null after onDestroy, so a refresh still pending 500 ms
                        // later then sends nothing.
                        if (presenter != null) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                            page = 1;
                            presenter.reqMeetingMaterialList(summitId, meetId, 2, page);
                        }
                    }
                }, 500);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoLiveDetailAdapter(meetingFileEntities);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d(TAG, "onLoadMore: ");
                if (presenter != null) {
                    // Asks for the current page value, which already points one past the last page
                    // received.
                    presenter.reqMeetingMaterialList(summitId, meetId, 2, page);
                }
            }
        });
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Every loaded file id is passed, not just the tapped one, so the viewer can page
            // through them starting at position.
            ArrayList<String> photoList = new ArrayList<>();
            for (IMeetingFileEntity e : meetingFileEntities) {
                photoList.add(e.getFileId());
            }
            MaterialPhotoDisplayActivity.jump(PhotoLiveDetailActivity.this, position, photoList);
        }
    };

    @Override
    public void handleMaterialList(List<IMeetingFileEntity> list) {
        // Every reply, for the first page or a later one, stops the refresh spinner and re-enables
        // load-more.
        srl.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example: a refresh returning 12 items clears the list, adds them and moves page from 1
        // to 2. An empty first page leaves an empty grid and page at 1.
        if (page == 1) {
            meetingFileEntities.clear();
            if (list != null && list.size() > 0) {
                meetingFileEntities.addAll(list);
                page++;
            }
            adapter.setList(meetingFileEntities);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // A later page of 12 items moves page from 2 to 3. An empty reply marks the end of the
            // data and leaves page unchanged.
            if (list != null && list.size() > 0) {
                meetingFileEntities.addAll(list);
                page++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }

        }
    }

    @Override
    public void showLoadMoreErr() {
        srl.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(meetName);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(PhotoLiveDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Recycling and nulling the presenter makes the pending refresh runnable and the load-more
        // listener skip further requests.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

}
