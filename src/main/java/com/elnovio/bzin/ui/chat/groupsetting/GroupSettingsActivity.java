/*
 * Shows the chat settings screen for one group and turns its switches and buttons into requests on
 * a GroupSettingsContract.Presenter. onCreate reads the group id and type from the Intent, builds
 * the title and views, then asks the presenter for the group's info and members. Every group
 * entity the presenter delivers through handleGroupInfo replaces the cached groupInfo and redraws
 * the name, the three switches and the disband or exit label. Click handlers that need that entity
 * return early until one has arrived. Ownership is decided by comparing the group's sponsor id
 * with the client's own id.
 */
package com.elnovio.bzin.ui.chat.groupsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.chatcompat.GroupType;
import com.elnovio.bzin.ui.chat.groupmembers.GroupMembersActivity;
import com.elnovio.bzin.ui.chat.groupsetting.groupresetname.GroupResetNameActivity;
import com.elnovio.bzin.ui.chat.singlesettings.ComplaintActivity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.zcw.togglebutton.ToggleButton;

import java.util.List;

public class GroupSettingsActivity extends BaseActivity implements GroupSettingsContract.View {
    public static final String TAG = "GroupSettingsActivity";

    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tb_chat_top)
    ToggleButton tbChatTop;
    @BindView(R.id.tb_shield)
    ToggleButton tbChatShieldOtherMsg;
    @BindView(R.id.tb_nobother)
    ToggleButton tbChatNobother;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.tv_disband_or_exit_group)
    TextView tvGroupDisbandOrExit;
    @BindView(R.id.ll_group_members)
    LinearLayout llGroupMembers;

    @BindView(R.id.tv_chat_top)
    TextView tvChatTop;

    private GroupSettingsContract.Presenter presenter;
    /**
     * Read from the "GROUP_ID" extra, which is -1 when the extra is absent, and passed unchanged
     * to every presenter request.
     */
    private int groupId;

    /**
     * Null until the first handleGroupInfo call, and every handler that depends on it does nothing
     * while it is null.
     */
    private IGroupEntity groupInfo;

    /**
     * Compared with GroupType.BUSINESS_CIRCLE to grey out and disable the disband or exit action.
     * getIncomingData overwrites this default.
     */
    private int groupType = GroupType.NORMAL.getVal();

    /**
     * Opens the screen without a "GROUP_TYPE" extra, so getIncomingData stores -1 for the type.
     */
    public static void jump(Context context, int groupId) {
        Intent intent = new Intent(context, GroupSettingsActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        context.startActivity(intent);
    }

    /**
     * Sends the type as its int value, which getIncomingData reads back for initViews and for the
     * members screen.
     */
    public static void jump(Context context, int groupId, GroupType type) {
        Intent intent = new Intent(context, GroupSettingsActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        intent.putExtra("GROUP_TYPE", type.getVal());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_settings);
        ButterKnife.bind(this);
        // The new presenter is not stored here. The presenter field is assigned only in
        // setPresenter, so initData relies on that call having happened while the presenter was
        // being built.
        new GroupSettingsPresenter(this);
        // Intent data must be read before initViews and initData, because they use groupType and
        // groupId.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    @OnClick(R.id.tb_chat_top)
    public void onChatTopClick() {
        if (groupInfo == null) {
            return;
        }
        // Requests the opposite of the cached top flag. groupInfo is not changed here, so the
        // switch is reset from whichever entity next arrives through handleGroupInfo. The 2 fills
        // the type argument, which the presenter's implementations do not read.
        presenter.reqSetChatboxTop(String.valueOf(groupId), 2, !groupInfo.getGroupSettings().isTop());
    }

    @OnClick(R.id.tb_shield)
    public void onChatShieldOtherMsgClick() {
        if (groupInfo == null) {
            return;
        }
        // Same pattern as onChatTopClick, applied to the shield flag.
        presenter.reqSetChatShieldOtherMsg(String.valueOf(groupId), 2, !groupInfo.getGroupSettings().isShieldOtherMsg());
    }

    @OnClick(R.id.tb_nobother)
    public void onChatNobotherClick() {
        if (groupInfo == null) {
            return;
        }
        // Same pattern as onChatTopClick, applied to the no-bother flag.
        presenter.reqSetChatNobother(String.valueOf(groupId), 2, !groupInfo.getGroupSettings().isNobother());
    }

    @OnClick(R.id.complaint)
    public void onComplaintClick() {
        startActivity(new Intent(getContext(), ComplaintActivity.class));
    }

    private void getIncomingData() {
        groupId = getIntent().getIntExtra("GROUP_ID", -1);
        // Gives -1 when the extra is missing, which replaces the field's NORMAL default.
        groupType = getIntent().getIntExtra("GROUP_TYPE", -1);
    }

    private void initData() {
        // Neither call returns data. Results come back later through handleGroupInfo and
        // handleGroupMembers.
        presenter.reqGetGroupInfo(groupId);
        presenter.reqGetGroupMembers(groupId);
    }

    private void initViews() {
        llGroupMembers.setVisibility(View.VISIBLE);
        // Business-circle groups get a grey disband or exit label, and the click handler also
        // ignores them. All other groups get red.
        if (groupType == GroupType.BUSINESS_CIRCLE.getVal()) {
            tvGroupDisbandOrExit.setTextColor(Color.parseColor("#999999"));
        } else {
            tvGroupDisbandOrExit.setTextColor(Color.parseColor("#FA284A"));
        }
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("聊天设置");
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
    public void setPresenter(GroupSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        // Reached both from the initial fetch and from pushed group updates, so the screen follows
        // later changes to the group.
        groupInfo = groupEntity;
        updateGroupInfo();
    }

    @Override
    public void handleGroupMembers(List<IGroupUserEntity> members) {

    }

    /**
     * Not part of the View contract. updateGroupInfo calls this and the two methods below to copy
     * the cached flags onto the switches.
     */
    public void handleChatTop(boolean top) {
        if (top) {
            tbChatTop.setToggleOn();
        } else {
            tbChatTop.setToggleOff();
        }
    }

    public void handleChatNobother(boolean nobother) {
        if (nobother) {
            tbChatNobother.setToggleOn();
        } else {
            tbChatNobother.setToggleOff();
        }
    }

    public void handleChatShieldOtherMsg(boolean shield) {
        if (shield) {
            tbChatShieldOtherMsg.setToggleOn();
        } else {
            tbChatShieldOtherMsg.setToggleOff();
        }
    }

    @Override
    public void handleExitGroup() {
        ToastUtils.showMessage("退出成功");
        finish();
    }

    @Override
    public void handleDisbandGroup() {
        ToastUtils.showMessage("解散成功");
        finish();
    }

    @OnClick(R.id.tv_clear_chat_msgs)
    public void onChatMsgClearClick() {
        // Messages are cleared only after the user confirms in the two-button dialog. No result is
        // reported back to this screen.
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示",
                "确定清空聊天消息吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.delMessageByChatId(groupId);
            }
        }));
    }

    @OnClick(R.id.tv_disband_or_exit_group)
    public void onGroupDisbandOrExitClick() {
        if (groupInfo == null) {
            return;
        }

        // Business-circle groups can be neither disbanded nor left from this screen.
        if (groupType == GroupType.BUSINESS_CIRCLE.getVal()) {
            return;
        }

        // Example: with sponsor id 7 and own id 7, the owner sees the disband dialog and
        // reqDisbandGroup is sent. With own id 9, the member sees the exit dialog and reqExitGroup
        // is sent. Either success ends in handleDisbandGroup or handleExitGroup, which close the
        // screen.
        boolean isSponsor = groupInfo.getSponsorId() == YueyunClient.getInstance().getSelfId();
        if (isSponsor) {
            DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示",
                    "解散群组不会通知群聊中的其他成员", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.reqDisbandGroup(groupId);
                }
            }));
        } else {
            DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("", "确定退出群聊？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.reqExitGroup(groupId);
                }
            }));
        }
    }

    @OnClick(R.id.ll_group_name)
    public void onGroupNameClick() {
        Log.d(TAG, "onGroupNameClick: " + groupInfo);
        if (groupInfo == null) {
            return;
        }
        // Only the owner may rename the group. updateGroupInfo also hides this row from other
        // members.
        if (groupInfo.getSponsorId() != YueyunClient.getInstance().getSelfId()) {
            ToastUtils.showMessage("只有群主才可修改!");
            return;
        }
        Intent intent = new Intent(this, GroupResetNameActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        intent.putExtra("GROUP_NAME", groupInfo.getGroupName());
        startActivity(intent);
    }

    @OnClick(R.id.ll_group_members)
    public void onGroupMembersClick() {
        Intent intent = new Intent(this, GroupMembersActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        // Forwards groupType exactly as read, including -1 when it was never supplied.
        intent.putExtra("GROUP_TYPE", groupType);
        startActivity(intent);
    }

    private void updateGroupInfo() {
        if (groupInfo == null) {
            return;
        }
        boolean isSponsor = false;
        if (groupInfo.getSponsorId() == YueyunClient.getInstance().getSelfId()) {
            isSponsor = true;
        }
        // Uses the same ownership test as the click handlers. Only the owner sees the rename row
        // and the disband wording.
        llGroupName.setVisibility(isSponsor ? View.VISIBLE : View.GONE);
        tvGroupDisbandOrExit.setVisibility(View.VISIBLE);
        handleChatTop(groupInfo.getGroupSettings().isTop());
        tvGroupDisbandOrExit.setText(isSponsor ? "解散群聊" : "退出群聊");
        tvGroupName.setText(groupInfo.getGroupName());
        handleChatNobother(groupInfo.getGroupSettings().isNobother());
        handleChatShieldOtherMsg(groupInfo.getGroupSettings().isShieldOtherMsg());
    }

    @Override
    public void onDestroy() {
        // Recycles the presenter and clears the field so that a second onDestroy cannot recycle it
        // again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
