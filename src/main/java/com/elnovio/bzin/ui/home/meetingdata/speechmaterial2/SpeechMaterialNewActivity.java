/*
 * Shows the meetings of one summit as a three-column grid, and tapping one opens that meeting's
 * material screen. onCreate reads the summit id from the SUMMIT_ID intent extra, builds the grid,
 * then asks the presenter for the meeting list. The presenter answers through
 * handleMaterialMeetList, completeRefresh and showError. meetEntities is both the list the grid
 * adapter is given and the list that item clicks index into, so it is refilled in place rather
 * than replaced. Pull-to-refresh repeats the same request after a short delay.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.List;

public class SpeechMaterialNewActivity extends BaseActivity implements SpeechMaterialNewContract.View
{
    public static final String TAG = "SpeechMaterialNewActivity";

    @BindView(R.id.rv_speech_material)
    RecyclerView rvSpeechMaterial;
    @BindView(R.id.srl_speech_material)
    SwipeRefreshLayout srl;

    /**
     * Read once from the intent and reused by every refresh; it is passed on unchanged, even when
     * the extra is absent and it is null.
     */
    private String summitId;

    /**
     * Set only through setPresenter; onDestroy sets it back to null, which the delayed refresh
     * checks for.
     */
    private SpeechMaterialNewContract.Presenter presenter;

    private SpeechMaterialNewAdapter adapter;
    private List<ISummitMeetEntity> meetEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_material);
        ButterKnife.bind(this);
        // The new object is not kept here; the presenter field is filled only when setPresenter is
        // called, and initData below needs it to be set by then.
        new SpeechMaterialNewPresenter(this);
        // summitId must be read before initData sends it, and initViews must create the adapter
        // before a list reply can reach notifyDataSetChanged.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initViews()
    {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                if (adapter == null)
                {
                    srl.setRefreshing(false);
                } else
                {
                    // The request starts 500 ms after the pull; by then the screen may have been
                    // destroyed, so the presenter is checked again inside the runnable.
                    srl.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (presenter != null)
                                presenter.reqSummitMaterialMeetingList(summitId);
                        }
                    }, 500);
                }
            }
        });

        rvSpeechMaterial.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new SpeechMaterialNewAdapter(meetEntities);
        rvSpeechMaterial.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i)
            {
                // Position i indexes meetEntities directly, which only lines up because the
                // adapter was built from this list and the list is only ever changed in place.
                ISummitMeetEntity entity = meetEntities.get(i);
                Intent intent = new Intent(SpeechMaterialNewActivity.this, SpeechMaterialDetailActivity.class);
                intent.putExtra("SUMMIT_ID", entity.getSummitId());
                intent.putExtra("MEET_ID", entity.getMeetId());
                intent.putExtra("MEET_NAME", entity.getMeetName());
                startActivity(intent);
            }
        });

        adapter.setEmptyView(R.layout.meet_material_empty);
    }

    private void initTitle()
    {
        TitleModule mTitle = new TitleModule(findViewById(R.id.title_container));
        mTitle.setActionTitle("会议资料");
        mTitle.setActionLeftIcon(R.drawable.icon_back_black);
        mTitle.setLeftEvent(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    private void getIncomingData()
    {
        Intent intent = getIntent();
        summitId = intent.getStringExtra("SUMMIT_ID");
    }

    private void initData()
    {
        presenter.reqSummitMaterialMeetingList(summitId);
    }

    @Override
    public void handleMaterialMeetList(List<ISummitMeetEntity> entities)
    {
        // A null reply still clears the old items, leaving the grid empty so the empty layout set
        // in initViews is shown.
        meetEntities.clear();
        if (entities != null)
            meetEntities.addAll(entities);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showError(int resultCode)
    {
        showErrorToast(resultCode);
    }

    @Override
    public void completeRefresh()
    {
        dismissProgress();
    }

    @Override
    public void setPresenter(SpeechMaterialNewContract.Presenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy()
    {
        // Recycled and nulled before super.onDestroy, so a refresh still pending from postDelayed
        // finds no presenter and does nothing.
        if (presenter != null)
        {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
