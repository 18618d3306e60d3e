/*
 * Screen for editing the user's own business card: it fills a form from a card passed in the
 * intent, shows either a live card preview or the stored card image, and lets the user refill the
 * form from a scanned or gallery image read by OCR. Scan results arrive through three routes: the
 * crop callback (gallery, then OCR), a local broadcast, or the presenter's self-info callback for
 * the phone. Every edit field has a text watcher (wired by ButterKnife.bind) that mirrors the text
 * into carteViewHolder, so programmatic setText calls also update the preview. Saving validates
 * the form and hands it to the presenter, whose handleEnterCarteInfo callback closes the screen.
 */
package com.elnovio.bzin.uiv2.carte.mycarte;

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
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.ScanCarteInfo;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityMyCarteEditLayoutBinding;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.MyCarteEditContract;
import com.elnovio.bzin.uiv2.carte.mycarte.presenter.MyCarteEditPresenter;
import com.elnovio.bzin.uiv2.ocr.hw.OcrUtils;
import com.elnovio.bzin.util.CarteScanModel;
import com.elnovio.bzin.util.ImageConvertUtil;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.gyf.immersionbar.ImmersionBar;
import com.jeanboy.cropview.cropper.CropperHandler;
import com.jeanboy.cropview.cropper.CropperManager;
import com.jeanboy.cropview.cropper.CropperParams;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pengke.paper.scanner.scan.ScanActivityOcr;

import java.io.IOException;
import java.util.List;

/**
 * 我的名片
 */

public class MyCarteEditActivity extends BaseActivity implements MyCarteEditContract.View,
        View.OnClickListener {
    public static final String TAG = MyCarteEditActivity.class.getSimpleName();

    /**
     * Assigned only through setPresenter; onDestroy recycles it and sets it back to null.
     */
    private MyCarteEditContract.Presenter presenter;
    /**
     * Sent to the save request as 1 when true and 0 when false; it follows the switch in initView
     * and starts as true.
     */
    private boolean notify = true;
    /**
     * Intent extra key under which the caller passes the card being edited as a Parcelable.
     */
    public static final String CARTE_INFO = "CARTE_INFO";

    /**
     * Card being edited; the save handler reads its BusiCard1 and CarId, so the screen expects to
     * be started with CARTE_INFO set.
     */
    private IBizinUserBasic carteEntity;
    /**
     * Built only when carteEntity is present; the on*Changed text callbacks write into it.
     */
    private CarteViewHolderReady carteViewHolder;
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    /**
     * Path or URL of the most recently scanned card image, passed to the presenter on save; it
     * stays null until a scan or crop result arrives.
     */
    private String picPath;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Registered in initView and unregistered in onDestroy, so both calls always pair up for one
     * activity instance.
     */
    private LocalReceiver receiver = new LocalReceiver();
    ActivityMyCarteEditLayoutBinding binding;

    /**
     * Releases the presenter, the broadcast receiver and the shared CropperManager singleton
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        // Copies to a local so the null check and the recycle call act on the same reference.
        MyCarteEditContract.Presenter pre = presenter;
        if (null != pre) {
            pre.recycle();
            presenter = null;
        }
        localBroadcastManager.unregisterReceiver(receiver);
        // CropperManager is a singleton holding this activity as its handler, so it is torn down
        // here along with the screen.
        CropperManager.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCarteEditLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binding must follow setContentView: the binding class looks up the edit fields from the
        // window's decor view and attaches their text watchers.
        ButterKnife.bind(this);

        initTitle();
        new MyCarteEditPresenter(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Must run before initView, which reads carteEntity to decide what to show.
        getIntentData();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f).init();
    }

    private void getIntentData() {
        carteEntity = getIntent().getParcelableExtra(CARTE_INFO);
    }

    private void initView() {
        // The receiver only sees broadcasts sent through LocalBroadcastManager with exactly this
        // action string.
        IntentFilter intentFilter = new IntentFilter("com.broadcasttest.LOCAL_BROADCAST");
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        binding.ivQuickRead.setOnClickListener(this);

        // Registers this activity as the crop handler; results reach onCropped only because
        // onActivityResult forwards them to CropperManager.
        CropperManager.getInstance().build(new CropperHandler() {
            @Override
            public Activity getActivity() {
                return MyCarteEditActivity.this;
            }

            @Override
            public CropperParams getParams() {
                return new CropperParams(0, 0);
            }

            @Override
            public void onCropped(Uri uri) {
                try {
                    // Loads the cropped image, saves it to a local file and sends the bitmap to
                    // OCR; the saved path becomes picPath once recognition succeeds.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    final String s = ImageConvertUtil.saveBitmap(bitmap);
                    // The dialog is shown only after loading and saving succeed, so an IOException
                    // from either leaves no dialog open.
                    showProgress("正在处理");
                    OcrUtils.akskOcrService(MyCarteEditActivity.this, bitmap, new OcrUtils.AkskListener() {
                        @Override
                        public void onSuccess(ScanCarteInfo entity) {
                            updateInfo(s, entity);
                            dismissProgress();
                        }

                        @Override
                        public void onFailed() {
                            ToastUtils.showMessage("识别失败");
                            dismissProgress();
                        }
                    });
                } catch (IOException e) {
                    // An image that fails to load or save is only logged; the form stays
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onCropCancel() {
                YLog.d("=====onCropFailed===", "=======裁切取消======");
            }

            @Override
            public void onCropFailed(String error) {
                YLog.d("=====onCropFailed===", "=======裁切失败======" + error);
            }
        });

        if (null != carteEntity) {
            // Created before the setText calls below, because each setText fires a text watcher
            // that calls carteViewHolder.
            carteViewHolder = new CarteViewHolderReady(this);
            carteViewHolder.updateView(carteEntity);
            carteViewHolder.updatePhone(String.valueOf(carteEntity.getCellphone()));


            // With no stored card image, the generated card view is shown in scrollLin; otherwise
            // the image at OkHttpUtils.getPhotoUrls plus BusiCard1 is shown in ivVip and scrollLin
            // is cleared and hidden.
            if (TextUtils.isEmpty(carteEntity.getBusiCard1())) {
                binding.scrollLin.removeAllViews();
                binding.scrollLin.addView(carteViewHolder.getView());
                binding.ivVip.setVisibility(View.GONE);
                binding.scrollLin.setVisibility(View.VISIBLE);
            } else {
                binding.ivVip.setVisibility(View.VISIBLE);
                binding.scrollLin.setVisibility(View.GONE);
                binding.scrollLin.removeAllViews();
                String imgUrl = OkHttpUtils.getPhotoUrls + carteEntity.getBusiCard1();
                Glide.with(this).load(imgUrl).into(binding.ivVip);
            }

            binding.etName.setText(carteEntity.getName());
            // Places the cursor after the last character of the name, for example at position 4
            // for a four-letter name.
            binding.etName.setSelection(carteEntity.getName().length());
            binding.etAddr.setText(carteEntity.getCompAddr());
            binding.etCompanyName.setText(carteEntity.getCompany());
            binding.etEmails.setText(carteEntity.getEmail());
            binding.tvPhone.setText(String.valueOf(carteEntity.getCellphone()));
            binding.etJob.setText(carteEntity.getPosition());
            // The quick-read thumbnail uses the same remote image when one exists, otherwise the
            // default quick_read drawable.
            if (!TextUtils.isEmpty(carteEntity.getBusiCard1())) {
                String imgUrl = OkHttpUtils.getPhotoUrls + carteEntity.getBusiCard1();
                Glide.with(this).load(imgUrl).into(binding.ivQuickRead);
            } else {
                binding.ivQuickRead.setImageResource(R.drawable.quick_read);
            }

            // The switch listener is attached only in this branch, so without a card notify keeps
            // its default of true.
            binding.sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    notify = b;
                }
            });
        }
    }

    /**
     * Receives scan results broadcast locally, with the image location in the extra "src" and the
     * parsed card in "info".
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("src");
            ScanCarteInfo totalResult = intent.getParcelableExtra("info");

            updateInfo(name, totalResult);
        }
    }

    /**
     * Applies one scan result to the form; each setText also updates the preview card through the
     * text watchers.
     */
    private void updateInfo(String name, ScanCarteInfo scanCarteInfo) {
        // picPath is updated even when the card info is null, so an image arriving without parsed
        // data still replaces the saved path.
        picPath = name;

        if (null == scanCarteInfo) {
            return;
        }
        binding.etName.setText(scanCarteInfo.getName());
        binding.tvPhone.setText(scanCarteInfo.getPhone());
        binding.etCompanyName.setText(scanCarteInfo.getCompany());
        binding.etJob.setText(scanCarteInfo.getRole());
        binding.etEmails.setText(scanCarteInfo.getEmails());
        binding.etAddr.setText(scanCarteInfo.getAddr());

        // Shows the scanned image in the quick-read slot; name may be a local file path or a URL,
        // both of which Glide can load.
        Glide.with(this).load(name).into(binding.ivQuickRead);
    }

    /**
     * Called from the et_name text watcher after every change, including programmatic setText; it
     * expects carteViewHolder to exist.
     */
    public void onNameChanged(Editable ed) {
        carteViewHolder.updateName(ed.toString());
    }

    public void onCompNameChanged(Editable ed) {
        carteViewHolder.updateCompany(ed.toString());
    }

    public void onPositionChanged(Editable ed) {
        carteViewHolder.updatePosition(ed.toString());
    }

    public void onEmailsChanged(Editable ed) {
        carteViewHolder.updateEmails(ed.toString());
    }

    public void onAddrChanged(Editable ed) {
        carteViewHolder.updateAddr(ed.toString());
    }

    public void onPhoneChanged(Editable ed) {
        carteViewHolder.updatePhone(ed.toString());
    }

    private void startOcr() {
        CarteScanModel.getInstance().setScanListener(MyCarteEditActivity.this, new CarteScanModel.ScanListener() {
            @Override
            public void onScanSuccess(ScanCarteInfo entity, String url) {
                binding.etName.setText(entity.getName());
                binding.tvPhone.setText(entity.getPhone());
                binding.etCompanyName.setText(entity.getCompany());
                binding.etJob.setText(entity.getRole());
                binding.etEmails.setText(entity.getEmails());
                binding.etAddr.setText(entity.getAddr());
                picPath = url;

                Glide.with(MyCarteEditActivity.this).load(url).into(binding.ivQuickRead);
            }

            @Override
            public void onScanFailed(String code, String msg) {
                Log.e(TAG, "onScanFailed:" + code);
                showTip("识别失败");
            }
        });
    }

    /**
     * 申请照相权限
     * 调用Activity的onRequestPermissionsResult()
     */
    private void reqCameraPermission() {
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

    /**
     * Hands the raw permission result to AndPermission, which reports grants or denials through
     * the listener by request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Only the camera request code opens the scanner, so results for other request
                // codes are ignored here.
                if (REQ_CODE_PERMISSION_CAMERA == requestCode) {
                    startActivity(new Intent(getContext(), ScanActivityOcr.class));
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {

            }
        });
    }

    /**
     * Sets up the title bar: the right action saves the form and the left icon closes the screen.
     */
    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionRightText("保存");
        title.setActionTitle("编辑名片");
        title.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String companyName = binding.etCompanyName.getText().toString();
                String name = binding.etName.getText().toString();
                String job = binding.etJob.getText().toString();
                String phone = binding.tvPhone.getText().toString();
                // The phone format is checked before emptiness, so the format message is the one
                // shown for a bad phone number.
                if (!PatternUtil.checkPhoneNumberFormat(phone)) {
                    showTip("请输入正确的手机号！");
                    return;
                }
                // Company, name, job and phone are required; email and address may be empty.
                if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(job) || TextUtils.isEmpty(phone)) {
                    ToastUtils.showMessage("请填入完整的信息.");
                    return;
                }

                showProgress("保存...");
                // The progress dialog stays open until the presenter calls completeRefresh; on
                // success handleEnterCarteInfo also finishes the activity.
                presenter.reqEnterCarteInfo(companyName, job,
                        String.valueOf(phone), binding.etEmails.getText().toString(),
                        name, carteEntity.getBusiCard1(),
                        binding.etAddr.getText().toString(), notify ? 1 : 0, carteEntity.getCarId(), picPath);
            }
        });
        title.setActionLeftIcon(R.drawable.icon_back);
        title.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCarteEditActivity.this.finish();
            }
        });
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    /**
     * The presenter's only entry point into this view; the presenter created in onCreate is not
     * otherwise kept.
     */
    @Override
    public void setPresenter(MyCarteEditContract.Presenter perser) {
        presenter = perser;
    }

    @Override
    public void handleEnterCarteInfo() {
        showTip("保存成功");
        this.finish();
    }

    @Override
    public void handleSelfInfo(IUserBasicBean bean) {
        // Replaces the phone field with the value from the user profile, which through its text
        // watcher also updates the preview.
        binding.tvPhone.setText(bean.getCellPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the cropper, which picks out its own request codes and calls
        // onCropped or the failure callbacks.
        CropperManager.getInstance().handlerResult(requestCode, resultCode, data);
    }

    /**
     * Only the quick-read image is handled; it opens a two-item menu where item1 is the camera and
     * item2 the gallery.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_quick_read) {
            String[] names = new String[2];
            names[0] = "拍照";
            names[1] = "相册";

            DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.item1) {
                        Log.d(TAG, "onClick 拍照: ");
                        // The scanner opens directly only when both camera and storage permissions
                        // are held; otherwise it waits for the grant in
                        // onRequestPermissionsResult.
                        if (!AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)
                                || !AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            reqCameraPermission();

                        } else {
                            startActivity(new Intent(getContext(), ScanActivityOcr.class));
                        }
                    } else if (view.getId() == R.id.item2) {
                        Log.d(TAG, "onClick 相册: ");
                        // The gallery pick continues through onActivityResult into the cropper and
                        // then onCropped.
                        CropperManager.getInstance().pickFromGallery();
                    }
                }
            }, names);
            DialogUtil.showYMenuDialog(getContext(), params, true);
        }
    }
}
