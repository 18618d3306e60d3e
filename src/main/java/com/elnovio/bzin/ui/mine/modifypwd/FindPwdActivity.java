/*
 * Recovers a forgotten password by phone number. A get-code tap validates the number and asks the
 * presenter for a code; getIdentifyingCode stores the returned code and starts a 60-second
 * countdown on that button. A modify tap checks the number, the code and the new password before
 * asking the presenter to reset the password. Both requests show a progress dialog, which
 * completeRefresh hides, and showError reports failures. onDestroy cancels the timer and recycles
 * the presenter.
 */
package com.elnovio.bzin.ui.mine.modifypwd;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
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
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

public class FindPwdActivity extends BaseActivity implements FindPwdContract.View {

    public static final String TAG = FindPwdActivity.class.getSimpleName();

    @BindString(R.string.toast_error_identify_num)
    String toastErorIdentifyNum;
    @BindString(R.string.toast_error_phone_num)
    String toastErorPhoneNum;
    @BindString(R.string.toast_input_phone_num)
    String toastPhoneNum;
    @BindString(R.string.toast_sended_identify_num)
    String toastSended;
    @BindString(R.string.modify_pwd_wait)
    String modifyPwdWait;
    @BindString(R.string.des_get_identify)
    String desGetIdentify;
    @BindString(R.string.toast_getting_identify_num)
    String toastGetting;
    @BindView(R.id.iv_pwd_confirm_delete)
    ImageView ivPwdConfirmDelete;
    @BindView(R.id.iv_pwd_confirm_show)
    ImageView ivPwdConfirmShow;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;
    @BindView(R.id.iv_pwd_delete)
    ImageView ivPwdDelete;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    private FindPwdContract.Presenter presenter;
    /**
     * True from sending a reset request until handleModifyPwd runs; while it is true, further
     * modify taps send nothing.
     */
    private boolean isModifying;
    private String inputPhoneNumber;
    private String getCodeNum;
    /**
     * Code delivered through getIdentifyingCode. It stays null until one arrives, and modifyPwd
     * compares the typed code against it.
     */
    private String code;

    @OnClick({R.id.iv_finish, R.id.tv_get_code, R.id.tv_modify,R.id.iv_pwd_show,R.id.iv_pwd_delete,
            R.id.iv_pwd_confirm_show,R.id.iv_pwd_confirm_delete})
    public void onTvClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_get_code:
                checkPhoneNumber();
                break;
            case R.id.tv_modify:
                modifyPwd();
                break;
            case R.id.iv_pwd_show:  //密码显示密码
                showPwd();
                break;
            case R.id.iv_pwd_delete://密码删除
                deletePwd();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled first so no further ticks update the button once the screen is being
        // destroyed.
        timer.cancel();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    private boolean isPwdShow = false;
    private boolean isPwdConfirmShow = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        new FindPwdPresenter(this);
        initTitle();
        initView();
    }
    /**
     * Flips the flag, switches the field between two input types and restores the saved cursor
     * position, since changing the input type can move the cursor. The eye icon follows the flag.
     */
    private void showPwd(){
        isPwdShow=!isPwdShow;
        int selectionStart=etPwd.getSelectionStart();
        Log.e(TAG,"selectionStart :"+selectionStart);
        etPwd.setInputType(isPwdShow?0x00000091:0x00000081);
        etPwd.setSelection(selectionStart);
        ivPwdShow.setImageResource(isPwdShow?R.drawable.s_login_pwd_show:R.drawable.s_login_pwd_hide);
    }

    private void deletePwd(){
        etPwd.setText("");
    }


    /**
     * Checks in order: phone present, phone format accepted by PatternUtil, typed code equal to
     * the stored code, and trimmed new password at least 6 characters long. If no code was ever
     * received, the code check fails, because equals against null is false.
     */
    private void modifyPwd() {
        String phoneNum = etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        if (!PatternUtil.checkPhoneNumberFormat(phoneNum)) {
            showTip(toastErorPhoneNum);
            return;
        }
        String inputCode = etCode.getText().toString().trim();
        if (!inputCode.equals(code)) {
            showTip(toastErorIdentifyNum);
            return;
        }
        String newPwd=etPwd.getText().toString().trim();
        if(TextUtils.isEmpty(newPwd)||newPwd.length() < 6){
            showTip("密码长度不能小于6位!");
            return;
        }
        if (!isModifying) {
            isModifying = true;
            showProgress(modifyPwdWait);
            presenter.reqGetBackPassword(phoneNum, inputCode,newPwd);
        }
    }

    /**
     * A request is sent only for a non-empty number in an accepted format, and that number is kept
     * in inputPhoneNumber.
     */
    private void checkPhoneNumber() {
        String phoneNum = etCellphone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showTip(toastPhoneNum);
            return;
        }
        if (PatternUtil.checkPhoneNumberFormat(phoneNum)) {
            inputPhoneNumber = phoneNum;
            showProgress(toastGetting);
            presenter.reqGetCode(phoneNum);
        }
    }

    /**
     * Returning an empty string drops the inserted text, while null keeps it. Input is refused
     * when it is a single space or when the edit ends past index 19. Appending to 19 characters is
     * allowed (dend is 19), but appending to 20 is not (dend is 20), so typing stops at 20
     * characters.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (" ".equals(source.toString()) || source.equals("\n") || dend > 19) {
                return "";
            }
            return null;
        }
    };

    /**
     * Counts down 60 seconds in 1-second ticks, so a tick with 59,999 ms left shows 59s. While it
     * runs the button is not clickable; onFinish restores its label, color, background and
     * clickability.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setClickable(false);
                    tvGetCode.setText((millisUntilFinished / 1000) + "s");
                    tvGetCode.setTextColor(Color.parseColor("#777777"));
                    tvGetCode.setBackground(null);
                }
            });
        }

        @Override
        public void onFinish() {
            tvGetCode.setClickable(true);
            tvGetCode.setText(desGetIdentify);
            tvGetCode.setTextColor(Color.parseColor("#0078ff"));
            tvGetCode.setBackgroundResource(R.drawable.a4385ff_circle_2);
        }
    };

    private void initTitle() {

    }

    private void initView() {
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
                // The delete icon shows only when the trimmed text is non-empty, so a field
                // holding only spaces hides it.
                String newPwd=s.toString().trim();
                if(TextUtils.isEmpty(newPwd)){
                    ivPwdDelete.setVisibility(View.GONE);
                }else{
                    ivPwdDelete.setVisibility(View.VISIBLE);
                }

            }
        });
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
    public void setPresenter(FindPwdContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The timer starts only after a code has arrived, and it keeps the get-code button disabled
     * for 60 seconds.
     */
    @Override
    public void getIdentifyingCode(String code) {
        showTip(toastSended);
        timer.start();
        this.code = code;

    }

    @Override
    public void handleModifyPwd(boolean success) {
        // The flag is cleared before the result is checked, so a reported failure can be retried;
        // on success the screen closes.
        isModifying=false;
        if(success){
            showTip("密码修改成功");
            finish();
        }

    }

    @Override
    protected void registReceiver() {
    }

    @Override
    protected void unRegistReceiver() {
    }
}
