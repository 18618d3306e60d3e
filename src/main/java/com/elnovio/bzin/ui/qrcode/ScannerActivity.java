/*
 * Scans QR codes with the camera, parses the text as a URL-style query and dispatches on its
 * "type" parameter: "1" submits a meeting sign-in, "4" writes off a meal voucher, and any other
 * value adds the encoded user as a friend. The presenter reports results through
 * handleSummitSignInStatus, handleOffSuc and handleScanAttentionSuc, which open follow-up screens
 * or show dialogs. The intent extras "source", "meetId" and "entity" set up sign-in mode and are
 * reused by those callbacks. The scanner view is paused and resumed with the activity, and a
 * weak-light strip offers a flash toggle.
 */
package com.elnovio.bzin.ui.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovio.baselib.utils.AppManager;
import com.elnovio.baselib.utils.FinishTop;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.MyCardPkgOffBean;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.MyCarteQrCodeActivity;
import com.elnovio.bzin.ui.meetsignin.SignInActivity;
import com.elnovio.bzin.ui.meetsignin.SignInSuccActivity;
import com.elnovio.bzin.ui.qrcode.contract.ScannerContract;
import com.elnovio.bzin.ui.qrcode.presenter.ScannerPresenter;
import com.elnovio.bzin.util.UriUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.zxing.ScannerView;
import com.zxing.camera.open.CameraFacing;
import com.zxing.decode.QRDecode;

import java.util.HashMap;

public class ScannerActivity extends BaseScannerActivity implements ScannerContract.View, FinishTop {

    /**
     * Links choosePicture's gallery request to its result in onActivityResult.
     */
    private static final int CHOOSE_PICTURE_REQUEST_CODE = 10;
    private ImageView ivClose;
    private TextView tv_my_qr;
    private TextView content;
    private ScannerContract.Presenter presenter;
    private LinearLayout mLlWeak;
    private ImageView mIvFlashLamp;
    private TextView mTvWeakTips;
    private ScannerView mScannerView;
    private IUserBasicBean userBasicBean;
    /**
     * Numeric form of the scanned userId, set in onScanResultActivity and read by addFriends,
     * reqMealOff and handleScanAttentionSuc.
     */
    private int userIdend;
    /**
     * Required for type "1" codes; without it the code is reported as invalid.
     */
    private String meetId;
    private IBizinMeetEntity entity;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ScannerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on while the camera is aiming at a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scanner);
        // The presenter field is filled through setPresenter, not by this expression.
        new ScannerPresenter(this);
        initView();

        // A source of 1 switches to sign-in mode, which shows the sign-in instruction and hides
        // the "my QR" link; -1 is the default when the extra is absent.
        int intExtra = getIntent().getIntExtra("source",-1);
        meetId = getIntent().getStringExtra("meetId");
        entity = getIntent().getParcelableExtra("entity");
        if(intExtra==1){
            content.setText("请于会议签到日至大会签到处扫码签到");
            // INVISIBLE keeps the link's space in the layout, so the other views do not shift.
            tv_my_qr.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        mScannerView = findViewById(R.id.sv_scan);
        // Registers this activity as the listener for finished scans.
        mScannerView.setOnScannerCompletionListener(this);
        mScannerView.setMediaResId(R.raw.beep);
        mScannerView.setDrawText("", true);
        mScannerView.setDrawTextColor(0xFF26CEFF);
        mScannerView.setScanMode("QR_CODE");
        mScannerView.isScanFullScreen(false);
        mScannerView.setLaserFrameSize(280, 280);
        mScannerView.setLaserFrameBoundColor(0xFFFF5956);
        mScannerView.setLaserGridLineResId(R.drawable.zfb_grid_scan_line);
        mScannerView.setCameraFacing(CameraFacing.BACK);
        mScannerView.setLaserFrameTopMargin(165);
        mScannerView.setLaserFrameCornerLength(25);
        mScannerView.setLaserLineHeight(10);
        mScannerView.setLaserFrameCornerWidth(2);
        mLlWeak = findViewById(R.id.ll_weak_light);
        mIvFlashLamp = findViewById(R.id.iv_flash_lamp);
        mTvWeakTips = findViewById(R.id.tv_weak_light_tips);
        tv_my_qr = findViewById(R.id.tv_my_qr);
        content = findViewById(R.id.content);
        // Tapping the weak-light strip flips the flash through controlFlashLamp.
        mLlWeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlFlashLamp();
            }
        });

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_my_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppManager already finds a MyCarteQrCodeActivity, this screen finishes and
                // goes back to it rather than starting another copy.
                if(AppManager.getAppManager().findActivity(MyCarteQrCodeActivity.class) != null)
                    finish();
                else
                    startActivity(new Intent(ScannerActivity.this, MyCarteQrCodeActivity.class));
            }
        });

    }

    @Override
    protected void onResume() {
        // The camera preview follows the activity lifecycle; onPause pauses it again.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        // The flash strip is hidden on pause, and onCheckWeakLight shows it again when light is
        // low or the lamp is on.
        mLlWeak.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    void onScanResultActivity(Result result, ParsedResultType parsedResultType, Bundle bundle) {
        Log.d("zxw",result.getText());
        // parse never returns null; text without "?" has no "param" entry and reaches the
        // invalid-code tip below. Example: "a?type=4&userId=12&primaryKeyId=7" gives type "4",
        // userId "12" and primaryKeyId "7", which leads to reqMealOff(12, 7).
        HashMap<String, Object> parseHashMap = parse(result.getText());
        if (parseHashMap != null) {
            HashMap<String, Object> params = (HashMap<String, Object>) parseHashMap.get("param");

            if(params != null) {
                String type = (String) params.get("type");
                String qrUserId = (String) params.get("userId");
                String ievtenityID = (String) params.get("primaryKeyId");
                // A non-numeric userId sets qrUserId to null, so the branches that need a user
                // reject the code.
                if( !TextUtils.isEmpty(qrUserId)) {
                    try {
                        userIdend = Integer.parseInt(qrUserId);
                    } catch (NumberFormatException e) {
                        qrUserId = null;
                    }
                }
                if(type != null ){
                    // A sign-in code carries no meeting data of its own; it relies on the meetId
                    // from the launching intent, and the answer arrives in
                    // handleSummitSignInStatus.
                    if(type.equals("1")){//签到
                        if(!TextUtils.isEmpty(meetId)){
                           presenter.reqSummitSignInStatus(meetId);
                        }else{
                            showTip("二维码不合法");
                        }
                    }else if(type.equals("4")){//核销
                        // This branch and the friend branch restart the preview themselves before
                        // returning early, so the shared restart at the end is not reached.
                        if(qrUserId == null){
                            showTip("二维码不合法");
                            mScannerView.restartPreviewAfterDelay(2000 );
                            return;
                        }
                        int primaryKeyId;
                        try {
                            // A missing primaryKeyId gives parseInt(null), which also throws
                            // NumberFormatException and is caught here.
                            primaryKeyId = Integer.parseInt(ievtenityID);
                        } catch (NumberFormatException e) {
                            showTip("二维码不合法");
                            mScannerView.restartPreviewAfterDelay(2000 );
                            return;
                        }
                        // The write-off result comes back through handleOffSuc.
                        presenter.reqMealOff(userIdend,primaryKeyId);
                    }else{
                        if(qrUserId == null){
                            showTip("二维码不合法");
                            mScannerView.restartPreviewAfterDelay(2000 );
                            return;
                        }
                        // Scanning your own code shows a tip and closes the screen instead of
                        // restarting the preview.
                        if(YueyunClient.getInstance().getSelfId() == userIdend){
                            showTip("无法给自己发送名片");
                            finish();
                            return;
                        }

                        addFriends();
                    }
                }else{
                    showTip("二维码不合法");
                }

            }else{
                showTip("二维码不合法");
            }

        }else{
            showTip("二维码不合法");
        }
        // This restarts the preview 2000 ms later so another code can be read. The early returns
        // above either restart it themselves or close the screen.
        mScannerView.restartPreviewAfterDelay(2000 );
    }

    /**
     * Asks the friend service whether userIdend is already a friend. If so, it shows a tip and
     * closes. Otherwise it requests a two-way follow, whose result is not waited for, then adds
     * the friend directly; on success a dialog closes the screen when clicked, and on failure the
     * error code is shown as a toast.
     */
    private void addFriends(){
        YueyunClient.getInstance().getFriendService().reqUserIsFriend(userIdend, new IFriendCallback.BooleanCallback() {
            @Override
            public void callback(boolean isFriend) {
                if(isFriend){
                    showTip("已是好友");
                    finish();
                }else{
                    CircleManager.getService().reqFollowTwo( YueyunClient.getInstance().getSelfId(), userIdend);
                    YueyunClient.getInstance().getFriendService().reqAddFriendPass(userIdend, new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            mDialogHelper.showAlertSuccess(getContext(), "好友添加成功", new DialogListener(){
                                @Override
                                public void onDialogClick(View view) {
                                    finish();

                                }
                            });
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            showError(errCode);
                        }
                         });
                }
            }
        });

    }

    /**
     * Splits on "?" and uses only the first two pieces, so anything after a second "?" is dropped.
     * Pairs are split on "="; a pair with no value is skipped, only the text between the first and
     * second "=" is kept, and a repeated key keeps its last value. Example: "a?type=1&x" gives
     * baseUrl "a" and param {type: "1"}. Null or blank input gives an empty map, and text without
     * "?" gives only baseUrl.
     */
    public HashMap parse(String urlString) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        if (urlString == null) {
            return hashMap;
        }
        String str = urlString.trim();
        if (str.equals("")) {
            return hashMap;
        }
        String[] urlSplit = str.split("\\?");
        hashMap.put("baseUrl", urlSplit[0]);
        if (urlSplit.length == 1) {
            return hashMap;
        } else {
            String[] paramSplit = urlSplit[1].split("&");
            HashMap<String, Object> paramHashMap = new HashMap<String, Object>();
            for (String param : paramSplit) {
                String[] p = param.split("=");
                if (p.length > 1)
                    paramHashMap.put(p[0], p[1]);
                hashMap.put("param", paramHashMap);
            }
            return hashMap;
        }

    }

    /**
     * 检测环境光敏传感器。
     *
     * @param weakLight 当前状态
     */
    @Override
    public void onCheckWeakLight(boolean weakLight) {
        super.onCheckWeakLight(weakLight);
        // While the lamp is on, the strip stays visible whatever the light reading, so the user
        // can still turn the lamp off.
        if (mScannerView.isLightStatus()) {
            mLlWeak.setVisibility(View.VISIBLE);
        } else {
            mLlWeak.setVisibility(weakLight ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 处理选择结果。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request code with returned data is decoded; other
        // results are ignored.
        if (RESULT_OK == resultCode && CHOOSE_PICTURE_REQUEST_CODE == requestCode && data != null) {
            String filePath = UriUtils.getImagePath(ScannerActivity.this, data);
            QRDecode.decodeQR(filePath, ScannerActivity.this);
        }
    }

    /**
     * 选择图片解析二维码/条码。
     */
    private void choosePicture() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, CHOOSE_PICTURE_REQUEST_CODE);
    }

    /**
     * 控制闪光灯。
     */
    private void controlFlashLamp() {
        // isOpen is the target state, the opposite of the current one; the icon, the hint and the
        // lamp are all set to match it.
        boolean isOpen = !mScannerView.isLightStatus();
        mIvFlashLamp.setImageDrawable(getResources().getDrawable(isOpen ?
                R.drawable.ic_flashlight_open : R.drawable.ic_flashlight_close));
        mTvWeakTips.setText(isOpen ? "轻点关闭" : "轻点打开");
        mScannerView.toggleLight(isOpen);
    }

    @Override
    public void handleSelfInfo(IUserBasicBean info) {
        userBasicBean = info;
    }

    @Override
    public void handleScanAttentionSuc() {
        Intent intent = new Intent(this,ScanExchangeSuccessActivity.class);
        // The scanned user's id is sent under the "userid" key.
        intent.putExtra("userid",userIdend);
        startActivity(intent);
        finish();
    }

    @Override
    public void handleSummitSignInStatus(Boolean isSignIn) {
        Intent intent = null;
        // When signed in but no entity was passed, it returns without navigating, and the scanner
        // stays open.
        if(isSignIn){
            if(entity == null)
                return;
            intent = new Intent(getContext(), SignInSuccActivity.class);
            intent.putExtra("entity",entity);
            intent.putExtra("SUMMIT_ID",meetId);
            intent.putExtra("sign", true);
        }else{
            intent = new Intent(getContext(), SignInActivity.class);
            intent.putExtra("SUMMIT_ID",meetId);
            intent.putExtra("entity",entity);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void handleOffSuc(MyCardPkgOffBean offbean) {
        // offType 0 marks an invalid voucher and 1 a successful write-off; any other value is
        // treated as lacking write-off permission. In every case the scanner stays open.
        if(offbean.getOffType() == 0){
            showTip("无效券");
        }else if(offbean.getOffType() == 1){
            mDialogHelper.showAlertSuccess(getContext(), "餐券核销成功", new DialogListener(){
                @Override
                public void onDialogClick(View view) {
                    // Clicking the success dialog only dismisses the progress indicator and leaves
                    // the screen open for the next voucher.
                    mDialogHelper.dismissProgress();
                }
            });
        }else{
            showTip("当前人员无核销权限");
        }
    }

    @Override
    public void showError(int err) {
        showErrorToast(err);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ScannerContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
