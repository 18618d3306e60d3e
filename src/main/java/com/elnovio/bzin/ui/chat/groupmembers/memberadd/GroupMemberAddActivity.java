/*
 * Lets the user pick friends to add to a group and sends the invite. onCreate reads the group id,
 * builds the title bar and list, then asks the presenter for the friend list and the group info.
 * When friends arrive they replace the list and the presenter is asked for the current members,
 * who are then removed so only non-members remain. Row taps toggle selection and recount it into
 * the title, and the title's right action gathers the selected user ids into one invite request.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberadd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAddActivity extends BaseActivity implements GroupMemberAddContract.View {
    @BindView(R.id.srl_group_members)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_group_members)
    RecyclerView recyclerView;
    /**
     * Built in initTitle, which runs before any row tap can reach updateTitle and write to it.
     */
    private TitleModule titlemodule;

    /**
     * Filled only by setPresenter and cleared in onDestroy; the instance created in onCreate is
     * not kept here directly.
     */
    private GroupMemberAddContract.Presenter presenter;
    /**
     * The same list is handed to the adapter, and clicks look rows up in it by position, so every
     * change here must be followed by a notify call.
     */
    private List<IFriendCarteEntity> friends = new ArrayList<>();

    private GroupMemberAddAdapter adapter;
    /**
     * Defaults to -1 when the intent has no GROUP_ID extra, and that value is passed on to every
     * group request unchanged.
     */
    private int groupId;
    /**
     * Stays null until the group info callback succeeds, and rightClick ignores taps while it is
     * null.
     */
    private IGroupEntity groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_add);
        ButterKnife.bind(this);
        // getIncomingData must run before initData because both requests use groupId, and
        // initViews must run before it because the callbacks update the adapter.
        new GroupMemberAddPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initViews() {
        // Pull-to-refresh reruns both requests, and the friend result rebuilds the list from
        // scratch.
        srl.setOnRefreshListener(() -> initData());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMemberAddAdapter(friends, true);
        adapter.addChildClickViewIds(R.id.tv_send_carte);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            IFriendCarteEntity friend = friends.get(position);
            // Rows that are not selectable ignore taps. After each toggle the title count is
            // recomputed from the whole list, so two selected friends give a count of 2.
            if (friend.isSelectable()) {
                friend.setSelected(!friend.isSelected());
                adapter.notifyDataSetChanged();
                updateTitle();
            }
        });
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.group_invite_empty);
    }

    private void updateTitle() {
        int selectCount = 0;
        for (IFriendCarteEntity friend: friends) {
            if (friend.isSelected()) {
                selectCount++;
            }
        }
        titlemodule.setActionRightText("添加("+selectCount+")");
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("添加群成员");
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(v -> finish());
        titlemodule.setActionRightText("添加(0)");
        titlemodule.setRightEvent(v -> rightClick());
    }

    private void rightClick() {
        if (groupInfo == null) {
            return;
        }
        List<Integer> userIds = new ArrayList<>();
        for (IFriendCarteEntity friend:friends) {
            if (friend.isSelected()){
                userIds.add(friend.getUserId());
            }
        }
        // With nothing selected a prompt is shown instead of sending an empty invite.
        if (userIds.isEmpty()) {
            ToastUtils.showMessage("请选择用户.");
            return;
        }
        presenter.reqInviteMembers(groupId, userIds);
    }

    private void initData() {
        presenter.reqCarteList();
        presenter.reqGroupInfo(groupId);
    }


    private void getIncomingData() {
        Intent intent = getIntent();
        groupId = intent.getIntExtra("GROUP_ID", -1);
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // srl may be null once bindings are cleared, and refreshing is stopped only while it is
        // running.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(GroupMemberAddContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> groupMembers) {
        // Each member removes at most the first friend with the same user id. The break leaves the
        // inner for-each right after the removal, so its iterator is never advanced over the
        // changed list. The cost grows with members times friends.
        for (IGroupUserEntity groupMember: groupMembers) {
            for (IFriendCarteEntity friend: friends) {
                if (friend.getUserId() == groupMember.getUserId()) {
                    friends.remove(friend);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleInviteMembers() {
        ToastUtils.showMessage("邀请成功.");
        finish();
    }

    @Override
    public void handleFriendList(List<IFriendCarteEntity> carteFriends) {
        // A null result leaves the list empty. The member request follows either way, and the
        // adapter is notified only once the members arrive.
        friends.clear();
        if (carteFriends != null) {
            friends.addAll(carteFriends);
        }
        presenter.reqGetGroupMembers(groupId);
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        groupInfo = groupEntity;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity is torn down, and it is nulled so it is
        // not released twice.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
