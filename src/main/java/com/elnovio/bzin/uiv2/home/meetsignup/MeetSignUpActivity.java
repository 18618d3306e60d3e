/*
 * Shows one meeting's name, date range and location from a parcel in the launching intent,
 * prefills a sign-up form with the user's own details and submits it. onCreate binds the views,
 * creates a MeetSignUpPresenter, reads the meeting, then fills the header and asks the presenter
 * for the user's basic info. The presenter's reference reaches this class only through
 * setPresenter. Replies come back through handleSelfInfo, which fills the four fields, and after a
 * submit through handleMeetSignUp, or through completeRefresh and showError. The meeting read at
 * start is shared by initData and onSignUpClick, and both dereference it.
 */
package com.elnovio.bzin.uiv2.home.meetsignup;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

public class MeetSignUpActivity extends BaseActivity implements MeetSignUpContract.View {

    @BindView(R.id.tv_meet_name)
    TextView tvMeetName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_cellphone)
    EditText etUserCellphone;
    @BindView(R.id.et_company_name)
    EditText etCompName;
    @BindView(R.id.et_position)
    EditText etPosition;

    /**
     * Set only through setPresenter and cleared in onDestroy; initData and onSignUpClick both call
     * through it, so it must be set by then.
     */
    private MeetSignUpContract.Presenter presenter;
    private IBizinMeetEntity meetEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_sign_up);
        ButterKnife.bind(this);
        // The constructed presenter is not kept from this expression; the field is filled only
        // through setPresenter, and initData's last line needs it.
        new MeetSignUpPresenter(this);
        // Must run before initData, which reads meetEntity; if the MEET_ENTITY extra is missing,
        // meetEntity is null and initData throws.
        getIncomingData();
        initViews();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initData() {
        tvMeetName.setText(meetEntity.getMeetName());
        // Each end is formatted by DateUtil.formatYMD, and the two are joined by a single hyphen,
        // start first.
        tvTime.setText(DateUtil.formatYMD(meetEntity.getStartTime()) + "-" + DateUtil.formatYMD(meetEntity.getEndTime()));
        tvLocation.setText(meetEntity.getLocation());
        // The reply arrives in handleSelfInfo and replaces whatever text the four fields hold at
        // that moment.
        presenter.reqBizinSelfBasicInfo();

    }

    private void initViews() {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    private void getIncomingData() {
        meetEntity = (IBizinMeetEntity) getIntent().getParcelableExtra("MEET_ENTITY");
    }

    @OnClick(R.id.tv_sign_up)
    public void onSignUpClick(){
        String name = etUserName.getText().toString().trim();
        String cellPhone = etUserCellphone.getText().toString().trim();
        String compName = etCompName.getText().toString().trim();
        String position = etPosition.getText().toString().trim();
        // All four trimmed values must be non-empty; a field holding only spaces counts as empty
        // because of the trim above.
        if (TextUtils.isEmpty(name) ||  TextUtils.isEmpty(cellPhone) || TextUtils.isEmpty(compName) || TextUtils.isEmpty(position)) {
            ToastUtils.showMessage("用户信息不得为空.");
            return;
        }
        long cellPhoneNum;
        try {
            // Long.parseLong takes only an optional sign followed by digits that fit in a long, so
            // "12 34" or a twenty-digit string both end in the toast below.
            cellPhoneNum = Long.parseLong(cellPhone);
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("手机号格式不正确.");
            return;
        }
        presenter.reqBizinMeetSignUp(meetEntity.getMeetId(), compName, position, cellPhoneNum, name);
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
    public void setPresenter(MeetSignUpContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter is recycled before super.onDestroy, and nulling the field keeps a second pass
     * from recycling it again.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleMeetSignUp() {
        ToastUtils.showMessage("报名成功");
        finish();
    }

    @Override
    public void handleSelfInfo(IBizinUserBasic userBasic) {
        etUserName.setText(userBasic.getName());
        // Concatenating with an empty string turns the cellphone value into text, whatever its
        // type.
        etUserCellphone.setText("" + userBasic.getCellphone());
        etCompName.setText(userBasic.getCompany());
        etPosition.setText(userBasic.getPosition());
    }
}
