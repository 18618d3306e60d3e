/*
 * Shows the signed-in user's own profile (name, position, company and head portrait) with a menu
 * of links, and lets the user replace the head portrait. On view creation it builds a
 * MyselfPresenter and then asks it for self info, which comes back through handleSelfInfo. Tapping
 * the portrait opens a camera or album menu, and the camera path checks or requests permissions
 * first. When the base class finishes cropping, the cropped file goes to the presenter, and a
 * progress dialog stays up until completeRefresh. onDestroyView releases the presenter and the
 * view bindings.
 */
package com.elnovio.bzin.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.baselib.image.photo.PhotoFragment;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListActivity;
import com.elnovio.bzin.ui.carte.MyCarteQrCodeActivity;
import com.elnovio.bzin.ui.mine.settings.SettingsActivity;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteV2Activity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

/**
 * 我的界面
 */
@Deprecated
public class MyselfFragment extends PhotoFragment implements MyselfContract.View {

    public static final String TAG = "MySelfFragment";
    /**
     * Request code for the joint camera and storage permission request; onSucceed starts the
     * camera only when this code comes back.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    /**
     * Passed to the settings dialog that is shown when a permission has been permanently denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_comp_position)
    TextView tvCompPosition;
    @BindView(R.id.tv_comp)
    TextView tvComp;

    /**
     * Progress message shown while the cropped portrait uploads.
     */
    @BindString(R.string.modify_head_portrait_wait)
    String headWait;
    private Unbinder unbinder;
    private MyselfContract.Presenter presenter;
    /**
     * Last non-null profile passed to handleSelfInfo.
     */
    private FriendCarteEntity basicBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_myself, container, false);
        unbinder = ButterKnife.bind(this, root);
        // the presenter hands itself back through setPresenter
        new MyselfPresenter(this);
        // initData calls through presenter, and that field is set only in setPresenter, so this
        // call must follow the presenter's construction or it would dereference null.
        initData();
        return root;
    }

    @OnClick(R.id.head_view)
    public void onHeadViewClick() {
        jumpDialog();
    }

    private void jumpDialog() {
        // The click handler tells the two menu entries apart by view id: item1 is the camera and
        // item2 is the album.
        String[] items = {"拍照", "相册"};
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
                    // The camera path needs both camera and external-storage write permission. If
                    // either one is missing, both are requested together, and the photo starts
                    // from the permission callback instead.
                    if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA) && AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
        DialogUtil.showYMenuDialog(getContext(), params, true);
    }

    /**
     * Base-class hook that runs after a crop finishes; it hands the result on to getFileParam for
     * upload.
     */
    @Override
    protected void onCropComplete() {
        getFileParam();
    }

    private void getFileParam() {
        String cropPicName = getCropPicName();
        // A null or empty crop name means there is nothing to upload, so no progress dialog
        // appears and the presenter is not called.
        if (TextUtils.isEmpty(cropPicName)) {
            return;
        }
        // The dialog stays up until the presenter calls completeRefresh, which it does after both
        // upload success and failure.
        showProgress(headWait);
        presenter.reqModifyHeadView(cropPicName);
    }

    /**
     * Called by the presenter on upload success, just before completeRefresh dismisses the
     * progress dialog.
     */
    @Override
    public void handleModifyHeadView() {
        showTip("头像修改成功");
    }

    @Override
    public void onCropPhoto(Intent intent) {
        // Adds a scale extra of 1.0 to the crop intent that the base class prepares.
        intent.putExtra("scale", 1.0);
    }

    /**
     * Receives the results that AndPermission.onRequestPermissionsResult parses out of the system
     * callback.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                takePhotoAndCrop();
            }
        }

        // If none of the denied permissions is permanently denied, nothing happens, and the user
        // can tap the camera item again to be asked again.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
            }
        }
    };

    /**
     * Requests camera and storage together under REQ_CODE_PERMISSION_CAMERA. The rationale
     * listener shows a dialog when the system says an explanation is due, and the outcome arrives
     * through onRequestPermissionsResult.
     */
    private void reqCameraPermission() {
        // 申请权限。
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 只需要调用这一句，傳給AndPermission解析
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * Requests a fresh copy of the user's own profile; it runs at start-up and whenever a change
     * notice names the current user.
     */
    private void initData() {
        presenter.reqSelfInfo();
    }

    @Override
    public void onDestroyView() {
        // The field is cleared after recycle, so a second pass through here skips the presenter.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // ButterKnife's unbind clears the bound view fields, so they must not be used after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * One handler serves all the menu rows and dispatches by view id.
     */
    @OnClick({R.id.ll_my_carte, R.id.ll_self_carte_qrcode, R.id.ll_busi_circle, R.id.ll_settings, R.id.ll_privacy_agreement,R.id.kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_carte:
                //我的名片
                startActivity(new Intent(getContext(), MyCarteV2Activity.class));
                break;
            case R.id.ll_self_carte_qrcode:
                //我的名片二维码
                if (YueyunClient.getInstance().isTouristLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), MyCarteQrCodeActivity.class));
                break;
            case R.id.ll_busi_circle:
                // Opens the shared-posts list for the user's own id, taken from the client
                // singleton.
                ShareListActivity.actionLunch(getContext(), YueyunClient.getInstance().getSelfId());
                break;
            case R.id.ll_settings:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.kefu:
                // Asks for confirmation before dialing, with only a confirm listener and null for
                // the second. ACTION_DIAL just fills the number into the dialer and does not place
                // the call.
                showAlertTip("拨打客服电话400-000-0000", new DialogListener() {
                    @Override
                    public void onDialogClick(View view) {
                        Intent it = new Intent(Intent.ACTION_DIAL);
                        it.setData(Uri.parse("tel:" + "400-000-0000"));
                        startActivity(it);
                    }
                }, null);
                break;
            case R.id.ll_privacy_agreement:
                Intent intent = new Intent(getActivity(), FleetProtocolActivity.class);
                // These two extras carry the title and the page address to the protocol screen.
                intent.putExtra("protocolTitle", "隐私协议");
                intent.putExtra("protocolUrl", "https://www.privacy-host.example/privacy.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleSelfInfo(FriendCarteEntity basicBean) {
        // A null profile is ignored, which leaves the previous texts and basicBean as they were.
        if (basicBean == null) {
            return;
        }
        this.basicBean = basicBean;
        tvMyName.setText(basicBean.getUserName());
        tvCompPosition.setText(basicBean.getPosition());
        tvComp.setText(basicBean.getCompanyName());
        // The portrait is loaded by user id, not from an image path in the bean.
        headView.displayThumbHead(basicBean.getUserId());
    }

    @Override
    public void handleUserChanged(UserChangedBean bean) {
        // Refreshes at most once per notice: as soon as any changed entry has the current user's
        // id, it re-requests and stops scanning. Changes that concern only other users are
        // ignored.
        for (IUserBasicBean userBean : bean.getChangedBeans()) {
            if (userBean.getUserId() == YueyunClient.getInstance().getSelfId()) {
                initData();
                break;
            }
        }
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Dismisses the progress dialog that getFileParam opened; the presenter calls this after
        // each upload result.
        dismissProgress();
    }

    @Override
    public void setPresenter(MyselfContract.Presenter presenter) {
        // The only place the presenter field is set, and initData depends on it.
        this.presenter = presenter;
    }
}
