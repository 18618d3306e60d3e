/*
 * Shows the signed-in user's business cards in a swipeable pager, together with a QR code that
 * encodes a download link carrying the user's id. onCreate builds the title bar and pager, then
 * asks the presenter for the card list. handleCarteDetails either shows the create prompt or
 * builds one page per card, and both paths redraw the QR code. The title's right button and the
 * create button lead to editing or creating a card, and a granted camera permission request opens
 * the scanner. The QR bitmap is owned here and recycled on page change and on destroy.
 */
package com.elnovio.bzin.ui.carte;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.adapter.VpAdapter;
import com.elnovio.bzin.ui.carte.contract.MyQrContract;
import com.elnovio.bzin.ui.carte.presenter.MyQrPresenter;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.ui.qrcode.ScannerActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteEditActivity;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bzin.widgets.CarteViewHolderVip;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.client.result.ParsedResultType;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.zxing.encode.QREncode;

import java.util.ArrayList;
import java.util.List;

public class MyCarteQrCodeActivity extends BaseActivity implements MyQrContract.View {

    public static final String TAG = MyCarteQrCodeActivity.class.getSimpleName();
    @BindView(R.id.lin_top)
    LinearLayout lin;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.include_root)
    LinearLayout includeRoot;
    @BindView(R.id.lin_carte_info)
    LinearLayout linCarteInfo;


    private MyQrContract.Presenter presenter;
    private TitleModule titlemodule;
    /**
     * Tab titles, one empty string per card, sized to match the pager pages.
     */
    private String[] mTitlesArrays;
    private VpAdapter qrVpAdapter;
    /**
     * Views shown by the pager, one per card, rebuilt on each list response.
     */
    private List<View> lists = new ArrayList<>();
    /**
     * Current QR image shown in iv_qrcode; recycled when a page is selected and in onDestroy.
     */
    private Bitmap qrBitmap;
    /**
     * Last card list from the presenter; null until the first response arrives.
     */
    private List<IBizinUserBasic> datas;
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_carte_qrcode_layout);
        ButterKnife.bind(this);
        new MyQrPresenter(this);
        getIntentData();
        initTitle();
        initView();
        // initTitle and initView run before initData, so the title module and pager already exist
        // when the response handler uses them.
        initData();
    }

    private void initData() {

        showProgress("正在加载。。。");
        presenter.reqCarteList(YueyunClient.getInstance().getSelfId());

    }


    @OnClick(R.id.btn_create)
    public void onCreateCarte() {
        startActivity(new Intent(getContext(), SelfInfoCompleteActivity.class));
    }

    private void initView() {

        // Leaves a 20-pixel gap between neighbouring card pages.
        vp.setPageMargin(20);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The old bitmap is recycled before a new one is drawn. The QR contents depend
                // only on the user id, so every page gets the same code.
                if (qrBitmap != null) {
                    qrBitmap.recycle();
                    qrBitmap = null;
                }

                if (!ArrayUtils.isEmpty(datas)) {
                    createQrCode();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Colours the status bar with the same #f4f5f6 used for the title background and switches it
     * to dark icons.
     */
    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f4f5f6)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {

        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("二维码名片");
        titlemodule.setActionRightText("编辑名片");
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setTitleBackground(Color.parseColor("#f4f5f6"));
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no cards the button leads to the create screen instead. Otherwise the first
                // card is passed to the editor, which needs the entry to be Parcelable, or the
                // cast throws ClassCastException.
                if (ArrayUtils.isEmpty(datas)) {
                    startActivity(new Intent(getContext(), SelfInfoCompleteActivity.class));
                    return;
                }

                Intent intent = new Intent(getContext(), MyCarteEditActivity.class);
                intent.putExtra("CARTE_INFO", (Parcelable) datas.get(0));
                startActivity(intent);

            }
        });

    }


    /**
     * Asks for camera and storage together under REQ_CODE_PERMISSION_CAMERA, showing the library's
     * rationale dialog when it requests one; the outcome is delivered through
     * onRequestPermissionsResult.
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


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // The system result is handed to AndPermission, which calls back here; only a grant for
        // the camera request code opens the scanner.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        if (requestCode == REQ_CODE_PERMISSION_CAMERA) {
                            ScannerActivity.startActivity(getContext());
                        }

                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {

                    }
                });
    }


    @Override
    protected void onDestroy() {

        // Frees the QR bitmap's pixel memory now rather than leaving it to garbage collection,
        // then releases the presenter.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }

        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();

    }

    @Override
    public void handleCarteDetails(List<IBizinUserBasic> datas) {

        // An empty result shows the create prompt but still draws the QR code. datas is replaced
        // by the empty result.
        if (ArrayUtils.isEmpty(datas)) {
            this.datas = datas;
            includeRoot.setVisibility(View.VISIBLE);
            linCarteInfo.setVisibility(View.GONE);
            titlemodule.setActionRightText("创建名片");
            createQrCode();
            return;
        }

        // With cards present the button switches back to editing, and the card area replaces the
        // create prompt.
        titlemodule.setActionRightText("编辑名片");

        includeRoot.setVisibility(View.GONE);
        linCarteInfo.setVisibility(View.VISIBLE);

        this.datas = datas;

        createQrCode();

        // lists is cleared first so a refresh does not add a second set of pages to the new
        // adapter.
        lists.clear();
        mTitlesArrays = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {

            mTitlesArrays[i] = "";

            IBizinUserBasic bizinUserInfo = datas.get(i);
            // A card with a non-empty BusiCard1 value is shown through CarteViewHolderVip from
            // that value alone; other cards use CarteViewHolderReady with the full user info and
            // the phone turned into a string.
            if (!TextUtils.isEmpty(bizinUserInfo.getBusiCard1())) {

                CarteViewHolderVip carteViewHolderVip = new CarteViewHolderVip(this);
                carteViewHolderVip.updateView(bizinUserInfo.getBusiCard1());
                lists.add(carteViewHolderVip.getView());

            } else {

                CarteViewHolderReady carteViewHolderReady = new CarteViewHolderReady(this);
                carteViewHolderReady.updateView(bizinUserInfo);
                carteViewHolderReady.setPhone(String.valueOf(bizinUserInfo.getCellphone()));
                lists.add(carteViewHolderReady.getView());

            }

        }

        // A new adapter is created for each response, and the tab strip is then bound to the pager
        // with the empty titles, so it has one tab per page.
        qrVpAdapter = new VpAdapter(this, lists);
        vp.setAdapter(qrVpAdapter);

        tabLayout.setViewPager(vp, mTitlesArrays);

    }

    @Override
    public void handleRefresh() {
        // Reloads the list without showing the progress dialog.
        presenter.reqCarteList(YueyunClient.getInstance().getSelfId());

    }

    private void createQrCode() {

        int id = YueyunClient.getInstance().getSelfId();

          // Encodes a 500-pixel QR code with no margin whose text is the download link with type=2
          // and the current user id, with the app logo drawn on it. Decoding the logo and encoding
          // both run on the calling thread each time.
          qrBitmap = new QREncode.Builder(this)
                .setMargin(0)
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents("https://appdown.example/?type=2&userId=" + id)
                .setSize(500)
                .setLogoBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.s_logo_new), 87)
                .build().encodeAsBitmap();

        iv_qrcode.setImageBitmap(qrBitmap);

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
    public void setPresenter(MyQrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void getIntentData() {
    }
}
