/*
 * Screen for changing the login password while signed in, acting as the view half of
 * ModifyLoginPwdContract. The confirm tap validates the three fields, shows a progress dialog and
 * hands the new and old passwords to the presenter. The presenter answers through completeRefresh,
 * which hides the progress, and then either handleModifyLoginPwd, which toasts success and closes
 * the screen, or showError. onDestroy recycles the presenter and clears the field.
 */
package com.elnovio.bzin.ui.mine.modifyloginpwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;

public class ModifyLoginPwdActivity extends BaseActivity implements ModifyLoginPwdContract.View {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_confirm)
    EditText etNewPwdConfirm;

    /**
     * Set through setPresenter, not by onCreate, which discards the object it constructs.
     */
    ModifyLoginPwdContract.Presenter presenter;

    @OnClick(R.id.tv_forget_pwd)
    public void onForgetPwdClick(){
        ToastUtils.showMessage("功能开发中");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd);
        ButterKnife.bind(this);
        new ModifyLoginPwdPresenter(this);
        initTitle();
        initView();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("修改登录密码");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: old password present, new one present
     * with at least 6 characters, confirmation present and equal to the new one. For example, a
     * 5-character new password gets the length toast before the confirmation is read. The
     * presenter receives the new password first, then the old one.
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirmClick(){
        String oldPwd=etOldPwd.getText().toString();
        if(TextUtils.isEmpty(oldPwd)){
            ToastUtils.showMessage("请输入旧密码!");
            return;
        }
        String newPwd=etNewPwd.getText().toString();
        if(TextUtils.isEmpty(newPwd)){
            ToastUtils.showMessage("请输入新密码!");
            return;
        }
        if(newPwd.length()<6){
            ToastUtils.showMessage("新密码不得少于6位!");
            return;
        }
        String newPwdConfirm=etNewPwdConfirm.getText().toString();
        if(TextUtils.isEmpty(newPwdConfirm)){
            ToastUtils.showMessage("请确认新密码!");
            return;
        }
        if(!newPwd.equals(newPwdConfirm)){
            ToastUtils.showMessage("两次输入新密码不一致!");
            return;
        }
        showProgress("正在修改密码");
        presenter.reqModifyPassword(newPwd,oldPwd);
    }

    private void initView() {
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
    public void setPresenter(ModifyLoginPwdContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleModifyLoginPwd() {
        ToastUtils.showMessage("修改成功");
        finish();
    }
}
