/*
 * Shows the card of a user passed in the launching intent under "proxy", either as a generated
 * card view or as a remote card image. onCreate binds the views and creates the presenter, then
 * reads the extra before building the views, because initView depends on it. The title-bar close
 * button and the scan button both just finish the screen.
 */
package com.elnovio.bzin.ui.qrcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.qrcode.contract.ScannerSucContract;
import com.elnovio.bzin.ui.qrcode.presenter.ScannerSucPresenter;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class ScanExchangeSuccessActivity extends BaseActivity implements ScannerSucContract.View {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.lin_carte)
    LinearLayout lin_carte;

    /**
     * Assigned only through setPresenter; onDestroy recycles it and clears it.
     */
    private ScannerSucContract.Presenter presenter;

    private IBizinUserBasic userBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_success_layout);
        ButterKnife.bind(this);
        // The new instance is not stored here; the field is filled only when setPresenter is
        // called.
        new ScannerSucPresenter(this);
        initTitle();
        // initData must run before initView, because initView reads userBase.
        initData();
        initView();
    }

    private void initData() {
        // Yields null when the intent has no "proxy" extra, and then initView leaves both card
        // views as the layout defines them.
        userBase = getIntent().getParcelableExtra("proxy");
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    private void initTitle() {

    }

     private void initView() {


         if(userBase == null)
             return ;

         // Without a business card image, show the generated card view; otherwise load the image
         if(TextUtils.isEmpty(userBase.getBusiCard1())){
             // Clearing first means a repeated call adds only one card view.
             lin_carte.removeAllViews();
             lin_carte.setVisibility(View.VISIBLE);
             imageView.setVisibility(View.GONE);
             CarteViewHolderReady viewHolder = new CarteViewHolderReady(this);
             viewHolder.updateView(userBase);
             viewHolder.setPhone(String.valueOf(userBase.getCellphone()));
             lin_carte.addView(viewHolder.getView());
         }else {
             lin_carte.setVisibility(View.GONE);
             imageView.setVisibility(View.VISIBLE);
             // The stored value is a path relative to the photo base, e.g. "c.jpg" is loaded from
             // getPhotoUrls followed by "c.jpg".
             String cardImageUrl =  OkHttpUtils.getPhotoUrls+userBase.getBusiCard1();
             Glide.with(this).load(cardImageUrl).into(imageView);
         }
     }


    @OnClick(R.id.title_bar_left_icon)
    public void onClose(){
        finish();
    }
    @OnClick(R.id.bt_scan)
    public void onScan(){
        // The scan button does not start a new scan here; it only closes this screen.
        finish();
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
    public void setPresenter(ScannerSucContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSelfInfo(IUserBasicBean info) {

    }
}
