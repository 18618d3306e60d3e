/*
 * Shows one user's business card page and adapts its image, card layout and buttons to how the
 * viewer relates to that user. onCreate reads the user id and a came-from-received flag from the
 * intent, then asks the presenter whether the two are friends. handleIsFriends stores the answer
 * and only then requests the card, so the card request goes out after the friendship flag is set.
 * The presenter's callbacks drive every later change, and the shared fields isFriends,
 * isFromReceived and carteEntity decide what is shown. Progress shown before a request is cleared
 * in completeRefresh.
 */
package com.elnovio.bzin.ui.carte;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListActivity;
import com.elnovio.bzin.ui.carte.contract.MyCarteContract;
import com.elnovio.bzin.ui.carte.friendsettings.FriendSettingsActivity;
import com.elnovio.bzin.ui.carte.presenter.MyCartePresenter;
import com.elnovio.bzin.ui.chat.chatcompat.SingleChatActivity;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzin.widgets.BottomDialog;
import com.elnovio.bzin.widgets.CarteViewHolder2Ready;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.zyp.cardview.YcCardView;

public class SelfHomePageActivity extends BaseActivity implements MyCarteContract.View{

    public static final String TAG = SelfHomePageActivity.class.getSimpleName();
    public static final String USER_ID = "user_id";
    public static final String IS_FROM_RECEIVED="received";
    private TitleModule titlemodule;
    private  int userId;
    /**
     * Starts true, so the page treats the user as a friend until handleIsFriends reports
     * otherwise; handleCarteDetails also forces it back to true when the card is the viewer's own.
     */
    private boolean isFriends=true;
    /**
     * Read from the intent. When true, initView shows only the exchange button and handleIsFriends
     * leaves the buttons and title action unchanged.
     */
    private boolean isFromReceived;

    @BindView(R.id.scroll_lin)
    LinearLayout scrollLin;
    @BindView(R.id.iv_carte)
    ImageView ivCarte;
    @BindView(R.id.iv_carte_small)
    ImageView ivCarteSmall;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.lin_normal)
    LinearLayout linNormal;
    @BindView(R.id.tv_send_carte)
    TextView sendCarte;
    @BindView(R.id.tv_exchange_carte)
    TextView exchangeCarte;

    @BindView(R.id.tv_little_info)
    TextView littleInfo;
    @BindView(R.id.re_carte_small)
    RelativeLayout re_carte_small;



    /**
     * Holds the last card given to handleCarteDetails. It is null before that call or when the
     * delivery was empty. The send-card and call actions read it.
     */
    private CarteEntity carteEntity;
    /**
     * Renders the card in the scroll area when the card's type is 1.
     */
    private CarteViewHolderReady carteViewHolder;
    /**
     * Renders the card for every type other than 1.
     */
    private CarteViewHolder2Ready carteViewHolder2Ready;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.no_content)
    LinearLayout no_content;
    @BindView(R.id.carte_cricle)
    YcCardView carte_cricle;
    @BindView(R.id.self_info)
    YcCardView self_info;

    @BindView(R.id.vip_head)
    HeadView vip_heaf;
    @BindView(R.id.vip_name)
    TextView vip_name;
    @BindView(R.id.vip_position)
    TextView vip_position;
    @BindView(R.id.vip_company)
    TextView vip_company;

    /**
     * Set to null in onDestroy after recycle, so it must be assigned before initData sends the
     * first request.
     */
    private MyCarteContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_home_page_layout);
        ButterKnife.bind(this);
        // the presenter hands itself back through setPresenter
        new MyCartePresenter(this);

        // The intent must be read first, because initView checks isFromReceived and initData sends
        // userId to the presenter.
        initIntentData();
        initTitle();
        initView();
        initData();

    }
    @OnClick(R.id.rv_busi_circle)
    public void onBusiCircleClick() {
        ShareListActivity.actionLunch(this, userId);
    }


    private void initIntentData() {
        // Is -1 when the extra is absent, and that value is still passed to the presenter and
        // click targets unchanged.
        userId = getIntent().getIntExtra(USER_ID, -1);
        isFromReceived=getIntent().getBooleanExtra(IS_FROM_RECEIVED,false);

    }

    private void initData() {
        // Only the friendship query starts here; the card itself is requested from handleIsFriends
        // once the answer arrives.
        presenter.reqIsFriends(userId);
        showProgress("正在加载。。。");
    }

    @OnClick({R.id.tv_exchange_carte, R.id.tv_make_call, R.id.tv_send_carte, R.id.tv_send_msg})
    public void onViewOnclick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_send_msg:
                SingleChatActivity.jump(this, userId);
                break;
            case R.id.tv_send_carte:
                // Compares against the signed-in account's id, so a user cannot send a card from
                // their own page.
                if(userId==YueyunClient.getInstance().getSelfId()){
                    showTip("无法给自己发送名片");
                    return;
                }
                intent = new Intent(this, SendCarteActivity.class);
                intent.putExtra("userId", userId);
                // Name, company and role are forwarded only if the card has loaded; otherwise the
                // next screen receives just the id.
                if (carteEntity != null) {
                    intent.putExtra("name",carteEntity.getName());
                    intent.putExtra("comp",carteEntity.getCompanyName());
                    intent.putExtra("role",carteEntity.getUserRole());
                }
                startActivity(intent);
                break;
            case R.id.tv_exchange_carte:
                // On success, handleExchangeCarteSucc shows a tip and closes the page.
                showProgress("正在交换。。。");
                presenter.reqExchange(userId);
                break;
            case R.id.tv_make_call:
                // A phone value of 0 is treated as no number, so the dialog is not offered.
                if (carteEntity == null || carteEntity.getUserPhone() == 0) {
                    return;
                }
                BottomDialog.getInstance().showPop(getContext(), String.valueOf(carteEntity.getUserPhone()), new BottomDialog.onTakeClickListener() {
                    @Override
                    public void onClick() {
                        BottomDialog.getInstance().dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + carteEntity.getUserPhone());
                        dialIntent.setData(data);
                        startActivity(dialIntent);
                    }
                });

                break;

            default:
                break;
        }
    }

    private void initView() {
        carteViewHolder=new CarteViewHolderReady(this);
        carteViewHolder2Ready = new CarteViewHolder2Ready(this);
        // Pages opened from a received card start with only the exchange button. handleIsFriends
        // returns early for them, so this layout holds unless handleCarteDetails changes it.
        if(isFromReceived){
            linNormal.setVisibility(View.GONE);
            sendCarte.setVisibility(View.GONE);
            exchangeCarte.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("");
        // Placeholder listener. handleIsFriends replaces it with the settings link for friends or
        // clears it for other users.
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
    public void handleCarteDetails(CarteEntity carteEntity) {
        this.carteEntity=carteEntity;
        if(carteEntity==null){
            YLog.e(TAG, "handleCarteDetails: data empty" );
            return;
        }
        // A card whose id matches the signed-in account counts as a friend's. That unlocks the
        // full image and the business-circle panel below.
        boolean isSelf=carteEntity.getUserId()== YueyunClient.getInstance().getSelfId();
        if(isSelf) isFriends=true;
        // With both image URLs set, the card is shown as a picture plus the summary panel.
        // Friends, and non-friends whose card was received, see picUrl1; other viewers see
        // picUrl2. For example, isFriends false with getIsReceivedCarte false loads picUrl2.
        if (!TextUtils.isEmpty(carteEntity.getPicUrl1())&&!TextUtils.isEmpty(carteEntity.getPicUrl2())) {
            ivCarte.setVisibility(View.VISIBLE);
            self_info.setVisibility(View.VISIBLE);
            headView.setVisibility(View.GONE);
            vip_heaf.displayHead(carteEntity.getUserId());
            vip_name.setText(carteEntity.getName());
            vip_position.setText(carteEntity.getUserPost());
            vip_company.setText(carteEntity.getCompanyName());
            re_carte_small.setVisibility(View.GONE);
            if(isFriends){
                ImageConvertUtil.setPicWithUrl(getContext(), carteEntity.getPicUrl1(), ivCarte);
            }else {
                if(carteEntity.getIsReceivedCarte()){
                    ImageConvertUtil.setPicWithUrl(getContext(), carteEntity.getPicUrl1(), ivCarte);

                }else {
                    ImageConvertUtil.setPicWithUrl(getContext(), carteEntity.getPicUrl2(), ivCarte);

                }
            }

        } else {
            // Without both images, the card is drawn from its fields by one of the two holders.
            // scrollLin is emptied first, so a second delivery replaces the card view instead of
            // adding another.
            ivCarte.setVisibility(View.GONE);
            if (carteEntity.getType() == 1) {
                scrollLin.removeAllViews();
                scrollLin.addView(carteViewHolder.getView());
                // A received card is shown in full; otherwise the holder gets isFriends to decide
                // how much of the card and phone to reveal.
                if(carteEntity.getIsReceivedCarte()){
                    carteViewHolder.updateView(carteEntity);
                    carteViewHolder.updatePhone(String.valueOf(carteEntity.getUserPhone()));
                }else {
                    carteViewHolder.updateView(carteEntity, isFriends);
                    carteViewHolder.updatePhone(String.valueOf(carteEntity.getUserPhone()),isFriends);
                }
            } else {
                scrollLin.removeAllViews();
                scrollLin.addView(carteViewHolder2Ready.getView());
                if(carteEntity.getIsReceivedCarte()){
                    carteViewHolder2Ready.updateView(carteEntity);
                    carteViewHolder2Ready.setPhone(String.valueOf(carteEntity.getUserPhone()));
                }else {
                    carteViewHolder2Ready.updateView(carteEntity,isFriends);
                    carteViewHolder2Ready.setPhone(String.valueOf(carteEntity.getUserPhone()),isFriends);
                }


            }
        }

        if (isFriends) {
            carte_cricle.setVisibility(View.VISIBLE);
        } else {
            carte_cricle.setVisibility(View.GONE);
        }

        // Runs after the friendship toggle above. A received card from a non-friend therefore
        // still shows the business-circle panel, and the bottom buttons switch to exchange.
        if(carteEntity.getIsReceivedCarte()&&!isFriends) {
            linNormal.setVisibility(View.GONE);
            sendCarte.setVisibility(View.GONE);
            exchangeCarte.setVisibility(View.VISIBLE);
            carte_cricle.setVisibility(View.VISIBLE);

        }
        // Comes last so it overrides the rules above: on the viewer's own page, none of the send,
        // exchange or friend buttons appear.
        if (isSelf) {
            linNormal.setVisibility(View.GONE);
            sendCarte.setVisibility(View.GONE);
            exchangeCarte.setVisibility(View.GONE);
        }
        headView.displayHead(carteEntity.getUserId());
        // The small image loads from picUrl1 whenever that URL is set, regardless of friendship.
        if(!TextUtils.isEmpty(carteEntity.getPicUrl1())) {
            ImageConvertUtil.setPicWithUrl(this, carteEntity.getPicUrl1(), ivCarteSmall);
        }
        // An empty profile hides the text and shows the no-content placeholder instead.
        if(TextUtils.isEmpty(carteEntity.getProfile())){
            littleInfo.setVisibility(View.GONE);
            no_content.setVisibility(View.VISIBLE);
        }else {
            littleInfo.setVisibility(View.VISIBLE);
            no_content.setVisibility(View.GONE);
            littleInfo.setText(carteEntity.getProfile());

        }

    }

    @Override
    public void handleSelfInfo(IUserBasicBean userBasicBean) {
    }

    @Override
    public void handleIsFriends(boolean isFriends) {
        // Stored before the card request, so handleCarteDetails can read it.
        this.isFriends=isFriends;
        presenter.reqMyCarte(userId);
        // Pages opened from a received card keep the buttons set in initView and get no title
        // action.
        if(isFromReceived) return;
        // For friends, the friend-only row is shown and send-card is hidden. The title icon opens
        // FriendSettingsActivity, passing the id under the key "USER_ID".
        if (isFriends) {
            linNormal.setVisibility(View.VISIBLE);
            sendCarte.setVisibility(View.GONE);
            titlemodule.setActionRightIcon(R.drawable.more);
            titlemodule.setRightEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(SelfHomePageActivity.this, FriendSettingsActivity.class);
                    intent.putExtra("USER_ID",userId);
                    startActivity(intent);
                }
            });
        } else {
            // Non-friends get the send-card button, and the title action loses its text and
            // listener.
            linNormal.setVisibility(View.GONE);
            sendCarte.setVisibility(View.VISIBLE);
            titlemodule.setActionRightText("");
            titlemodule.setRightEvent(null);
        }
    }

    @Override
    public void handleExchangeCarteSucc() {
        // Closes the page as soon as the exchange succeeds.
        showTip("交换成功");
        finish();


    }

    @Override
    public void handleEditSuccess() {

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
    public void setPresenter(MyCarteContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onDestroy() {
        if(carteViewHolder!=null) {
            carteViewHolder.onDestroy();
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }
}
