/*
 * Shows and edits the signed-in user's profile: name, gender, phone, signature and head portrait.
 * On creation it loads basic info, then loads extra info once basic info arrives, and it fills the
 * views only after both are held; a user-changed push reruns the same chain. Name and signature
 * edits open separate activities, and gender is picked from a two-item menu. A new portrait goes
 * through PhotoActivity's camera or album crop flow and is then uploaded behind a progress dialog.
 * The camera first needs camera and storage permissions, requested through AndPermission, and
 * capture resumes when they are granted.
 */
package com.elnovio.bzin.ui.mine.selfinfo2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.image.photo.PhotoActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.mine.selfinfo2.nickmodify.ModifyNickActivity;
import com.elnovio.bzin.ui.mine.selfinfo2.singaturemodify.ModifySignatureActivity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class SelfInfoActivity2 extends PhotoActivity implements SelfInfo2Contract.View {

    private static final String TAG = "SelfInfoActivity2";
    /**
     * Tags the camera-plus-storage request; permissionListener starts capture only for results
     * carrying this code.
     */
    private final static int REQ_CODE_PERMISSION_CAMERA = 1002;
    private final static int REQUEST_CODE_SETTING = 300;//启动app的设置

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_cellphone)
    TextView tvCellphone;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.head_view)
    HeadView headView;

    @BindString(R.string.modify_head_portrait_wait)
    String headWait;

    /**
     * Assigned only through setPresenter and cleared in onDestroy.
     */
    private SelfInfo2Contract.Presenter presenter;
    /**
     * Both halves of the profile are cached here; updateViews reads both, and it runs only from
     * handleSelfExtraInfo, after handleSelfInfo has stored basicInfo.
     */
    private IUserBasicBean basicInfo;
    private UserExtraBean extraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info2);

        ButterKnife.bind(this);
        // The instance is not kept here; presenter is set only through setPresenter, which must
        // have happened before initData dereferences it.
        new SelfInfo2Presenter(this);
        initTitle();
        initViews();
        initData();
    }

    @OnClick(R.id.head_view_click)
    public void onHeadViewClick() {
        jumpDialog();
    }

    @Override
    protected void onChooseCropComplete() {
        getFileParam();
    }

    private void getFileParam() {
        // An empty crop path returns before the progress dialog is shown, so no dialog is left
        // open; otherwise the dialog stays up until completeRefresh.
        String headPath = getCropPicName();
        if (TextUtils.isEmpty(headPath)) {
            return;
        }
        showProgress(headWait);
        presenter.reqModifyHeadView(headPath);
    }


    private void jumpDialog() {
        String[] items = new String[]{"拍照", "相册"};
        DialogUtil.DialogParams options = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {//拍照
                    Log.d(TAG, "onClick 拍照: ");
                    // Only the camera item checks permissions: when both are already granted,
                    // capture starts at once; otherwise they are requested and capture resumes
                    // from permissionListener.
                    if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA) &&
                            AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        takePhotoAndCrop();
                    } else {
                        reqCameraPermission();
                    }

                } else if (v.getId() == R.id.item2) {
                    Log.d(TAG, "onClick 相册: ");
                    choosePhotoAndCrop();
                }
            }
        }, items);
        DialogUtil.showYMenuDialog(getContext(), options, true);
    }

    private void reqCameraPermission() {
        // Asks for both permissions together under REQ_CODE_PERMISSION_CAMERA and shows
        // AndPermission's rationale dialog when a rationale is requested.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }


    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == REQ_CODE_PERMISSION_CAMERA) {

                takePhotoAndCrop();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A plain denial does nothing; the settings dialog, started with REQUEST_CODE_SETTING,
            // appears only when AndPermission reports a permission as always denied.
            if (AndPermission.hasAlwaysDeniedPermission(SelfInfoActivity2.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(SelfInfoActivity2.this, REQUEST_CODE_SETTING)
                        .show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to AndPermission, which calls permissionListener's onSucceed or
        // onFailed with the original request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }


    @OnClick(R.id.ll_user_name)
    public void onUserNameClick() {
        startActivity(new Intent(this, ModifyNickActivity.class));
    }

    @OnClick(R.id.ll_gender)
    public void onGenderClick() {
        String[] items = new String[]{"男", "女"};
        DialogUtil.showMenuDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item1 maps to MALE and item2 to FEMALE, in the order of the items array; the
                // shown gender changes only on a later reload through initData.
                switch (v.getId()) {
                    case R.id.item1:
                        reqSetUserGender(IUserExtraBean.GenderEnum.MALE);
                        break;
                    case R.id.item2:
                        reqSetUserGender(IUserExtraBean.GenderEnum.FEMALE);
                        break;
                }
            }
        }, true, items);
    }

    private void reqSetUserGender(IUserExtraBean.GenderEnum genderEnum) {
        presenter.reqModifySex2(genderEnum);
    }


    @OnClick(R.id.ll_signature)
    public void onSignatureClick() {
        startActivity(new Intent(this, ModifySignatureActivity.class));
    }

    private void initViews() {

    }


    private void initData() {
        // Starts the two-step load; it runs again on every user-changed push.
        presenter.reqSelfInfo2();
    }

    @Override
    public void handleSelfInfo(IUserBasicBean iUserBasicBean) {
        this.basicInfo = iUserBasicBean;
        // Extra info is requested only after basic info arrives, so basicInfo is already set when
        // updateViews runs.
        presenter.reqSelfExtraInfo2();
    }

    @Override
    public void handleSelfExtraInfo(UserExtraBean extraInfo) {
        this.extraInfo = extraInfo;
        updateViews();
    }

    @Override
    public void handleModifyGender() {
        ToastUtils.showMessage("修改成功");
    }

    @Override
    public void handleUserChanged(UserChangedBean userChangedBean) {
        initData();
    }

    private void updateViews() {
        // The thumbnail is looked up by the client's self id, not read from the loaded beans.
        headView.displayThumbHead(YueyunClient.getInstance().getSelfId());
        tvUserName.setText(basicInfo.getUserName());
        // A null or NONE gender shows empty text; MALE shows 男 and any other value shows 女.
        if (extraInfo.getGender() == null || extraInfo.getGender() == IUserExtraBean.GenderEnum.NONE) {
            tvGender.setText(null);
        } else {
            tvGender.setText(extraInfo.getGender() == IUserExtraBean.GenderEnum.MALE ? "男" : "女");
        }
        tvCellphone.setText(basicInfo.getCellPhone());
        tvSignature.setText(extraInfo.getSignature());
    }

    @Override
    public void handleModifyHeadView() {
        showTip("头像修改成功");
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("编辑资料");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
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
        // Closes the dialog opened in getFileParam; the presenter calls this after both a
        // successful and a failed portrait upload.
        dismissProgress();
    }

    @Override
    public void setPresenter(SelfInfo2Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Recycled before super.onDestroy; the null check skips recycling when setPresenter was
        // never called.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
