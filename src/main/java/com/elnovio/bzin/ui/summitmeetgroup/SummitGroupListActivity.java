/*
 * Lists the groups of one summit named by intent extras and opens the chat of a group the user
 * belongs to. onCreate binds views, creates the presenter, reads the extras, builds the title bar
 * and list, then asks the presenter for the list. The presenter answers through
 * handleSummitMeetingList, which refills the list shared with the adapter. Tapping a joined
 * group's row asks the service for the group's business circle, then opens either the circle chat
 * or the plain group chat. Tapping the join button on other rows only shows a notice.
 */
package com.elnovio.bzin.ui.summitmeetgroup;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.GroupChatActivity;
import com.elnovio.bzin.uiv2.proxy.SummitMeetEntityProxy;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class SummitGroupListActivity extends BaseActivity implements SummitGroupListContract.View {
    @BindView(R.id.rv_group_list)
    RecyclerView recyclerView;

    private SummitGroupListContract.Presenter presenter;

    private String summitId;
    private String title;
    private int chosedGroupId;

    /**
     * This same list instance is handed to the adapter, so it must be updated in place, never
     * reassigned, or the adapter stops seeing changes.
     */
    private List<SummitMeetEntityProxy> summitMeetEntities = new ArrayList<>();
    private SummitGroupListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summit_group_list);
        ButterKnife.bind(this);
        // The presenter field is assigned only through setPresenter; initData dereferences it, so
        // it must be set by the time initData runs.
        new SummitGroupListPresenter(this);

        // Extras must be read before initTitle and initData, which use title and summitId.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SummitGroupListAdapter(summitMeetEntities);
        recyclerView.setAdapter(adapter);

        // Child clicks are reported only for ids registered here. The adapter hides apply_join on
        // rows of joined groups, so this path fires only for groups the user is not in.
        adapter.addChildClickViewIds(R.id.apply_join);
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                ISummitMeetEntity entity = summitMeetEntities.get(position);
                if (view.getId() == R.id.apply_join) {
                    // A join tap shows this tip with a listener that does nothing; no join request
                    // is sent from here.
                    showAlertConfirmTip("此群为内部会场群，如需加入请联系现场工作人员。", new DialogListener() {
                        @Override
                        public void onDialogClick(View view) {
                        }
                    });
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SummitMeetEntityProxy proxy = summitMeetEntities.get(position);
                // Row taps on groups the user has not joined are ignored.
                if (proxy.isMyGroup()) {
                    handleJumpGroupChat(proxy.getGroupId(), false);
                }
            }
        });
    }

    /**
     * Shows progress, then routes by the group's business circle. A bean with circleId above zero,
     * for example 7, opens BusiCircleChatActivity with its org and circle ids. A null bean, a
     * circleId of 0 or any request error opens GroupChatActivity. needFinish closes this screen
     * after the jump.
     */
    private void handleJumpGroupChat(int gid, boolean needFinish) {
        showProgress("");
        BizinManager.getService().reqBusiCircleByGroup(gid, new IBizinNotifyCallback.BizinBusiCircleCallback() {
            @Override
            public void callbackSucc(BusinessCircleBean businessCircleBean) {
                dismissProgress();
                if (businessCircleBean != null && businessCircleBean.getCircleId() > 0) {
                    BusiCircleChatActivity.jump(getContext(), gid, businessCircleBean.getOrgId(), businessCircleBean.getCircleId());
                } else {
                    GroupChatActivity.jump(getContext(), gid);
                }
                if (needFinish) {
                    finish();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                dismissProgress();
                GroupChatActivity.jump(getContext(), gid);
                if (needFinish) {
                    finish();
                }
            }
        });
    }

    private void initData() {
        presenter.reqSummitMeetingList(summitId);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(title);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIncomingData() {
        // A missing extra leaves the field null, and it is passed on unchanged to the title bar or
        // the presenter.
        summitId = getIntent().getStringExtra("SUMMIT_ID");
        title = getIntent().getStringExtra("SUMMIT_TITLE");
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
    public void setPresenter(SummitGroupListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled and cleared before super.onDestroy; the null check covers a
        // presenter that was never set or was already released.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }

    @Override
    public void handleSummitMeetingList(List<SummitMeetEntityProxy> meetings) {
        // Clearing before the null check means a null result empties the list rather than keeping
        // the old rows.
        summitMeetEntities.clear();
        if (meetings != null) {
            summitMeetEntities.addAll(meetings);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleJoinMeet() {
        showTip("申请成功");
        handleJumpGroupChat(chosedGroupId, true);
    }
}
