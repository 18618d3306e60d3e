/*
 * Runs a phone-number registration screen whose requests go through RegistContract.Presenter and
 * whose results come back through the View callbacks. Tapping get-code validates the number and
 * asks whether it is already registered. registedGetCode then binds that number to getCodeNum and
 * requests a code. getIdentifyingCode stores the returned code and starts a 60-second resend
 * countdown. regist checks phone, code, passwords, name and consent in that order before sending a
 * single reqRegist, and isModifying blocks repeats until handleRegist answers.
 */
package com.elnovio.bzin.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.util.Constants;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

public class RegistActivity extends BaseActivity implements RegistContract.View {

    public static final String TAG = RegistActivity.class.getSimpleName();

    @BindString(R.string.toast_input_phone_num)
    String toastPhoneNum;
    @BindString(R.string.des_get_identify)
    String desGetIdentify;
    @BindString(R.string.toast_getting_identify_num)
    String toastGetting;
    @BindString(R.string.toast_sended_identify_num)
    String toastSended;
    @BindString(R.string.toast_error_identify_num)
    String toastErorIdentifyNum;
    @BindString(R.string.toast_error_phone_num)
    String toastErorPhoneNum;
    @BindString(R.string.register_wait)
    String registerWait;


    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;
    @BindView(R.id.iv_pwd_confirm_show)
    ImageView ivPwdConfirmShow;
    @BindView(R.id.iv_pwd_delete)
    ImageView ivPwdDelete;
    @BindView(R.id.iv_pwd_confirm_delete)
    ImageView ivPwdConfirmDelete;

    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;

    /**
     * Assigned in setPresenter: the RegistPresenter built in onCreate is not kept by this class,
     * so every call through this field relies on setPresenter having run. onDestroy recycles it
     * and sets it back to null.
     */
    private RegistContract.Presenter presenter;

    /**
     * Number that passed checkPhoneNumber. It is copied into getCodeNum only after the server
     * reports it unregistered, so editing the text box later does not change which number the code
     * belongs to.
     */
    private String inputPhoneNumber;
    /**
     * Number the current code was requested for. regist rejects the code when the phone field now
     * holds a different number.
     */
    private String getCodeNum;
    /**
     * Code delivered by getIdentifyingCode. It is reset to an empty string on each new request, so
     * an older code can no longer match while the new one is pending.
     */
    private String code;

    /**
     * Set when reqRegist is sent and cleared in handleRegist, so repeated taps during the request
     * send nothing more.
     */
    private boolean isModifying;

    private boolean isPwdShow = false;
    private boolean isPwdConfirmShow = false;
    /**
     * Starts false, so registration is refused until the protocol row has been tapped an odd
     * number of times.
     */
    private boolean isAgreeProtocol;


    @OnClick({R.id.tv_get_code, R.id.tv_regist, R.id.iv_finish, R.id.iv_pwd_show, R.id.iv_pwd_confirm_show, R.id.iv_pwd_delete, R.id.iv_pwd_confirm_delete})
    public void onTvClick(View v){
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_get_code:
                checkPhoneNumber();
                break;
            case R.id.tv_regist:
                regist();
                break;
            case R.id.iv_pwd_show:
                showPwd();
                break;
            case R.id.iv_pwd_confirm_show:
                showPwdConfirm();
                break;
            case R.id.iv_pwd_delete:
                deletePwd();
                break;
            case R.id.iv_pwd_confirm_delete:
                deletePwdConfirm();
                break;
        }
    }

    private void showPwd(){
        isPwdShow = !isPwdShow;
        // Changing the input type can move the cursor, so its position is read first and restored
        // afterwards. The icon then mirrors the new visibility flag.
        int selectionStart = etPwd.getSelectionStart();
        Log.e(TAG, "selectionStart :" + selectionStart);
        etPwd.setInputType(isPwdShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwd.setSelection(selectionStart);
        ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    private void deletePwd(){
        etPwd.setText("");
    }

    private void showPwdConfirm(){
        isPwdConfirmShow = !isPwdConfirmShow;
        int selectionStart = etPwdConfirm.getSelectionStart();
        Log.e(TAG, "selectionStart :" + selectionStart);
        etPwdConfirm.setInputType(isPwdConfirmShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwdConfirm.setSelection(selectionStart);
        ivPwdConfirmShow.setImageResource(isPwdConfirmShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    private void deletePwdConfirm(){
        etPwdConfirm.setText("");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each tap shows at most one
     * tip.
     */
    private void regist(){
        String phoneNum = etCellphone.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }

        boolean boo = PatternUtil.checkPhoneNumberFormat(phoneNum);
        if (!boo) {
            showTip(toastErorPhoneNum);
            return;
        }

        // the code must match the one sent to this same phone number
        String inputCode = etCode.getText().toString().trim();
        // Example: a code is requested for number A and arrives, then the user edits the field to
        // number B and taps register. phoneNum B differs from getCodeNum A, so the code is
        // rejected even if it is correct. A null or empty stored code never equals the non-empty
        // input.
        if (TextUtils.isEmpty(inputCode) || !phoneNum.equals(getCodeNum) || !inputCode.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }

        String pwd = etPwd.getText().toString().trim();
        String pwdConfirm = etPwdConfirm.getText().toString().trim();
        // Lengths are measured after trim, so " abc12 " counts as 5 characters and is refused.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm) || pwd.length() < 6 || pwdConfirm.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }

        if (!pwd.equals(pwdConfirm)) {
            showTip("两次输入密码不一致!");
            return;
        }

        String username = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showTip("请输入姓名");
            return;
        }

        if (!isAgreeProtocol) {
            showTip("请阅读并同意用户协议");
            return;
        }

        String inviteCode = etInvite.getText().toString().trim();

        // Progress is shown before the request; handleRegist clears the flag whatever the result.
        if (!isModifying) {
            isModifying = true;
            showProgress(registerWait);
            presenter.reqRegist(phoneNum, pwd, username, code, inviteCode);
        }
    }


    private void checkPhoneNumber() {
        String phoneNum = etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }

        boolean boo = PatternUtil.checkPhoneNumberFormat(phoneNum);
        if (!boo) {
            return;
        }

        // Stored for registedGetCode, which runs after the server's answer and reads this field
        // rather than the text box.
        inputPhoneNumber = phoneNum;
        showProgress(toastGetting);
        presenter.reqPhoneRegist(phoneNum);

    }

    @Override
    public void registedGetCode(boolean p) {
        if (p) {
            showTip("手机号已注册!请使用密码或验证码登陆");
            return;
        }

        code = "";
        getCodeNum = inputPhoneNumber;
        presenter.reqGetCode(getCodeNum);
    }

    /**
     * 60-second countdown with one-second ticks, started in getIdentifyingCode, during which the
     * button is not clickable. The label uses integer division, so 59400 ms left shows as 59s.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(final long millisUntilFinished) {
            // Posted to the main handler so the views are changed on the UI thread.
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setClickable(false);
                    tvGetCode.setText(millisUntilFinished / 1000 + "s");
                    tvGetCode.setTextColor(Color.parseColor("#777777"));
                    tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            // Restores the clickable, labelled look so a new code can be requested.
            tvGetCode.setClickable(true);
            tvGetCode.setText(desGetIdentify);
            tvGetCode.setTextColor(Color.parseColor("#0078ff"));
            tvGetCode.setBackgroundResource(R.drawable.a4385ff_circle_2);
        }
    };

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        // Cancelled so no tick or finish callback touches the views of a destroyed activity.
        if (null != timer) {
            timer.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        new RegistPresenter(this);
        initTitle();
        initView();
    }

    @OnClick(R.id.fl_protocol)
    public void checkChange(){
        // Toggles consent. The icon always shows the same value that regist checks.
        isAgreeProtocol = !isAgreeProtocol;
        ivProtocol.setImageResource(isAgreeProtocol ? R.drawable.s_regist_checked : R.drawable.s_regist_default);
    }

    @OnClick(R.id.ll_protocol)
    public void toProtocol(){
        Intent intent = new Intent(this, FleetProtocolActivity.class);
        // Extras use string keys, so the screen that reads them must use the same names.
        intent.putExtra("protocolTitle", "爱优卫用户协议");
        intent.putExtra("protocolUrl", Constants.BASE_URL + "agreement/fleet");
        startActivity(intent);
    }

    private void initView(){
            // The space filter covers both password fields and the name field, but not phone, code
            // or invite code.
            etPwd.setFilters(new InputFilter[]{filter});
            etPwdConfirm.setFilters(new InputFilter[]{filter});
            etUserName.setFilters(new InputFilter[]{filter});

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon appears only when the trimmed text is non-empty, so a field
                // holding only pasted spaces keeps it hidden.
                if (!TextUtils.isEmpty(editable.toString().trim())){
                    ivPwdDelete.setVisibility(View.VISIBLE);
                } else {
                    ivPwdDelete.setVisibility(View.GONE);
                }
            }
        });

        etPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())){
                    ivPwdConfirmDelete.setVisibility(View.VISIBLE);
                } else {
                    ivPwdConfirmDelete.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void registReceiver() {

    }

    @Override
    protected void unRegistReceiver() {

    }

    // rejects a typed single space
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only a source equal to exactly one space is dropped. Typing a space returns an empty
            // replacement, while pasting "a b" keeps the space, because returning null accepts the
            // source unchanged.
            if (" ".equals(source.toString())){
                return "";
            }
            return null;
        }
    };


    private void initTitle() {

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
    public void setPresenter(RegistContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(String code) {
        showTip(toastSended);
        timer.start();

        this.code = code;
    }

    @Override
    public void handleRegist(boolean data) {
        isModifying = false;
        if (data) {
            showTip("注册成功");
            finish();
        }
    }

}
