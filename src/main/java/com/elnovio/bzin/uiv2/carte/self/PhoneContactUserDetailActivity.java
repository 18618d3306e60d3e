/*
 * Shows a user's profile card after the user is picked from phone contacts, and acts as the View
 * half of a presenter pair. onCreate creates the presenter, reads userId and cellphone from the
 * Intent, and builds the title and list. It then starts two independent requests: the friend check
 * and the signature lookup. The friend result triggers the carte-list request. An empty carte list
 * triggers a basic-info fallback. What the user sees changes with two facts: whether the two are
 * friends, and whether userId is the signed-in user.
 */
package com.elnovio.bzin.uiv2.carte.self;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityPhoneContactsDetailBinding;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListActivity;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.chat.chatcompat.SingleChatActivity;
import com.elnovio.bzin.uiv2.carte.self.adapter.SelfHomeCarteAdapter;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzin.util.NoDoubleItemClickListener;
import com.elnovio.bzin.widgets.BottomDialog;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactUserDetailActivity extends BaseActivity implements PhoneContactUserDetailContract.View {

    public static final String TAG = "PhoneContactUserDetailActivity";
    private ActivityPhoneContactsDetailBinding binding;

    /**
     * This holds -1 when the Intent has no userId extra, and that value still goes into every
     * request.
     */
    private int userId;

    private String cellphone;

    private SelfHomeCarteAdapter adapter;

    /**
     * This list is shared with the adapter by reference. handleCarteList clears and refills it,
     * then notifies the adapter.
     */
    private List<IBizinUserBasic> datas = new ArrayList<>();

    /**
     * This is written by handleIsFriends and read by handleCarteList to decide whether the carte
     * list is shown.
     */
    private boolean isFreind;
    private PhoneContactUserDetailContract.Presenter presenter;

    /**
     * This stays null until a non-empty carte list arrives. Until then, the phone action dials the
     * number from the Intent instead.
     */
    private IBizinUserBasic userBasic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneContactsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The constructed presenter is not kept here. The field is filled only through
        // setPresenter, and initData calls the presenter, so this line must run before initData.
        new PhoneContactUserDetailPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        initData();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // On your own profile the cellphone and SMS rows are hidden, because contacting yourself
        // makes no sense.
        if(YueyunClient.getInstance().getSelfId() == userId){
            binding.llCellphone.setVisibility(View.GONE);
            binding.llSendSms.setVisibility(View.GONE);
        }
        // The friend check has to answer first, because handleIsFriends is what asks for the carte
        // list. The signature request runs on its own.
        presenter.reqIsFriend(userId);
        presenter.reqUserExtraInfo2(userId);
        binding.headView.displayHead(userId);
        binding.tvCellphone.setText(cellphone);
    }

    private void initViews() {
        setOnClickListener(binding.llCellphone, binding.llSendSms, binding.businessCircle,
                binding.phone, binding.sendMsg, binding.sendCarte);

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before any carte result arrives, because handleCarteList calls
        // notifyDataSetChanged on it.
        adapter = new SelfHomeCarteAdapter(datas);
        binding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A carte with no BusiCard1 image ignores the tap rather than opening an empty
                // preview.
                if (TextUtils.isEmpty(datas.get(position).getBusiCard1())) {
                    return;
                }
                ImageConvertUtil.showBigImg(getContext(), datas.get(position).getBusiCard1());
            }
        });
    }

    private void getIncomingData() {
        userId = getIntent().getIntExtra("userId", -1);
        cellphone = getIntent().getStringExtra("cellphone");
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
    public void setPresenter(PhoneContactUserDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleIsFriends(boolean isFriends) {
        Log.d(TAG, "handleIsFriends: " + isFriends);
        // The carte list is requested whether or not the two are friends. handleCarteList then
        // uses isFreind to decide if the list is shown.
        presenter.reqCarteList(userId);

        this.isFreind = isFriends;

        // Non-friends lose the circle, call, chat and carte-list controls. A stranger instead gets
        // the send-carte button and the no-friend notice. For your own id, the button and the
        // notice are also hidden, so none of these controls show.
        if (!isFriends) {
            binding.businessCircle.setVisibility(View.GONE);
            binding.phone.setVisibility(View.GONE);
            binding.sendMsg.setVisibility(View.GONE);
            binding.rv.setVisibility(View.GONE);
            binding.tvNotice.setVisibility(View.GONE);
            if(YueyunClient.getInstance().getSelfId() == userId) {
                binding.tvNoFriendTst.setVisibility(View.GONE);
                binding.sendCarte.setVisibility(View.GONE);
            } else {
                binding.sendCarte.setVisibility(View.VISIBLE);
                binding.tvNoFriendTst.setVisibility(View.VISIBLE);
            }
        } else {
            binding.businessCircle.setVisibility(View.VISIBLE);
            binding.phone.setVisibility(View.VISIBLE);
            binding.sendMsg.setVisibility(View.VISIBLE);
            binding.tvNoFriendTst.setVisibility(View.GONE);
            binding.sendCarte.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids are compared against layout ids, so these branches fire only for the six views
        // registered in initViews.
        switch (v.getId()) {
            case R.id.business_circle:
                ShareListActivity.actionLunch(getContext(), userId);
                break;
            case R.id.ll_cellphone:
                BottomDialog.getInstance().showPop(getContext(), cellphone, new BottomDialog.onTakeClickListener() {
                    @Override
                    public void onClick() {
                        BottomDialog.getInstance().dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + cellphone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_send_sms:
                sendSMS(cellphone, "");
                break;
            case R.id.phone:
                // This prefers the number from the loaded carte over the Intent's. For example, if
                // the Intent carries one number and the carte carries another, the carte's number
                // is dialed. It is copied into a final local so the dialog callback can capture
                // it.
                String cell = cellphone;
                if (null != userBasic) {
                    cell = String.valueOf(userBasic.getCellphone());
                }
                final String finalCell = cell;
                BottomDialog.getInstance().showPop(getContext(), finalCell, new BottomDialog.onTakeClickListener() {
                    @Override
                    public void onClick() {
                        BottomDialog.getInstance().dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + finalCell);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.send_msg:
                // Chatting with yourself is blocked before SingleChatActivity opens.
                if (userId == YueyunClient.getInstance().getSelfId()) {
                    showTip("");
                    return;
                }
                SingleChatActivity.jump(this, userId);
                break;
            case R.id.send_carte:
                // Sending a card to yourself is refused with a toast instead of opening
                // SendCarteActivity.
                if(userId == YueyunClient.getInstance().getSelfId()){
                    showTip("无法给自己发送名片");
                    return;
                }
                intent = new Intent(this, SendCarteActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
        }
    }

    private void sendSMS(String smsNumber, String smsMessage){
        //调用系统发送短信的界面
        Uri uri = Uri.parse("smsto:" + smsNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsMessage);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared here. Any other path that touches presenter after
        // this must handle null.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * Only the first carte entry is used. If the list is empty, the name comes from
     * refreshUserData and handleUserInfo instead.
     */
    @Override
    public void handleCarteList(List<IBizinUserBasic> carteList) {
        Log.d(TAG, "handleCarteList: " + carteList);
        datas.clear();
        // A null or empty list takes this fallback, and datas stays empty, so the list shows
        // nothing.
        if (ArrayUtils.isEmpty(carteList)) {
            presenter.refreshUserData(userId);
        } else {
            userBasic = carteList.get(0);
            // The carte goes into the list only for friends. Name, position and company are shown
            // in every case.
            if (isFreind) {
                binding.tvNotice.setVisibility(View.VISIBLE);
                binding.rv.setVisibility(View.VISIBLE);
                datas.add(userBasic);
            }
            binding.tvName.setText(userBasic.getName());
            binding.tvPosition.setText(userBasic.getPosition());
            binding.tvCompany.setText(userBasic.getCompany());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleUserInfo(IUserBasicBean basicBean) {
        if (null != basicBean) {
            // A blank user name is replaced by a fixed label followed by the id. For example, user
            // 42 shows the label and then 42. A null bean leaves the name untouched.
            if (TextUtils.isEmpty(basicBean.getUserName())) {
                binding.tvName.setText("用户" + basicBean.getUserId());
            } else {
                binding.tvName.setText(basicBean.getUserName());
            }
        }
    }

    @Override
    public void handleUserExtra(UserExtraBean userExtraBean) {
        // With no bean or a blank signature, the introduction text is hidden rather than left
        // showing an empty line.
        if (null == userExtraBean || TextUtils.isEmpty(userExtraBean.getSignature())) {
            binding.tvIntroduceDetail.setVisibility(View.GONE);
        } else {
            binding.tvIntroduceDetail.setVisibility(View.VISIBLE);
            binding.tvIntroduceDetail.setText(userExtraBean.getSignature());
        }
    }
}
