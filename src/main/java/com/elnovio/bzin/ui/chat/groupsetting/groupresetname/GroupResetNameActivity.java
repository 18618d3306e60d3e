/*
 * Screen for renaming a group: it prefills an edit box with the name passed in the launching
 * intent, lets the user clear or change it, and sends the non-empty result through the presenter
 * when the title bar's right action is tapped. The presenter object made in onCreate reaches this
 * activity only through setPresenter, which fills the field that rightClick and onDestroy use. The
 * outcome comes back either as handleModifyGroupInfo, which shows a toast and closes the screen,
 * or as showError.
 */
package com.elnovio.bzin.ui.chat.groupsetting.groupresetname;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class GroupResetNameActivity extends BaseActivity implements GroupResetNameContract.View {
    public static final String TAG = "GroupResetNameActivity";

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private int groupId;
    private String groupName;

    private GroupResetNameContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_group_name);
        ButterKnife.bind(this);
        new GroupResetNamePresenter(this);
        getIncomingData();
        initTitle();
        // initViews runs before initData so the watcher already sees the prefilled name: setText
        // triggers onTextChanged, which shows the clear icon for a non-empty name and hides it for
        // an empty or missing one.
        initViews();
        initData();
    }

    private void initData() {
        etGroupName.setText(groupName);
    }

    @OnClick(R.id.iv_delete)
    public void onDeleteClick() {
        etGroupName.setText("");
    }

    private void initViews() {
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s.toString());

                // Only the length matters here, so a name made of spaces still counts as text and
                // keeps the clear icon visible.
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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

        titleModule.setActionRightText("完成");
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
    }

    private void rightClick() {
        String s = etGroupName.getText().toString();
        // TextUtils.isEmpty checks only for null or zero length, so a name of spaces such as "   "
        // is still sent; only an empty box is stopped with a toast.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showMessage("请输入群名");
            return;
        }
        presenter.reqModifyGroupInfo(groupId, s);
    }

    private void getIncomingData() {
        // A missing extra leaves groupId at -1 and groupName null; setText(null) then shows an
        // empty box.
        groupId = getIntent().getIntExtra("GROUP_ID", -1);
        groupName = getIntent().getStringExtra("GROUP_NAME");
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
    public void setPresenter(GroupResetNameContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is recycled and dropped before the base teardown; the null check covers
        // the case where setPresenter was never called.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleModifyGroupInfo() {
        ToastUtils.showMessage("修改成功");
        finish();
    }
}
