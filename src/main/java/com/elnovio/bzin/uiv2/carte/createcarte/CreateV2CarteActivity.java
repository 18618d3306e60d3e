/*
 * Screen for entering a business card: the user fills in name, company, job, email, address and
 * extra info, can fill most of them by scanning a card photo, picks a card style, and submits.
 * onCreate builds the views, attaches a presenter and asks it for the user's own profile, which
 * fills the phone field. Submitting checks the required inputs, shows a progress dialog and hands
 * the fields to the presenter. The presenter replies through the View methods, which close the
 * dialog and then either finish the screen or show an error.
 */
package com.elnovio.bzin.uiv2.carte.createcarte;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.ScanCarteInfo;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.CarteStyleSettingActivity;
import com.elnovio.bzin.util.CarteScanModel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class CreateV2CarteActivity extends BaseActivity implements CreateV2CarteContract.View {

    public static final String TAG = CreateV2CarteActivity.class.getSimpleName();

    /**
     * Set only by a successful scan; submission is refused while it is empty, so a card must be
     * scanned before one can be created.
     */
    private String picPath;// 名片照片路径

    private CreateV2CarteContract.Presenter presenter;

    @BindView(R.id.iv_quick_read)
    ImageView quickRead;// 快速录入

    @BindView(R.id.et_name)
    EditText et_name;// 姓名

    @BindView(R.id.et_company_name)
    EditText et_company_name; // 单位

    @BindView(R.id.et_job)
    EditText et_job; // 职位

    @BindView(R.id.tv_phone)
    TextView tv_phone; // 电话

    @BindView(R.id.et_emails)
    EditText et_emails; // 邮箱

    @BindView(R.id.et_addr)
    EditText et_addr; // 地址

    @BindView(R.id.et_little_info)
    EditText et_little_info; // 其它信息

    @BindView(R.id.iv_card_type)
    ImageView iv_card_type; // 名片样式

    public static final String CARTE_STYLE = "carte_style";
    private int style;
    /**
     * Card style sent with the submission; it stays 1 unless the style screen returns 2.
     */
    private int carteType = 1;

    /**
     * Recycles the presenter before the base teardown and drops the reference; this is the only
     * place the presenter is released.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind and initTitle, because both look up views
        // in it.
        setContentView(R.layout.activity_create_carte_layout);
        ButterKnife.bind(this);
        initTitle();

        // The instance is not kept here; the presenter field is filled only through setPresenter,
        // and initData dereferences it right after, so it must already be assigned by then.
        new CreateV2CartePresenter(this);

        getIntentData();
        initView();
        initData();
    }

    private void initData() {
        presenter.reqSelfInfo2();
    }

    private void getIntentData() {
    }

    private void initView() {
    }

    @OnClick({R.id.iv_quick_read, R.id.iv_card_type, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card_type:
                // Request code 10000 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, CarteStyleSettingActivity.class), 10000);
                break;
            case R.id.tv_submit:

                String company = et_company_name.getText().toString();
                String name = et_name.getText().toString();
                String job = et_job.getText().toString();

                // TextUtils.isEmpty treats null as empty, so an unscanned card (picPath null)
                // fails here even when all three text fields are filled.
                if (TextUtils.isEmpty(company) || TextUtils.isEmpty(name) || TextUtils.isEmpty(job) || TextUtils.isEmpty(picPath)) {
                    ToastUtils.showMessage("请填入完整的信息.");
                    return;
                }

                // Dismissed by completeRefresh, which the presenter calls on both success and
                // error.
                showProgress("创建...");

                // The phone number comes from the account profile loaded in initData, not from
                // user input.
                String phone = tv_phone.getText().toString();
                String emails = et_emails.getText().toString();
                String karte = "";
                String carteInfo = "";
                String little_info = et_little_info.getText().toString(); // 相关扩展信息
                String address = et_addr.getText().toString();// 地址信息

                presenter.reqEnterCarteInfo(company, job, phone, emails, name, picPath, karte, little_info, address, carteInfo, carteType);
                break;

            case R.id.iv_quick_read:

                // On a successful scan the recognized values overwrite the text fields, and the
                // returned file path is kept as the card photo and shown as the preview in the
                // quick-read image.
                CarteScanModel.getInstance().setScanListener(this, new CarteScanModel.ScanListener() {
                    @Override
                    public void onScanSuccess(ScanCarteInfo carteInfo, String logoFail) {

                        // 返回的名片信息
                        et_name.setText(carteInfo.getName());
                        et_company_name.setText(carteInfo.getCompany());
                        et_job.setText(carteInfo.getRole());
                        et_emails.setText(carteInfo.getEmails());
                        et_addr.setText(carteInfo.getAddr());

                        // 文件路径
                        picPath = logoFail;

                        // 显示图片
                        Glide.with(CreateV2CarteActivity.this)
                                .load(logoFail)
                                .into(quickRead);
                    }

                    @Override
                    public void onScanFailed(String msg, String extra) {
                        showTip("识别失败");
                    }
                });
                break;
        }
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        // The right action gets an empty handler, so tapping it does nothing.
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the style screen are handled; a cancelled result, missing data or
        // another request code leaves style and carteType unchanged.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                if (requestCode == 10000) {
                    // Defaults to 1 when the extra is absent, and any value other than 2 maps to
                    // style 1.
                    style = data.getIntExtra(CARTE_STYLE, 1);
                    //切换样式
                    if (style == 2) {
                        iv_card_type.setImageResource(R.drawable.carte_style2_small);
                        carteType = 2;
                    } else {
                        iv_card_type.setImageResource(R.drawable.carte_style1_small);
                        carteType = 1;
                    }
                }
            }
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    /**
     * Called by the presenter after the submit request finishes either way, and only closes the
     * progress dialog.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CreateV2CarteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleEnterCarteInfo() {
        finish();
    }

    /**
     * Fills the read-only phone field with the profile fetched in initData.
     */
    @Override
    public void handleSelfInfo(IUserBasicBean infoBean) {
        tv_phone.setText(infoBean.getCellPhone());
    }

}
