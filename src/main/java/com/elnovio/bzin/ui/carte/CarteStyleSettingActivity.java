/*
 * Lets the user pick one of two card layouts. Tapping either option shows its shadow, hides the
 * other, and swaps the matching preview into the lin container; submitting returns the chosen
 * style as the carte_style result extra. Both preview holders are filled from the CARTE_INFO
 * parcelable extra when it is present. Once the presenter answers reqSelfInfo2, the user's phone
 * number is pushed into both holders, so either preview shows it. The presenter reaches this view
 * through setPresenter, and initData needs that to have happened first.
 */
package com.elnovio.bzin.ui.carte;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.contract.CarteStyleSettingContract;
import com.elnovio.bzin.ui.carte.presenter.CarteStyleSettingPresenter;
import com.elnovio.bzin.widgets.CarteViewHolder2Ready;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class CarteStyleSettingActivity extends BaseActivity
        implements CarteStyleSettingContract.View {

    @BindView(R.id.lin_add)
    LinearLayout lin;

    @BindView(R.id.re_carte1)
    RelativeLayout carte1;

    @BindView(R.id.re_carte2)
    RelativeLayout carte2;

    @BindView(R.id.shadow1)
    LinearLayout shadow1;
    @BindView(R.id.shadow2)
    LinearLayout shadow2;

    private CarteViewHolderReady carteViewHolderReady;
    private CarteViewHolder2Ready carteViewHolderReady2;

    private CarteStyleSettingContract.Presenter presenter;

    /**
     * Selected layout, 1 or 2; it starts at 1 to match the first preview that initView shows.
     */
    private int style = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carte_style_layout);
        ButterKnife.bind(this);
        // The returned object is discarded; the presenter field is filled only through
        // setPresenter, which must have run before initData uses it.
        new CarteStyleSettingPresenter(this);
        initTitle();
        initView();
        initData();
    }

    @OnClick({R.id.re_carte1,R.id.re_carte2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.re_carte1:
                shadow1.setVisibility(View.VISIBLE);
                shadow2.setVisibility(View.INVISIBLE);
                // Clearing first keeps exactly one preview in the container.
                lin.removeAllViews();
                lin.addView(carteViewHolderReady.getView());
                style = 1;
                break;
            case R.id.re_carte2:
                shadow1.setVisibility(View.INVISIBLE);
                shadow2.setVisibility(View.VISIBLE);
                lin.removeAllViews();
                lin.addView(carteViewHolderReady2.getView());
                style = 2;
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        Intent intent = new Intent();
        // The key matches CreateCarteActivity.CARTE_STYLE; if no option was tapped, the result is
        // 1.
        intent.putExtra("carte_style",style);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void initData() {
        presenter.reqSelfInfo2();
    }

    private void initView() {
        IBizinUserBasic carteEntity = getIntent().getParcelableExtra("CARTE_INFO");
        carteViewHolderReady = new CarteViewHolderReady(this);
        carteViewHolderReady2 = new CarteViewHolder2Ready(this);
        // Without the extra, both holders stay unfilled but are still created, since onViewClick
        // and handleSelfInfo use them.
        if (carteEntity != null) {
            carteViewHolderReady.updateView(carteEntity);
            carteViewHolderReady2.updateView(carteEntity);
        }
        lin.addView(carteViewHolderReady.getView());

    }

    private void initTitle() {
        TitleModule titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("设置名片样式");
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titlemodule.setActionLeftIcon(R.drawable.icon_back);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // The presenter's signal that a request has finished; it closes any progress dialog.
        dismissProgress();
    }

    @Override
    public void setPresenter(CarteStyleSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userBasicBean) {
        // Updates both holders, not only the visible one, so switching layouts later still shows
        // the phone.
        carteViewHolderReady.updatePhone(userBasicBean.getCellPhone());
        carteViewHolderReady2.updatePhone(userBasicBean.getCellPhone());
    }
}
