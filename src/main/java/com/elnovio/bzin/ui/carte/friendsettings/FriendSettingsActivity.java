/*
 * Shows a settings screen for one friend whose only action is deleting that friend. onCreate binds
 * views, creates the presenter, reads the friend's id from the intent and sets up the title bar.
 * Tapping the delete entry asks for confirmation, shows a progress indicator and hands the id to
 * the presenter. The presenter reports back through completeRefresh first, then handleDelFriend or
 * showError, so progress is already dismissed when the toast shows or the screen closes.
 */
package com.elnovio.bzin.ui.carte.friendsettings;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.bzin.R;

public class FriendSettingsActivity extends BaseActivity implements FriendSettingsContract.View {

    private int userId;
    private FriendSettingsContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_settings);
        ButterKnife.bind(this);
        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter, and that must have happened before a delete is confirmed, since the
        // confirm listener calls it directly.
        new FriendSettingsPresenter(this);
        getIncomingData();
        initTitle();
    }

    private void getIncomingData() {
        // Without a "USER_ID" extra, userId stays -1, and -1 is then the id the delete request
        // carries.
        userId = getIntent().getIntExtra("USER_ID", -1);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("资料设置");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_del_friend)
    public void onDelFriendClick() {
        // Only the first listener shows progress and sends the request; the second listener only
        // calls dismissProgress.
        showAlertTip("确认删除好友?", new DialogListener() {
            @Override
            public void onDialogClick(View v) {
                showProgress("删除中...");
                presenter.reqDelFriend(userId);
            }
        }, new DialogListener() {
            @Override
            public void onDialogClick(View v) {
                dismissProgress();
            }
        }, false);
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
    public void setPresenter(FriendSettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check means the presenter is recycled at most once, and it is released before
        // super.onDestroy runs.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleDelFriend() {
        ToastUtils.showMessage("删除成功");
        finish();
    }
}
