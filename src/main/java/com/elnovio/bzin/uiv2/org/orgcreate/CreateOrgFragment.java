/*
 * Collects a logo, name and subject for a new organisation, checks them, and passes them to the
 * presenter. The logo comes from the gallery or the camera through the PhotoFragment crop flow,
 * which reports back through onCropComplete by setting picPath. The camera route first needs
 * camera and storage permission. The presenter answers through completeRefresh, showError and
 * handleCreateOrg. Leaving the screen with some input entered asks the user to confirm first.
 */
package com.elnovio.bzin.uiv2.org.orgcreate;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.image.photo.PhotoFragment;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.utils.StringCommonUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.List;

public class CreateOrgFragment extends PhotoFragment implements CreateOrgContract.View {

    private static final String TAG = "CreateOrgFragment";
    /**
     * Request code for the system settings dialog, which is shown when a permission has been
     * permanently denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Request code that matches the permission result to the camera flow in permissionListener.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;

    private Unbinder unbinder;
    private CreateOrgContract.Presenter presenter;

    /**
     * Full path of the cropped logo, null until a crop completes. doSend requires it, and
     * onTitleLeftClick treats it as entered input.
     */
    private String picPath;
    private View mRootView;
    @BindView(R.id.org_title)
    EditText mTitle;
    @BindView(R.id.org_subject)
    EditText mContant;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.invite_member)
    RelativeLayout mInviteMember;
    @BindView(R.id.check_org_is_private)
    CheckBox mCheckIsPrivate;

    /**
     * Labels for the menu dialog in onImgClick. They are built in onCreateView because getString
     * needs a fragment that is attached.
     */
    String[] mItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreateView..");
        mRootView = inflater.inflate(R.layout.org_create_yueyun, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // The constructor gets this view, but this fragment's presenter field is only set through
        // setPresenter.
        new CreateOrgPresenter(this);
        mItems = new String[]{
                getString(R.string.get_photo_choose),
                getString(R.string.paizhao)};
        return mRootView;
    }

    @OnClick(R.id.invite_member)
    public void onInviteMemberClick() {
    }

    @OnClick(R.id.frame_org_private)
    public void onPrivateClick() {
        mCheckIsPrivate.setChecked(!mCheckIsPrivate.isChecked());
    }

    /**
     * Checks run in this order: logo, then name, then subject. Each failure shows one alert and
     * returns before the progress indicator appears, so one tap gives at most one message. For
     * example, a subject of "x" passes the empty check but fails the length check, because its
     * length is 1, which is less than 2.
     */
    public void doSend() {
        if (TextUtils.isEmpty(picPath)) {
            showAlertConfirmTip(getResources().getString(R.string.error_tip_input_org_logo), null);
            return;
        }

        // The length check and the upload both use the name with blanks stripped, but the empty
        // check looks at the raw field.
        String title = StringCommonUtil.replaceBlank(mTitle.getText().toString());
        if (StringCommonUtil.isTextEmpte(mTitle)) {
            showAlertConfirmTip(getResources().getString(R.string.error_tip_input_propaganda_title), null);
            return;
        } else if (title.length() < 2) {
            showAlertConfirmTip(getResources().getString(R.string.str_org_name_short),
                    null);
            return;
        }
        // The subject is sent exactly as typed, with no blank stripping, so its two-character
        // minimum counts every character entered.
        String subject = mContant.getText().toString();
        if (StringCommonUtil.isTextEmpte(mContant)) {
            showAlertConfirmTip(getResources().getString(R.string.error_tip_input_org_content), null);
            return;
        } else if (subject.length() < 2) {
            showAlertConfirmTip(getResources().getString(R.string.str_org_subject_short),
                    null);
            return;
        }
        // The progress indicator stays until the presenter calls completeRefresh, which it does on
        // both success and failure.
        showProgress(R.string.pub_wait);

        presenter.doCreateOrg(picPath, title, subject);
    }

    @Override
    protected void onCropComplete() {
        // The crop result is known only by its file name. YFileHelper turns the name into the full
        // path, and that path is used both for the preview and for the upload.
        String newFileName = getCropPicName();
        Log.d(TAG, "onCropComplete: " + newFileName);
        picPath = YFileHelper.getPathByName(newFileName);
        YImageLoader.getInstance().displayImageByPath(picPath
                , mImgLogo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to AndPermission, which then calls onSucceed or onFailed in
        // permissionListener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                takePhotoAndCrop();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only a permanent denial opens the settings dialog. After a plain denial the screen
            // stays as it is, and tapping the camera item asks again.
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
            }
        }
    };

    /**
     * Asks for camera and storage together, the same pair that onImgClick checks, and shows a
     * rationale dialog when the system asks for one.
     */
    private void reqCameraPermission() {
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

    @OnClick(R.id.img_logo)
    public void onImgClick() {
        DialogUtil.showMenuDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    choosePhotoAndCrop();
                }

                if (v.getId() == R.id.item2) {
                    // Goes straight to the camera only if both permissions are already held.
                    // Otherwise it requests them, and the camera opens later from onSucceed.
                    if (AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)
                            && AndPermission.hasPermission(getActivity(), Manifest
                            .permission.WRITE_EXTERNAL_STORAGE)) {
                        takePhotoAndCrop();
                    } else {
                        reqCameraPermission();
                    }
                }
            }
        }, true, mItems);
    }

    /**
     * Back behaves the same as the cancel button; the null view is never read.
     */
    public void onBackPressed() {
        onTitleLeftClick(null);
    }

    public void onTitleLeftClick(View view) {
        // If the name, the subject and the logo are all empty, the screen closes at once. Any one
        // of them being filled brings up the confirmation dialog.
        if (TextUtils.isEmpty(mTitle.getText()) && TextUtils.isEmpty(mContant.getText())
                && TextUtils.isEmpty(picPath)) {
            getActivity().finish();
            return;
        }

        DialogUtil.showTwoButtonDialog(getActivity(), new DialogUtil.DialogParams(null, getString(R.string.exit_create_org),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the confirm button finishes the activity; any other button leaves
                        // the screen open.
                        if (v.getId() == R.id.dialog_sure_btn) {
                            getActivity().finish();
                        }
                    }
                }));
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
    public void setPresenter(CreateOrgContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Setting the field to null after recycle means a second onDestroy call cannot recycle the
        // presenter again.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleCreateOrg() {
        getActivity().finish();
    }
}
