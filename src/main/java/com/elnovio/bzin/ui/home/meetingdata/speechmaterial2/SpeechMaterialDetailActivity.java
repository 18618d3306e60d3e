/*
 * Lists a meeting's speech materials in a paged, pull-to-refresh list and opens each entry as a
 * PDF or as a zoomable image. The presenter field is set only through setPresenter, and initData
 * depends on that having happened once the presenter is constructed. Every request sends summitId,
 * meetId, type 1 and the page counter. handleMaterialList merges each result and advances page
 * only when a non-empty page arrives, so page always holds the next page to fetch. Pull-to-refresh
 * and load-more share that counter.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.elnovio.bzin.ui.protocol.CommonWebViewActivity;
import com.elnovio.bzin.uiv2.pdfviewer.PDFViewActivity;
import com.elnovio.bzin.util.NoDoubleItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SpeechMaterialDetailActivity extends BaseActivity implements SpeechMaterialDetailContract.View {

    public static final String TAG = "SpeechMaterialDetailActivity";

    @BindView(R.id.rv_speech_material_detail)
    RecyclerView rvSpeechMaterial;
    @BindView(R.id.srl_speech_material_detail)
    SwipeRefreshLayout srl;

    private SpeechMaterialDetailAdapter adapter;
    private SpeechMaterialDetailContract.Presenter presenter;

    /**
     * This same list object is given to the adapter and changed in place, and item clicks read
     * from it by adapter position.
     */
    private List<IMeetingFileEntity> meetingFileEntities = new ArrayList<>();

    private String summitId;
    private String meetId;
    private String meetName;

    /**
     * The 1-based number of the next page to request; refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_material_detail);
        ButterKnife.bind(this);
        // Order matters: the presenter must exist before initData, the intent extras before the
        // title and the request, and initViews before initData so the adapter exists when the list
        // arrives.
        new SpeechMaterialDetailPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    @Override
    public void handleDownLoadSuc(String localPath) {
        completeRefresh();
        Intent intent = new Intent();
        intent.setClass(SpeechMaterialDetailActivity.this, CommonWebViewActivity.class);
        intent.putExtra("url", localPath);
        intent.putExtra("isOpenFile", true);
        startActivity(intent);
    }

    @Override
    public void handleDownLoadProgress(long totalSize) {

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

    private void initData() {
        // Requests the first page with type 1; page is still 1 here.
        presenter.reqMeetingMaterialList(summitId, meetId, 1, page);
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        summitId = intent.getStringExtra("SUMMIT_ID");
        meetId = intent.getStringExtra("MEET_ID");
        meetName = intent.getStringExtra("MEET_NAME");
    }

    private void initViews() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {       //如果底部正在加载数据,下拉刷新取消
                    srl.setRefreshing(false);
                    return;
                }
                // After a 500 ms delay, load-more is turned off and page goes back to 1, so
                // handleMaterialList takes the replace path and the footer cannot start a second
                // request meanwhile.
                srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);   //点击下拉刷新触发的调用,此时还没请求返回时的值,底部处于加载状态
                            page = 1;
                            presenter.reqMeetingMaterialList(summitId, meetId, 1, page);
                        }
                    }
                }, 500);
            }
        });
        rvSpeechMaterial.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SpeechMaterialDetailAdapter(meetingFileEntities);
        rvSpeechMaterial.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
        // The empty layout appears whenever the list has no entries, including after a refresh
        // that returns none.
        adapter.setEmptyView(R.layout.meet_material_empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d(TAG, "onLoadMore: ");
                if (presenter != null) {
                    // page has already moved past the last page that loaded: after page 1 returns
                    // entries, page is 2, so scrolling to the end asks for page 2.
                    presenter.reqMeetingMaterialList(summitId, meetId, 1, page);
                }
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
    public void setPresenter(SpeechMaterialDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadMoreErr() {
        // Stops the refresh spinner, turns load-more back on and marks the footer as failed,
        // leaving page unchanged so a retry asks for the same page.
        srl.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void handleMaterialList(List<IMeetingFileEntity> meetingFileEntities) {
        // Example: a refresh returning 10 entries replaces the list and sets page to 2; a later
        // page 2 that is empty or null calls loadMoreEnd and leaves page at 2; an empty first page
        // clears the list and leaves page at 1.
        srl.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (page == 1) {
            this.meetingFileEntities.clear();
            if (meetingFileEntities != null && meetingFileEntities.size() > 0) {
                this.meetingFileEntities.addAll(meetingFileEntities);
                page++;
            }
            adapter.setList(this.meetingFileEntities);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (meetingFileEntities != null && meetingFileEntities.size() > 0) {
                this.meetingFileEntities.addAll(meetingFileEntities);
                page++;
                // The list was changed in place, so the adapter is told to redraw its full data
                // set.
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null makes the delayed refresh task and the load-more listener skip
        // their requests once the screen is gone.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    //Item点击事件,防重复点击
    private OnItemClickListener onItemClickListener = new NoDoubleItemClickListener() {
        @Override
        public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Only a file type of exactly "pdf" opens PDFViewActivity; any other value, including
            // null, opens the image viewer with the file id.
            IMeetingFileEntity entity = meetingFileEntities.get(position);
            if ("pdf".equals(entity.getFileTypeStr())) {
                Intent intent = new Intent(SpeechMaterialDetailActivity.this, PDFViewActivity.class);
                intent.putExtra("FILE_ID", entity.getFileId());
                intent.putExtra("PDF_NAME", entity.getFileName());
                startActivity(intent);
            }else{  //大图处理
                Intent intent = new Intent(SpeechMaterialDetailActivity.this, SpeechBigPicDisplayActivity.class);
                intent.putExtra("fileId", entity.getFileId());
                startActivity(intent);
            }
        }
    };
}
