/*
 * Chat settings screen for one user: it reads the user id from the launching intent, asks the
 * presenter for that user's basic info, and mirrors the pin-to-top and do-not-disturb flags in two
 * toggle buttons. Toggle clicks send the opposite of the stored flag through the presenter, and
 * the toggles are redrawn when a user bean arrives through handleUserInfo or notifyUserChanged.
 * Clearing messages needs a confirm dialog, and the complaint entry opens ComplaintActivity.
 */
package com.elnovio.bzin.ui.chat.singlesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.zcw.togglebutton.ToggleButton;

public class SingleSettingsActivity extends BaseActivity implements SingleSettingsContract.View {

    private int userId;
    @BindView(R.id.tb_chat_top)
    ToggleButton tbChatTop;
    @BindView(R.id.tb_nobother)
    ToggleButton tbChatNobother;
    private SingleSettingsContract.Presenter presenter;
    private IUserBasicBean userInfo;

    /**
     * Puts the id under the USER_ID key that getIncomingData reads; without that extra userId
     * becomes -1.
     */
    public static void jump(Context context, int userId) {
        Intent intent = new Intent(context, SingleSettingsActivity.class);
        intent.putExtra("USER_ID",userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_settings);
        ButterKnife.bind(this);

        // The new presenter is not kept here; the presenter field is filled only by setPresenter,
        // which must have run before initData uses it.
        new SingleSettingsPresenter(this);
        // userId must be read before initData, which requests info for it.
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    @OnClick(R.id.tv_clear_chat_msgs)
    public void onChatMsgClearClick() {
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示",
                "确定清空聊天消息吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.delMessageByChatId(userId);
            }
        }));
    }

    @OnClick(R.id.tb_chat_top)
    public void onChatTopClick() {
        // Clicks before the first user bean arrives are ignored.
        if (userInfo == null) {
            return;
        }
        // Sends the inverse of the last known flag: if the stored bean says top is true, the
        // request asks for false. This method does not change userInfo, so the stored flag changes
        // only when a new bean arrives.
        presenter.reqSetChatboxTop(String.valueOf(userId), 1, !userInfo.getFriendSettings().isTop());
    }

    @OnClick(R.id.tb_nobother)
    public void onChatNobotherClick() {
        if (userInfo == null) {
            return;
        }
        presenter.reqSetChatNobother(String.valueOf(userId), 1, !userInfo.getFriendSettings().isNobother());
    }

    @OnClick(R.id.complaint)
    public void onComplaintClick() {
        startActivity(new Intent(getContext(), ComplaintActivity.class));
    }

    private void getIncomingData() {
        userId = getIntent().getIntExtra("USER_ID", -1);

    }

    private void initTitle() {
        TitleModule topTitleModule = new TitleModule(findViewById(R.id.title_container));
        topTitleModule.setActionTitle("聊天设置");
        topTitleModule.setActionLeftIcon(R.drawable.icon_back_black);
        topTitleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {

    }

    private void initData() {
        presenter.reqGetUserInfo(userId);
    }

    @Override
    public void handleUserInfo(IUserBasicBean userInfo) {
        this.userInfo = userInfo;
        updateGroupInfo();
    }

    /**
     * Requires a non-null userInfo; both callers set it just before calling.
     */
    private void updateGroupInfo() {
        handleChatNobother(userInfo.getFriendSettings().isNobother());
        handleChatTop(userInfo.getFriendSettings().isTop());
    }

    @Override
    public void notifyUserChanged(UserChangedBean changedBean) {
        // Scans the changed beans for this screen's user; the first match replaces userInfo and
        // refreshes both toggles, and a batch without it changes nothing.
        for (IUserBasicBean userInfo : changedBean.getChangedBeans()) {
            if (userInfo.getUserId() == userId) {
                this.userInfo = userInfo;
                updateGroupInfo();
                return;
            }
        }
    }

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

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SingleSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled once and the field cleared, so a second pass skips it.
        if (this.presenter != null) {
            this.presenter.recycle();
            this.presenter = null;
        }
        super.onDestroy();
    }
}
