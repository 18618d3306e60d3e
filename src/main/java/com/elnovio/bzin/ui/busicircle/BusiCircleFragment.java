/*
 * Shows the business circle feed as a swipe-to-refresh list with load-more paging, and turns taps
 * on items and toolbar icons into actions. As the contract's view, it sends load, like, delete and
 * download requests to the presenter and gets pages and change notices back through callbacks that
 * edit mData in place and redraw the adapter. The timestamp field is the paging cursor: initData
 * resets it to zero for a full reload, and each non-empty page moves it to the last item's publish
 * time. Publishing starts from a permission-gated camera or album pick and hands the files to the
 * publish screen.
 */
package com.elnovio.bzin.ui.busicircle;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.base.LazyFragment;
import com.elnovio.bzin.ui.busicircle.adapter.BusiCircleAdapter;
import com.elnovio.bzin.ui.busicircle.circlelike.CircleLikeActivity;
import com.elnovio.bzin.ui.busicircle.circlephotodisplay.CirclePhotoDisplayActivity;
import com.elnovio.bzin.ui.busicircle.circlepub.CirclePubActivity;
import com.elnovio.bzin.ui.busicircle.circletxtdetail.CircleTxtDetailActivity;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.elnovio.bzin.ui.camera.CameraActivity;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.medialib.video.VideoPlayActivity;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.ArrayList;
import java.util.List;

public class BusiCircleFragment extends LazyFragment implements BusiCircleContract.View {

    public static final String TAG = "BusiCircleFragment";

    /**
     * Request code for the image grid; onActivityResult only accepts it together with the picker's
     * own result code.
     */
    public static final int IMAGE_PICKER = 12333;

    /**
     * Request codes passed to AndPermission; permissionListener switches on them to resume the
     * action that needed the permission.
     */
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1003;
    private static final int REQ_CODE_PERMISSION_SDCARD = 1005;
    /**
     * Request code for the system settings dialog shown when a permission is permanently denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Request code for the camera screen; onActivityResult branches on the result code it sends
     * back.
     */
    public static final int REQ_TAKE_PHOTO = 12345;
    public static final int REQ_CHOSE_PHOTO = 12346;

    @BindView(R.id.rv_circle_main)
    RecyclerView recyclerView;

    @BindView(R.id.ll_root)
    View rootLayout;

    @BindView(R.id.srl_circle_main)
    SwipeRefreshLayout srl;

    @BindView(R.id.red_point)
    ImageView redPoint;

    private Unbinder unbinder;

    /**
     * Paging cursor sent to loadShareListDownTime: 0 means a fresh first page, otherwise the
     * publish time of the last loaded item.
     */
    private long timestamp = 0L;
    /**
     * Backing list shared with the adapter; the callbacks below edit it in place and then notify
     * the adapter, so it must not be replaced.
     */
    private List<ICircleEntityProxy> mData = new ArrayList<>();
    private BusiCircleContract.Presenter presenter;
    private BusiCircleAdapter circleAdapter;

    /**
     * Each case id must also be registered in addChildClickViewIds in initViews, or the adapter
     * never reports that child; ids not listed here are ignored.
     */
    private OnItemChildClickListener itemChildClickListener = new NoDoubleItemChildClickListener() {
        @Override
        public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
            Log.d(TAG, "onNoDoubleItemChildClickListener: " + view + "---" + position);
            // The adapter position indexes mData directly; a null entry ends the tap with no
            // action.
            ICircleEntity circleEntity = mData.get(position);
            if (circleEntity == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_praise_icon: {
                    handlePraiseClick(circleEntity);
                    break;
                }
                case R.id.iv_single_pic: {
                    handleSingleImgClick(circleEntity);
                    break;
                }
                case R.id.tv_content: {
                    handleTxtContentClick(circleEntity);
                    break;
                }
                case R.id.videoBody: {
                    handleVideoClick(circleEntity);
                    break;
                }
                case R.id.share_body: {
                    handleShareClick(circleEntity);
                    break;
                }
                case R.id.tv_delete: {
                    handleDeleteShareClick(circleEntity);
                    break;
                }
                case R.id.circle_view:{
                    handleHeadClick(circleEntity);
                    break;
                }
            }
        }
    };

    private void handleDeleteShareClick(ICircleEntity circleEntity) {
        // Confirmation dialog: only the confirming button sends the delete request for this item's
        // circle id.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams("提示", "确定删除该生意圈?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.reqDelShare(circleEntity.getCircleId());
            }
        });
        DialogUtil.showTwoButtonDialog(getActivity(), params);
    }

    private void handleShareClick(ICircleEntity circleEntity) {
        Log.d(TAG, "handleShareClick: " + circleEntity);
        circleEntity.getLinkUrl();
        // Opens the shared article by its content id.
        ArticleDetailActivity.launchActivity(getActivity(), circleEntity.getContentId());
    }

    /**
     * Plays the first attachment, preferring an existing local file, then a cached copy named by
     * the real file id; if neither exists, only a download is requested and nothing plays on this
     * tap.
     */
    private void handleVideoClick(ICircleEntity circleEntity) {
        CircleFile attath = circleEntity.getAttaths().get(0);
        String localPath = attath.getLocalPath();
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            VideoPlayActivity.actionLuanch(getActivity(), localPath, true);
        } else {
            String videoPath = YFileHelper.getVideoPath(attath.getRealFileId());
            if (!YFileUtils.isFileExist(videoPath)) {
                presenter.downloadVideoFileTcp(attath.getRealFileId());
            } else {
                VideoPlayActivity.actionLuanch(getActivity(), videoPath, true);

            }
        }
    }

    /**
     * Opens the full-text detail only when the item has a file content id; items without one do
     * nothing on a text tap.
     */
    private void handleTxtContentClick(ICircleEntity circleEntity) {
        Log.d(TAG, "handleTxtContentClick: ");
        String fileContentId = circleEntity.getFileContentId();
        if (!TextUtils.isEmpty(fileContentId)) {
            CircleTxtDetailActivity.launchActivity(getContext(), circleEntity.getCircleId(), circleEntity.getPubTime());
        }
    }

    /**
     * Likes are one-way: a post already liked by the current user only shows a toast and sends no
     * request.
     */
    private void handlePraiseClick(ICircleEntity circleEntity) {
        Log.d(TAG, "handlePraiseClick: ");
        boolean parised = circleEntity.isParisedByMe();
        if (parised) {
            ToastUtils.showMessage(ResourceUtil.getString(R.string.you_already_liked));
        } else {
            presenter.clickParise(circleEntity.getCircleId());
        }
    }

    private void handleSingleImgClick(ICircleEntity circleEntity) {
        Log.d(TAG, "handleSingleImgClick: ");
        // Copied into an ArrayList because the photo viewer takes a list; the viewer opens at
        // index 0.
        ArrayList attaths = new ArrayList<>(circleEntity.getAttaths());
        CirclePhotoDisplayActivity.jumpTcp(getContext(), 0, attaths);
    }


    /**
     * Called by AndPermission from onRequestPermissionsResult: on success it continues the camera
     * or album flow that asked; on failure it only reacts when a permission is permanently denied,
     * by offering the settings dialog.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case REQ_CODE_PERMISSION_VCAMERA: {
                    circleTakePhoto();
                    break;
                }
                case REQ_CODE_PERMISSION_SDCARD: {
                    chooseMutilPhoto();
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING).show();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything below touches rootLayout, srl or the RecyclerView.
        View inflate = inflater.inflate(R.layout.fragment_busi_circel, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Created before initViews, which passes the presenter field to the adapter.
        new BusiCirclePresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the top of the root by the status bar height so content starts below it.
            rootLayout.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }
        initViews();
        return inflate;
    }

    @OnClick(R.id.iv_notify)
    public void onCircleNotifyClick() {
        // Clears the stored unread-like flag and hides the dot before opening the likes screen;
        // notifyCirclePraise sets them again.
        SPUtils.put("circle_praise", false);
        redPoint.setVisibility(View.GONE);
        startActivity(new Intent(getContext(), CircleLikeActivity.class));
    }

    @OnClick(R.id.iv_pub_circle)
    public void onCirclePubClick() {
        String[] items = new String[]{"拍照", "相册"};
        // The first menu item takes a photo and the second opens the album, matched by the item1
        // and item2 view ids.
        DialogUtil.DialogParams param = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
                    onTakePicClick();
                } else if (view.getId() == R.id.item2) {
                    Log.d(TAG, "onClick 相册: ");
                    onChosePicClick();
                }
            }
        }, items);
        DialogUtil.showYMenuDialog(getContext(), param, true);
    }

    private void onChosePicClick() {
        // Picks straight away if read access is already granted, else asks for it and lets
        // permissionListener resume the pick.
        boolean b = AndPermission.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (b) {
            chooseMutilPhoto();
        } else {
            reqSdCardPermission();
        }
    }

    private void reqSdCardPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    private void chooseMutilPhoto() {
        // ImagePicker is a shared instance, so the nine-image limit is set right before each
        // launch; the chosen images come back in onActivityResult under IMAGE_PICKER.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }


    private void onTakePicClick() {
        // All three permissions must already be held; if any is missing, the whole group is
        // requested and the camera opens from permissionListener.
        boolean b = AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA) &&
                AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                AndPermission.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO);
        if (b) {
            circleTakePhoto();
        } else {
            reqVCameraPermission();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routes the system result through AndPermission so permissionListener gets the matching
        // request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private void reqVCameraPermission() {
        // 申请权限。
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    private void circleTakePhoto() {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        // The camera screen returns a photo or a video; onActivityResult tells them apart by
        // result code.
        startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
        if (requestCode == IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                conformMultiImageChoose(images);
            } else {
                Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
            }
        } else if (requestCode == REQ_TAKE_PHOTO) {
            // Result code 101 carries a picture path under "picPath", wrapped as a one-item list
            // with file type 1, the type also used for album images.
            if (resultCode == 101) {
                String picPath = data.getStringExtra("picPath");
                Log.d(TAG, "onActivityResult picPath: " + picPath);
                Intent intent = new Intent(getContext(), CirclePubActivity.class);
                List<CircleFile> circleFiles = new ArrayList<>();
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setLocalPath(picPath);
                circleFiles.add(circleFile);
                intent.putExtra("PIC_FILES", (ArrayList<? extends Parcelable>) circleFiles);
                startActivity(intent);
            } else if (resultCode == 102) {
                String videoPath = data.getStringExtra("videoPath");
                long videoTime = data.getLongExtra("videoTime", -1L);
                Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                Log.d(TAG, "onActivityResult videoTime: " + videoTime);
                Intent intent = new Intent(getContext(), CirclePubActivity.class);
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(3);
                circleFile.setLocalPath(videoPath);
                circleFile.setDuration((int) (videoTime / 1000));
                intent.putExtra("VIDEO_FILE", circleFile);
                startActivity(intent);
            }
        }
    }

    //添加图片
    protected void conformMultiImageChoose(List<ImageItem> images) {
        Log.d(TAG, "conformMultiImageChoose: " + images);
        List<CircleFile> circleFiles = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageItem imageItem = images.get(i);
            CircleFile circleFile = new CircleFile();
            circleFile.setFileType(1);
            circleFile.setLocalPath(imageItem.path);
            circleFiles.add(circleFile);
        }
        Intent intent = new Intent(getContext(), CirclePubActivity.class);
        intent.putParcelableArrayListExtra("PIC_FILES", (ArrayList<? extends Parcelable>) circleFiles);
        startActivity(intent);
    }

    private void initViews() {
        // A pull while load-more is running is cancelled at once so two loads do not run together;
        // otherwise a full reload starts after 500 ms.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "circle main srl onRefresh3");
                if (circleAdapter != null && circleAdapter.getLoadMoreModule().isLoading()) {
                    srl.setRefreshing(false);
                } else {
                    srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    }, 500L);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // RecyclerView's default animator is a DefaultItemAnimator; turning off change animations
        // stops items from cross-fading on the frequent notifyDataSetChanged calls.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        circleAdapter = new BusiCircleAdapter(mData,presenter);
        circleAdapter.addChildClickViewIds(R.id.iv_praise_icon, R.id.iv_single_pic, R.id.tv_content, R.id.videoBody, R.id.share_body, R.id.tv_delete,R.id.circle_view);
        circleAdapter.setOnItemChildClickListener(itemChildClickListener);
        circleAdapter.setHasStableIds(true);
        recyclerView.setAdapter(circleAdapter);
        circleAdapter.setEmptyView(R.layout.circle_empty);
        // Asks for the page after the current cursor 300 ms later; the presenter check skips the
        // call if the view was destroyed meanwhile.
        circleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d(TAG, "onLoadMoreRequested: " + timestamp);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.loadShareListDownTime(timestamp);
                        }
                    }
                }, 300L);
            }
        });
        circleAdapter.setEmptyView(R.layout.circle_empty);
        // Restores the unread-like dot from the stored flag, default false.
        Boolean praise = (Boolean) SPUtils.get("circle_praise", false);
        if (praise) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
        // Ends both progress states, pull refresh and load-more, whichever one started the
        // request.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        if (circleAdapter != null && circleAdapter.getLoadMoreModule().isLoading()) {
            circleAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    private long getLastTimestamp() {
        // Returns 0 for an empty list, which the paging code treats as a fresh start.
        if (mData == null || mData.isEmpty()) {
            return 0L;
        }
        ICircleEntity lastEntity = mData.get(mData.size() - 1);
        return lastEntity.getPubTime();
    }

    private void handleHeadClick(ICircleEntity circleEntity){
        Intent intent = new Intent(getContext(), SelfHomePageActivity.class);
        intent.putExtra("user_id", circleEntity.getPubUserId());
        startActivity(intent);
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more is re-enabled before being marked failed, so the list stays able to load more
        // after the error.
        circleAdapter.getLoadMoreModule().setEnableLoadMore(true);
        circleAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void handleCircleListCallback(List<ICircleEntity> circleEntities) {
        Log.d(TAG, "handleCircleListCallback: " + circleEntities);
        // Entities are wrapped in proxies because mData holds ICircleEntityProxy.
        List<ICircleEntityProxy> proxyList = ICircleEntityProxy.createProxyList(circleEntities);
        circleAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Cursor 0 means a full reload: the list is replaced, and if the page is empty the cursor
        // stays 0 and the empty view shows. Otherwise a non-empty page is appended and the cursor
        // moves on, for example to 1000 if the new last item was published at 1000; an empty page
        // ends paging with loadMoreEnd.
        if (timestamp == 0) {
            mData.clear();
            if (proxyList != null && proxyList.size() > 0) {
                mData.addAll(proxyList);
                timestamp = getLastTimestamp();
            }
            circleAdapter.setList(mData);
            circleAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (proxyList != null && proxyList.size() > 0) {
                mData.addAll(proxyList);
                timestamp = getLastTimestamp();
                circleAdapter.notifyDataSetChanged();
                circleAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                circleAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void notifyCircleAdd(ICircleEntity circleEntity) {
        Log.d(TAG, "notifyCircleAdd: " + circleEntity);
        ICircleEntityProxy entityProxy = ICircleEntityProxy.createProxy(circleEntity);
        // New posts go to the top, position 0; the cursor is unchanged because it follows the last
        // item.
        mData.add(0, entityProxy);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyCircleDelete(ICircleEntity circleEntity) {
        Log.d(TAG, "notifyCircleDelete: " + circleEntity);
        ICircleEntityProxy entityProxy = ICircleEntityProxy.createProxy(circleEntity);
        // The entry is matched by the proxy's equals against a new proxy for the same entity; with
        // no match (-1) nothing changes.
        int indexOf = mData.indexOf(entityProxy);
        if (indexOf != -1) {
            mData.remove(indexOf);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlePraiseCircle() {
        showTip(getString(R.string.str_circle_praise_ok));
    }

    @Override
    public void notifyCircleUpdate(ICircleEntity circleEntity) {
        ICircleEntityProxy entityProxy = ICircleEntityProxy.createProxy(circleEntity);
        int indexOf = mData.indexOf(entityProxy);
        if (indexOf != -1) {
            // Replaces the matched entry in place, keeping its position.
            mData.set(indexOf, entityProxy);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyCirclePraise() {
        // Shows the unread-like dot and stores the flag so it survives until the notify icon is
        // tapped.
        redPoint.setVisibility(View.VISIBLE);
        SPUtils.put("circle_praise", true);
    }

    @Override
    public void notifyUserChanged(UserChangedBean changedBean) {
        // No data changes here; all rows are rebound so they show the changed user details.
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleDeleteCircle() {
        ToastUtils.showMessage("删除成功");
    }

    @Override
    public void setPresenter(BusiCircleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        // Resets the cursor so handleCircleListCallback replaces the list instead of appending.
        timestamp = 0L;
        if (presenter != null) {
            presenter.loadShareListDownTime(timestamp);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is recycled and cleared first so delayed load callbacks, which check for
        // null, do nothing after the view is gone.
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
