/*
 * Lets the user pick one of their own cards and send it in exchange for another user's card; the
 * other user and card come from the userId and cardId extras, or -1 when absent. initData asks the
 * presenter for the user's cards, and handleCarteDetails turns each card into a pager page, marks
 * the first as chosen and sets userBase. Swiping moves the selection mark and userBase to the new
 * page, and submit sends userBase's card id together with both extras. On success,
 * handleExchangeCarteSucc opens the success screen with the chosen card and closes this one.
 */
package com.elnovio.bzin.uiv2.carte.mycarte;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityExchangeCarteLayoutBinding;
import com.elnovio.bzin.ui.carte.adapter.VpAdapter;
import com.elnovio.bzin.ui.qrcode.ScanExchangeSuccessActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.ExchangeCarteContract;
import com.elnovio.bzin.uiv2.carte.mycarte.presenter.ExchangeCartePresenter;
import com.elnovio.bzin.widgets.CarteGuideDialog;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bzin.widgets.CarteViewHolderVip;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class ExchangeCarteActivity extends BaseActivity implements ExchangeCarteContract.View, View.OnClickListener {

    private ExchangeCarteContract.Presenter presenter;
    /**
     * Page views in the same order as data. The same list object is given to vpAdapter, so
     * whatever handleCarteDetails puts in it is what the adapter shows.
     */
    private List<View> list = new ArrayList<>();
    private String[] titles;
    private int userId;
    private int exchangeCardId;
    private ActivityExchangeCarteLayoutBinding binding;
    private List<IBizinUserBasic> data;
    private VpAdapter vpAdapter;
    /**
     * Card currently chosen; it stays null until a non-empty list arrives, and submit does nothing
     * while it is null.
     */
    private IBizinUserBasic userBase;
    private CarteGuideDialog dialog;
    /**
     * Index of the page whose selection mark is visible, so onPageSelected knows which mark to
     * hide.
     */
    int lastPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExchangeCarteLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new ExchangeCartePresenter(this);
        initTitle();
        // initView creates vpAdapter and reads the extras, but it runs after the request is sent.
        // handleCarteDetails needs vpAdapter, so the response must arrive after initView.
        initData();
        initView();
    }

    private void initData() {
        presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
    }

    private void initView() {
        userId = getIntent().getIntExtra("userId", -1);
        exchangeCardId = getIntent().getIntExtra("cardId", -1);
        binding.submit.setOnClickListener(this);
        // The cancel button is not in the binding; it closes the screen where the layout has one.
        View cancel = findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
        vpAdapter = new VpAdapter(this, list);
        dialog = new CarteGuideDialog(this);
        // The guide dialog appears only once: the stored flag defaults to true and is set to false
        // the first time.
        if ((boolean) SPUtils.get("isGuide", true)){
            dialog.show();
            SPUtils.put("isGuide",false);
        }
        binding.vp.setPageMargin(20);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("zxw", "onPageSelected: "+position);
                // Moves the chosen card and the selection mark together. For example, going from
                // page 0 to page 2 hides page 0's iv_select, shows page 2's, and sets lastPosition
                // to 2.
                userBase = data.get(position);
                ImageView lastImg = list.get(lastPosition).findViewById(R.id.iv_select);
                ImageView currentImg = list.get(position).findViewById(R.id.iv_select);
                lastImg.setVisibility(View.GONE);
                currentImg.setVisibility(View.VISIBLE);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTitle() {

    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        list.clear();
        super.onDestroy();

    }

    @Override
    public void handleExchangeCarteSucc() {
       //关闭自己
        Intent intent = new Intent(this, ScanExchangeSuccessActivity.class);
        // The chosen card is passed on under the proxy key before this screen closes.
        intent.putExtra("proxy",userBase);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void handleCarteDetails(List<IBizinUserBasic> datas) {
        // An empty or null result keeps the previous pages and leaves userBase as it was.
        if (ArrayUtils.isEmpty(datas)) return;
        data = datas;
        list.clear();
        titles = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            titles[i] = "";
            IBizinUserBasic bizinUserBasic = datas.get(i);
            // A non-empty busiCard1 selects the VIP view built from that value; otherwise the
            // ready view shows the whole record and its phone number as text.
            if (!TextUtils.isEmpty(bizinUserBasic.getBusiCard1())) {
                CarteViewHolderVip carteViewHolderVip = new CarteViewHolderVip(this);
                carteViewHolderVip.updateView(bizinUserBasic.getBusiCard1());
                list.add(carteViewHolderVip.getView());
            } else {
                CarteViewHolderReady carteViewHolderReady = new CarteViewHolderReady(this);
                carteViewHolderReady.updateView(bizinUserBasic);
                carteViewHolderReady.setPhone(String.valueOf(bizinUserBasic.getCellphone()));
                list.add(carteViewHolderReady.getView());
            }
        }
        // The first page starts as chosen, which matches lastPosition's starting value of 0 and
        // the userBase set below.
        ImageView currentImg = list.get(0).findViewById(R.id.iv_select);
        currentImg.setVisibility(View.VISIBLE);
        binding.vp.setAdapter(vpAdapter);

        // One empty title per card gives the tab strip one unlabeled tab per page.
        binding.tab.setViewPager(binding.vp, titles);
        userBase = data.get(0);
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
    public void setPresenter(ExchangeCarteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // With no card chosen there is nothing to send.
                if (userBase == null) {
                    break;
                }
                presenter.reqExchange(userId, userBase.getCarId(), exchangeCardId);
                // completeRefresh closes this progress dialog when the presenter reports back.
                showProgress("正在发送");
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }
}
