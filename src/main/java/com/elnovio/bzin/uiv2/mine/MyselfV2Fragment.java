/*
 * Renders the profile tab: a head image, the user's name and position, and entries that open other
 * screens. Most entries first call checkTouristLogin, which sends a tourist to the login screen
 * and stops the click. initData fills the header on creation and again when handleUserChanged
 * finds the user's own id; handleSelfInfo fills it from the presenter, and both fall back to
 * reqSelfInfo2 for the name. A new head image goes from the base photo crop through onCropComplete
 * to presenter.reqModifyHeadView, with camera permission handled through AndPermission and
 * permissionListener. onDestroyView recycles the presenter and unbinds the views.
 */
package com.elnovio.bzin.uiv2.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListActivity;
import com.elnovio.bzin.ui.carte.MyCarteQrCodeActivity;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.bzin.ui.mine.selfinfo2.SelfInfoActivity2;
import com.elnovio.bzin.ui.mine.settings.SettingsActivity;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.uiv2.carte.cardpackage.MyCardPkgActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteV2Activity;
import com.elnovio.bzin.uiv2.mine.bizinauthentication.BizinAuthenticationActivity;
import com.elnovio.bzin.uiv2.mine.mycollection.MyCollectionActivity;
import com.elnovio.bzin.uiv2.mine.mysubedorg.MySubedOrgActivity;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.MyMeetListActivity;
import com.elnovio.bzin.uiv2.org.leavemsg.MyLeaveMsgActivity;
import com.elnovio.bzin.uiv2.org.orgcreate.CreateOrgActivity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class MyselfV2Fragment extends PhotoFragment implements MyselfV2Contract.View {

    public static final String TAG = MyselfV2Fragment.class.getSimpleName();

    /**
     * Filled only through setPresenter and released in onDestroyView; getFileParam calls through
     * it.
     */
    private MyselfV2Contract.Presenter presenter;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_comp)
    TextView tvComp;
    @BindView(R.id.tv_comp_position)
    TextView tvCompPosition;
    /**
     * A spacer that is moved down by the status bar height in onCreateView; the parameter of
     * onViewClicked has the same name and hides this field there.
     */
    @BindView(R.id.view)
    View view;
    @BindString(R.string.modify_head_portrait_wait)
    String headWait;

    /**
     * Request code passed to the settings dialog shown when a permission has been denied for good.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Pairs the camera permission request with its result in permissionListener.onSucceed.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_myself_v2, container, false);
        // Binding must come first, because headView, tvMyName and view are all read below.
        unbinder = ButterKnife.bind(this, root);
        new MyselfV2Presenter(this);
        // The cast needs the spacer's parent to supply margin layout params; setting the params
        // back makes the new top margin take effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = UIUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
        initData();
        return root;
    }

    @OnClick(R.id.tv_my_leave_msg)
    public void onMyLeaveMsgClick(){
        if (checkTouristLogin()) {
            return;
        }
        MyLeaveMsgActivity.actionLaunch(getActivity());
    }

    @OnClick(R.id.tv_my_org)
    public void onMyOrgClick(){
        if (checkTouristLogin()) {
            return;
        }
        CreateOrgActivity.actionLuanch(getActivity());
    }

    @OnClick(R.id.tv_my_card_pkg)
    public void onMyCardPkgClick(){
        if (checkTouristLogin()) {
            return;
        }
        MyCardPkgActivity.actionLaunch(getActivity());
    }

    @OnClick(R.id.tv_my_collection)
    public void onMyCollectionClick(){
        if (checkTouristLogin()) {
            return;
        }
        // The second argument selects the list: 0 from the collection entry here, 1 from the
        // praise entry below.
        MyCollectionActivity.actionLuanch(getActivity(), 0);
    }

    @OnClick(R.id.tv_my_praise)
    public void onMyPraiseClick(){
        if (checkTouristLogin()) {
            return;
        }
        MyCollectionActivity.actionLuanch(getActivity(), 1);
    }

    @OnClick(R.id.tv_my_name)
    public void onMyInfoClick(){
        if (checkTouristLogin()) {
            return;
        }
        startActivity(new Intent(getContext(), SelfInfoActivity2.class));
    }

    @OnClick(R.id.tv_my_meet_list)
    public void onMyMeetListClick() {
        if (checkTouristLogin()) {
            return;
        }
        startActivity(new Intent(getContext(), MyMeetListActivity.class));
    }

    /**
     * Unlike the other entries, this one opens without the tourist check.
     */
    @OnClick(R.id.tv_bizin_auth)
    public void onBizinAuthClick(){
        startActivity(new Intent(getContext(), BizinAuthenticationActivity.class));
    }

    /**
     * For a tourist session, starts LoginActivity and returns true, so the caller returns without
     * opening its own screen; otherwise starts nothing and returns false.
     */
    private boolean checkTouristLogin(){
        if (YueyunClient.getInstance().isTouristLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return true;
        }
        return false;
    }

    private void jumpDialog() {

        String[] items = {"拍照", "相册"};
        final DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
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
     * PhotoFragment hook for a finished crop; getFileParam reads the crop result through
     * getCropPicName.
     */
    @Override
    protected void onCropComplete() {
        getFileParam();
    }

    private void getFileParam() {
        String headFilePath = getCropPicName();
        // An empty or null path stops here, with no progress dialog and no request.
        if (TextUtils.isEmpty(headFilePath)) {
            return;
        }
        // The wait message is shown before the upload starts; completeRefresh dismisses it.
        showProgress(headWait);
        presenter.reqModifyHeadView(headFilePath);
    }

    @Override
    public void handleModifyHeadView() {
        showTip("头像修改成功");
    }

    @Override
    public void onCropPhoto(Intent intent) {
        // Adds a double extra named scale with value 1.0 to the crop intent.
        intent.putExtra("scale", 1.0);
    }

    private void reqCameraPermission() {
        // Asks for camera and external storage write together under REQ_CODE_PERMISSION_CAMERA;
        // when the system asks for a rationale, AndPermission's rationale dialog is shown.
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
        // Every result is passed to AndPermission, which reports to permissionListener with the
        // same request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 请求码(REQ_CODE_PERMISSION_CAMERA)和打开照相机匹配时才执行。
            if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                takePhotoAndCrop();
            }
        }

        // When the denial is not permanent, nothing is shown and no retry is made.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。

            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
            }
        }
    };

    private void initData() {
        // The head lookup for the signed-in id runs before the tourist check, so it happens for
        // tourists too.
        headView.displayThumbHead(YueyunClient.getInstance().getSelfId());
        Drawable rightDrawable = getResources().getDrawable(
                R.drawable.icon_self_right);
        // setCompoundDrawables draws a drawable only inside its bounds, so the bounds are set to
        // its minimum size first; without them the arrow would not show.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        //设置到控件中
        tvMyName.setCompoundDrawables(null, null, rightDrawable, null);
        // Tourists get the two placeholder texts and no network request.
        if (YueyunClient.getInstance().isTouristLogin()) {
            tvMyName.setText("登录/注册");
            tvComp.setText("登录更精彩");
            return;
        }
        // Only the user name comes from this reply; the company line always shows the
        // complete-your-profile prompt.
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean basicBean) {
                // onDestroyView unbinds and clears the bound fields, so a reply that arrives after
                // the view is gone stops here.
                if (tvMyName == null) {
                    return;
                }
                tvMyName.setText(basicBean.getUserName());
                tvComp.setText("完善资料");
            }

            @Override
            public void callbackErr(int errCode) {

            }
        });
    }

    /**
     * One handler for eight ids; tv_my_name is also bound to onMyInfoClick, which does that work,
     * so its case here only breaks.
     */
    @OnClick({R.id.tv_my_name, R.id.ll_self_carte_qrcode, R.id.tv_gz, R.id.ll_my_carte, R.id.ll_settings, R.id.kefu, R.id.ll_privacy_agreement,R.id.ll_busi_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_name:
                break;
            case R.id.ll_self_carte_qrcode:
                if (checkTouristLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), MyCarteQrCodeActivity.class));
                break;
            case R.id.ll_busi_circle:
                if (checkTouristLogin()) {
                    return;
                }
                ShareListActivity.actionLunch(getContext(), YueyunClient.getInstance().getSelfId());
                break;
            case R.id.tv_gz:
                if (checkTouristLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), MySubedOrgActivity.class));
                break;
            case R.id.ll_my_carte:
                if (checkTouristLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), MyCarteV2Activity.class));
                break;
            case R.id.ll_settings:
                if (checkTouristLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.kefu:
                // The dialer opens only after the user confirms the alert; ACTION_DIAL fills in
                // the number without placing the call, so no call permission is needed.
                DialogListener dialogListener = new DialogListener() {
                    @Override
                    public void onDialogClick(View v) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:4000-000-000"));
                        startActivity(dialIntent);
                    }
                };
                showAlertTip("拨打客服电话4000-000-000", dialogListener, null);
                break;
            case R.id.ll_privacy_agreement:
                // The protocol screen gets its title and page address through the protocolTitle
                // and protocolUrl extras.
                Intent intent = new Intent(getActivity(), FleetProtocolActivity.class);
                intent.putExtra("protocolTitle", "隐私协议");
                intent.putExtra("protocolUrl", "https://www.company.example/privacy.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Repeats initData's header setup, then uses the presenter's data when there is any. A null
     * userBasic falls back to reqSelfInfo2. An empty position shows the prompt instead, so a user
     * whose position is "" sees the prompt on the company line.
     */
    @Override
    public void handleSelfInfo(IBizinUserBasic userBasic) {
        headView.displayThumbHead(YueyunClient.getInstance().getSelfId());
        Drawable rightDrawable = getResources().getDrawable(
                R.drawable.icon_self_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        //设置到控件中
        tvMyName.setCompoundDrawables(null, null, rightDrawable, null);
        if (YueyunClient.getInstance().isTouristLogin()) {
            tvMyName.setText("登录/注册");
            tvComp.setText("登录更精彩");
            return;
        } else if (userBasic == null) {
            YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
                @Override
                public void callbackSucc(IUserBasicBean basicBean) {
                    if (tvMyName == null) {
                        return;
                    }
                    tvMyName.setText(basicBean.getUserName());
                    tvComp.setText("完善资料");
                }

                @Override
                public void callbackErr(int errCode) {

                }
            });
            return;
        }
        tvMyName.setText(userBasic.getName());
        tvComp.setText(TextUtils.isEmpty(userBasic.getPosition()) ? "完善资料" : userBasic.getPosition());
    }

    @Override
    public void handleUserChanged(UserChangedBean userChangedBean) {
        // Re-runs initData at most once per batch, on the first changed user whose id equals the
        // signed-in id; changes to other users are ignored.
        for (IUserBasicBean basicBean : userChangedBean.getChangedBeans()) {
            if (basicBean.getUserId() == YueyunClient.getInstance().getSelfId()) {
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
        // Dismisses the progress dialog, such as the one getFileParam shows during the upload.
        dismissProgress();
    }

    @Override
    public void setPresenter(MyselfV2Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and nulled before the views are unbound, and both happen
        // before super.onDestroyView; a pending reqSelfInfo2 reply is stopped by its tvMyName null
        // check instead.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

}
