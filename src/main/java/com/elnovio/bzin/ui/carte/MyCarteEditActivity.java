/*
 * Edits the user's card. The card passed by MyCarteActivity under CARTE_BEAN fills the form and a
 * preview holder chosen by type. AFTER_TEXT_CHANGED handlers copy five fields into
 * editCarteEntity, which is the draft handed to the style picker. The picker's result swaps the
 * preview and sets carteType, and a scan either fills the text fields or only replaces the
 * picture. Submit checks three required fields and then sends everything through the presenter; a
 * reported success finishes the activity.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.contract.MyCarteEditContract;
import com.elnovio.bzin.ui.carte.presenter.MyCarteEditPresenter;
import com.elnovio.bzin.util.CarteScanModel;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzin.widgets.CarteViewHolder2Ready;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.elnovio.bzinmeetlib.entities.ScanCarteInfo;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class MyCarteEditActivity extends BaseActivity implements MyCarteEditContract.View{

    public final static String TAG = MyCarteEditActivity.class.getSimpleName();
	
    /**
     * Key for the draft passed to CarteStyleSettingActivity.
     */
    public final static String CARTE_INFO = "CARTE_INFO";
    /**
     * Result extra holding the chosen style, read in onActivityResult.
     */
    public final static String CARTE_STYLE = "carte_style";

    private MyCarteEditContract.Presenter presenter;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_company_name)
    EditText et_company_name;

    @BindView(R.id.et_job)
    EditText et_job;

    @BindView(R.id.et_emails)
    EditText et_emails;

    @BindView(R.id.iv_card_type)
    ImageView iv_card_type;

    @BindView(R.id.et_addr)
    EditText et_addr;

    @BindView(R.id.scroll_lin)
    LinearLayout scrollLin;

    @BindView(R.id.iv_quick_read)
    ImageView quickRead;

    @BindView(R.id.et_little_info)
    EditText et_little_info;

    /**
     * Local path of the last scanned image; null until a scan succeeds, and sent as-is on submit.
     */
    private String picPath;

	/**
	 * Both holders stay null when no card is passed in, which is why onActivityResult null-checks
	 * them.
	 */
	private CarteViewHolderReady carteViewHolder;
	private CarteViewHolder2Ready carteViewHolder2Ready;

	/**
	 * Card read from the intent; null when the extra is absent.
	 */
	private CarteEntity carteEntity;
    /**
     * Draft filled only by the text-change handlers below.
     */
    private CarteEntity editCarteEntity;

	/**
	 * Last style returned by the picker; it is only compared, within onActivityResult.
	 */
	private int style;

    /**
     * Stays 1 when no card is passed in; otherwise it takes the card's type, and later any style
     * picker result.
     */
    private int carteType = 1;

    /**
     * Set for user roles 1 and 2; a scan then only replaces the picture and leaves the text fields
     * untouched.
     */
    private boolean canEdit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_carte_edit_layout);

		// bind attaches the text-change handlers, so it must come before initView, whose setText
		// calls then also copy the card's values into editCarteEntity.
		ButterKnife.bind(this);
		initTitle();

        // Created before initView because the setText calls there already fire the handlers that
        // write into it.
        editCarteEntity = new CarteEntity();
		new MyCarteEditPresenter(this);
		getIntentData();

        initView();
	}

	private void getIntentData(){
	    carteEntity = getIntent().getParcelableExtra(MyCarteActivity.CARTE_BEAN);
    }

	private void initView(){

	    // Without a card nothing is prefilled and no preview holders exist; on submit the phone
	    // then comes from tv_phone.
	    if(carteEntity != null){
            carteViewHolder = new CarteViewHolderReady(this);
            carteViewHolder.updateView(carteEntity);
            carteViewHolder.updatePhone(String.valueOf(carteEntity.getUserPhone()));

            carteViewHolder2Ready = new CarteViewHolder2Ready(this);
            carteViewHolder2Ready.updateView(carteEntity);
            carteViewHolder2Ready.setPhone(String.valueOf(carteEntity.getUserPhone()));

            // Type 1 shows CarteViewHolderReady; any other type shows CarteViewHolder2Ready.
            if(carteEntity.getType() == 1){
                scrollLin.removeAllViews();
                scrollLin.addView(carteViewHolder.getView());
            }else {
                scrollLin.removeAllViews();
                scrollLin.addView(carteViewHolder2Ready.getView());
            }

            // roles 1 and 2 may only replace the card picture, not the text fields
            if(carteEntity.getUserRole() == 1 || carteEntity.getUserRole() == 2){
                canEdit = true;
                et_name.setEnabled(false);
                et_addr.setEnabled(false);
                et_company_name.setEnabled(false);
                et_job.setEnabled(false);
                et_little_info.setEnabled(false);
                et_emails.setEnabled(false);
                iv_card_type.setEnabled(false);
            }

            et_name.setText(carteEntity.getName());
            et_addr.setText(carteEntity.getCompAddr());
            et_company_name.setText(carteEntity.getCompanyName());
            et_emails.setText(carteEntity.getEmail());
            tv_phone.setText(String.valueOf(carteEntity.getUserPhone()));
            et_job.setText(carteEntity.getUserPost());
            et_little_info.setText(carteEntity.getProfile());

            carteType = carteEntity.getType();

            // The scan button shows the card's first picture, or the default drawable when that
            // URL is empty.
            if(!TextUtils.isEmpty(carteEntity.getPicUrl1())){
                ImageConvertUtil.setPicWithUrl(this, carteEntity.getPicUrl1(), quickRead);
            }else {
                quickRead.setImageResource(R.drawable.quick_read);
            }
        }



	}

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameChanged(Editable s){
        editCarteEntity.setName(s.toString());
    }

    @OnTextChanged(value = R.id.et_company_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCompNameChanged(Editable s){
        editCarteEntity.setCompanyName(s.toString());
    }

    @OnTextChanged(value = R.id.et_job, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPositionChanged(Editable s){
        editCarteEntity.setUserPost(s.toString());
    }

    @OnTextChanged(value = R.id.et_emails, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEmailsChanged(Editable s){
        editCarteEntity.setEmail(s.toString());
    }

    @OnTextChanged(value = R.id.et_addr, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAddrChanged(Editable s){
        editCarteEntity.setCompAddr(s.toString());
    }

    @OnClick({R.id.iv_card_type, R.id.iv_quick_read, R.id.tv_submit})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.iv_card_type:
                Intent intent = new Intent(this, CarteStyleSettingActivity.class);
                if(editCarteEntity != null){
                    intent.putExtra(CARTE_INFO, editCarteEntity);
                }
                // Request code 10000 is the one matched in onActivityResult.
                startActivityForResult(intent, 10000);
                break;
            case R.id.iv_quick_read:
                CarteScanModel.getInstance().setScanListener(this, new CarteScanModel.ScanListener() {
                    @Override
                    public void onScanSuccess(ScanCarteInfo scanCarteInfo, String path) {
                        // For roles 1 and 2 the disabled fields keep their values and only the new
                        // picture is taken.
                        if (canEdit) {
                            picPath = path;
                            Glide.with(MyCarteEditActivity.this).load(path).into(quickRead);
                            return;
                        }

                        // These setText calls also fire the text-change handlers, so the scanned
                        // values reach editCarteEntity too.
                        et_name.setText(scanCarteInfo.getName());
                        et_company_name.setText(scanCarteInfo.getCompany());
                        et_job.setText(scanCarteInfo.getRole());
                        et_emails.setText(scanCarteInfo.getEmails());

                        et_addr.setText(scanCarteInfo.getAddr());

                        picPath = path;

                        Glide.with(MyCarteEditActivity.this).load(path).into(quickRead);
                    }

                    @Override
                    public void onScanFailed(String errorCode, String message) {
                        YLog.e(TAG, "onScanFailed:" + errorCode);
                        showTip("识别失败");
                    }
                });
                break;
            case R.id.tv_submit:
                // Only company, name and job are required; an empty job, for example, shows the
                // toast and sends nothing.
                String comName = et_company_name.getText().toString();
                String name = et_name.getText().toString();
                String position = et_job.getText().toString();
                if(TextUtils.isEmpty(comName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(position)) {
                    ToastUtils.showMessage("请填入完整的信息.");
                    return;
                }
                showProgress("保存...");
                // With a card, its phone and first picture URL are sent; without one, the phone
                // comes from tv_phone (set by handleSelfInfo) and the URL is null.
                String phone = carteEntity != null ? String.valueOf(carteEntity.getUserPhone()) : tv_phone.getText().toString();
                String picUrl = carteEntity != null ? carteEntity.getPicUrl1() : null;
                // picPath is the scanned local file, or null if no scan happened; carteType
                // reflects the latest style choice.
                presenter.reqEnterCarteInfo(comName, position, phone,
                        et_emails.getText().toString(), name, picPath, ""
                        , et_little_info.getText().toString(), et_addr.getText().toString(), picUrl, carteType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results are ignored, so the current style and preview stay unchanged.
        if(resultCode != RESULT_OK || data == null){
            return;
        }

        if(requestCode == 10000){
            // A missing extra yields -1, which, like any value other than 2, selects style 1.
            style = data.getIntExtra(CARTE_STYLE, -1);
            if(style == 2){
                if(carteViewHolder2Ready != null){
                    scrollLin.removeAllViews();
                    scrollLin.addView(carteViewHolder2Ready.getView());
                }
                iv_card_type.setImageResource(R.drawable.carte_style2_small);
                carteType = 2;
            }else {
                if(carteViewHolder != null){
                    scrollLin.removeAllViews();
                    scrollLin.addView(carteViewHolder.getView());
                }
                iv_card_type.setImageResource(R.drawable.carte_style1_small);
                carteType = 1;
            }
        }
    }

    private void initTitle() {
		
		TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionRightIcon(R.drawable.more_white);
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
		titleModule.setActionLeftIcon(R.drawable.icon_back);
		titleModule.setLeftEvent(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	@Override
	public void showError(int type) {
		showErrorToast(type);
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
        // Closes the editor once the presenter reports the save succeeded.
        finish();
    }

    @Override
    public void handleSelfInfo(IUserBasicBean selfBasicBean) {
	    // Updates the displayed phone; that text is sent on submit only when no card was passed
	    // in.
	    tv_phone.setText(selfBasicBean.getCellPhone());
    }
}
