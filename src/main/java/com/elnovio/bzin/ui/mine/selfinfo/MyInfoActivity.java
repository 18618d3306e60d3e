/*
 * Shows the signed-in user's profile (head portrait, nickname, phone number) and lets the user
 * change the nickname or portrait and log out. onCreate binds the views and creates the presenter,
 * which must be handed back through setPresenter before initData requests the profile. User
 * actions call presenter request methods, and the presenter answers through the handle methods,
 * which show tips or refresh the fields from userEntity. Portrait changes go through the photo
 * base class: a photo is chosen or taken, then cropped, then uploaded by its crop name. Camera use
 * is gated by a runtime permission request.
 */
package com.elnovio.bzin.ui.mine.selfinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.LoginHelper;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

@Deprecated
public class MyInfoActivity extends PhotoActivity implements MyInfoActivityContract.View {

    public final static String TAG = MyInfoActivity.class.getSimpleName();

    /**
     * Request code for the system settings dialog that is shown when a permission was denied
     * permanently.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Tags the camera and storage permission request so onSucceed can recognise its result.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_cellphone)
    TextView tvCellphone;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindString(R.string.choose_from_phone)
    String chooseFromPhone;
    @BindString(R.string.take_picture)
    String takePicture;
    @BindString(R.string.des_confirm_exit)
    String desConfirmExit;
    @BindString(R.string.title_my_info)
    String titleMyIndo;
    @BindString(R.string.change_name)
    String changeName;
    @BindString(R.string.change_head_succ)
    String changeHeadSucc;
    @BindString(R.string.change_name_succ)
    String changeNameSucc;
    @BindString(R.string.modify_head_portrait_wait)
    String modifyHeadWait;
    @BindString(R.string.exit_wait)
    String exitWait;
    @BindView(R.id.img_my_head_view)
    HeadView imgMyHeadView;

    /**
     * Assigned only through setPresenter, and set back to null in onDestroy.
     */
    private MyInfoActivityContract.Presenter presenter;
    /**
     * Last profile received; stays null until the first self-info result or a matching change
     * notification arrives.
     */
    private IUserBasicBean userEntity;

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

        // Nothing happens when permissions were denied only this time; the settings dialog appears
        // only when one was denied for good.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(MyInfoActivity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(MyInfoActivity.this, REQUEST_CODE_SETTING)
                        .show();

            }
        }
    };

    @OnClick(R.id.user_nickname_layout)
    public void changNick() {
        DialogUtil.showInputDialog(this, changeName, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog passes the entered text through the clicked view's tag.
                String nick = (String) view.getTag();
                Log.d(TAG, "changNick onClick: " + nick);
                // An empty nickname is ignored silently, with no request and no message.
                if (TextUtils.isEmpty(nick)) {
                    return;
                }
                presenter.reqModifyNick(nick);
            }
        },16);
    }

    public void updatePersonalInfo() {
        // Guards calls made before any profile has arrived.
        if (null == userEntity) {
            Log.e(TAG, "updatePersonalInfo userEntity null ;");
            return;
        }
        // The portrait is loaded by user id.
        imgMyHeadView.displayThumbHead(userEntity.getUserId());
        tvCellphone.setText(userEntity.getCellPhone());
        tvNickName.setText(userEntity.getUserName());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        // The new presenter is not stored here; the presenter field must already have been filled
        // through setPresenter before initData below uses it.
        new MyInfoActivityPresenter(this);
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(titleMyIndo);
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {

    }

    private void initData() {
        presenter.reqSelfInfo();
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MyInfoActivityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.logout)
    public void onLogout() {
        // Confirming shows a progress dialog and requests logout; cancelling only dismisses
        // progress.
        showAlertTip(desConfirmExit, new DialogListener() {
            @Override
            public void onDialogClick(View v) {
                showProgress(exitWait);
                presenter.reqLogout();
            }
        }, new DialogListener() {
            @Override
            public void onDialogClick(View v) {
                dismissProgress();
            }
        }, false);
    }

    @Override
    public void handleLogout() {
        // Runs only after the logout request succeeds, once the presenter has already dismissed
        // the progress dialog.
        LoginHelper.switchAccount(this, false);
    }


    @OnClick(R.id.head_portrait_layout)
    public void onViewClicked(View view) {
        jumpDialog();
    }

    public void jumpDialog() {
        DialogUtil.showFuMenuDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item1 chooses a photo; item2 uses the camera, which needs both camera and
                // external-storage permission, and asks for both when either one is missing.
                if (v.getId() == R.id.item1) {
                    choosePhotoAndCrop();
                } else if (v.getId() == R.id.item2) {
                    if (AndPermission.hasPermission(MyInfoActivity.this, Manifest.permission.CAMERA)
                            && AndPermission.hasPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        takePhotoAndCrop();
                    } else {
                        reqCameraPermission();
                    }
                }
            }
        }, new int[]{}, true, chooseFromPhone,takePicture);
    }

    @Override
    public void onCropPhoto(Intent cropIntent) {
        // Adds a scale extra of 1.0 to the crop request.
        cropIntent.putExtra("scale", 1.0);
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset to null make the presenter recycle at most once, before the
        // base class is torn down.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * 获取裁剪后的头像
     */
    @Override
    protected void onCropComplete() {
        getFileParam();
    }

    @Override
    protected void onChooseCropComplete() {
        getFileParam();
    }

    /**
     * Shared by both crop paths: if no crop name is available, nothing is shown or sent; otherwise
     * a progress dialog stays up until the presenter's callback calls completeRefresh.
     */
    private void getFileParam() {
        String picName = getCropPicName();
        if (TextUtils.isEmpty(picName)) {
            return;
        }
        showProgress(modifyHeadWait);
        presenter.reqModifyHeadView(picName);
    }

    private void reqCameraPermission() {
        // Requests camera and storage together under REQ_CODE_PERMISSION_CAMERA; if a rationale is
        // needed, a dialog explains it first, and the outcome reaches permissionListener through
        // onRequestPermissionsResult.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 这里使用一个Dialog展示没有该权限的危害，这样用户就知道为什么要给这个权限了。
                        AndPermission.rationaleDialog(MyInfoActivity.this, rationale).show();
                    }
                })
                .send();
    }


    /**
     * Request Permission result callback.
     *
     * @param requestCode  permission requestCode.
     * @param permissions  permission string arrays.
     * @param grantResults grant result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 转发
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }


    @Override
    public void handleModifyHeadView() {
        showTip(changeHeadSucc);
    }

    @Override
    public void handleSelfInfo(IUserBasicBean user) {
        // Stores the bean first because updatePersonalInfo reads only userEntity.
        userEntity = user;
        updatePersonalInfo();
    }

    @Override
    public void handleUserChanged(UserChangedBean userChangedBean) {
        List<IUserBasicBean> userBasicBeans = userChangedBean.getChangedBeans();
        // A notification without a list of changed beans is ignored.
        if (null == userBasicBeans) {
            return;
        }

        // Only the first bean whose id equals the signed-in user's id replaces the profile; the
        // remaining beans are skipped.
        for (IUserBasicBean user : userBasicBeans) {
            if (user.getUserId() == presenter.getSelfId()) {
                userEntity = user;
                updatePersonalInfo();
                return;
            }
        }

    }

    @Override
    public void handleModifyNick() {
        showTip(changeNameSucc);
    }

}
