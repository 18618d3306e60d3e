/*
 * Shows the signed-in user's own business card. On creation it asks the presenter for the card
 * belonging to the current self id and for the user's basic info, and the results come back
 * through handleCarteDetails and handleSelfInfo. handleCarteDetails chooses one of three layouts:
 * no card, a picture-only card, or a rendered text card. It does this by toggling the bound views'
 * visibility and swapping one holder view into scrollLin. The last card received is kept so the
 * edit screen can be opened with it, and the presenter is released in onDestroy.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.contract.MyCarteContract;
import com.elnovio.bzin.ui.carte.presenter.MyCartePresenter;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzin.widgets.CarteViewHolder2Ready;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bzinmeetlib.constant.IBzinMeetNotifyCallback;
import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.elnovio.bzinmeetlib.service.BzinMeetService;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class MyCarteActivity extends BaseActivity implements MyCarteContract.View {
    public final static String TAG = MyCarteActivity.class.getSimpleName();

    /**
     * Intent extra key under which the loaded card is passed to MyCarteEditActivity, which reads
     * it back through this same constant.
     */
    public final static String CARTE_BEAN = "carte_bean";

    /**
     * Assigned only through setPresenter; initData dereferences it, so setPresenter must have run
     * before initData.
     */
    private MyCarteContract.Presenter presenter;

    @BindView(R.id.scroll_lin)
    LinearLayout scrollLin;
    /**
     * Holder for type 1 cards; also used as the placeholder content when no card exists.
     */
    private CarteViewHolderReady carteViewHolder;
    /**
     * Holder for any card whose type is not 1.
     */
    private CarteViewHolder2Ready carteViewHolder2Ready;

    @BindView(R.id.iv_carte)
    ImageView ivCarte;

    @BindView(R.id.lin_no_info)
    LinearLayout linNoInfo;

    @BindView(R.id.tv_create_carte)
    TextView createCarte;

    @BindView(R.id.lin_normal)
    LinearLayout linNormal;

    @BindView(R.id.lin_vip)
    LinearLayout linVip;

    /**
     * Last non-null card passed to handleCarteDetails; while it is null, the edit screen is opened
     * without the CARTE_BEAN extra.
     */
    private CarteEntity carteEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_carte_layout);

        ButterKnife.bind(this);

        // The returned instance is not kept; the presenter field is filled only when setPresenter
        // is called.
        new MyCartePresenter(this);
        initTitle();

        initData();
        initView();
    }

    /**
     * Both requests run on every call, including after a successful edit; the progress message
     * stays up until completeRefresh dismisses it.
     */
    private void initData() {
        presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
        presenter.reqSelfInfo2();
        showProgress("正在加载。。。");
    }

    /**
     * lin_vip and tv_carte_qr share one branch, so tapping the picture-only card block opens the
     * same QR screen.
     */
    @OnClick({R.id.tv_carte_qr, R.id.tv_carte_edit, R.id.lin_vip, R.id.tv_create_carte})
    public void onViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.lin_vip:
            case R.id.tv_carte_qr:
                Intent intent = new Intent(this, MyCarteQrCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_carte_edit:
                // Opening the editor waits for an asynchronous permission check: true opens it,
                // false shows a tip, and an error code is passed to showError.
                BzinMeetService.getInstance().reqCarteCanEdit(new IBzinMeetNotifyCallback.CarteCanEditCallback() {
                    @Override
                    public void callbackSucc(Boolean canEdit) {
                        if(canEdit){
                            Intent intent = new Intent(MyCarteActivity.this, MyCarteEditActivity.class);
                            if (MyCarteActivity.this.carteEntity != null) {
                                intent.putExtra(CARTE_BEAN, carteEntity);
                            }
                            startActivity(intent);
                        }else {
                            showTip("当前用户不可编辑");
                        }
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        showError(errorCode);
                    }
                });

                break;
            case R.id.tv_create_carte:
                startActivity(new Intent(this, CreateCarteActivity.class));
                break;
        }
    }

    /**
     * Both holders are built up front so handleCarteDetails can switch between them without
     * recreating views.
     */
    private void initView() {
        carteViewHolder = new CarteViewHolderReady(this);


        carteViewHolder2Ready = new CarteViewHolder2Ready(this);

    }

    private void initTitle() {

        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的名片");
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
    public void handleCarteDetails(CarteEntity carteEntity) {
        if (null == carteEntity) {
            ivCarte.setVisibility(View.GONE);
            linNoInfo.setVisibility(View.VISIBLE);
            createCarte.setVisibility(View.VISIBLE);
            linNormal.setVisibility(View.GONE);

            // removeAllViews before addView keeps exactly one holder in scrollLin; adding a view
            // that still has this parent would make addView throw.
            scrollLin.removeAllViews();
            scrollLin.addView(carteViewHolder.getView());
            scrollLin.setVisibility(View.VISIBLE);
            linVip.setVisibility(View.GONE);
            return;
        }

        // Stored only for non-null input, so a later null result leaves the previously loaded card
        // in place for the edit button.
        this.carteEntity = carteEntity;

        // Example: picUrl1 and picUrl2 both set gives the image-only view, while only picUrl1 set
        // falls through to the rendered card below.
        if (!TextUtils.isEmpty(carteEntity.getPicUrl1()) && !TextUtils.isEmpty(carteEntity.getPicUrl2())) {
            ivCarte.setVisibility(View.VISIBLE);
            scrollLin.setVisibility(View.GONE);
            linNoInfo.setVisibility(View.GONE);
            ImageConvertUtil.setPicWithUrl(this, carteEntity.getPicUrl1(), ivCarte);
            createCarte.setVisibility(View.GONE);
            linNormal.setVisibility(View.GONE);
            linVip.setVisibility(View.VISIBLE);
            return;
        }

        ImageConvertUtil.setPicWithUrl(this, carteEntity.getPicUrl1(), ivCarte);
        ivCarte.setVisibility(View.VISIBLE);
        linNoInfo.setVisibility(View.GONE);
        // Type 1 uses CarteViewHolderReady; any other value, such as 2 or 0, uses
        // CarteViewHolder2Ready.
        if (carteEntity.getType() == 1) {
            scrollLin.removeAllViews();
            scrollLin.addView(carteViewHolder.getView());
            carteViewHolder.updateView(carteEntity);
        } else {
            scrollLin.removeAllViews();
            scrollLin.addView(carteViewHolder2Ready.getView());
            carteViewHolder2Ready.updateView(carteEntity);
        }

        createCarte.setVisibility(View.GONE);
        linNormal.setVisibility(View.VISIBLE);
        linVip.setVisibility(View.GONE);
    }

    @Override
    public void handleSelfInfo(IUserBasicBean selfBasicBean) {
        // Both holders get the phone because either one may be the one shown.
        carteViewHolder.updatePhone(selfBasicBean.getCellPhone());
        carteViewHolder2Ready.setPhone(selfBasicBean.getCellPhone());
    }

    @Override
    public void handleIsFriends(boolean isFriend) {

    }

    @Override
    public void handleExchangeCarteSucc() {

    }

    @Override
    public void handleEditSuccess() {
        // Reloads the card and self info and shows the progress message again.
        initData();
    }

    @Override
    public void showError(int type) {
        showErrorToast(type);
    }

    @Override
    public void completeRefresh() {
        // Ends the progress message shown by initData.
        dismissProgress();
    }

    @Override
    public void setPresenter(MyCarteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Recycled before super.onDestroy and then nulled, so the presenter is released only once.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
