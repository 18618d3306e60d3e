/*
 * Collects the fields of a new business card and submits them through the presenter. The phone
 * number is not typed in; it is filled from the presenter's reqSelfInfo2 answer. The style comes
 * back from CarteStyleSettingActivity under request code 10000. Scanning a card through
 * CarteScanModel fills the name, company, role, email and address fields and records the image
 * path. Submitting checks the required fields, shows progress and calls reqEnterCarteInfo;
 * completeRefresh closes the progress and handleEnterCarteInfo finishes the activity.
 */
package com.elnovio.bzin.ui.carte;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.contract.MyCarteEditContract;
import com.elnovio.bzin.ui.carte.presenter.MyCarteEditPresenter;
import com.elnovio.bzin.util.CarteScanModel;
import com.elnovio.bzinmeetlib.entities.ScanCarteInfo;
import com.gyf.barlibrary.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class CreateCarteActivity extends BaseActivity implements MyCarteEditContract.View {

    public static final String TAG = CreateCarteActivity.class.getSimpleName();

    /**
     * Result key shared with CarteStyleSettingActivity.onSubmit, which writes the style under the
     * same string.
     */
    public static final String CARTE_STYLE = "carte_style";

    @BindView(R.id.iv_card_type)
    ImageView iv_card_type;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_job)
    EditText et_job;

    @BindView(R.id.et_company_name)
    EditText et_company_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_emails)
    EditText et_emails;

    @BindView(R.id.et_addr)
    EditText et_addr;

    @BindView(R.id.et_little_info)
    EditText et_little_info;

    @BindView(R.id.iv_quick_read)
    ImageView quickRead;

    /**
     * Raw value from the style screen; it is -1 when the result lacks the extra.
     */
    private int style;
    private MyCarteEditContract.Presenter presenter;
    /**
     * Set only by a successful scan; submit refuses to proceed while it is empty, so a scan is
     * required before creating.
     */
    private String picPath;
    /**
     * Value sent to reqEnterCarteInfo: 2 for the second layout, otherwise 1.
     */
    private int carteType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_carte_layout);
        ButterKnife.bind(this);
        initTitle();
        // The presenter reaches this activity through setPresenter, and it must be set before
        // initView and initData call it.
        new MyCarteEditPresenter(this);
        getIntentData();
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        // Colors the status bar to match the screen and switches it to dark icons.
        ImmersionBar.with(this).statusBarColor("#F4F5F6")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initData() {
        presenter.reqSelfInfo2();
    }

    private void getIntentData() {

    }

    private void initView() {
        presenter.reqSelfInfo2();
    }

    @OnClick({R.id.iv_card_type, R.id.tv_submit, R.id.iv_quick_read})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.iv_card_type:
                Intent intent = new Intent(this, CarteStyleSettingActivity.class);
                // Request code 10000 is matched in onActivityResult.
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_submit:
                String comName = et_company_name.getText().toString();
                String name = et_name.getText().toString();
                String position = et_job.getText().toString();
                // Company, name, position and the scanned image path are required; the other
                // fields may be empty.
                if (TextUtils.isEmpty(comName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(position) || TextUtils.isEmpty(picPath)) {
                    ToastUtils.showMessage("请填入完整的信息.");
                    return;
                }
                showProgress("创建...");
                // The phone comes from the label filled by handleSelfInfo, not from user input;
                // arguments are positional, so their order must follow the presenter's parameter
                // list.
                presenter.reqEnterCarteInfo(comName, position, tv_phone.getText().toString(), et_emails.getText().toString(), name
                        , picPath, "", et_little_info.getText().toString(), et_addr.getText().toString()
                        , "", carteType);
                break;
            case R.id.iv_quick_read:
                // The listener is handed this activity, and results arrive through the callbacks
                // below.
                CarteScanModel.getInstance().setScanListener(this, new CarteScanModel.ScanListener() {
                    @Override
                    public void onScanSuccess(ScanCarteInfo info, String path) {
                        et_name.setText(info.getName());
                        et_company_name.setText(info.getCompany());
                        et_job.setText(info.getRole());
                        et_emails.setText(info.getEmails());
                        et_addr.setText(info.getAddr());
                        // Stored so submit can pass the scanned image, which is also previewed in
                        // quickRead.
                        picPath = path;
                        Glide.with(CreateCarteActivity.this).load(path).into(quickRead);
                    }


                    @Override
                    public void onScanFailed(String errorCode, String message) {
                        // The fields keep their previous contents when recognition fails.
                        showTip("识别失败");
                    }
                });
                break;
        }
    }


    private void initTitle() {
        TitleModule titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, leave the current style unchanged.
        if ((resultCode != Activity.RESULT_OK) || data == null) return;
        switch (requestCode) {
            case 10000:
                // Example: a returned 2 selects the second small icon and sets carteType to 2; 1,
                // -1 or any other value falls back to layout 1.
                style = data.getIntExtra(CARTE_STYLE, -1);
                if (style == 2) {
                    iv_card_type.setImageResource(R.drawable.carte_style2_small);
                    carteType = 2;
                } else {
                    iv_card_type.setImageResource(R.drawable.carte_style1_small);
                    carteType = 1;
                }
                break;
        }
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
    public void setPresenter(MyCarteEditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleEnterCarteInfo() {
        // Closes without calling setResult, so a caller waiting for a result receives
        // RESULT_CANCELED.
        finish();
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userBasicBean) {
        // Fills the phone label that submit later reads.
        tv_phone.setText(userBasicBean.getCellPhone());
    }
}
