/*
 * Lists the groups the current user belongs to and opens a chat when one is tapped. onCreate wires
 * the title and list, then asks the presenter for the groups. The presenter answers through
 * handleMyGroups, notifyGroupDelete and notifyGroupChanged, which all edit groupEntityList in
 * place and refresh the adapter. A tap first looks up the group's business circle, and that answer
 * picks the chat screen. The presenter is released in onDestroy before the base class tears down.
 */
package com.elnovio.bzin.ui.chatlist.mygroups;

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
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.GroupChatActivity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsActivity extends BaseActivity implements MyGroupsContract.View {

    public static final String TAG = "MyGroupsActivity";

    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;

    private MyGroupsAdapter adapter;
    /**
     * Handed to the adapter at construction and indexed by click position; the view callbacks
     * clear, refill and edit it in place rather than assigning a new list.
     */
    private List<IGroupEntity> groupEntityList = new ArrayList<>();

    /**
     * Assigned only through setPresenter; onDestroy recycles it and then sets it to null.
     */
    private MyGroupsContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_groups);
        ButterKnife.bind(this);

        // The instance is not kept here; the field is filled through setPresenter, which must have
        // happened before initData calls reqGetMyGroups.
        new MyGroupsPresenter(this);
        initTitle();
        // initViews has to run before initData, because list results call
        // adapter.notifyDataSetChanged and the adapter is created in initViews.
        initViews();
        initData();
    }

    private void initData() {
        presenter.reqGetMyGroups();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的群聊");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        rvGroupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGroupsAdapter(groupEntityList);
        rvGroupList.setAdapter(adapter);
        // While the list is empty the adapter shows my_group_empty in place of rows.
        adapter.setEmptyView(R.layout.my_group_empty);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes groupEntityList directly; a null entry is skipped, so no lookup
                // is sent for it.
                IGroupEntity entity = groupEntityList.get(position);
                if (entity == null){
                    return;
                }

                handleGroupChatClick(entity.getGroupId());
            }
        });
    }

    private void handleGroupChatClick(int groupId) {
        // Both callbacks dismiss the progress indicator, so each lookup ends with it hidden.
        showProgress("");
        BizinManager.getService().reqBusiCircleByGroup(groupId, new IBizinNotifyCallback.BizinBusiCircleCallback() {
            @Override
            public void callbackSucc(BusinessCircleBean circleBean) {
                dismissProgress();
                // A missing circle or a circle id of 0 or below is treated as no business circle:
                // circleId 0 opens GroupChatActivity, while circleId 12 opens
                // BusiCircleChatActivity with the circle's org id.
                if (circleBean == null || circleBean.getCircleId() <= 0) {
                    GroupChatActivity.jump(getContext(), groupId);
                } else {
                    BusiCircleChatActivity.jump(getContext(), groupId, circleBean.getOrgId(), circleBean.getCircleId());
                }
            }

            @Override
            public void callbackErr(int errCode) {
                // On error the lookup falls back to the plain group chat, so a tap leads to a chat
                // screen in every case.
                dismissProgress();
                GroupChatActivity.jump(getContext(), groupId);
            }
        });

    }

    @Override
    public void showError(int err) {
        showErrorToast(err);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MyGroupsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMyGroups(List<IGroupEntity> groupEntities) {
        // A null result leaves the list empty, which brings up the empty view.
        groupEntityList.clear();
        if (groupEntities != null) {
            groupEntityList.addAll(groupEntities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyGroupDelete(IGroupEntity entity) {
        // remove matches by equals; an entity not in the list changes nothing, though the adapter
        // is still refreshed.
        groupEntityList.remove(entity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyGroupChanged(IGroupEntity entity) {
        // The incoming entity replaces the equal entry at the same index, keeping row order;
        // indexOf gives -1 when no entry matches, and then the list is left as it was.
        int index = groupEntityList.indexOf(entity);
        if (index != -1){
            groupEntityList.set(index, entity);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // recycle runs before super.onDestroy, and the null check plus clearing the field stop it
        // from running a second time.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
