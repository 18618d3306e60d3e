/*
 * Shows the signed-in user's own business cards as swipeable pages with a QR code below them, and
 * offers routes to friend search, frequent contacts, the QR scanner, a received-cards list and
 * profile completion. onCreate builds the screen, then initData asks the presenter for the cards
 * of the id from YueyunClient. The presenter answers through handleCarteDetails, which fills datas
 * and the pager, and through completeRefresh, which closes the loading dialog opened in initView.
 * The title's right-hand action reads datas: it opens profile completion when datas is empty and
 * the card editor for its first entry otherwise. Scanning needs camera and storage permission;
 * when either is missing both are requested, and onRequestPermissionsResult opens the scanner.
 */
package com.elnovio.bzin.uiv2.carte.mycarte;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityAddCarteLayoutBinding;
import com.elnovio.bzin.ui.carte.SendCarteListActivity;
import com.elnovio.bzin.ui.carte.adapter.VpAdapter;
import com.elnovio.bzin.ui.friendlist.topcontacts.TopContractsActivity;
import com.elnovio.bzin.ui.friendlist.usersearch.SearchFriendActivity;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.ui.qrcode.ScannerActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.AddCarteContract;
import com.elnovio.bzin.uiv2.carte.mycarte.presenter.AddCartePresenter;
import com.elnovio.bzin.widgets.CarteViewHolderReady;
import com.elnovio.bzin.widgets.CarteViewHolderVip;
import com.google.zxing.client.result.ParsedResultType;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.zxing.encode.QREncode;

import java.util.ArrayList;
import java.util.List;

public class AddCarteActivity extends BaseActivity implements View.OnClickListener, AddCarteContract.View {
    /**
     * Request code linking the request in reqCameraPermission to its result; onSucceed opens the
     * scanner only when the result carries this value.
     */
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    private ActivityAddCarteLayoutBinding binding;
    private TitleModule titlemodule;
    /**
     * The user's cards as last received. A non-empty result replaces this reference without
     * copying it, and an empty result leaves it unchanged.
     */
    private List<IBizinUserBasic> datas = new ArrayList<>();
    /**
     * One page view per entry of datas, in the same order; it is rebuilt on every non-empty result
     * and handed to VpAdapter.
     */
    private List<View> lists = new ArrayList<>();
    private VpAdapter qrVpAdapter;
    /**
     * Bitmap currently shown in ivQrcode; it is recycled and rebuilt whenever another page is
     * selected.
     */
    private Bitmap qrBitmap;
    /**
     * Tab titles, one empty string per card, so the tab strip has one unlabeled tab per page.
     */
    private String[] mTitlesArrays;
    private AddCarteContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCarteLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter reaches this class through setPresenter, and initData dereferences it, so
        // it must be assigned before initData runs.
        new AddCartePresenter(this);
        initTitle();
        // initView opens the loading dialog before initData sends the request, so completeRefresh
        // has a dialog to close.
        initView();
        initData();

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f4f5f6)
                .statusBarDarkFont(true,0.2f).init();
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("添加好友");
        titlemodule.setTitleBackground(Color.parseColor("#F4F5F6"));
        titlemodule.setActionRightText("编辑名片");
        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titlemodule.setActionLeftIcon(R.drawable.icon_back_black);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titlemodule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no cards there is nothing to edit, so the user is sent to fill in their
                // profile instead.
                if(ArrayUtils.isEmpty(datas)){
                    startActivity(new Intent(getContext(), SelfInfoCompleteActivity.class));
                }else{
                    Intent intent = new Intent(getContext(), MyCarteEditActivity.class);
                    // Only the first card is passed for editing, and the cast requires that object
                    // to be Parcelable at runtime, or it throws ClassCastException.
                    intent.putExtra("CARTE_INFO", (Parcelable) datas.get(0));
                    startActivity(intent);
                }
            }
        });

    }

    private void initData() {
        presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
    }

    private void initView() {
        binding.linSearchFriend.setOnClickListener(this);
        binding.linPhone.setOnClickListener(this);
        binding.linScanner.setOnClickListener(this);
        binding.include.includeRoot.setOnClickListener(this);
        binding.reReceiver.setOnClickListener(this);
        showProgress("正在加载。。。");
        // Gap in pixels between adjacent card pages.
        binding.vp.setPageMargin(20);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages exist only after handleCarteDetails, which calls createQrCode before
                // filling the pager, so qrBitmap is set whenever a page can be selected.
                qrBitmap.recycle();
                qrBitmap = null;
                if (!ArrayUtils.isEmpty(datas)){
                    createQrCode();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void createQrCode() {
        // The encoded content is built only from the signed-in user's id, not from the selected
        // page. For example, id 42 is appended as the userId query value.
        int selfId = YueyunClient.getInstance().getSelfId();
        qrBitmap = new QREncode.Builder(this)
                .setMargin(0)
                .setParsedResultType(ParsedResultType.TEXT) //参数类型
                .setContents("https://appdown.example/?type=2&userId=" + selfId)//二维码内容
                .setSize(500) //二维码图片大小
                .setLogoBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.s_logo_new),87) //logo图片 ,logo大小
                .build().encodeAsBitmap();
        binding.ivQrcode.setImageBitmap(qrBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_search_friend:
                Intent intent = new Intent(getContext(), SearchFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_phone:
                Intent intent1 = new Intent(getContext(), TopContractsActivity.class);
                startActivity(intent1);
                break;
            case R.id.lin_scanner:
                // Camera and external-storage write permission must both be granted to open the
                // scanner directly; if either is missing, both are requested.
                if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)&&AndPermission.hasPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    ScannerActivity.startActivity(getContext());
                }else {
                    reqCameraPermission();
                }
                break;
            case R.id.include_root:
                Intent intent2 = new Intent(getContext(), SelfInfoCompleteActivity.class);
                startActivity(intent2);
                break;
            case R.id.re_receiver:
                Intent intent3 = new Intent(this, SendCarteListActivity.class);
                startActivity(intent3);
                break;
        }
    }

    private void reqCameraPermission() {
        // When the library decides a rationale is due, a dialog explains the request before the
        // system prompt appears. The outcome comes back through onRequestPermissionsResult.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale)
                                .show();
                    }
                }).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to AndPermission, which reports to onSucceed or onFailed; a denial
        // does nothing and leaves the user on this screen.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        switch (requestCode) {
                            case REQ_CODE_PERMISSION_CAMERA: {
                                Intent intent = new Intent(getContext(), ScannerActivity.class);
                                startActivity(intent);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                });
    }

    @Override
    public void handleCarteDetails(List<IBizinUserBasic> datas) {
        // An empty or null list shows the profile-completion prompt in place of the card area and
        // switches the right-hand label to its create text. The QR code is still generated,
        // because it depends only on the user id.
        if(ArrayUtils.isEmpty(datas)){
            binding.include.includeRoot.setVisibility(View.VISIBLE);
            binding.linCarteInfo.setVisibility(View.GONE);
            titlemodule.setActionRightText("创建名片");
            createQrCode();
        }else{
            titlemodule.setActionRightText("编辑名片");

            binding.include.includeRoot.setVisibility(View.GONE);
            binding.linCarteInfo.setVisibility(View.VISIBLE);
            // The QR code is built before the pager is filled, so qrBitmap is already set when any
            // page is first selected.
            this.datas = datas;
            createQrCode();
            lists.clear();

            mTitlesArrays = new String[datas.size()];

            // Picks a layout for each card. A non-empty busiCard1 gets the VIP view filled from
            // that value alone; any other card gets the ready view filled from the whole record,
            // with the phone number as text. For example, three cards where only the second has
            // busiCard1 give the pages ready, VIP, ready.
            for (int i = 0; i < datas.size(); i++) {
                mTitlesArrays[i] = "";
                IBizinUserBasic bizinUserBasic = datas.get(i);
                if(!TextUtils.isEmpty(bizinUserBasic.getBusiCard1())){
                    CarteViewHolderVip carteViewHolderVip = new CarteViewHolderVip(this);
                    carteViewHolderVip.updateView(bizinUserBasic.getBusiCard1());
                    lists.add(carteViewHolderVip.getView());
                }else{
                    CarteViewHolderReady carteViewHolderReady = new CarteViewHolderReady(this);
                    carteViewHolderReady.updateView(bizinUserBasic);
                    carteViewHolderReady.setPhone(String.valueOf(bizinUserBasic.getCellphone()));
                    lists.add(carteViewHolderReady.getView());
                }
            }

            // A new adapter is created for every result, so the pager always shows the freshly
            // rebuilt lists.
            qrVpAdapter = new VpAdapter(this, lists);
            binding.vp.setAdapter(qrVpAdapter);

            // mTitlesArrays has exactly one entry per page, the same length as lists.
            binding.tab.setViewPager(binding.vp, mTitlesArrays);

        }
    }

    @Override
    public void handleRefresh() {
        // Requests the cards again; the answer returns through handleCarteDetails, which rebuilds
        // every page.
        presenter.reqMyCarte(YueyunClient.getInstance().getSelfId());
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Closes the loading dialog opened in initView.
        dismissProgress();
    }

    @Override
    public void setPresenter(AddCarteContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
