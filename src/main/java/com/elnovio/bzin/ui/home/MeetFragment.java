/*
 * Home tab for the summit. It shows the first summit's poster and sends taps to the phone book,
 * the sign-in flow, the web pages and the user's card. loadData asks for the summit list, and
 * handleSummitList stores it in summitEntities. Every summit-dependent action uses only the first
 * entry and shows a tip while the list is null or empty. Sign-in runs as a chain: onSignInClick
 * requests the status, handleSummitSignInStatus reports that the user has already signed in or
 * requests basic info, and handleUserBasicInfo picks the completion page or the sign-in page.
 */
package com.elnovio.bzin.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.carte.MyCarteActivity;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.ui.meetsignin.SignInActivity;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class MeetFragment extends LazyFragment implements MeetContract.View{
    public static final String TAG = "MeetFragment";

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    private Unbinder unbinder;
    /**
     * Assigned through setPresenter and used by loadData and the sign-in chain.
     */
    private MeetContract.Presenter presenter;
    /**
     * Last summit list from the server. It stays null until handleSummitList runs, and only index
     * 0 is ever read.
     */
    private List<ISummitEntity> summitEntities;

    @OnClick(R.id.tv_meet_phonebook)
    public void meetPhoneClick(){
        // Before the list arrives, or when there are no summits, a placeholder tip is shown
        // instead of navigating.
        if(summitEntities == null || summitEntities.isEmpty()){
            showTip("功能开发中");
            return;
        }

        ISummitEntity summitEntity = summitEntities.get(0);
        Intent intent = new Intent(getContext(), MeetPhonebookActivity.class);
        intent.putExtra("SUMMIT_ID", summitEntity.getSummitId());
        intent.putExtra("SUMMIT_NAME", summitEntity.getSummitName());
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The new presenter is not stored here. The presenter field is filled through
        // setPresenter.
        new MeetPresenter(this);
        initViews();
        return view;
    }

    private void initViews() {

    }

    @OnClick(R.id.tv_sign_in)
    public void onSignInClick(){
        if(summitEntities == null || summitEntities.isEmpty()){
            showTip("功能开发中");
            return;
        }

        ISummitEntity summitEntity = summitEntities.get(0);
        // The answer arrives in handleSummitSignInStatus.
        presenter.reqSummitSignInStatus(summitEntity.getSummitId());
    }

    @OnClick({R.id.lin_self_carte, R.id.lin_live_meeting, R.id.lin_meeting_info, R.id.agenda, R.id.guestIntroduction,
            R.id.participation_guide})
    public void onViewClick(View view){
        // Three items open the same web-page activity with a title and a page address. Two items
        // only show the placeholder tip, and the card item opens MyCarteActivity.
        switch (view.getId()){
            case R.id.agenda:
                Intent intentProtocol = new Intent(getActivity(), FleetProtocolActivity.class);
                intentProtocol.putExtra("protocolTitle","会议议程");
                intentProtocol.putExtra("protocolUrl","https://www.summit.example/h5/agenda.html");
                startActivity(intentProtocol);
                break;
            case R.id.guestIntroduction:
                Intent guestIntentProtocol = new Intent(getActivity(), FleetProtocolActivity.class);
                guestIntentProtocol.putExtra("protocolTitle","嘉宾介绍");
                guestIntentProtocol.putExtra("protocolUrl","https://www.summit.example/h5/guest.html");
                startActivity(guestIntentProtocol);
                break;
            case R.id.lin_live_meeting:
                showTip("功能开发中");
                break;
            case R.id.lin_meeting_info:
                showTip("功能开发中");
                break;
            case R.id.lin_self_carte:
                startActivity(new Intent(getActivity(), MyCarteActivity.class));
                break;
            case R.id.participation_guide:
                Intent protocolIntent = new Intent(getActivity(), FleetProtocolActivity.class);
                protocolIntent.putExtra("protocolTitle","参会指南");
                protocolIntent.putExtra("protocolUrl","https://www.summit.example/h5/guide.html");
                startActivity(protocolIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        YLog.d(TAG, "loadData: ");
        // The result arrives in handleSummitList.
        presenter.reqSummitList();
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views bound in onCreateView. The check skips this if binding never happened.
        if(unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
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
    public void setPresenter(MeetContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSummitList(List<ISummitEntity> iSummitEntities) {
        // The list is stored even when null or empty, so later taps see that state and show the
        // tip.
        summitEntities = iSummitEntities;
        if(summitEntities == null || summitEntities.isEmpty()){
            return;
        }

        ISummitEntity summitEntity = summitEntities.get(0);
        // The poster path is appended to the photo base address to form the image address.
        String posterUrl = OkHttpUtils.getPhotoUrls + summitEntity.getPoster();
        YLog.d(TAG, "handleSummitList: poster:" + posterUrl);
        Glide.with(getActivity()).load(posterUrl).into(ivBg);
    }

    @Override
    public void handleSummitSignInStatus(Boolean aBoolean) {
        // true means the user has already signed in. Otherwise the user's basic info decides where
        // to go next.
        if(aBoolean){
            ToastUtils.showMessage("您已签到，无需再操作。");
        } else {
            presenter.reqUserBasicInfo();
        }
    }

    @Override
    public void handleUserBasicInfo(IMeetUserBasic iMeetUserBasic) {
        // Without a summit there is no summit id to pass on, so nothing opens.
        if(summitEntities == null || summitEntities.isEmpty()){
            return;
        }

        ISummitEntity summitEntity = summitEntities.get(0);
        // There are three outcomes. No info opens the completion page. Role 1 or 2 with an empty
        // first business card opens the completion page with the entity attached. Any other info
        // opens the sign-in page; for example, role 3 with no card goes straight to sign-in.
        if(iMeetUserBasic == null){ // 没信息
            Intent intent = new Intent(getContext(), SelfInfoCompleteActivity.class);
            intent.putExtra("SUMMIT_ID", summitEntity.getSummitId());
            startActivity(intent);
        } else if ((iMeetUserBasic.getRole() == 1 || iMeetUserBasic.getRole() == 2) && TextUtils.isEmpty(iMeetUserBasic.getBusiCard1())){ // 不完整信息
            Intent intent = new Intent(getContext(), SelfInfoCompleteActivity.class);
            intent.putExtra("SUMMIT_ID", summitEntity.getSummitId());
            intent.putExtra("USER_ENTITY", iMeetUserBasic);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            intent.putExtra("SUMMIT_ID", summitEntity.getSummitId());
            startActivity(intent);
        }
    }
}
