/*
 * Shows a summit's meetings as a pull-to-refresh, paged list, each row with photo thumbnails.
 * onCreate reads the summit id from the intent, builds the views and asks the presenter for page
 * 1. Results come back through handleSummitMeetList or, on failure, through showError plus
 * showLoadMoreErr. Refresh, load-more and the click handlers all share the page counter and
 * summitMeetEntities, and page advances only after a non-empty result. Tapping a thumbnail opens
 * the photo viewer, and tapping the more label opens the meeting's detail screen.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.home.meetingdata.MaterialPhotoDisplayActivity;
import com.elnovio.bzin.ui.home.meetingdata.photolivedetail.PhotoLiveDetailActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoLiveActivity extends BaseActivity implements PhotoLiveContract.View {

    public static final String TAG = "PhotoListFragment";

    @BindView(R.id.rv_photo_live)
    RecyclerView rvPhotoLive;
    @BindView(R.id.srl_photo_live)
    SwipeRefreshLayout srl;

    private PhotoLiveContract.Presenter presenter;

    private String summitId;
    /**
     * Backs the adapter, which is built on this list and is handed it again by setList, so what is
     * added here is what notifyDataSetChanged shows; click positions index into it.
     */
    private List<ISummitMeetEntity> summitMeetEntities = new ArrayList<>();
    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and incremented only
     * after a non-empty response, so a failed or empty request is repeated with the same number.
     */
    private int page = 1;

    private PhotoLiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_live);
        ButterKnife.bind(this);
        // The expression's result is not kept; the presenter field is assigned only in
        // setPresenter, and initData dereferences it, so it must be set before that call.
        new PhotoLivePresenter(this);
        // Must run before initData so that summitId is set when page 1 is requested; a missing
        // extra leaves it null.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("照片直播");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        presenter.reqSummitMaterialMeetingList(summitId, page);
    }

    private void getIncomingData() {
        summitId = getIntent().getStringExtra("SUMMIT_ID");
    }

    private void initViews() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is refused while a load-more request is in flight, because both write
                // page and the shared list; the spinner is cleared at once.
                if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
                    srl.setRefreshing(false);
                    return;
                }
                // After 500 ms, load-more is switched off and page is reset to 1, so the response
                // takes the page == 1 branch that replaces the list. handleSummitMeetList or
                // showLoadMoreErr switches load-more back on.
                srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            adapter.getLoadMoreModule().setEnableLoadMore(false);
                            page = 1;
                            presenter.reqSummitMaterialMeetingList(summitId, page);
                        }
                    }
                }, 500);
            }
        });
        rvPhotoLive.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PhotoLiveAdapter(summitMeetEntities);
        rvPhotoLive.setAdapter(adapter);
        // The listener maps iv_pic1 to iv_pic9 onto picture indexes 0 to 8.
        adapter.addChildClickViewIds(R.id.tv_pic_more, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5, R.id.iv_pic6, R.id.iv_pic7, R.id.iv_pic8, R.id.iv_pic9);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        adapter.setEmptyView(R.layout.meet_material_empty);
        // Requests whatever page currently holds. After page 1 returned items it is 2, and after
        // an error it is unchanged, so the retry asks for the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    presenter.reqSummitMaterialMeetingList(summitId, page);
                }
            }
        });
    }

    /**
     * position indexes summitMeetEntities, the same list the adapter displays, so the two must
     * stay in step.
     */
    private OnItemChildClickListener onItemChildClickListener = new NoDoubleItemChildClickListener() {
        @Override
        public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
            ISummitMeetEntity entity = summitMeetEntities.get(position);
            switch (view.getId()) {
                case R.id.tv_pic_more:
                    handlePicMoreClick(entity);
                    break;
                case R.id.iv_pic1:
                    handlePicClick(entity, 0);
                    break;
                case R.id.iv_pic2:
                    handlePicClick(entity, 1);
                    break;
                case R.id.iv_pic3:
                    handlePicClick(entity, 2);
                    break;
                case R.id.iv_pic4:
                    handlePicClick(entity, 3);
                    break;
                case R.id.iv_pic5:
                    handlePicClick(entity, 4);
                    break;
                case R.id.iv_pic6:
                    handlePicClick(entity, 5);
                    break;
                case R.id.iv_pic7:
                    handlePicClick(entity, 6);
                    break;
                case R.id.iv_pic8:
                    handlePicClick(entity, 7);
                    break;
                case R.id.iv_pic9:
                    handlePicClick(entity, 8);
                    break;
                default:
                    break;
            }
        }
    };

    private void handlePicClick(ISummitMeetEntity entity, int index) {
        List<IMeetingFileEntity> meetMaterials = entity.getMeetMaterials();
        // A tap on a slot is ignored unless the meeting has more than index materials; with 2
        // materials, a tap on iv_pic3 (index 2) does nothing.
        if (meetMaterials != null && meetMaterials.size() > index) {
            ArrayList<String> list = new ArrayList<>();
            // At most the first 9 file ids are passed, and index picks the starting photo among
            // them; with 12 materials and index 1, the viewer gets 9 ids and opens on the second.
            for (int i = 0; i < meetMaterials.size() && i < 9; i++) {
                IMeetingFileEntity fileEntity = meetMaterials.get(i);
                list.add(fileEntity.getFileId());
            }
            MaterialPhotoDisplayActivity.jump(getContext(), index, list);
        }
    }

    /**
     * Passes the summit id, meeting id and meeting name under fixed string keys.
     */
    private void handlePicMoreClick(ISummitMeetEntity entity) {
        Intent intent = new Intent(getContext(), PhotoLiveDetailActivity.class);
        intent.putExtra("SUMMIT_ID", summitId);
        intent.putExtra("MEET_ID", entity.getMeetId());
        intent.putExtra("MEET_NAME", entity.getMeetName());
        startActivity(intent);
    }

    @Override
    public void showLoadMoreErr() {
        // Reached on any request failure, including page 1 and refresh. It stops the spinner,
        // re-enables load-more after a refresh disabled it, and marks the load as failed so the
        // user can retry.
        srl.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void handleSummitMeetList(List<ISummitMeetEntity> mtList) {
        srl.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Page 1 covers both the first load and refresh, so the list is replaced; a null or empty
        // result leaves page at 1 and shows the empty view set in initViews.
        if (page == 1) {
            summitMeetEntities.clear();
            if (mtList != null && mtList.size() > 0) {
                summitMeetEntities.addAll(mtList);
                page++;
            }
            adapter.setList(summitMeetEntities);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Later pages append: page 2 with 10 items moves page to 3, while a null or empty page
            // ends load-more and leaves page unchanged.
            if (mtList != null && mtList.size() > 0) {
                summitMeetEntities.addAll(mtList);
                page++;
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // The spinner is cleared only if it is still showing, since handleSummitMeetList and
        // showLoadMoreErr may already have stopped it.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(PhotoLiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and the field cleared, so the delayed refresh runnable and the
        // load-more listener skip their requests after destruction.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
