/*
 * Lists one user's circle posts as pages keyed by publish time, under a header that shows the
 * user's name and company. onCreate reads the user id, builds the presenter, sets up the title and
 * the list, and then requests the card and the first page. Presenter callbacks such as
 * handleCircleListCallback fill mData, which the adapter displays, and the timestamp field carries
 * the paging cursor from one load to the next. When viewers open their own list, a title button
 * offers camera or album, goes through permission checks, and hands the photos or video to
 * CirclePubActivity.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepersonal.adapter.CirclePersonalAdapter;
import com.elnovio.bzin.ui.busicircle.circlephotodisplay.CirclePhotoDisplayActivity;
import com.elnovio.bzin.ui.busicircle.circlepub.CirclePubActivity;
import com.elnovio.bzin.ui.busicircle.circletxtdetail.CircleTxtDetailActivity;
import com.elnovio.bzin.ui.busicircle.proxy.ICircleEntityProxy;
import com.elnovio.bzin.ui.camera.CameraActivity;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.util.NoDoubleItemChildClickListener;
import com.elnovio.medialib.video.VideoPlayActivity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity implements ShareListContract.View {
    private static final String TAG = ShareListActivity.class.getSimpleName();

    /**
     * 图片
     */
    public static final int IMAGE_PICKER = 12333;
    /**
     * Camera request code; onActivityResult expects result code 101 with a picPath extra for a
     * photo, or 102 with videoPath and videoTime for a video.
     */
    public static final int REQ_TAKE_PHOTO = 12345;
    public static final int REQ_CHOSE_PHOTO = 12346;

    /**
     * Intent extra key for the user whose posts are listed; actionLunch writes it and
     * getIncomingData reads it with -1 as the default.
     */
    public static final String PARAM_USER_ID = "USER_ID";

    /**
     * Request codes for AndPermission: permissionListener switches on the first two to resume
     * taking a photo or picking from the album. The third is given to the settings dialog shown
     * after a permanent denial.
     */
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1003;
    private static final int REQ_CODE_PERMISSION_SDCARD = 1005;
    private static final int REQUEST_CODE_SETTING = 300;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_comp)
    TextView tvComp;
    @BindView(R.id.tv_comp_position)
    TextView tvCompPosition;
    @BindView(R.id.rv_personal_share)
    RecyclerView recyclerView;
    @BindView(R.id.srl_personal_share)
    SwipeRefreshLayout srl;

    /**
     * Created in onCreate before initViews, because the adapter is built with it. onDestroy sets
     * it to null, and the delayed load runnables check for that.
     */
    private ShareListContract.Presenter presenter;
    /**
     * Backing list shared with shareAdapter; entries are proxies so that a proxy built from an
     * updated or deleted entity can be found with indexOf.
     */
    private List<ICircleEntityProxy> mData = new ArrayList<>();
    private CirclePersonalAdapter shareAdapter;
    /**
     * Paging cursor: 0 means the next result replaces the list. Otherwise it holds the publish
     * time of the last loaded post and is sent as the starting point for the next page.
     */
    private long timestamp = 0;
    private int userId;
    /**
     * True when the listed user id equals the signed-in user's id; only then does the title get
     * the "my" text and the camera/album button.
     */
    private boolean isSelf;
    private IUserBasicBean userBasic;

    /**
     * Handles taps on the child views registered in initViews; the view id selects the action and
     * ids with no case are ignored. The position indexes mData directly, so adapter positions must
     * line up with the list.
     */
    private OnItemChildClickListener itemChildClickListener = new NoDoubleItemChildClickListener() {
        @Override
        public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
            Log.d(TAG, "onNoDoubleItemChildClickListener: " + view + "---" + position);
            ICircleEntity circleEntity = mData.get(position);
            // A null entry ends the tap with no action.
            if (circleEntity == null) {
                return;
            }

            switch (view.getId()) {

                case R.id.iv_praise_icon:
                    handlePraiseClick(circleEntity);
                    break;
                case R.id.iv_single_pic:
                    handleSingleImgClick(circleEntity);
                    break;
                case R.id.videoBody:
                    handleVideoClick(circleEntity);
                    break;
                case R.id.tv_content:
                    handleTxtContentClick(circleEntity);

                    break;
                case R.id.share_body:
                    handleShareClick(circleEntity);
                    break;
                case R.id.tv_delete:
                    handleDeleteShareClick(circleEntity);
                    break;
            }
        }
    };

    /**
     * Asks for confirmation first, and only the confirm button sends the delete request. The row
     * itself is removed in notifyCircleDelete, not here.
     */
    private void handleDeleteShareClick(ICircleEntity circleEntity) {
        DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams("提示", "确定删除该生意圈?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.reqDelShare(circleEntity.getCircleId());
            }
        }));
    }

    /**
     * Opens the article detail screen with the post's content id.
     */
    private void handleShareClick(ICircleEntity circleEntity) {
        String linkUrl = circleEntity.getLinkUrl();
        ArticleDetailActivity.launchActivity(this, circleEntity.getContentId());
    }

    /**
     * 点击视频下载
     */
    private void handleVideoClick(ICircleEntity circleEntity) {
        // Looks for a playable file in order: the attachment's own local path, then the cached
        // path derived from its real file id. Only when neither file exists does it ask the
        // presenter to download. Only the first attachment is read, so the post must have at least
        // one.
        String videoPath;
        //下载视频
        CircleFile circleFile = circleEntity.getAttaths().get(0);
        String localPath = circleFile.getLocalPath();
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            //文件存在
            VideoPlayActivity.actionLuanch(this, localPath, true);
        } else {
            //检查文件是否已经下载
            videoPath = YFileHelper.getVideoPath(circleFile.getRealFileId());
            // The file is not in the cache, so this tap requests the download and starts no
            // playback.
            if (!YFileUtils.isFileExist(videoPath)) {
                //未下载，重新下载
                presenter.downloadVideoFileTcp(circleFile.getRealFileId());
            } else {
                VideoPlayActivity.actionLuanch(this, videoPath, true);
            }
        }
    }

    /**
     * Opens the text detail screen only when the post has a file content id; it passes the circle
     * id and publish time, not that content id.
     */
    private void handleTxtContentClick(ICircleEntity circleEntity) {
        Log.d(TAG, "handleTxtContentClick: ");
        if (!TextUtils.isEmpty(circleEntity.getFileContentId())) {
            CircleTxtDetailActivity.launchActivity(ShareListActivity.this, circleEntity.getCircleId(), circleEntity.getPubTime());
        }
    }

    /**
     * Optimistic like: the request is sent and the in-memory post is updated at once without
     * waiting for a reply, e.g. a count of 4 becomes 5. A post already liked by me only shows a
     * toast.
     */
    private void handlePraiseClick(ICircleEntity circleEntity) {
        Log.d(TAG, "handlePraiseClick: ");
        if (circleEntity.isParisedByMe()) {
            ToastUtils.showMessage(ResourceUtil.getString(R.string.you_already_liked));
            return;
        }

        presenter.clickParise(circleEntity.getCircleId());
        // Setting the flag first makes any later tap stop at the check above. The entity in
        // memory changes before the redraw.
        circleEntity.setParisedByMe(true);
        circleEntity.setPariseCount(circleEntity.getPariseCount() + 1);
        shareAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the photo viewer at index 0 with a new list of all the post's attachments, whichever
     * image was tapped.
     */
    private void handleSingleImgClick(ICircleEntity circleEntity) {
        Log.d(TAG, "handleSingleImgClick: ");

        CirclePhotoDisplayActivity.jumpTcp(this, 0, new ArrayList<CircleFile>(circleEntity.getAttaths()));
    }

    /**
     * Starts this screen for the given user id, which also decides isSelf.
     */
    public static void actionLunch(Context context, int userId) {
        Intent intent = new Intent(context, ShareListActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlelist_layout2);
        ButterKnife.bind(this);
        // Order matters: the presenter must exist before initViews hands it to the adapter. The
        // user id must be read before initTitle checks isSelf and loadData sends requests.
        presenter = new ShareListPresenter(this);
        getIncomingData();
        initTitle();
        initViews();
        loadData();
    }

    private void getIncomingData() {
        // A missing extra yields -1, which every later request then uses as the user id.
        userId = getIntent().getIntExtra(PARAM_USER_ID, -1);
        isSelf = YueyunClient.getInstance().getSelfId() == userId;
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle(isSelf ? "我的生意圈" : "生意圈");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the owner gets the right-hand button, which opens the camera/album menu.
        if (isSelf) {
            titleModule.setActionRightIcon(R.drawable.icon_photo_black);
            titleModule.setRightEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick();
                }
            });
        }
    }

    //选照片
    private void onChosePicClick() {
        // With read access the picker opens directly. Otherwise a permission request is sent, and
        // once it is granted permissionListener opens the picker under REQ_CODE_PERMISSION_SDCARD.
        if (AndPermission.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            chooseMutilPhoto();
        } else {
            reqSdCardPermission();
        }
    }

    private void reqSdCardPermission() {
        // The rationale listener shows AndPermission's explanation dialog when one is called for;
        // the outcome comes back through onRequestPermissionsResult.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    private void chooseMutilPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The limit of 9 goes to the shared ImagePicker instance rather than the intent, so it is
        // set before the grid starts; the result comes back under IMAGE_PICKER.
        imagePicker.setSelectLimit(9);
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        startActivityForResult(intent, ShareListActivity.IMAGE_PICKER);
    }

    //拍照发布
    private void onTakePicClick() {
        // All three permissions must already be held to skip the request; if any one is missing,
        // the full camera request is sent.
        if (AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)
                && AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && AndPermission.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            circleTakePhoto();
        } else {
            reqVCameraPermission();
        }
    }

    private void reqVCameraPermission() {
        // Asks for four permissions together, including read storage, which onTakePicClick does
        // not check; success resumes at circleTakePhoto.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    //拍照
    private void circleTakePhoto() {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: ");
        // The picker check and the camera check are separate ifs, not else-if. RESULT_CODE_ITEMS
        // with any other request code, or without data, only logs.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ShareListActivity.IMAGE_PICKER) {
                // The picked images come back as a serializable ArrayList under this extra key.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                conformMultiImageChoose(images);
            } else {
                Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
            }
        }
        if (requestCode == REQ_TAKE_PHOTO) {
            // Photo: wrapped as one CircleFile of type 1, the same type used for album images, and
            // sent to the publish screen under PIC_FILES.
            if (resultCode == 101) {
                String picPath = data.getStringExtra("picPath");
                Log.d(TAG, "onActivityResult picPath: " + picPath);

                Intent intent = new Intent(getContext(), CirclePubActivity.class);
                ArrayList<CircleFile> circleFiles = new ArrayList<>();
                CircleFile picFile = new CircleFile();
                picFile.setFileType(1);
                picFile.setLocalPath(picPath);
                circleFiles.add(picFile);
                intent.putExtra("PIC_FILES", circleFiles);
                startActivity(intent);
            } else if (resultCode == 102) {
                String videoPath = data.getStringExtra("videoPath");
                long videoTime = data.getLongExtra("videoTime", -1);
                Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                Log.d(TAG, "onActivityResult videoTime: " + videoTime);

                Intent intent = new Intent(getContext(), CirclePubActivity.class);
                CircleFile videoFile = new CircleFile();
                videoFile.setFileType(3);
                videoFile.setLocalPath(videoPath);
                videoFile.setDuration((int) (videoTime / 1000));
                // Sent as a single VIDEO_FILE extra rather than a list.
                intent.putExtra("VIDEO_FILE", videoFile);

                startActivity(intent);
            }
        }
    }

    /**
     * Turns each picked ImageItem's path into a type-1 CircleFile in the picker's order and opens
     * the publish screen with them under PIC_FILES. The list must not be null, and an empty list
     * still opens the screen with no files.
     */
    protected void conformMultiImageChoose(List<ImageItem> imges) {
        Log.d(TAG, "conformMultiImageChoose: " + imges);

        ArrayList<CircleFile> circleFiles = new ArrayList<>();
        for (int i = 0; i < imges.size(); i++) {
            ImageItem imageItem = imges.get(i);
            CircleFile circleFile = new CircleFile();
            circleFile.setFileType(1);
            circleFile.setLocalPath(imageItem.path);
            circleFiles.add(circleFile);
        }

        Intent intent = new Intent(getContext(), CirclePubActivity.class);
        intent.putParcelableArrayListExtra("PIC_FILES", circleFiles);
        startActivity(intent);
    }

    private void rightClick() {
        // The click handler maps item1 to onTakePicClick and item2 to onChosePicClick; other ids
        // do nothing.
        String[] menuArray = {"拍照", "相册"};
        DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
                    onTakePicClick();
                } else if (v.getId() == R.id.item2) {
                    Log.d(TAG, "onClick 相册: ");
                    onChosePicClick();
                }
            }
        }, menuArray);
        DialogUtil.showYMenuDialog(getContext(), dialogParams, true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // AndPermission matches the result to its request code and calls permissionListener, which
        // resumes the interrupted action.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case ShareListActivity.REQ_CODE_PERMISSION_VCAMERA:
                    circleTakePhoto();
                    break;
                case ShareListActivity.REQ_CODE_PERMISSION_SDCARD:
                    chooseMutilPhoto();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial that can still be asked again does nothing. Only a permanently denied
            // permission shows the settings dialog, tagged with REQUEST_CODE_SETTING, and
            // onActivityResult has no branch for that code.
            if (AndPermission.hasAlwaysDeniedPermission(ShareListActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(ShareListActivity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };

    private void initViews() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d(TAG, "waybill list srl onRefresh3");
                // A pull-to-refresh during a running load-more is cancelled at once. loadData
                // would reset timestamp to 0, and the load-more result arriving after that would
                // then be treated as a first page and replace the list.
                if (shareAdapter != null && shareAdapter.getLoadMoreModule().isLoading()) {
                    srl.setRefreshing(false);
                } else {
                    // The reload waits 500 ms and is skipped if onDestroy has already set the
                    // presenter to null.
                    srl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter != null) {
                                loadData();
                            }
                        }
                    }, 500);
                }
            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareAdapter = new CirclePersonalAdapter(mData, presenter);
        // With stable ids on, the adapter must return a fixed id for each post.
        shareAdapter.setHasStableIds(true);
        recyclerView.setAdapter(shareAdapter);
        // These ids must match the cases in itemChildClickListener; a tap on an id left out here
        // never reaches it.
        shareAdapter.addChildClickViewIds(R.id.iv_praise_icon, R.id.iv_single_pic, R.id.videoBody, R.id.tv_content, R.id.share_body, R.id.tv_delete);
        shareAdapter.setOnItemChildClickListener(itemChildClickListener);
        shareAdapter.setEmptyView(R.layout.circle_empty_personal);
        shareAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d(TAG, "OnLoadMore: ");
                // Requests the next page 500 ms later from the current timestamp cursor; this is
                // also skipped once the presenter is gone.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.loadUserShareListDown(userId, timestamp);
                        }
                    }
                },500);
            }
        });
    }

    private void loadData() {
        Log.d(TAG, "loadData: ");
        headView.displayThumbHead(userId);
        presenter.reqCarteDetail(userId);
        // Resetting the cursor to 0 makes the next handleCircleListCallback replace mData instead
        // of appending to it.
        timestamp = 0;
        presenter.loadUserShareListDown(userId, timestamp);
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        // Ends every active indicator: the progress dialog, the pull-to-refresh spinner and a
        // running load-more.
        dismissProgress();
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        if (shareAdapter != null && shareAdapter.getLoadMoreModule().isLoading()) {
            shareAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void handleCircleListCallback(List<ICircleEntity> circleList) {
        Log.d(TAG, "handleCircleListCallback: " + circleList);
        // Example: with timestamp 0, a page with publish times 900, 800, 700 replaces mData and
        // sets timestamp to 700, which the next load-more sends. A later page appends and moves
        // the cursor, and an empty later page marks the end. An empty first page leaves the cursor
        // at 0, so the next load-more is again handled as a first page.
        List<ICircleEntityProxy> proxyList = ICircleEntityProxy.createProxyList(circleList);
        // Load-more is switched back on for every result before the page type is decided.
        shareAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (timestamp == 0) {//初始
            mData.clear();

            if (proxyList != null && proxyList.size() > 0) {
                mData.addAll(proxyList);
                timestamp = getLastTimestamp();
            }
            shareAdapter.setList(mData);
            shareAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (proxyList != null && proxyList.size() > 0) {
                mData.addAll(proxyList);
                timestamp = getLastTimestamp();
                shareAdapter.notifyDataSetChanged();
                shareAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                shareAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void handleUserBasic(IUserBasicBean iBizinUserBasic) {
        // Stored for updateHeaderView, whose name overwrites any name handleCarteInfo set before.
        userBasic = iBizinUserBasic;
        updateHeaderView();
    }

    @Override
    public void notifyCircleDelete(ICircleEntity circleEntity) {
        Log.d(TAG, "notifyCircleDelete: " + circleEntity);
        // Posts from other publishers are not part of this user's list, so they are ignored.
        if (userId != circleEntity.getPubUserId()) {
            return;
        }
        ICircleEntityProxy proxy = ICircleEntityProxy.createProxy(circleEntity);
        // indexOf matches through ICircleEntityProxy's equals, so the new proxy finds the existing
        // row only if equals treats them as the same post; with no match the list is unchanged.
        int index = mData.indexOf(proxy);
        if (index != -1) {
            mData.remove(index);
            shareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlePraiseCircle() {
        Log.d(TAG, "handlePraiseCircle: ");
    }

    @Override
    public void showLoadMoreErr() {
        // Load-more is switched back on and marked failed so that the footer offers a retry.
        shareAdapter.getLoadMoreModule().setEnableLoadMore(true);
        shareAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void notifyCircleUpdate(ICircleEntity circleEntity) {
        if (userId != circleEntity.getPubUserId()) {
            return;
        }

        ICircleEntityProxy proxy = ICircleEntityProxy.createProxy(circleEntity);
        int index = mData.indexOf(proxy);
        if (index != -1) {
            // The matching row is replaced by the new proxy rather than edited in place.
            mData.set(index, proxy);
            shareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleCarteInfo(IBizinUserBasic iBizinUserBasic) {
        // Without card data, basic user info is requested for the same id instead, and the name
        // and company fields stay as they were.
        if (iBizinUserBasic == null) {
            presenter.reqUserBasic2(userId);
            return;
        }
        tvName.setText(TextUtils.isEmpty(iBizinUserBasic.getName()) ? "" : iBizinUserBasic.getName());
        // Company and position are joined with no separator, e.g. "X" and "Y" give "XY". An empty
        // company clears the field even if there is a position, and tvCompPosition is not written
        // here.
        tvComp.setText(TextUtils.isEmpty(iBizinUserBasic.getCompany()) ? "" : iBizinUserBasic.getCompany() + iBizinUserBasic.getPosition());
    }

    @Override
    public void handleDeleteCircle() {
        ToastUtils.showMessage("删除成功");
    }

    /**
     * Returns the last row's publish time as the next cursor, or 0 for an empty list, which again
     * means a first page.
     */
    private long getLastTimestamp() {
        if (mData == null || mData.isEmpty()) {
            return 0;
        }

        return mData.get(mData.size() - 1).getPubTime();
    }

    @Override
    public void setPresenter(ShareListContract.Presenter presenter) {
        // Replaces the presenter used by this activity; the adapter keeps the one it got in
        // initViews.
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Recycles and drops the presenter before the base teardown; the null then stops any
        // delayed refresh or load-more runnable still queued.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }

        super.onDestroy();
    }

    public void updateHeaderView() {
        // Without basic user info nothing changes; with it, only the name is written.
        if (userBasic == null) {
            return;
        }
        tvName.setText(userBasic.getUserName());

    }
}
