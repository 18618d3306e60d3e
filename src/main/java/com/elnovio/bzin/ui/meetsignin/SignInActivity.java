/*
 * Shows the meetings of one summit in a two-column grid and lets the user pick one meeting or
 * none. On confirm it opens SelfSignInfoActivity with the summit id, the picked meeting and the
 * meet entity, then closes. onCreate reads the intent, builds the grid and asks SignInPresenter
 * for the meeting list, which comes back in handleSummitMeetingList. The adapter and the click
 * handler share meetEntities, and checkedEntity tracks which proxy in it is selected.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.FinishTop;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bzin.R;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity implements SignInContract.View, FinishTop {

    public static final String TAG = "SignInActivity";

    @BindView(R.id.rv_meeting_list)
    RecyclerView rvMeetingList;

    /**
     * Same list object the adapter is built on; it is only changed in place, so the positions the
     * click handler sees match what the grid shows.
     */
    List<ISummitMeetEntityProxy> meetEntities = new ArrayList<>();
    SignInAdapter adapter;

    /**
     * Null when nothing is selected; otherwise the single proxy whose checked flag is true.
     */
    ISummitMeetEntityProxy checkedEntity;

    /**
     * Set only through setPresenter; initData dereferences it, so it must already be set when
     * onCreate reaches initData.
     */
    private SignInContract.Presenter presenter;
    private IBizinMeetEntity entity;

    private String summitId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);

        // Order matters: the intent extras must be read before initData sends summitId, and the
        // adapter must exist before the list reply calls notifyDataSetChanged.
        new SignInPresenter(this);
        getIncomingData();
        initViews();
        initData();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // Confirm does nothing until a meeting is picked and an entity extra was supplied.
        if (checkedEntity == null || entity == null) {
            return;
        }

        Intent intent = new Intent(getContext(), SelfSignInfoActivity.class);
        intent.putExtra("summitId", summitId);
        intent.putExtra("checked", checkedEntity);
        intent.putExtra("entity", entity);
        startActivity(intent);
        // Finishing after starting the next screen removes this picker from the back stack.
        finish();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    private void getIncomingData() {
        // Missing extras leave summitId or entity null; a null entity later blocks confirm.
        summitId = getIntent().getStringExtra("SUMMIT_ID");
        entity = getIntent().getParcelableExtra("entity");
    }

    private void initData() {
        presenter.reqSummitMeetingList(summitId);
    }

    private void initViews() {
        rvMeetingList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SignInAdapter(meetEntities);
        rvMeetingList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ISummitMeetEntityProxy proxy = meetEntities.get(position);

                if (proxy.isChecked()) {
                    proxy.setChecked(false);
                    checkedEntity = null;
                } else {
                    for (ISummitMeetEntityProxy proxy1 : meetEntities) {
                        proxy1.setChecked(false);
                    }
                    proxy.setChecked(true);
                    checkedEntity = proxy;
                }

               // Uses the listener's adapter parameter, which is the same SignInAdapter; a full
               // refresh redraws both the old and the new selection.
               adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base teardown; the null check makes a second call
        // harmless.
        if (this.presenter != null) {
            this.presenter.recycle();
            this.presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleSummitMeetingList(List<ISummitMeetEntity> list) {
        Log.d(TAG, "handleSummitMeetingList: "+list);
        // A null list empties the grid instead of keeping stale entries.
        meetEntities.clear();
        if (list != null) {
            meetEntities.addAll(ISummitMeetEntityProxy.createProxyList(list));
        }
        adapter.notifyDataSetChanged();
    }
}
