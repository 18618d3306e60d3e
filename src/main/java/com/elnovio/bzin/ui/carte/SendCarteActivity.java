/*
 * Lets the user pick one of their own business cards in a swipeable pager and send it, with an
 * optional remark, to the user whose id comes in the launching intent. On creation the presenter
 * is attached and the user's own cards are requested. handleCarteDetails then builds one page per
 * card, or a single create-card page when there are none. Swiping keeps userBase on the card being
 * shown. On submit, Constants.hasTwoCarteList decides whether that card is sent or a friend
 * request goes out instead, and presenter callbacks close the screen on success.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivitySendCarteLayoutBinding;
import com.elnovio.bzin.ui.carte.adapter.VpAdapter;
import com.elnovio.bzin.ui.carte.contract.SendCarteContract;
import com.elnovio.bzin.ui.carte.presenter.SendCartePresenter;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.util.Constants;
import com.elnovio.bzin.widgets.CarteNoViewHolder;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bzin.widgets.CarteViewHolderVip;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.ArrayList;
import java.util.List;

public class SendCarteActivity extends BaseActivity
        implements SendCarteContract.View, View.OnClickListener {

    private ActivitySendCarteLayoutBinding binding;
    private VpAdapter vpAdapter;
    /**
     * Page views for the pager, in the same order as data, so a page index also indexes data;
     * cleared and rebuilt on every handleCarteDetails call.
     */
    private List<View> list = new ArrayList<>();
    private String[] titles;
    private int userId;
    /**
     * Index of the page being left, so onPageSelected can reach its select icon; starts at 0
     * because the first page is shown first.
     */
    int lastPosition = 0;
    private int cardId;

    private SendCarteContract.Presenter presenter;
    /**
     * Own cards from the last non-empty result; an empty result leaves it as it was.
     */
    private List<IBizinUserBasic> data;
    /**
     * Card that submit sends: the first card after loading, then the card shown after each page
     * change.
     */
    private IBizinUserBasic userBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendCarteLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is assigned only through setPresenter, and initData dereferences it
        // right away, so the presenter must be built before the init calls.
        new SendCartePresenter(this);
        initTitle();
        initData();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {

    }

    private void initData() {
        // The answer comes back through handleCarteDetails; this is called again after returning
        // from the card-completion screen.
        presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
    }

    private void initView() {
        // Both extras default to -1 when missing; userId is the recipient used by submit.
        userId = getIntent().getIntExtra("userId", -1);
        cardId = getIntent().getIntExtra("cardId", -1);
        binding.submit.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.vp.setPageMargin(20);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("zxw", "onPageSelected: " + position);
                // Keeps the card to send in step with the page shown, relying on pages and data
                // sharing indexes.
                userBase = data.get(position);
                ImageView ivLast = list.get(lastPosition).findViewById(R.id.iv_select);
                ImageView iv = list.get(position).findViewById(R.id.iv_select);
                ivLast.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Recycles the presenter once and drops the reference; the null check keeps a second pass
        // from calling recycle on null.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        list.clear();
        super.onDestroy();
    }

    @Override
    public void handleSendCarteSucc() {
        showTip("发送成功");
        finish();
    }

    @Override
    public void handleExchangeCarteSucc() {
        finish();
        showTip("交换成功");
    }

    @Override
    public void handleCarteDetails(List<IBizinUserBasic> data) {
        // No cards: the remark field is locked with a fixed hint, and the pager gets a single page
        // whose button opens the card-completion screen; data and userBase are not updated.
        if (ArrayUtils.isEmpty(data)) {
            binding.etRemarks.setFocusable(false);
            binding.etRemarks.setEnabled(false);
            binding.etRemarks.setHint("请求添加为好友");
            CarteNoViewHolder viewHolder = new CarteNoViewHolder(this);
            viewHolder.setCreateClick(new CarteNoViewHolder.CreateOnclick() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(SendCarteActivity.this, SelfInfoCompleteActivity.class);
                    // This request code must match the check in onActivityResult for the cards to
                    // reload after completion.
                    startActivityForResult(intent, 10086);
                }
            });
            list.clear();
            list.add(viewHolder.getView());
            titles = new String[1];
            titles[0] = "";
            vpAdapter = new VpAdapter(this, list);
            binding.vp.setAdapter(vpAdapter);
            binding.tab.setViewPager(binding.vp, titles);
            return;
        }
        this.data = data;
        list.clear();
        titles = new String[data.size()];
        // A card with a first business-card value gets the VIP holder built from that value, any
        // other gets the ready holder built from the whole record plus its phone. Example: three
        // cards where only the second has that value give pages ready, VIP, ready and three blank
        // titles.
        for (int i = 0; i < data.size(); i++) {
            IBizinUserBasic bean = data.get(i);
            titles[i] = "";
            if (!TextUtils.isEmpty(bean.getBusiCard1())) {
                CarteViewHolderVip holder = new CarteViewHolderVip(this);
                holder.updateView(bean.getBusiCard1());
                list.add(holder.getView());
            } else {
                CarteViewHolderReady holderB = new CarteViewHolderReady(this);
                holderB.updateView(bean);
                // Concatenating with an empty string turns the phone value into the String that
                // setPhone takes.
                holderB.setPhone(bean.getCellphone() + "");
                list.add(holderB.getView());
            }
        }
        // The default hint is the first card's company followed by its name; submit sends the same
        // text when the field is left blank.
        binding.etRemarks.setHint("我是" + data.get(0).getCompany()
                + data.get(0).getName());
        ImageView ivSelect = list.get(0).findViewById(R.id.iv_select);
        ivSelect.setVisibility(View.GONE);
        vpAdapter = new VpAdapter(this, list);
        binding.vp.setAdapter(vpAdapter);
        binding.tab.setViewPager(binding.vp, titles);
        // No page-change event has happened yet, so the first card is chosen by default.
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
    public void setPresenter(SendCarteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the card-completion request with result code 10010 reloads the cards;
        // any other result leaves the pager as it is.
        if (requestCode == 10086 && resultCode == 10010) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Nothing is sent until this check answers in its callback.
                Constants.hasTwoCarteList(userId, YueyunClient.getInstance().getSelfId(), new Constants.HasCarteCallBack() {
                    @Override
                    public void hasCarte(boolean has) {
                        if (has) {
                            // Sends the card on the current page to userId with the typed remark,
                            // or the default first-card text when the field is blank, then follows
                            // the recipient and shows progress until completeRefresh.
                            presenter.reqCarteSend(userId,userBase.getCarId(),  TextUtils.isEmpty(binding.etRemarks.getText().toString()) ?
                                    "我是" + data.get(0).getCompany() + data.get(0).getName() :
                                    binding.etRemarks.getText().toString());
                            CircleManager.getService().reqFollow(YueyunClient.getInstance().getSelfId(), userId);
                            showProgress("正在发送");
                        } else {
                            // Otherwise a friend request goes to userId; success closes the
                            // screen, and a failure shows its error code as a toast.
                            YueyunClient.getInstance().getFriendService().reqAddFriend2(userId, new INotifyCallBack.CommonCallback() {
                                @Override
                                public void callbackSucc() {
                                    showTip("添加成功");
                                    finish();
                                }

                                @Override
                                public void callbackErr(int i) {
                                    showError(i);
                                }
                            });
                            CircleManager.getService().reqFollowTwo(YueyunClient.getInstance().getSelfId(), userId);
                        }
                    }
                });

                break;
            case R.id.cancel:
                finish();
                break;
        }
    }
}
