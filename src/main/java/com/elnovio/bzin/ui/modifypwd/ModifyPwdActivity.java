/*
 * Password-recovery screen: the user enters a phone number, requests a code, then enters the code
 * and a new password and submits. Getting a code runs checkPhoneNumber, presenter.reqPhoneRegist,
 * registedGetCode, presenter.reqGetCode and then getIdentifyingCode, which stores the code and
 * starts a 60-second countdown on the button. modifyPwd checks the typed code against that stored
 * code and against the number it was sent to, then calls reqGetBackPassword. isModifying blocks
 * repeat submits until handleModifyPwd runs.
 */
package com.elnovio.bzin.ui.modifypwd;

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
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.View {

    public static final String TAG = ModifyPwdActivity.class.getSimpleName();

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_cellphone)
    EditText etCellphone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;

    @BindView(R.id.iv_pwd_confirm_show)
    ImageView ivPwdConfirmShow;

    @BindView(R.id.tv_modify)
    TextView tvModify;

    @BindString(R.string.des_get_identify)
    String desGetIdentify;

    @BindString(R.string.toast_sended_identify_num)
    String toastSended;

    @BindString(R.string.toast_getting_identify_num)
    String toastGetting;

    @BindString(R.string.toast_input_phone_num)
    String toastPhoneNum;

    @BindString(R.string.toast_error_phone_num)
    String toastErorPhoneNum;

    @BindString(R.string.toast_error_identify_num)
    String toastErorIdentifyNum;

    @BindString(R.string.modify_pwd_wait)
    String modifyPwdWait;

    private boolean isPwdShow = false;

    private boolean isPwdConfirmShow = false;

    private ModifyPwdContract.Presenter presenter;

    /**
     * Code delivered through getIdentifyingCode. registedGetCode clears it to empty when a new
     * request starts, so an older code stops matching.
     */
    private String code;

    /**
     * Number the current code was requested for. If a code is sent to number A and the field is
     * then edited to B, modifyPwd shows the code error.
     */
    private String getCodeNum;

    /**
     * True while a reset request is in flight; handleModifyPwd sets it back to false.
     */
    private boolean isModifying;

    /**
     * Returning "" rejects the insert and null keeps it as typed. A lone space, a newline, or any
     * edit whose range ends past index 19 is rejected. For example, typing at the end of 19
     * characters (dend 19) is allowed, but at 20 characters (dend 20) it is not, so typing at the
     * end stops at 20.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (" ".equals(source.toString()) || source.equals("\n") || dend > 19) {
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Recorded when a valid number starts the code request; registedGetCode reads it later because
     * the field may change in the meantime.
     */
    private String inputPhoneNumber;

    /**
     * All bound views share this handler, and the view id selects the action.
     */
    @OnClick({R.id.iv_pwd_show, R.id.tv_get_code, R.id.tv_modify, R.id.iv_finish, R.id.iv_pwd_confirm_show})
    public void onTvClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_show:
                showPwd();
                break;
            case R.id.tv_get_code:
                checkPhoneNumber();
                break;
            case R.id.tv_modify:
                modifyPwd();
                break;
            case R.id.iv_finish :
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks stop updating the button after the screen is
        // destroyed.
        timer.cancel();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        new ModifyPwdPresenter(this);
        initTitle();
        initView();
    }

    private void showPwd() {
        isPwdShow = !isPwdShow;
        // The cursor position is saved and restored around the input type change, so the caret
        // stays where the user left it.
        int tempIndex = etPwd.getSelectionStart();
        Log.e(TAG, "selectionStart :" + tempIndex);
        etPwd.setInputType(isPwdShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwd.setSelection(tempIndex);
        ivPwdShow.setImageResource(isPwdShow ? R.drawable.s_login_pwd_show : R.drawable.s_login_pwd_hide);
    }

    private void deletePwd() {
        etPwd.setText("");
    }

    private void modifyPwd() {
        String phoneNumber = etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showTip(toastPhoneNum);
            return;
        }

        if (!PatternUtil.checkPhoneNumberFormat(phoneNumber)) {
            showTip(toastErorPhoneNum);
            return;
        }

        String getCode = etCode.getText().toString().trim();
        // All three conditions must hold: a code was typed, the number matches the one the code
        // was sent to, and the code equals the stored one.
        if (TextUtils.isEmpty(getCode) || !phoneNumber.equals(getCodeNum) || !getCode.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }

        String pwd = etPwd.getText().toString().trim();
        // Length is counted after trimming: "abc12" (5 characters) is rejected and "abc123" (6)
        // passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showTip("密码长度不能小于6位!");
            return;
        }
        // Blocks a second submit while one is pending. The flag stays set until handleModifyPwd
        // runs, whatever the outcome.
        if (!isModifying) {
            isModifying = true;
            showProgress(modifyPwdWait);
            presenter.reqGetBackPassword(phoneNumber, getCode, pwd);
        }
    }

    /**
     * Runs 60 000 ms with 1 000 ms ticks. l is the time remaining in ms and integer division turns
     * it into seconds, so 59 999 ms shows "59s". The button cannot be clicked until onFinish
     * restores it.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long l) {
            // Tick updates are posted to the main handler; onFinish changes the views directly.
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setClickable(false);
                    tvGetCode.setText(l / 1000 + "s");
                    tvGetCode.setTextColor(Color.parseColor("#777777"));
                    tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText(desGetIdentify);
            tvGetCode.setTextColor(Color.parseColor("#666666"));
        }
    };

    private void checkPhoneNumber() {
        String tempCellPhone = etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(tempCellPhone)) {
            showTip(toastPhoneNum);
            return;
        }
        // The number is recorded, and progress shown, only after the format check passes;
        // completeRefresh later dismisses that progress.
        if (PatternUtil.checkPhoneNumberFormat(tempCellPhone)) {
            inputPhoneNumber = tempCellPhone;
            showProgress(toastGetting);
            presenter.reqPhoneRegist(tempCellPhone);

        } else {
            showTip(toastErorPhoneNum);
        }
    }

    private void initTitle() {
    }

    @Override
    protected void registReceiver() {

    }

    private void initView() {
        etPwd.setFilters(new InputFilter[]{filter});
        // An optional "phone" extra fills in the number, and the cursor is placed after its last
        // character.
        String phoneNum = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phoneNum)) {
            etCellphone.setText(phoneNum);
            etCellphone.setSelection(etCellphone.getText().toString().trim().length());
        }
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {

                }
            }
        });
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
    public void setPresenter(ModifyPwdContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getIdentifyingCode(String code) {
        // Called when the code arrives: it shows the sent tip, starts the countdown and keeps the
        // code for modifyPwd to compare against.
        showTip(toastSended);
        timer.start();
        this.code = code;
    }

    @Override
    public void handleModifyPwd(boolean isSucc) {
        // Cleared on both outcomes so the user can try again after a failure; only success closes
        // the screen.
        isModifying = false;
        if (isSucc) {
            showTip("密码修改成功");
            finish();
        }
    }

    @Override
    public void registedGetCode(boolean isRegisted) {
        // For a registered number, the old code is dropped and the requested number is recorded
        // before the new code is requested. An unregistered number only gets a tip.
        if (isRegisted) {
            code = "";
            getCodeNum = inputPhoneNumber;
            presenter.reqGetCode(getCodeNum);
        } else {
            showTip("手机号未注册!请先注册使用");
        }
    }
}
