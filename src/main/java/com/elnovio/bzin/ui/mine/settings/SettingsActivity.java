/*
 * Settings screen that sends taps to the profile, password, about and customer-service actions and
 * runs logout. Logout goes from the confirm dialog to presenter.reqLogout and then to the SDK. On
 * success the presenter calls handleLogout, which switches the local account and then asks for a
 * tourist login; the result decides whether the user lands on MainActivity or LoginActivity. On
 * failure the presenter shows the error and dismisses the progress indicator.
 */
package com.elnovio.bzin.ui.mine.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.bzin.ui.mine.about.AboutUsActivity;
import com.elnovio.bzin.ui.mine.modifyloginpwd.ModifyLoginPwdActivity;
import com.elnovio.bzin.ui.mine.modifypwd.FindPwdActivity;
import com.elnovio.bzin.ui.mine.selfinfo2.SelfInfoActivity2;
import com.elnovio.bzin.util.LoginHelper;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class SettingsActivity extends BaseActivity implements SettingsContract.View {

    @BindString(R.string.des_confirm_exit)
    String desConfirmExit;

    @BindString(R.string.exit_wait)
    String exitWait;

    /**
     * Assigned only in setPresenter and cleared in onDestroy; no other line writes it.
     */
    private SettingsContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // The new instance is not kept here; the field above gets its value only through
        // setPresenter.
        new SettingsPresenter(this);
        initTitle();
    }

    @OnClick(R.id.layout_account)
    public void onSelfInfoClick() {
        startActivity(new Intent(this, SelfInfoActivity2.class));
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutClick() {
        // Confirming shows a progress indicator before the request. completeRefresh dismisses it
        // on the presenter's error path, or in either callback of handleLogout.
        DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams("", "确定退出登录？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(exitWait);
                presenter.reqLogout();
            }
        });
        DialogUtil.showTwoButtonDialog3(this, dialogParams);
    }

    @OnClick(R.id.layout_service)
    public void onKefuClick() {
        // The dialer opens only from the confirm callback of this tip, and uses a number written
        // into the code rather than a resource.
        showAlertTip("拨打客服电话4000-123-456", new DialogListener() {
            @Override
            public void onDialogClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000-123-456");
                intent.setData(data);
                startActivity(intent);
            }
        }, null);
    }

    @OnClick(R.id.layout_about)
    public void onAboutClick() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R.id.layout_login_pwd)
    public void onModifyLoginPwd() {
        startActivity(new Intent(getContext(), ModifyLoginPwdActivity.class));
    }

    @OnClick(R.id.tv_modify)
    public void onModify() {
        startActivity(new Intent(getContext(), FindPwdActivity.class));
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("设置");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class is torn down; the null check covers a
        // screen whose presenter was never set.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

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
    public void setPresenter(SettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogout() {
        // The local account switch happens before the tourist login request, so both callbacks
        // below run after that switch.
        LoginHelper.switchAccountToMain(this);
        INotifyCallBack.CommonCallback commonCallback = new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                completeRefresh();
                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                intent.putExtra("POSITION",4);
                startActivity(intent);
                finish();
            }

            @Override
            public void callbackErr(int errorCode) {
                completeRefresh();
                Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // The outcome of the tourist login decides where the user goes after logging out.
        YueyunClient.getInstance().getAuthService().reqTouristLogin(commonCallback);
    }
}
