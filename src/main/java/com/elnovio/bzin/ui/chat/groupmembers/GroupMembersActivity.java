/*
 * Shows the member list of one group, whose id and type arrive as intent extras. From this screen
 * the user can pull to refresh, search, open a member's home page, send a member a business card
 * and, from the title menu, add or remove members. The activity asks its presenter for members and
 * group info, and the presenter answers through the handle methods. Those methods rewrite
 * groupMembers and then notify the adapter. groupInfo stays null until its callback arrives, and
 * until then the title menu does nothing.
 */
package com.elnovio.bzin.ui.chat.groupmembers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.GroupUserCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.chat.chatcompat.GroupType;
import com.elnovio.bzin.ui.chat.groupmembers.memberadd.GroupMemberAddActivity;
import com.elnovio.bzin.ui.chat.groupmembers.memberdel.GroupMemberDelActivity;
import com.elnovio.bzin.ui.chat.groupmembers.membersearch.GroupMembersSearchActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersActivity extends BaseActivity implements GroupMembersContract.View {

    public static final String TAG = "GroupMembersActivity";

    @BindView(R.id.srl_group_members)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_group_members)
    RecyclerView recyclerView;
    GroupMembersAdapter adapter;
    /**
     * The same list instance is handed to the adapter, and the click listeners index into it by
     * adapter position, so every change is made here and followed by notifyDataSetChanged.
     */
    private List<IGroupUserCarteEntity> groupMembers = new ArrayList<>();
    private GroupMembersContract.Presenter presenter;
    /**
     * Assigned only by handleGroupInfo; rightClick reads the sponsor id from it and bails out
     * while it is null.
     */
    private IGroupEntity groupInfo;
    private int groupId;
    private int groupType;
    private TitleModule titlemodule;

    /**
     * Reacts to taps on a row's send-card button, which is the only child view registered in
     * initViews.
     */
    private OnItemChildClickListener itemChildClickListener = new NoDoubleItemChildClickListener() {
        @Override
        public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
            final IGroupUserCarteEntity userInfo = groupMembers.get(position);
            if (view.getId() == R.id.tv_send_carte) {
                final int userId = userInfo.getUserId();
                // Sending a card to oneself is refused before any friend lookup is made.
                if (userId == YueyunClient.getInstance().getSelfId()) {
                    showTip("无法给自己发送名片");
                    return;
                }
                // The friend check is asynchronous, so the card screen opens, or the tip shows,
                // only once the callback fires.
                YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
                    @Override
                    public void callback(boolean isFriend) {
                        // Only a user who is not yet a friend gets SendCarteActivity, with id,
                        // name, company and position as extras; an existing friend gets a tip
                        // instead.
                        if (!isFriend) {
                            Intent intent = new Intent(GroupMembersActivity.this, SendCarteActivity.class);
                            intent.putExtra("userId", userId);
                            intent.putExtra("name", userInfo.getUserName());
                            intent.putExtra("comp", userInfo.getCompanyName());
                            intent.putExtra("role", userInfo.getPosition());
                            startActivity(intent);
                        } else {
                            GroupMembersActivity.this.showTip("当前已是好友");
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        // presenter is assigned only through setPresenter, and initData calls it a few lines
        // later, so constructing the presenter must lead to setPresenter before then.
        new GroupMembersPresenter(this);
        // The extras are read first because initData sends groupId. initTitle must precede
        // initData, which toggles the title's right icon. initViews creates the adapter that the
        // handle methods notify.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }


    @OnClick(R.id.ll_search)
    public void onSearchLayoutClick() {
        // The search screen receives only the group id, not the current member list.
        Intent intent = new Intent(GroupMembersActivity.this, GroupMembersSearchActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        startActivity(intent);
    }

    private void initViews() {
        // Pull-to-refresh reruns initData, which requests both members and group info again;
        // completeRefresh stops the spinner when the member reply comes back.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing false for needChosed makes rows show the send-card button and hide the selection
        // icon.
        adapter = new GroupMembersAdapter(groupMembers, false);
        // Without this registration, taps on tv_send_carte would not reach itemChildClickListener.
        adapter.addChildClickViewIds(R.id.tv_send_carte);
        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {

            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position maps straight into groupMembers; the home page receives the
                // user id under the key "user_id".
                IGroupUserEntity info = groupMembers.get(position);
                Intent intent = new Intent(GroupMembersActivity.this,
                        SelfHomePageActivity.class);
                intent.putExtra("user_id",info.getUserId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("群成员");
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titlemodule.setActionRightIcon(R.drawable.icon_more_black);
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
    }

    private void rightClick() {
        if (groupInfo == null) {
            return;
        }
        DialogUtil.DialogParams dialogParams;
        // The group's sponsor gets both add and remove; everyone else only gets add. For example,
        // sponsor 42 and self 42 gives two items, while self 17 gives one.
        if (groupInfo.getSponsorId() == YueyunClient.getInstance().getSelfId()) {
            final String[] items = {"添加群成员", "移除群成员"};
            dialogParams = new DialogUtil.DialogParams(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item1 and item2 are the ids of the first and second entries of items, in
                    // that order.
                    if (v.getId() == R.id.item1) {
                        Log.d(TAG, "onClick 添加群成员: ");
                        Intent intent = new Intent(GroupMembersActivity.this, GroupMemberAddActivity.class);
                        intent.putExtra("GROUP_ID", groupId);
                        startActivity(intent);
                    } else if (v.getId() == R.id.item2) {
                        Log.d(TAG, "onClick 移除群成员: ");
                        Intent intent = new Intent(GroupMembersActivity.this, GroupMemberDelActivity.class);
                        intent.putExtra("GROUP_ID", groupId);
                        startActivity(intent);
                    }
                }
            }, items);
        } else {
            final String[] items = {"添加群成员"};
            dialogParams = new DialogUtil.DialogParams(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.item1) {
                        Log.d(TAG, "onClick 添加群成员: ");
                        Intent intent = new Intent(GroupMembersActivity.this, GroupMemberAddActivity.class);
                        intent.putExtra("GROUP_ID", groupId);
                        startActivity(intent);
                    }
                }
            }, items);
        }
        DialogUtil.showYMenuDialog(GroupMembersActivity.this, dialogParams, true);
    }

    private void initData() {
        // Both requests are asynchronous; their results arrive later through handleGroupMembers
        // and handleGroupInfo, or through showError.
        presenter.reqGetGroupMembers(groupId);
        presenter.reqGroupInfo(groupId);
        // Business circle groups hide the menu icon, so rightClick cannot be reached for them. Any
        // other type, including -1 from a missing extra, shows it.
        if (groupType == GroupType.BUSINESS_CIRCLE.getVal()) {
            titlemodule.showActionRightIcon(false);
        } else {
            titlemodule.showActionRightIcon(true);
        }
    }

    private void getIncomingData() {
        // Missing extras fall back to -1, and that value is still sent to the presenter as the
        // group id.
        groupId = getIntent().getIntExtra("GROUP_ID", -1);
        groupType = getIntent().getIntExtra("GROUP_TYPE", -1);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // srl is null-checked, and the spinner is stopped only if a pull is in progress; the first
        // load just dismisses the progress indicator.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(GroupMembersContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> members) {
        // The list is cleared first, so a null reply shows an empty screen; otherwise the members
        // are wrapped as card entities by createProxyList.
        groupMembers.clear();
        if (members != null) {
            List<IGroupUserCarteEntity> carteEntities = GroupUserCarteEntity.createProxyList(members);
            groupMembers.addAll(carteEntities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void handleMembersAdd(List<IGroupUserEntity> addedMembers) {
        // Only the first member's group id is checked, so a batch is taken as belonging to one
        // group. A batch for group 7 while groupId is 5 is ignored; a matching batch is appended
        // to the end with no duplicate check.
        if (addedMembers.isEmpty() || addedMembers.get(0).getGroupId() != groupId) {
            return;
        }
        List<IGroupUserCarteEntity> carteEntities = GroupUserCarteEntity.createProxyList(addedMembers);
        groupMembers.addAll(carteEntities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMemberDel(IGroupUserEntity member) {
        // List.remove matches by equals, so the fresh proxy must compare equal to the listed
        // entry. If none matches, the list is unchanged, but the adapter is still refreshed.
        IGroupUserCarteEntity carte = GroupUserCarteEntity.createProxy(member);
        groupMembers.remove(carte);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleUserChanged() {
        // The list itself is not changed; rebinding all rows lets changed names and heads render
        // again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleGroupMembersSync(List<IGroupUserEntity> members) {
        // a sync for another group must leave this list untouched
        if (members != null && !members.isEmpty() && members.get(0).getGroupId() != groupId) {
            return;
        }
        // A null or empty sync passes the group check above and clears the list; for example, an
        // empty list empties the screen.
        groupMembers.clear();
        if (members != null) {
            List<IGroupUserCarteEntity> carteEntities = GroupUserCarteEntity.createProxyList(members);
            groupMembers.addAll(carteEntities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled and dropped before super.onDestroy; its callbacks check
        // checkView before touching this view.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
