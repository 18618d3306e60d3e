/*
 * Password login page shown inside LoginActivity's pager. It prefills the last account and dims
 * the login button until both the phone and password fields are filled. A login tap logs out any
 * active session, then validates the input and calls the presenter's reqLogin. The presenter, set
 * through setPresenter, reports back through completeRefresh, showError and handleLogin. On
 * success the page opens MainActivity, clears the host's tourist-login fallback and finishes the
 * host; other taps toggle password visibility or the protocol checkbox, switch to the code page,
 * or open the password-reset and protocol pages.
 */
package com.elnovio.bzin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.modifypwd.ModifyPwdActivity;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.util.LoginHelper;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * 密码登录页面
 */

public class PwdLoginFragment extends BaseFragment implements LoginContract.View {
    private static final String TAG = PwdLoginFragment.class.getSimpleName();
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.activity_login_fu_et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.activity_login_fu_btn_login)
    TextView btnLogin;


    @BindString(R.string.toast_input_phone_num)
    String toastPhoneNum;
    @BindString(R.string.toast_error_phone_num)
    String toastErorPhoneNum;
    @BindString(R.string.toast_input_pwd_err)
    String toastPwdErr;
    @BindString(R.string.login_wait)
    String loginWait;

    /**
     * Holds the view bindings made in onCreateView so that onDestroyView can release them.
     */
    private Unbinder unbinder;
    private boolean isPwdShow = false;
    /**
     * True while a login request is pending. login() sets it and handleLogin clears it, so
     * repeated taps send only one request.
     */
    private boolean isLogin;
    /**
     * Only setPresenter fills this and onDestroyView clears it; onCreateView does not keep the
     * LoginPresenter it constructs.
     */
    private LoginContract.Presenter presenter;
    /**
     * Starts false, so the user must tap the protocol checkbox before any login request is sent.
     */
    private boolean isAgreeProtocol = false;
    String inputPhoneNumber;

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Drops an insertion only when the inserted text is exactly one space: a typed space
            // gets an empty replacement and is ignored, while pasting "a b" passes because the
            // whole source is not " ". Returning null keeps the input as it is.
            if (" ".equals(source.toString())) {
                return "";
            }
            return null;
        }
    };

    /**
     * If a session is already active, it logs out first and logs in only after the logout
     * succeeds. If the logout fails, its error is shown.
     */
    @OnClick({R.id.activity_login_fu_btn_login, R.id.tv_forget_pwd, R.id.iv_pwd_show, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_fu_btn_login: {
                if (YueyunClient.getInstance().isLoginStatus()) {
                    YueyunClient.getInstance().getAuthService().reqLogout(new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            login();
                        }

                        @Override
                        public void callbackErr(int errorCode) {
                            showError(errorCode);
                        }
                    });
                } else {
                    login();
                }
            }
            break;
            case R.id.iv_pwd_show: {
                showPwd();
            }
            break;
            case R.id.tv_code: {
                // Only a LoginActivity host can switch pages; with any other host the tap does
                // nothing.
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).selectTab(1);
                }
            }
            break;
            case R.id.tv_forget_pwd: {
                Intent intent = new Intent(getContext(), ModifyPwdActivity.class);
                // Passes the trimmed phone field so the reset page can start with that number.
                intent.putExtra("phone", etPhoneNumber.getText().toString().trim());
                startActivity(intent);
            }
            break;
        }
    }

    @OnClick(R.id.user_protocol)
    public void toUser() {
        // Opens the protocol page with a fixed title and page address as extras; toProtocol does
        // the same for the privacy page.
        Intent intent = new Intent(getActivity(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "用户协议");
        intent.putExtra("protocolUrl", "https://www.app-site.example/pact.html");
        startActivity(intent);

    }

    @OnClick(R.id.privacy_protocol)
    public void toProtocol() {
        Intent intent = new Intent(getActivity(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "隐私协议");
        intent.putExtra("protocolUrl", "https://www.app-site.example/privacy.html");
        startActivity(intent);
    }

    @OnClick(R.id.iv_protocol)
    public void checkChange() {
        // Flips the agreement flag and swaps the checkbox image to match; login() reads this flag
        // before sending anything.
        isAgreeProtocol = !isAgreeProtocol;
        ivProtocol.setImageResource(isAgreeProtocol ? R.drawable.s_regist_checked : R.drawable.s_regist_default);
    }


    private void showPwd() {
        isPwdShow = !isPwdShow;
        // Saves the cursor offset and restores it after the input type changes, so toggling
        // visibility leaves the cursor where it was.
        int i = etPwd.getSelectionStart();
        Log.e(TAG, "selectionStart :" + i);
        etPwd.setInputType(isPwdShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwd.setSelection(i);
        ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    private void deletePwd() {
        etPwd.setText("");
    }

    private void login() {
        // The checks run in a fixed order and stop at the first failure: empty phone, protocol not
        // agreed, bad phone format, empty password. For example, an empty phone field shows
        // toastPhoneNum even when the protocol is unchecked.
        inputPhoneNumber = etPhoneNumber.getText().toString().trim();

        //真实登录请求
        if (TextUtils.isEmpty(inputPhoneNumber)) {
            showTip(toastPhoneNum);
        } else if (!isAgreeProtocol) {
            showTip("请阅读并同意用户协议");
        } else {
            if (!PatternUtil.checkPhoneNumberFormat(inputPhoneNumber)) {
                showTip(toastErorPhoneNum);
                return;
            }
            // The password is trimmed, so leading and trailing whitespace never reaches reqLogin,
            // and an all-whitespace password counts as empty.
            String password = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showTip(toastPwdErr);
            } else if (!isLogin) {
                isLogin = true;

                showProgress(loginWait);

                presenter.reqLogin(inputPhoneNumber, password);
            }
        }
    }

    @OnClick(R.id.act_title_iv_left)
    public void backClick() {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pwd_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Constructed only for what its constructor does; this method keeps no reference to it.
        new LoginPresenter(this);
        initViews();
        return view;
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
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogin(boolean success) {
        // Cleared on both outcomes so the user can try again after a failure; by then showError
        // has already shown the error.
        isLogin = false;

        if (!success) {
            return;
        }

        jumpToMainActivity();
    }

    @Override
    public void getIdentifyingCode(String authCode) {

    }


    private void jumpToMainActivity() {
        // the pages under the login (a tourist's main screen) close: one main screen, the new account's
        LoginHelper.switchAccountToMain(getActivity());
        // The host must be a LoginActivity, because it is cast to clear needTouristLogin. That
        // flag is cleared before finish() so the host's onDestroy skips the tourist login.
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
        ((LoginActivity) getActivity()).setNeedTouristLogin(false);
        getActivity().finish();
    }

    private void initViews() {

        // Prefills the last account and places the cursor at its end so the user can keep typing.
        String lastLoginAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        if (!TextUtils.isEmpty(lastLoginAccount)) {
            etPhoneNumber.setText(lastLoginAccount);
            etPhoneNumber.setSelection(lastLoginAccount.length());
        }

        // Sets the single-space filter as the only filter on the password field.
        etPwd.setFilters(new InputFilter[]{filter});

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: ");
                String pwdStr = s.toString().trim();
                if (TextUtils.isEmpty(pwdStr) || TextUtils.isEmpty(etPhoneNumber.getText())) {
                }
                // The button is only dimmed to 0.7 alpha, not disabled, and login() still
                // validates both fields. The phone watcher below applies the same rule from the
                // other side, so whichever field changes last decides the alpha.
                if (TextUtils.isEmpty(pwdStr) || TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    btnLogin.setAlpha(0.7f);
                } else {
                    btnLogin.setAlpha(1f);
                }
            }
        });

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(etPwd.getText().toString())) {
                    btnLogin.setAlpha(0.7f);
                } else {
                    btnLogin.setAlpha(1f);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Recycles and drops the presenter before unbinding the views, then dismisses any progress
        // left over from a pending login.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        dismissProgress();
        super.onDestroyView();

    }


}
