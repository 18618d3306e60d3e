/*
 * Shows a user's profile and business card, reading the user id, phone and received flag from the
 * intent and then asking the presenter for friendship state and extra info. handleIsFriends stores
 * the flag before requesting the card list, because handleCarteList reads that flag to decide
 * whether phone, mail, the notice and the card list are usable. handleCarteList keeps only the
 * first card, fills the name, position and company, and stores that card for dialing. Clicks in
 * onClick open the send-card screen, the circle list, chat, a dial dialog, or a card exchange that
 * reruns initData on success.
 */
package com.elnovio.bzin.uiv2.carte.self;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivitySelfHomePageLayoutBinding;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListActivity;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.chat.chatcompat.SingleChatActivity;
import com.elnovio.bzin.uiv2.carte.self.adapter.SelfHomeCarteAdapter;
import com.elnovio.bzin.uiv2.carte.self.contract.SelfHomeContract;
import com.elnovio.bzin.uiv2.carte.self.presenter.SelfHomePresenter;
import com.elnovio.bzin.util.Constants;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.bzin.widgets.BottomDialog;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;

import java.util.ArrayList;
import java.util.List;

public class SelfHomePageActivity extends BaseActivity implements SelfHomeContract.View,
        View.OnClickListener {

    public static final String TAG = SelfHomePageActivity.class.getSimpleName();
    public static final String USER_ID = "user_id";
    public static final String CELL = "cell_phone";
    public static final String IS_FROM_RECEIVED = "received";


    private TitleModule titlemodule;
    private SelfHomeContract.Presenter presenter;
    private int userId;
    private String cellPhone;
    private List<IBizinUserBasic> datas = new ArrayList<>();
    private SelfHomeCarteAdapter adapter;
    private boolean isFriends;

    /**
     * Set from the intent; hides the normal action bar and send button, and is the only case in
     * which non-friends see the exchange button.
     */
    private boolean isFromReceived;
    private ActivitySelfHomePageLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelfHomePageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The instance is not kept here; the presenter field is only assigned in setPresenter,
        // which must have run before initData dereferences it.
        new SelfHomePresenter(this);
        // Intent data has to be read first, because initView and initData both depend on userId
        // and isFromReceived.
        initIntentData();
        initTitle();
        initView();
        initData();
    }

    private void initIntentData() {
        // A missing extra gives -1, and that value is still passed on to every request below.
        userId = getIntent().getIntExtra(USER_ID, -1);
        cellPhone = getIntent().getStringExtra(CELL);
        isFromReceived =getIntent().getBooleanExtra(IS_FROM_RECEIVED,false);
    }

    private void initData() {
        // No callback is passed, so nothing in this class receives this result directly.
        YueyunClient.getInstance().getFriendService().reqUserBasic3(userId,null);
        // The friendship reply drives the rest of the loading, because handleIsFriends then
        // requests the card list.
        presenter.reqIsFriends(userId);
        presenter.reqUserExtraInfo2(userId);
        binding.headView.displayHead(userId);
    }

    /**
     * Holds the first card from the latest handleCarteList; the phone click prefers its number
     * over cellPhone.
     */
    private IBizinUserBasic carteEntity;

    private void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelfHomeCarteAdapter(datas);
        binding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Cards without a stored card image ignore clicks, since there is nothing to
                // enlarge.
                if(TextUtils.isEmpty(datas.get(i).getBusiCard1())){
                    return;
                }
                ImageConvertUtil.showBigImg(getContext(), datas.get(i).getBusiCard1());
            }
        });

        if (isFromReceived){
            binding.linNormal.setVisibility(View.GONE);
            binding.sendCarte.setVisibility(View.GONE);
        }

        binding.sendCarte.setOnClickListener(this);
        binding.tvExchangeCarte.setOnClickListener(this);
        binding.phone.setOnClickListener(this);
        binding.mail.setOnClickListener(this);
        binding.businessCircle.setOnClickListener(this);
        // Viewing one's own page: phone, mail and send are disabled up front, before any server
        // reply arrives.
        if(userId==YueyunClient.getInstance().getSelfId()){
            binding.phone.setEnabled(false);
            binding.mail.setEnabled(false);
            binding.sendCarte.setEnabled(false);
            binding.phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.phone.setTextColor(Color.parseColor("#4d0D3491"));
            binding.mail.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.mail.setTextColor(Color.parseColor("#4d0D3491"));
            binding.sendCarte.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.sendCarte.setBackgroundDrawable(getResources().getDrawable(R.drawable.a4d0d3491_round_2));
        }

    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
         titlemodule.setActionLeftIcon(R.drawable.icon_back_black);

        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void handleSelfInfo(IUserBasicBean bean) {
        if (bean != null) {
            // An empty name falls back to the prefix plus the numeric id, e.g. id 42 shows the
            // prefix followed by 42.
            if (TextUtils.isEmpty(bean.getUserName()))
                binding.tvName.setText("用户" + bean.getUserId());
            else
                binding.tvName.setText(bean.getUserName());

            // cellPhone may be replaced again by the card's number in handleCarteList or at phone
            // click time.
            cellPhone = bean.getCellPhone();
        }
    }

    @Override
    public void handleIsFriends(boolean isFriends){
        this.isFriends = isFriends;
        // The flag is stored before the card list request, so handleCarteList reads the current
        // friendship state.
        presenter.reqCarteList(userId);
        if(!isFriends){
            binding.businessCircle.setVisibility(View.GONE);
            binding.phone.setEnabled(false);
            binding.mail.setEnabled(false);
            binding.phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.phone.setTextColor(Color.parseColor("#4d0D3491"));
            binding.mail.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.mail.setTextColor(Color.parseColor("#4d0D3491"));
            // Non-friends can exchange cards only when the page was opened from a received card.
            if(isFromReceived){
                binding.tvExchangeCarte.setVisibility(View.VISIBLE);
            }
            binding.businessCircle.setVisibility(View.GONE);
            binding.group.setVisibility(View.GONE);
        }else {
            // Friends already have a card relation, so sending a card is hidden.
            binding.sendCarte.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleExchangeCarteSucc() {
        showTip("交换成功");
        finish();
    }

    @Override
    public void handleCarteList(List<IBizinUserBasic> bizinUserBasics) {
        // Friends get phone and mail enabled and the card list shown; anyone else gets them
        // disabled and hidden, whatever state the earlier calls left behind.
        if (isFriends) {
            binding.linNormal.setVisibility(View.VISIBLE);
            binding.tvExchangeCarte.setVisibility(View.GONE);

            binding.phone.setEnabled(true);
            binding.mail.setEnabled(true);
            binding.phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.phone.setTextColor(Color.parseColor("#0D3491"));
            binding.mail.setBackgroundDrawable(getResources().getDrawable(R.drawable.a0d3491_round_4));
            binding.mail.setTextColor(Color.parseColor("#ffffff"));
            binding.tvNotice.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.VISIBLE);
        } else {
            binding.phone.setEnabled(false);
            binding.mail.setEnabled(false);
            binding.phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.phone.setTextColor(Color.parseColor("#4d0D3491"));
            binding.mail.setBackgroundDrawable(getResources().getDrawable(R.drawable.e8ecf5_round_2));
            binding.mail.setTextColor(Color.parseColor("#4d0D3491"));
            binding.tvNotice.setVisibility(View.GONE);
            binding.rv.setVisibility(View.GONE);
        }
        // With no card, the notice and circle entry are hidden and the presenter is asked to
        // refresh basic user data instead.
        if (ArrayUtils.isEmpty(bizinUserBasics)) {
            binding.tvNotice.setVisibility(View.GONE);
            binding.businessCircle.setVisibility(View.GONE);
            presenter.refreshUserData(userId);


        } else {
            binding.tvName.setText(bizinUserBasics.get(0).getName());
            // Appending an empty string turns the cellphone value into text for the dial dialog.
            cellPhone = bizinUserBasics.get(0).getCellphone()+"";
            // Clearing first keeps the shared list at exactly one card, so repeated replies do not
            // add duplicates.
            datas.clear();
            datas.add(bizinUserBasics.get(0));
            adapter.notifyDataSetChanged();
            IBizinUserBasic entity = bizinUserBasics.get(0);
            carteEntity = bizinUserBasics.get(0);
            binding.tvPosition.setText(entity.getPosition());
            binding.tvCompany.setText(entity.getCompany());

        }
    }

    @Override
    public void handleUserExtra(UserExtraBean userExtraBean) {
        // The introduction is shown only for a non-empty signature; a null bean or blank signature
        // hides it.
        if (userExtraBean != null && !TextUtils.isEmpty(userExtraBean.getSignature())) {
            binding.tvIntroduceDetail.setVisibility(View.VISIBLE);
            binding.tvIntroduceDetail.setText(userExtraBean.getSignature());
        } else
            binding.tvIntroduceDetail.setVisibility(View.GONE);
    }

    @Override
    public void showError(int errorcode) {
        showErrorToast(errorcode);
    }

    @Override
    public void completeRefresh() {
        // Ends the progress shown while a refresh or exchange was running.
        dismissProgress();

    }

    @Override
    public void setPresenter(SelfHomeContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared before super, so later callbacks see a null
        // presenter rather than a recycled one.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.send_carte:
                // Checked here as well, although initView already disables this button for the own
                // id.
                if(userId==YueyunClient.getInstance().getSelfId()){
                    showTip("无法给自己发送名片");
                    return;
                }
                Intent intent = new Intent(this, SendCarteActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.business_circle:
                ShareListActivity.actionLunch(getContext(),userId);
                break;
            case R.id.mail:
                // Messaging oneself is blocked with a tip instead of opening a chat.
                if(userId==YueyunClient.getInstance().getSelfId()){
                    showTip("我是谁");
                    return;
                }
                SingleChatActivity.jump(this, userId);
                break;
            case R.id.phone:
                // The number from the loaded card wins; otherwise the intent extra or the value
                // from handleSelfInfo is used.
                if (carteEntity!=null){
                    cellPhone = String.valueOf(carteEntity.getCellphone());
                }
                BottomDialog.getInstance().showPop(getContext(), cellPhone, new BottomDialog.onTakeClickListener() {
                    @Override
                    public void onClick() {
                        BottomDialog.getInstance().dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + cellPhone);
                        intent.setData(data);
                        startActivity(intent);

                    }
                });
                break;
            case R.id.tv_exchange_carte:
                showProgress("正在交换。。。");
                // The peer id is passed first and the own id second.
                Constants.exchangeTwoCarte(userId, YueyunClient.getInstance().getSelfId(), new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        showTip("交换成功");
                        dismissProgress();
                        // Reloading reruns the friendship check, so a successful exchange switches
                        // the page to the friend layout.
                        initData();
                    }

                    @Override
                    public void callbackErr(int errorcode) {
                        dismissProgress();
                        showError(errorcode);
                    }
                });
                break;

            default:
                break;
        }

    }
}
