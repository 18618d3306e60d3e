/*
 * Shows the details of one meeting picked from a list. It loads the meeting's poster and name,
 * lets the user switch to another meeting in the list, and sends taps on the page's entries to
 * other screens. The field meetEntity holds the current meeting, and every click handler and
 * updateViews read it. The switch dialog replaces it, and onSaveInstanceState and onCreate carry
 * it, with datas, across re-creation. Sign-up and sign-in go through the presenter, which answers
 * through handleSelfInfo, handleSelfInfoForSignIn and handleSignStatus. onCreateView must bind the
 * views before initData runs, and onDestroyView releases the presenter and the bindings.
 */
package com.elnovio.bzin.uiv2.home.meetdetail;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.bizinv2.entities.BizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.home.meetingdata.photolive.PhotoLiveActivity;
import com.elnovio.bzin.ui.home.meetingdata.speechmaterial2.SpeechMaterialNewActivity;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.bzin.ui.meetsignin.MyMeetSignActivity;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.ui.qrcode.ScannerActivity;
import com.elnovio.bzin.ui.summitmeetgroup.SummitGroupListActivity;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity2;
import com.elnovio.bzin.uiv2.home.meetsignup.MeetSignUpActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MeetDetailFragment extends LazyFragment implements MeetDetailContract.View {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.re_view)
    RelativeLayout reView;
    @BindView(R.id.tv_meet_sign_up)
    TextView tvMeetSignUp;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    private Unbinder unbinder;
    private MeetDetailContract.Presenter presenter;

    /**
     * The meeting every handler acts on. It is read with no null check, so it must be set before
     * the view is created, either by the two-argument constructor or by the restored state.
     */
    private IBizinMeetEntity meetEntity;
    /**
     * Meetings offered by the switch dialog. When it is null or empty, tapping the switch entry
     * does nothing.
     */
    private List<IBizinMeetEntity> datas;

    /**
     * Passed to AndPermission on the camera request and matched again in onSucceed to decide
     * whether to open the scanner.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    /**
     * Does nothing; all loading happens from onCreateView and pull-to-refresh.
     */
    @Override
    protected void loadData() {

    }

    /**
     * The switch dialog currently shown, kept so that both of its listeners can dismiss it.
     */
    Dialog dialog  = null;
    @OnClick(R.id.zixun)
    public void onZixunClick(){
        // Acts only when the host is MainActivity; under any other host the tap is ignored.
        if(getActivity() instanceof  MainActivity){
            ((MainActivity) getActivity()).updateOne(null, null);
        }
    }

    /**
     * For the fragment manager, which re-creates the fragment this way; onCreate then restores the
     * meeting and the list from the saved state.
     */
    public MeetDetailFragment() {
    }

    /**
     * The values go into plain fields rather than an arguments bundle, so they survive re-creation
     * only through onSaveInstanceState.
     */
    public MeetDetailFragment(IBizinMeetEntity meetEntity, List<IBizinMeetEntity> datas) {
        this.meetEntity = meetEntity;
        this.datas = datas;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation there is no saved state and the constructor's values stay in place.
        if (savedInstanceState != null) {
            meetEntity = savedInstanceState.getParcelable("MEET_ENTITY");
            datas = savedInstanceState.getParcelableArrayList("MEET_LIST");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("MEET_ENTITY", meetEntity);
        // Copied into an ArrayList because putParcelableArrayList takes only that type; a null
        // list is saved as null.
        outState.putParcelableArrayList("MEET_LIST", datas == null ? null : new ArrayList<>(datas));
    }

    @OnClick(R.id.qiehuan)
    public void onQiehuanCLick() {
        // With no meetings to choose from, no dialog is shown.
        if (ArrayUtils.isEmpty(datas)) {
            return;
        }

        dialog = mDialogHelper.showAlertList(getContext(), datas, new DialogListener() {
            @Override
            public void onDialogClick(View clickView) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped meeting becomes the current one. It is cast to BizinMeetEntity
                // because setSelected is reached through that class.
                meetEntity = (IBizinMeetEntity) adapter.getItem(position);
                BizinMeetEntity entity = (BizinMeetEntity) meetEntity;

                // Clears every selection mark so that exactly one stays set. For example, with
                // meetings A, B and C where B is marked, tapping C clears B and then marks C.
                for (IBizinMeetEntity selectedMeetEntity : datas) {
                    if (selectedMeetEntity.isSelected()) {
                        ((BizinMeetEntity)selectedMeetEntity).setSelected(false);
                    }
                }

                entity.setSelected(true);
                adapter.notifyDataSetChanged();
                // Redraws the poster, name and sign-up button for the newly chosen meeting.
                initData();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Makes the status bar transparent with light icons, so the layout draws underneath it.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.2f).init();
        // Pushes reView down by the status bar's height so it is not hidden behind the transparent
        // bar.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) reView.getLayoutParams();
        marginLayoutParams.topMargin = UIUtils.getStatusBarHeight();
        reView.setLayoutParams(marginLayoutParams);
        // The presenter field is assigned only through setPresenter, which the presenter is handed
        // this view to call.
        new MeetDetailPresenter(this);
        initViews();
        // Needs both the bound views and meetEntity, so it runs after bind.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled before the views are unbound. Both fields are nulled, because
        // a second unbind would throw.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns true after opening the login screen when the current session is a tourist login.
     * Callers stop on true.
     */
    private boolean checkLogin() {
        if (YueyunClient.getInstance().isTouristLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }
    @OnClick(R.id.tv_meet_sign_up)
    public void onMeetSignUpClick() {
        if (checkLogin()) {
            return;
        }
        if (YueyunClient.getInstance().isTouristLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        // A meeting whose end time is earlier than the current time shows "已结束" and goes no
        // further.
        if (meetEntity.getEndTime() < DateUtil.currentTime()) {
            ToastUtils.showMessage("已结束");
            return;
        }
        // A signup status of 1 means the user has already signed up, the same meaning updateViews
        // gives it.
        if (meetEntity.getSignupStatus() == 1) {
            ToastUtils.showMessage("您已报名");
            return;
        }
        // The presenter replies through handleSelfInfo.
        presenter.reqBizinSelfBasicInfo();
    }

    @OnClick(R.id.ll_meet_phonebook)
    public void meetPhoneClick() {
        if (checkLogin()) {
            return;
        }
        // The phonebook, the materials and the group list open only for meetings the user has
        // signed up for; otherwise a toast asks them to contact staff.
        if (meetEntity.getSignupStatus() != 1) {
            ToastUtils.showMessage("请联系工作人员报名");
            return;
        }
        Intent intent = new Intent(getContext(), MeetPhonebookActivity2.class);
        intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
        intent.putExtra("SUMMIT_NAME", meetEntity.getMeetName());
        startActivity(intent);
    }

    @OnClick(R.id.lin_meeting_info)
    public void meetInfoClick() {
        if (checkLogin()) {
            return;
        }
        if (meetEntity.getSignupStatus() != 1) {
            ToastUtils.showMessage("请联系工作人员报名");
            return;
        }
        Intent intent = new Intent(getActivity(), SpeechMaterialNewActivity.class);
        intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
        startActivity(intent);
    }

    @OnClick(R.id.lin_live_meeting)
    public void onPhotoLiveClick() {
        // Opens without any login or sign-up check.
        Intent intent = new Intent(getContext(), PhotoLiveActivity.class);
        intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
        startActivity(intent);
    }

    @OnClick(R.id.lin_meeting_sign)
    public void onSignInClick() {
        if (checkLogin()) {
            return;
        }
        if (YueyunClient.getInstance().isTouristLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (meetEntity.getEndTime() < DateUtil.currentTime()) {
            ToastUtils.showMessage("已结束");
            return;
        }
        if (meetEntity.getSignupStatus() != 1) {
            ToastUtils.showMessage("请联系工作人员报名");
            return;
        }
        // The presenter replies through handleSelfInfoForSignIn.
        presenter.reqBizinSelfBasicInfoForSignIn();
    }

    @OnClick(R.id.agenda)
    public void onAgendaClick() {
        // The agenda, the guest introduction and the guide all open the same web screen with a
        // title and the matching URL from the meeting, without any checks.
        Intent intent = new Intent(getContext(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "会议议程");
        intent.putExtra("protocolUrl", meetEntity.getMeetAgendaUrl());
        startActivity(intent);
    }

    @OnClick(R.id.guestIntroduction)
    public void onGuestIntroductionClick() {
        Intent intent = new Intent(getContext(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "嘉宾介绍");
        intent.putExtra("protocolUrl", meetEntity.getMeetGuestsUrl());
        startActivity(intent);
    }

    @OnClick(R.id.participation_guide)
    public void onParticipationGuideClick() {
        Intent intent = new Intent(getContext(), FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", "参会指南");
        intent.putExtra("protocolUrl", meetEntity.getMeetGuideUr());
        startActivity(intent);
    }

    @OnClick(R.id.lin_summit_meet_list)
    public void onSummitMeetListClick() {
        if (checkLogin()) {
            return;
        }
        if (meetEntity.getSignupStatus() != 1) {
            ToastUtils.showMessage("请联系工作人员报名");
            return;
        }
        Intent intent = new Intent(getContext(), SummitGroupListActivity.class);
        intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
        intent.putExtra("SUMMIT_TITLE", meetEntity.getMeetName());
        startActivity(intent);

    }

    /**
     * A poster id that is empty or null loads the placeholder; otherwise the id is appended to the
     * photo URL base.
     */
    private void initData() {
        if (TextUtils.isEmpty(meetEntity.getPosterId())) {
            Glide.with(getContext()).load(R.drawable.icon_photo_placeholder).into(ivBg);
        } else {
            Glide.with(getContext()).load(OkHttpUtils.getPhotoUrls + meetEntity.getPosterId()).into(ivBg);
        }
        updateViews();
    }

    private void initViews() {
        // A refresh only reloads the poster and redraws from the meetEntity in memory; updateViews
        // then stops the spinner.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }


    @Override
    public void showError(int errorRes) {
        showErrorToast(errorRes);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MeetDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called with the user's basic info, or null when it is missing.
     */
    @Override
    public void handleSelfInfo(IBizinUserBasic userBasic) {
        //跳转完善个人信息
        if (userBasic == null) {
            ToastUtils.showMessage("请先完善个人信息.");
            // The meeting is passed along here, while handleSelfInfoForSignIn opens the same screen
            // without it.
            SelfInfoCompleteActivity.actionLuanch(getActivity(), meetEntity);
        } else {
            //跳转到报名
            Intent intent = new Intent(getContext(), MeetSignUpActivity.class);
            intent.putExtra("MEET_ENTITY", meetEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from request 10086 with result 10010 continues on to sign-up for the
        // current meeting.
        if (requestCode == 10086 && resultCode == 10010) {
            Intent intent = new Intent(getActivity(), MeetSignUpActivity.class);
            intent.putExtra("MEET_ENTITY", meetEntity);
            startActivity(intent);
        }
    }

    /**
     * A missing profile leads to the completion screen. Otherwise the presenter checks the sign-in
     * state and answers in handleSignStatus.
     */
    @Override
    public void handleSelfInfoForSignIn(IBizinUserBasic userBasic) {
        //跳转完善个人信息
        if (userBasic == null) {
            ToastUtils.showMessage("请先完善个人信息.");
            Intent intent = new Intent(getContext(), SelfInfoCompleteActivity.class);
            startActivity(intent);
        } else {
            //查询签到
            presenter.reqSignStatus(meetEntity.getMeetId());
        }
    }

    @Override
    public void notifyMeetSignUp(IBizinMeetEntity meetEntity) {
        // Matches by meeting id, so a notice about another meeting is ignored. For example, with
        // current id "A", a notice for "A" sets status 1 and hides the button, and a notice for
        // "B" changes nothing.
        if (this.meetEntity.getMeetId().equals(meetEntity.getMeetId())) {
            this.meetEntity.setSignupStatus(1);
            updateViews();
        }
    }

    @Override
    public void handleSignStatus(boolean signIn) {
        //跳转我的签到
        if (signIn) {
            Intent intent = new Intent(getContext(), MyMeetSignActivity.class);
            intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
            startActivity(intent);
        } else {
            //扫码签到
            if(AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA) && AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                Intent intent = new Intent(getContext(), ScannerActivity.class);
                intent.putExtra("source", 1);
                intent.putExtra("entity", meetEntity);
                intent.putExtra("meetId", meetEntity.getMeetId());
                startActivity(intent);
            }else{
                reqCameraPermission();
            }
        }
    }


    /**
     * 请求相机
     */
    private void reqCameraPermission(){
        // Requests both permissions together. When the system asks for a rationale, a dialog from
        // AndPermission is shown first.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to AndPermission, which calls onSucceed or onFailed. A success with
        // the camera request code opens the scanner with the same extras as handleSignStatus, and
        // a denial does nothing.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // 权限申请成功回调。

                        // 这里的requestCode就是申请时设置的requestCode。
                        // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                        if(requestCode == REQ_CODE_PERMISSION_CAMERA){
                            //扫码签到
                            Intent intent = new Intent(getContext(), ScannerActivity.class);
                            intent.putExtra("meetId", meetEntity.getMeetId());
                            intent.putExtra("source", 1);
                            intent.putExtra("entity", meetEntity);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                });
    }

    private void updateViews(){
        // A status of 1 gives "已报名" and hides the button; any other value shows "立即报名".
        tvMeetSignUp.setText(meetEntity.getSignupStatus() == 1 ? "已报名" : "立即报名");
        tvMeetSignUp.setVisibility(meetEntity.getSignupStatus() == 1 ? View.GONE : View.VISIBLE);

        name.setText(meetEntity.getMeetName());
        // Stops the pull-to-refresh spinner, which is how refresh, switching and notifyMeetSignUp
        // all end it.
        srl.setRefreshing(false);
    }
}
