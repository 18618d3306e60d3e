/*
 * Lets the user fill in a personal card form (name, phone, company, role, emails, address) by hand
 * or from OCR of a business-card image, then submits it through the presenter. A card image
 * arrives in two ways: the camera option opens ScanActivityOcr, and any recognised data comes back
 * through LocalReceiver; the gallery option goes through CropperManager, and its crop result is
 * OCR'd here with OcrUtils. Both paths end in updateInfo, which stores the image path and fills
 * the fields. The presenter is only assigned through setPresenter, so initData relies on the
 * presenter constructor in onCreate having called it. On a successful submit the activity returns
 * result 10010 and, when a meet was passed in, opens MeetSignUpActivity.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.ScanCarteInfo;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityCompleteSelfInfoBinding;
import com.elnovio.bzin.uiv2.home.meetsignup.MeetSignUpActivity;
import com.elnovio.bzin.uiv2.ocr.hw.OcrUtils;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jeanboy.cropview.cropper.CropperHandler;
import com.jeanboy.cropview.cropper.CropperManager;
import com.jeanboy.cropview.cropper.CropperParams;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pengke.paper.scanner.scan.ScanActivityOcr;

import java.io.IOException;
import java.util.List;

public class SelfInfoCompleteActivity extends BaseActivity implements SelfInfoCompleteContract.View {

    public static final String TAG = "SignInActivity";

    /**
     * 相机权限请求码
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created when the field is initialised, so the instance registered in initViews is the same
     * one unregistered in onDestroy.
     */
    private LocalReceiver receiver = new LocalReceiver();
    /**
     * The meet passed in by actionLuanch. It is null when the activity is started without the
     * "entity" extra, as SelfSignInfoActivity does; handleEnterCarteInfo then only finishes.
     */
    private IBizinMeetEntity entity;
    private ActivityCompleteSelfInfoBinding binding;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }
    /**
     * Puts the meet under the key "entity", the key onCreate reads back with getParcelableExtra.
     */
    public static void actionLuanch(Context context, IBizinMeetEntity entity) {
        Intent intent = new Intent(context, SelfInfoCompleteActivity.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        binding = ActivityCompleteSelfInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initData, because initData calls presenter.reqSelfInfo2 and the
        // presenter field is filled only through setPresenter.
        new SelfInfoCompletePresenter(this);
        entity = getIntent().getParcelableExtra("entity");
        initViews();
        initData();
    }

    /**
     * picPath is saved even when the OCR info is null, so the image path is still submitted. In
     * that case the fields and the card preview are left unchanged, because the Glide load sits
     * after the null check.
     */
    private void updateInfo(String path, ScanCarteInfo scanCarteInfo) {
        this.picPath = path;

        if (scanCarteInfo == null) {
            return;
        }
        binding.etName.setText(scanCarteInfo.getName());
        binding.tvCellphone.setText(scanCarteInfo.getPhone());
        binding.etCompName.setText(scanCarteInfo.getCompany());
        binding.etPosition.setText(scanCarteInfo.getRole());
        binding.etEmails.setText(scanCarteInfo.getEmails());
        binding.etCompAddr.setText(scanCarteInfo.getAddr());
        Glide.with(getContext()).load(path).into(binding.ivCarte);
    }

    /**
     * Uses startActivity, not startActivityForResult, so scan results can only come back through
     * LocalReceiver.
     */
    private void startOcr() {
        Intent intent = new Intent(getContext(), ScanActivityOcr.class);
        startActivity(intent);

    }

    /**
     * Asks for camera and storage together. The rationale dialog appears when the system reports
     * that an explanation is due, and the outcome arrives in onRequestPermissionsResult.
     */
    private void reqCameraPermission() {
        AndPermission.with(this).requestCode(REQ_CODE_PERMISSION_CAMERA).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                AndPermission.rationaleDialog(getContext(), rationale).show();
            }
        }).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only a grant for REQ_CODE_PERMISSION_CAMERA opens the scanner; a denial leaves the
        // screen as it was.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                    //已获得相机权限
                    startOcr();
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {

            }
        });

    }

    /**
     * The account reply lands in handleSelfInfo. On an error, the presenter calls completeRefresh
     * and showError.
     */
    private void initData() {
        presenter.reqSelfInfo2();
    }

    /**
     * Null until a card image has been saved or received, and it is passed as is to the submit
     * request.
     */
    private String picPath;

    private void initViews() {
        // Unregistered in onDestroy; any local broadcast with this action is routed to updateInfo.
        IntentFilter intentFilter = new IntentFilter("com.broadcasttest.LOCAL_BROADCAST");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String compName = binding.etCompName.getText().toString();
                String userName = binding.etName.getText().toString();

                String userPosition = binding.etPosition.getText().toString();

                String cellphone = binding.tvCellphone.getText().toString();

                String emails = binding.etEmails.getText().toString();

                String compAddr = binding.etCompAddr.getText().toString();

                // The phone format check runs before the empty-field check, so a bad number is
                // reported before any missing field.
                if (!PatternUtil.checkPhoneNumberFormat(cellphone)) {
                    ToastUtils.showMessage("请输入正确的手机号!");
                    return;
                }

                // Company, name, position and phone must be filled; emails, address and the card
                // picture are optional, and picPath may still be null. The progress shown here is
                // closed by completeRefresh when the presenter reports back.
                if (!TextUtils.isEmpty(compName) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPosition) && !TextUtils.isEmpty(cellphone)) {
                    showProgress("录入信息...");
                    // The assist argument is always an empty string from this screen.
                    presenter.reqEnterCarteInfo(compName, userPosition, cellphone, emails, userName, compAddr, "", picPath);
                } else {
                    ToastUtils.showMessage("请上传名片并完善个人信息");
                }


            }
        });

        // CropperManager is a shared instance bound to this activity as handler. Its results reach
        // onCropped through handlerResult in onActivityResult, and onDestroy releases it.
        CropperManager.getInstance().build(new CropperHandler() {

            @Override
            public Activity getActivity() {
                return SelfInfoCompleteActivity.this;
            }

            @Override
            public CropperParams getParams() {
                return new CropperParams(0, 0);
            }

            @Override
            public void onCropped(Uri resultUri) {

                Bitmap bitmap = null;
                try {
                    // Decodes the cropped image, saves it to a file for the upload path, and sends
                    // the same bitmap to OCR. If decoding or saving throws IOException, OCR is
                    // skipped; no progress has been shown yet, because showProgress comes after
                    // the save.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    final String path = ImageConvertUtil.saveBitmap(bitmap);


                    // Both OCR callbacks dismiss this progress, so it cannot stay open after a
                    // reply.
                    showProgress("正在处理");
                    OcrUtils.akskOcrService(SelfInfoCompleteActivity.this, bitmap, new OcrUtils.AkskListener() {
                        @Override
                        public void onSuccess(ScanCarteInfo scanCarteInfo) {
                            updateInfo(path, scanCarteInfo);
                            dismissProgress();
                        }

                        @Override
                        public void onFailed() {
                            ToastUtils.showMessage("识别失败");
                            dismissProgress();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCropFailed(String e) {
                YLog.d("=====onCropFailed===", "=======裁切失败======" + e);

            }

            @Override
            public void onCropCancel() {
                YLog.d("=====onCropFailed===", "=======裁切取消======");

            }
        });
        binding.ivCarte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first label matches R.id.item1 (camera) and the second matches R.id.item2
                // (gallery) in the handler below.
                String[] items = {"拍照", "相册",};
                DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.item1) {
                            Log.d(TAG, "onClick 拍照: ");
                            // Both permissions must already be held to open the scanner directly;
                            // otherwise they are requested, and the scanner opens only after the
                            // grant.
                            if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA) && AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                //已获得相机权限
                                startOcr();
                            } else {
                                reqCameraPermission();
                            }
                        } else if (v.getId() == R.id.item2) {
                            Log.d(TAG, "onClick 相册: ");
                            CropperManager.getInstance().pickFromGallery();
                        }

                    }
                }, items);
                DialogUtil.showYMenuDialog(getContext(), params, true);

            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the cropper so the gallery pick and crop steps can reach
        // onCropped.
        CropperManager.getInstance().handlerResult(requestCode, resultCode, data);
    }


    @Override
    public void showError(int errorCode) {

        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    private SelfInfoCompleteContract.Presenter presenter;

    @Override
    public void setPresenter(SelfInfoCompleteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSelfInfo(IUserBasicBean userBasicBean) {

        // Only the phone field is prefilled from the account; the other fields are left for the
        // user or for OCR to fill.
        binding.tvCellphone.setText(String.valueOf(userBasicBean.getCellPhone()));
    }

    @Override
    public void onDestroy() {
        // Recycled and cleared first; the presenter's callbacks check checkView before touching
        // this view.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        localBroadcastManager.unregisterReceiver(receiver);
        CropperManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public void handleEnterCarteInfo() {
        // 10010 is the result code SelfSignInfoActivity checks, together with request code 10086,
        // before it reloads its card. It is set before finish so the caller receives it.
        setResult(10010);
        finish();
        if (entity != null) {
            Intent intent = new Intent(getContext(), MeetSignUpActivity.class);
            intent.putExtra("MEET_ENTITY", entity);
            startActivity(intent);
        }
    }

    /**
     * Non-static so it can call updateInfo. It reads the image path from "src" and the OCR result
     * from "info"; a broadcast without "info" only updates picPath.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String path = intent.getStringExtra("src");
            ScanCarteInfo carteInfo = intent.getParcelableExtra("info");
            updateInfo(path, carteInfo);


        }
    }
}
