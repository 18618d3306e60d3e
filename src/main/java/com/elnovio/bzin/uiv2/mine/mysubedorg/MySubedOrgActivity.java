/*
 * Shows the organizations the user subscribes to in a pull-to-refresh list, and lets the user open
 * one or unsubscribe from it. The presenter field is filled only through setPresenter. initData
 * asks the presenter for all subscribed orgs, and the result arrives in handleMySubedOrgs, which
 * refills mOrgList and redraws the adapter. A swipe starts syncOrganizeList; on success
 * handleOrgSynced reloads the same way, and completeRefresh stops the spinner. An org-change
 * notification either patches matching rows in place or triggers a full reload.
 */
package com.elnovio.bzin.uiv2.mine.mysubedorg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.orgdetail.OrgDetailActivity;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;

import java.util.ArrayList;
import java.util.List;

public class MySubedOrgActivity extends BaseActivity implements MySubedOrgContract.View {
    private MySubedOrgContract.Presenter presenter;

    @BindView(R.id.rv_org_list)
    RecyclerView rvOrgList;
    @BindView(R.id.srl_org_list)
    SwipeRefreshLayout srlOrgList;

    /**
     * This list is handed to the adapter and is only updated in place. Click handlers index into
     * it by adapter position, so it must stay in step with the rows shown.
     */
    private List<OrgEntity> mOrgList = new ArrayList<>();
    private MySubedOrgListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_list);
        ButterKnife.bind(this);
        // The new instance is not stored here. The presenter field is set only in setPresenter,
        // and initData dereferences it a few lines later, so that call must already have happened
        // when this constructor returns.
        new MySubedOrgPresenter(this);

        // The order matters. Views are bound first so that initViews can use the fields. initData
        // runs last because its result calls adapter.notifyDataSetChanged, and the adapter must
        // exist by then.
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我关注的");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> finish());
    }

    private void initData() {
        presenter.getAllSubedOrgs();
    }

    private void initViews() {
        srlOrgList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe does not reload directly. A successful sync reaches handleOrgSynced,
                // which reloads, while a failed sync ends the spinner through completeRefresh.
                presenter.syncOrganizeList();
            }
        });

        rvOrgList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MySubedOrgListAdapter(mOrgList);
        adapter.setHasStableIds(true);
        adapter.addChildClickViewIds(R.id.tv_sub);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is taken from mOrgList by the clicked position, so that position must
                // still be valid in the list.
                OrgEntity orgEntry = mOrgList.get(position);
                // Checks whether the user belongs to this org's business circle. A circle member
                // gets a toast instead of the confirm dialog, and an error in the check falls back
                // to showing the dialog.
                BizinManager.getService().reqIsCircleMem(orgEntry.getOrgId(), new IBizinNotifyCallback.IsCircleMemCallback() {
                    @Override
                    public void callbackSucc(Boolean isCircleMem) {
                        if (isCircleMem) {
                            ToastUtils.showMessage("商务圈暂不能取消关注");

                        } else {
                            showUnsubOrgDialog(orgEntry);
                        }
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        showUnsubOrgDialog(orgEntry);
                    }
                });

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrgEntity entry = mOrgList.get(position);
                // The unread count is cleared on the local entity before the detail screen opens;
                // the row itself is not redrawn here.
                entry.setUnReadCount(0);
                OrgDetailActivity.actionLuanch(MySubedOrgActivity.this, entry.getOrgId());
            }
        });
        rvOrgList.setAdapter(adapter);
        // This layout appears whenever mOrgList is empty, including after handleMySubedOrgs
        // receives null.
        adapter.setEmptyView(R.layout.empty_org_subed);
    }

    private void showUnsubOrgDialog(OrgEntity entry) {
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示", "确认取消关注该组织?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button triggers the unsubscribe. The list is not edited here,
                // so the row can only disappear through a later reload.
                presenter.unsubOrg(entry.getOrgId());
            }
        }));
    }


    @Override
    public void onDestroy() {
        // The presenter is recycled once and then nulled, so the guard skips this block on any
        // later call.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // The spinner is reset only when a swipe started it. Loads started from initData only
        // dismiss the progress indicator.
        if(srlOrgList != null && srlOrgList.isRefreshing())
            srlOrgList.setRefreshing(false);
    }

    @Override
    public void setPresenter(MySubedOrgContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void notifyOrgChange(OrgChangeEntity orgChangeEntity) {
        // Incoming orgs are matched to current rows with indexOf, which uses equals, and matches
        // are replaced. Orgs not already listed are ignored: for example, list [A, B] with change
        // [B', C] becomes [A, B'], and C is dropped.
        List<OrgEntity> orgs = orgChangeEntity.getOrgEntities();
        for (OrgEntity orgEntry : orgs) {
            int index = mOrgList.indexOf(orgEntry);
            if (index != -1) {
                mOrgList.set(index, orgEntry);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMySubedOrgs(List<OrgEntity> orgEntities) {
        // A null result leaves the list empty, so the empty view shows.
        mOrgList.clear();
        if (orgEntities != null) {
            mOrgList.addAll(orgEntities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyMyOrgChanged() {
        // Any change to the user's own orgs triggers a full reload instead of a patch.
        initData();
    }

    @Override
    public void handleOrgSynced() {
        initData();
    }
}
