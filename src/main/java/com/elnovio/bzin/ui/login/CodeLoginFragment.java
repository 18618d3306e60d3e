/*
 * Runs sign-in by phone number and SMS code, gated by a tap-to-agree protocol icon, on top of a
 * LoginContract presenter. Tapping the code button may first log out the current YueyunClient
 * session. It then validates the number, records it in getCodeNum and asks the presenter for a
 * code. getIdentifyingCode caches the returned code and starts a 60 second countdown on the
 * button. Login compares the typed number and code with those cached values before calling
 * reqCodeLogin, and handleLogin opens MainActivity on success.
 */
package com.elnovio.bzin.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.util.LoginHelper;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

public class CodeLoginFragment extends BaseFragment implements LoginContract.View {


    @BindView(R.id.activity_login_fu_btn_login)
    TextView btnLogin;

    @BindView(R.id.activity_login_fu_et_phone_number)
    ClearEditText etPhoneNumber;

    @BindString(R.string.des_get_identify)
    String desGetIdentify;

    @BindView(R.id.activity_login_fu_et_identify)
    ClearEditText etIdentify;

    @BindView(R.id.activity_login_fu_tv_get_identify)
    TextView tvGetIdentify;

    @BindString(R.string.toast_input_phone_num)
    String toastPhoneNum;
    @BindString(R.string.toast_error_phone_num)
    String toastErorPhoneNum;
    @BindString(R.string.toast_error_identify_num)
    String toastErorIdentifyNum;
    @BindString(R.string.toast_getting_identify_num)
    String toastGetting;
    @BindString(R.string.toast_sended_identify_num)
    String toastSended;

    @BindString(R.string.login_wait)
    String loginWait;

    /**
     * Gets a value only through setPresenter. onCreateView builds a LoginPresenter without storing
     * it, and onDestroyView recycles and clears this field.
     */
    private LoginContract.Presenter presenter;

    private Unbinder unbinder;

    private String inputPhoneNumber;//输入的号码
    private String getCodeNum;//获取验证码时输入的号码
    private String code;//验证码缓存

    private boolean isLogin;//是否点击了登录

    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;

    /**
     * Starts false, so login is blocked until the protocol icon has been tapped an odd number of
     * times.
     */
    private boolean isAgreeProtocol = false;


    @OnClick(R.id.iv_back)
    public void backClick() {
        getActivity().onBackPressed();
    }

    @OnClick({R.id.activity_login_fu_btn_login, R.id.activity_login_fu_tv_get_identify, R.id.tv_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_fu_btn_login:
                login();
                break;
            case R.id.activity_login_fu_tv_get_identify:
                checkPhoneNumber();
                break;
            case R.id.tv_psw:
                // Switches tabs only when the host is a LoginActivity. In any other host this tap
                // does nothing.
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).selectTab(0);
                }
                break;
        }
    }

    @OnClick(R.id.tv_fleet_user_protocol)
    public void toUser(){
        Intent intent=new Intent(getActivity(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle","用户协议");
        intent.putExtra("protocolUrl","https://www.company.example/pact.html");
        startActivity(intent);
    }
    @OnClick(R.id.tv_fleet_pro_protocol)
    public void toProtocol(){
        Intent intent=new Intent(getActivity(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle","隐私协议");
        intent.putExtra("protocolUrl","https://www.company.example/privacy.html");
        startActivity(intent);
    }

    @OnClick(R.id.iv_protocol)
    public void checkChange(){
        isAgreeProtocol=!isAgreeProtocol;
        ivProtocol.setImageResource(isAgreeProtocol?R.drawable.s_regist_checked:R.drawable.s_regist_default);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * empty number, protocol not agreed, bad number format, then the code.
     */
    private void login() {
        inputPhoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(inputPhoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }
        if(!isAgreeProtocol){
            showTip("请阅读并同意用户协议");
            return;
        }

        if (!PatternUtil.checkPhoneNumberFormat(inputPhoneNumber)) {
            showTip(toastErorPhoneNum);
            return;
        }
        String inputIdentify = etIdentify.getText().toString().trim();
        // Passes only if the typed code equals the one cached by getIdentifyingCode and the number
        // still equals getCodeNum. For example, if a code is requested for number A and the field
        // is then edited to B, this fails with the code error even when the code is right.
        if (TextUtils.isEmpty(inputIdentify) || !inputPhoneNumber.equals(getCodeNum) || !inputIdentify.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }
        // isLogin stays true until handleLogin runs, so further taps during the request start no
        // second reqCodeLogin and no second progress dialog.
        if (!isLogin) {
            isLogin = true;
            showProgress(loginWait);
            presenter.reqCodeLogin(inputPhoneNumber, inputIdentify);
        }
    }

    /**
     * The progress dialog appears before the number is checked, so every early return in sendCode
     * has to dismiss it. When YueyunClient reports a logged-in session, sendCode runs only after
     * the logout succeeds. A logout error dismisses the progress and shows the error instead.
     */
    private void checkPhoneNumber() {
        showProgress(toastGetting);
        if (YueyunClient.getInstance().isLoginStatus()) {
            YueyunClient.getInstance().getAuthService().reqLogout(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    sendCode();
                }

                @Override
                public void callbackErr(int errType) {
                    dismissProgress();
                    showError(errType);
                }
            });
        } else {
            sendCode();
        }
    }

    public void sendCode() {
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(toastPhoneNum);
            dismissProgress();
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNumber)) {
            showTip(toastErorPhoneNum);
            dismissProgress();
            return;
        }
        // Clearing the cached code before the request means a code from an earlier request can no
        // longer pass login. getCodeNum ties the next code to this exact number.
        code = "";
        getCodeNum = phoneNumber;
        presenter.reqGetCode(phoneNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_login, container, false);
        // Binding has to happen before initViews, which reads etPhoneNumber and etIdentify.
        unbinder = ButterKnife.bind(this, view);
        new LoginPresenter(this);
        initViews();
        return view;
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
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Besides caching the code for login, this starts the countdown that locks the code button.
     */
    @Override
    public void getIdentifyingCode(String code) {
        showTip(toastSended);
        timer.start();
        this.code = code;
    }

    /**
     * A single timer serves the fragment's whole life: 60000 ms in steps of 1000 ms. Each tick
     * shows the whole seconds left; for example, 42300 ms gives 42300 / 1000 = 42 and the text
     * "42s".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The tick work is posted to the main handler. The null check skips it once unbind has
            // cleared the view.
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (tvGetIdentify == null) return;
                    tvGetIdentify.setClickable(false);
                    tvGetIdentify.setText(millisUntilFinished / 1000 + "s");
                    tvGetIdentify.setTextColor(Color.parseColor("#777777"));
                    tvGetIdentify.setBackground(null);
                }
            });

        }

        @Override
        public void onFinish() {
            if (tvGetIdentify == null) return;
            tvGetIdentify.setClickable(true);
            tvGetIdentify.setText(desGetIdentify);
            tvGetIdentify.setTextColor(Color.parseColor("#333333"));
        }
    };

    @Override
    public void handleLogin(boolean success) {
        isLogin = false;
        if (!success) {
            return;
        }
        jumpToMainActivity();
    }

    /**
     * The host must be a LoginActivity, because the cast below is unchecked and throws
     * ClassCastException otherwise. finish removes the login screen behind MainActivity.
     */
    private void jumpToMainActivity() {
        // the pages under the login (a tourist's main screen) close: one main screen, the new account's
        LoginHelper.switchAccountToMain(getActivity());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        ((LoginActivity) getActivity()).setNeedTouristLogin(false);
        getActivity().finish();
    }

    private void initViews() {
        // The prefill runs before the watchers are attached, so a prefilled number does not change
        // the button's alpha.
        String lastAccount = YueyunClient.getInstance().getAuthService().queryLastLoginAccount();
        if (!TextUtils.isEmpty(lastAccount)) {
            etPhoneNumber.setText(lastAccount);
            etPhoneNumber.setSelection(lastAccount.length());
        }
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Alpha is 1 only when both fields are non-empty, and 0.7 otherwise. This only
                // dims the button; login still runs its own checks. Here the number is trimmed but
                // the code text is not, so a phone field of spaces counts as empty.
                String content = s.toString().trim();
                String codeContent = etIdentify.getText().toString();
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(codeContent)) {
                    btnLogin.setAlpha(1f);
                } else btnLogin.setAlpha(0.7f);
            }
        });
        etIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the phone watcher: here the code is trimmed and the phone text is
                // not.
                String content = s.toString().trim();
                String phoneCont = etPhoneNumber.getText().toString();
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(phoneCont)) {
                    btnLogin.setAlpha(1f);
                } else btnLogin.setAlpha(0.7f);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so no tick or finish touches views that unbind is about to
        // null. The presenter is recycled and dropped before the views are unbound.
        if (timer != null) {
            timer.cancel();
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
