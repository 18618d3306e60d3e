/*
 * Shows one meeting taken from the MEET_ENTITY extra, with its poster, name and a sign-up button.
 * Each entry is routed to its screen after checks on login, the meeting's end time and sign-up
 * status. Sign-up and sign-in both go through the presenter: each first asks for the user's basic
 * info, and the answer comes back to handleSelfInfo or handleSelfInfoForSignIn. Sign-in then asks
 * for the sign status and, when the user is not yet signed in, opens the QR scanner once camera
 * and storage permissions are held. The presenter is handed over through setPresenter and is
 * recycled in onDestroy.
 */
package com.elnovio.bzin.uiv2.home.meetdetail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMeetDetailBinding;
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

import java.util.List;

/**
 * Meeting detail opened on its own (from the summit list, my meetings and an org's summits) with
 * the meeting as extra "MEET_ENTITY". It offers the entries of MeetDetailFragment, without the
 * switch and news buttons of the main screen; the back arrow closes it.
 */
public class MeetDetailActivity extends BaseActivity implements MeetDetailContract.View, View.OnClickListener {

    /**
     * Marks the permission request sent from handleSignStatus, so that a granted result opens the
     * scanner.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;

    private ActivityMeetDetailBinding binding;
    private MeetDetailContract.Presenter presenter;
    private IBizinMeetEntity meetEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is required: initData, the click handlers and the callbacks all read
        // meetEntity without a null check.
        meetEntity = (IBizinMeetEntity) getIntent().getParcelableExtra("MEET_ENTITY");
        // The instance is not kept here; the presenter field stays null until setPresenter is
        // called with it, and the clicks that use the presenter depend on that.
        new MeetDetailPresenter(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Recycled before super.onDestroy, and the field is nulled so this screen no longer
            // holds it.
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.tvMeetSignUp.setOnClickListener(this);
        binding.llMeetPhonebook.setOnClickListener(this);
        binding.linMeetingInfo.setOnClickListener(this);
        binding.linLiveMeeting.setOnClickListener(this);
        binding.linMeetingSign.setOnClickListener(this);
        binding.agenda.setOnClickListener(this);
        binding.guestIntroduction.setOnClickListener(this);
        binding.participationGuide.setOnClickListener(this);
        binding.linSummitMeetList.setOnClickListener(this);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh only redraws from the meetEntity already held; no request is
                // made, and updateViews ends the spinner.
                initData();
            }
        });
    }

    private void initData() {
        // An empty poster id shows the placeholder; otherwise the id is appended to the photo base
        // URL.
        if (TextUtils.isEmpty(meetEntity.getPosterId())) {
            Glide.with(this).load(R.drawable.icon_photo_placeholder).into(binding.ivBg);
        } else {
            Glide.with(this).load(OkHttpUtils.getPhotoUrls + meetEntity.getPosterId()).into(binding.ivBg);
        }
        updateViews();
    }

    private void updateViews() {
        // Status 1 means signed up: the button text then says so, but the button is hidden; any
        // other value shows it as a sign-up-now button.
        binding.tvMeetSignUp.setText(meetEntity.getSignupStatus() == 1 ? "已报名" : "立即报名");
        binding.tvMeetSignUp.setVisibility(meetEntity.getSignupStatus() == 1 ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.name)).setText(meetEntity.getMeetName());
        binding.srl.setRefreshing(false);
    }

    /**
     * Returns true after opening the login screen for a tourist login. Callers must stop on true.
     */
    private boolean checkLogin() {
        if (YueyunClient.getInstance().isTouristLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    /** Member-only entries need sign-up status 1. */
    private boolean checkSignedUp() {
        if (meetEntity.getSignupStatus() != 1) {
            // Any status other than 1 shows a toast asking the user to contact staff and returns
            // false.
            ToastUtils.showMessage("请联系工作人员报名");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_meet_sign_up) {
            // The checks run in order and stop at the first failure: tourist login, meeting
            // already ended, already signed up. Only then is self info requested, and the answer
            // lands in handleSelfInfo.
            if (checkLogin()) {
                return;
            }
            if (meetEntity.getEndTime() < DateUtil.currentTime()) {
                ToastUtils.showMessage("已结束");
                return;
            }
            if (meetEntity.getSignupStatus() == 1) {
                ToastUtils.showMessage("您已报名");
                return;
            }
            presenter.reqBizinSelfBasicInfo();
        } else if (id == R.id.ll_meet_phonebook) {
            // The || short-circuits, so a tourist is sent to login without seeing the sign-up
            // toast.
            if (checkLogin() || !checkSignedUp()) {
                return;
            }
            Intent intent = new Intent(this, MeetPhonebookActivity2.class);
            intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
            intent.putExtra("SUMMIT_NAME", meetEntity.getMeetName());
            startActivity(intent);
        } else if (id == R.id.lin_meeting_info) {
            if (checkLogin() || !checkSignedUp()) {
                return;
            }
            Intent intent = new Intent(this, SpeechMaterialNewActivity.class);
            intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
            startActivity(intent);
        } else if (id == R.id.lin_live_meeting) {
            // The live photo entry is open to anyone, with no login or sign-up check.
            Intent intent = new Intent(this, PhotoLiveActivity.class);
            intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
            startActivity(intent);
        } else if (id == R.id.lin_meeting_sign) {
            // Sign-in checks login first, then the end time, then sign-up status; the self info
            // answer comes back in handleSelfInfoForSignIn.
            if (checkLogin()) {
                return;
            }
            if (meetEntity.getEndTime() < DateUtil.currentTime()) {
                ToastUtils.showMessage("已结束");
                return;
            }
            if (!checkSignedUp()) {
                return;
            }
            presenter.reqBizinSelfBasicInfoForSignIn();
        } else if (id == R.id.agenda) {
            // The agenda, guests and guide entries need no login; each opens the protocol page
            // with a title and the meeting's URL for that page.
            openProtocol("会议议程", meetEntity.getMeetAgendaUrl());
        } else if (id == R.id.guestIntroduction) {
            openProtocol("嘉宾介绍", meetEntity.getMeetGuestsUrl());
        } else if (id == R.id.participation_guide) {
            openProtocol("参会指南", meetEntity.getMeetGuideUr());
        } else if (id == R.id.lin_summit_meet_list) {
            if (checkLogin() || !checkSignedUp()) {
                return;
            }
            Intent intent = new Intent(this, SummitGroupListActivity.class);
            intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
            intent.putExtra("SUMMIT_TITLE", meetEntity.getMeetName());
            startActivity(intent);
        }
    }

    private void openProtocol(String title, String url) {
        Intent intent = new Intent(this, FleetProtocolActivity.class);
        intent.putExtra("protocolTitle", title);
        intent.putExtra("protocolUrl", url);
        startActivity(intent);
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

    @Override
    public void handleSelfInfo(IBizinUserBasic userBasic) {
        // A null user means the personal info is incomplete; the completion screen is opened with
        // this meeting.
        if (userBasic == null) {
            ToastUtils.showMessage("请先完善个人信息.");
            SelfInfoCompleteActivity.actionLuanch(this, meetEntity);
        } else {
            Intent intent = new Intent(this, MeetSignUpActivity.class);
            intent.putExtra("MEET_ENTITY", meetEntity);
            startActivity(intent);
        }
    }

    @Override
    public void handleSelfInfoForSignIn(IBizinUserBasic userBasic) {
        // Unlike the sign-up path, the completion screen is opened here without the meeting.
        if (userBasic == null) {
            ToastUtils.showMessage("请先完善个人信息.");
            startActivity(new Intent(this, SelfInfoCompleteActivity.class));
        } else {
            // The sign status answer comes back in handleSignStatus.
            presenter.reqSignStatus(meetEntity.getMeetId());
        }
    }

    @Override
    public void notifyMeetSignUp(IBizinMeetEntity meetEntity) {
        // Only an event for the meeting shown here applies; the local copy is marked signed up and
        // the button is hidden, without a reload.
        if (this.meetEntity.getMeetId().equals(meetEntity.getMeetId())) {
            this.meetEntity.setSignupStatus(1);
            updateViews();
        }
    }

    @Override
    public void handleSignStatus(boolean signIn) {
        // A user already signed in goes to this meeting's sign record; otherwise scanning needs
        // both camera and storage permission.
        if (signIn) {
            Intent intent = new Intent(this, MyMeetSignActivity.class);
            intent.putExtra("SUMMIT_ID", meetEntity.getMeetId());
            startActivity(intent);
        } else if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)
                && AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openScanner();
        } else {
            // Missing permissions are requested under REQ_CODE_PERMISSION_CAMERA. A rationale
            // dialog is shown when the system asks for one, and the result arrives in
            // onRequestPermissionsResult.
            AndPermission.with(this)
                    .requestCode(REQ_CODE_PERMISSION_CAMERA)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            AndPermission.rationaleDialog(MeetDetailActivity.this, rationale).show();
                        }
                    })
                    .send();
        }
    }

    private void openScanner() {
        Intent intent = new Intent(this, ScannerActivity.class);
        intent.putExtra("source", 1);
        intent.putExtra("entity", meetEntity);
        // The scanner gets the meeting both whole and by id.
        intent.putExtra("meetId", meetEntity.getMeetId());
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for the camera request opens the scanner; a denial is ignored and the
        // screen stays as it is.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                            openScanner();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }
                });
    }
}
