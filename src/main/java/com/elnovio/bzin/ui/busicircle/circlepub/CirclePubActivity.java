/*
 * Screen for writing a post made of text plus either pictures or a single video, which it then
 * hands to a presenter to send. Media arrives from the launching intent, the in-app camera, the
 * image picker or the picture preview screen. Camera and album results go through
 * handleTakePicsBack or handleTakeVideoBack, so new pictures replace a video and a new video
 * replaces pictures, with the grid or the video tile shown to match. Camera and album actions
 * first check MAX_PHOTO_COUNT, then runtime permissions, and a granted request resumes the same
 * action in permissionListener. Pictures can be dragged onto a delete area whose show, hide and
 * highlight animations are driven by the drag callbacks.
 */
package com.elnovio.bzin.ui.busicircle.circlepub;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.image.photo.PhotoActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepicpreview.CirclePicPreviewActivity;
import com.elnovio.bzin.ui.busicircle.widgets.PicDragHelperCallback;
import com.elnovio.bzin.ui.busicircle.widgets.ShakeUtil;
import com.elnovio.bzin.ui.camera.CameraActivity;
import com.elnovio.medialib.video.VideoPlayActivity;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.util.ArrayList;
import java.util.List;

public class CirclePubActivity extends PhotoActivity implements CirclePubContract.View {
    public final static String TAG = CirclePubActivity.class.getSimpleName();
    private final static int PIC_PREVIEW_REQ_CODE = 100;
    private final static int REQ_CODE_PERMISSION_VCAMERA = 1003;
    /**
     * Derived from the camera code: 1003 + 2 = 1005, kept apart from 1003 so permissionListener
     * can tell which action to resume.
     */
    private final static int REQ_CODE_PERMISSION_SDCARD = REQ_CODE_PERMISSION_VCAMERA + 2;
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_VIDEO = 1001;
    public static final int IMAGE_PICKER = 12333;
    public static final int REQ_TAKE_PHOTO = 12345;

    /**
     * Intent extra keys read by getIncomingData: a list of Parcelable CircleFile pictures and a
     * single CircleFile video.
     */
    public static final String PARAM_PIC_FILES = "PIC_FILES";
    public static final String PARAM_VIDEO_FILE = "VIDEO_FILE";

    @BindView(R.id.pub_content)
    EditText mContant;
    @BindView(R.id.rv_imgs)
    RecyclerView mRvImgs;
    @BindView(R.id.video_item)
    LinearLayout mVideoItem;
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @BindView(R.id.delete_area)
    LinearLayout delArea;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Pictures currently attached to the post; the activity changes it in place and then calls
     * adapter.notifyDataSetChanged, and clears it when a video replaces them.
     */
    protected List<CircleFile> mCirclePicFileList = new ArrayList<>();
    /**
     * Cap used both to refuse camera and album actions when full and to compute how many more the
     * picker may select.
     */
    protected int MAX_PHOTO_COUNT = 9;
    private CirclePubImgAdapter2 adapter;
    /**
     * The attached video, or null; when non-null the picture grid is hidden and the video tile
     * shown instead.
     */
    protected CircleFile mCircleVideoFile;
    /**
     * Gets its value only through setPresenter and is released in onDestroy.
     */
    private CirclePubContract.Presenter presenter;

    /**
     * Fade-and-scale sets for showing and hiding the delete area while a picture is dragged.
     */
    private AnimationSet mShowAction;
    private AnimationSet mHideAction;

    /**
     * Enlarge and restore animations that highlight the delete area when the dragged picture
     * enters or leaves it.
     */
    private ScaleAnimation mDelShowScaleAnim;
    private ScaleAnimation mDelHideScaleAnim;

    private ItemTouchHelper helper;
    private PicDragHelperCallback picDragHelperCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_pub);
        ButterKnife.bind(this);
        // The instance is not stored here; the presenter field is filled only when setPresenter is
        // called.
        new CirclePubPresenter(this);
        // Incoming data must be read before initViews, which decides from mCircleVideoFile whether
        // to show the grid or the video tile.
        getIncomingData();
        initTitle();
        initViews();
    }

    /**
     * Adds any intent pictures to the existing list rather than replacing it; a video and pictures
     * may both arrive, in which case initViews shows only the video.
     */
    private void getIncomingData() {
        Intent incomeIntent = getIntent();
        mCircleVideoFile = incomeIntent.getParcelableExtra(PARAM_VIDEO_FILE);
        List<CircleFile> picFiles = incomeIntent.getParcelableArrayListExtra(PARAM_PIC_FILES);
        if (picFiles != null && !picFiles.isEmpty()) {
            mCirclePicFileList.addAll(picFiles);
        }
        Log.d(TAG, "getIncomingData mCircleVideoFile: " + mCircleVideoFile);
        Log.d(TAG, "getIncomingData mCirclePicFileList: " + mCirclePicFileList);
    }

    /**
     * Long-pressing the video tile asks for confirmation, then drops the video and shows the
     * picture grid again; returning true consumes the press.
     */
    @OnLongClick(R.id.video_item)
    public boolean onVideoLongClick() {
        showAlertTip(getString(R.string.str_delete_video), new DialogListener() {
            @Override
            public void onDialogClick(View v) {
                adapter.notifyDataSetChanged();
                mCircleVideoFile = null;
                mRvImgs.setVisibility(View.VISIBLE);
                mVideoItem.setVisibility(View.GONE);
            }
        }, null);
        return true;
    }

    /**
     * Plays the attached video from its local path, showing a toast instead when the file is not
     * valid.
     */
    @OnClick(R.id.video_item)
    public void onVideoPlayClick() {
        if (mCircleVideoFile == null) {
            return;
        }
        String playUrl = mCircleVideoFile.getLocalPath();

        if (!YFileUtils.isFileValid(playUrl)) {
            ToastUtils.showMessage(R.string.video_not_exist);
            return;
        }

        VideoPlayActivity.actionLuanch(this, playUrl, true);
    }

    /**
     * Builds a 3-column picture grid; tapping a picture opens the preview with every local path
     * and the tapped index, while the add tile opens the camera and album menu.
     */
    private void initViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvImgs.setLayoutManager(layoutManager);
        adapter = new CirclePubImgAdapter2(this, mCirclePicFileList, new CirclePubImgAdapter2.OnPicItemClickListener() {

            @Override
            public void onPicClick(int position) {
                ArrayList<String> urlList = new ArrayList<>();
                for (CircleFile circleFile : mCirclePicFileList) {
                    urlList.add(circleFile.getLocalPath());
                }
                CirclePicPreviewActivity.jump(CirclePubActivity.this, position, urlList, PIC_PREVIEW_REQ_CODE);
            }

            @Override
            public void onPicAddClick() {
                clickRight();
            }
        });
        mRvImgs.setAdapter(adapter);
        if (mCircleVideoFile != null) {
            mRvImgs.setVisibility(View.GONE);
            mVideoItem.setVisibility(View.VISIBLE);
            YImageLoader.getInstance().displayImageByPath(mCircleVideoFile.getLocalPath(), videoBg);
        }

        // Drag setup needs the adapter created just above.
        initDragViews();
    }

    /**
     * Wires drag-to-delete: the callback gets the adapter and the delete area, and its listener
     * drives the area's animations; initDrawAnims must run first so the animation fields are set
     * before any drag starts.
     */
    private void initDragViews() {
        initDrawAnims();
        picDragHelperCallback = new PicDragHelperCallback(adapter, delArea);
        // The dragged item is drawn at 1.3 times its size and 0.9 alpha.
        picDragHelperCallback.setScale(1.3f);
        picDragHelperCallback.setAlpha(0.9f);
        helper = new ItemTouchHelper(picDragHelperCallback);
        helper.attachToRecyclerView(mRvImgs);
        picDragHelperCallback.setDragListener(new PicDragHelperCallback.DragListener() {
            @Override
            public void onDragStart() {
                // Clearing before setVisibility means anything a cancelled hide animation does on
                // ending is overridden by the VISIBLE that follows.
                delArea.clearAnimation();
                delArea.setVisibility(View.VISIBLE);
                delArea.startAnimation(mShowAction);
            }

            @Override
            public void onDragFinish(boolean isInDelArea) {
                // Only the hide animation runs here; its end listener sets the area INVISIBLE, and
                // isInDelArea is not used.
                delArea.startAnimation(mHideAction);
            }

            @Override
            public void onDragAreaChange(boolean inDelArea, boolean isDragEnd) {
                // Area changes reported at drag end are ignored, so the highlight does not restart
                // while the area is hiding.
                if (isDragEnd) {
                    return;
                }
                if (inDelArea) {
                    // Enlarges the area (held at 1.3 by fillAfter), switches the label and calls
                    // ShakeUtil.vibrator with 100 as feedback that the picture is over the area.
                    delArea.startAnimation(mDelShowScaleAnim);
                    tvDelete.setText("松手即可删除");
                    ShakeUtil.vibrator(CirclePubActivity.this, 100);
                } else {
                    tvDelete.setText("拖动此处删除");
                    delArea.startAnimation(mDelHideScaleAnim);
                }
            }
        });

    }

    /**
     * Creates all four drag animations once; each scales about the view's centre (0.5, 0.5
     * relative to itself) and lasts 150 ms.
     */
    private void initDrawAnims() {
        mDelShowScaleAnim = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter keeps the area enlarged at 1.3 after the animation, until the restore
        // animation scales it from 1.3 back to 1.
        mDelShowScaleAnim.setFillAfter(true);
        mDelShowScaleAnim.setDuration(150l);

        mDelHideScaleAnim = new ScaleAnimation(1.3f, 1f, 1.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mDelHideScaleAnim.setDuration(150l);


        ScaleAnimation showScaleAnim = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation hideScaleAnim = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation showAlphaAnim = new AlphaAnimation(0, 1f);
        AlphaAnimation hideAlphaAnim = new AlphaAnimation(1f, 0);
        // true makes the children share one interpolator; the set's setDuration below also applies
        // to both the scale and the alpha child.
        mShowAction = new AnimationSet(true);
        mShowAction.addAnimation(showScaleAnim);
        mShowAction.addAnimation(showAlphaAnim);

        mHideAction = new AnimationSet(true);
        mHideAction.addAnimation(hideScaleAnim);
        mHideAction.addAnimation(hideAlphaAnim);

        mShowAction.setDuration(150l);
        mHideAction.setDuration(150l);

        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mHideAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // INVISIBLE rather than GONE, so the area keeps its layout space while hidden.
            @Override
            public void onAnimationEnd(Animation animation) {
                delArea.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Title bar: the left icon finishes the activity and the right action publishes through
     * pubCircle.
     */
    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("发生意圈");
        titleModule.setActionRightText("发布");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleModule.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pubCircle();
            }
        });
    }

    /**
     * Camera entry point: when the list already holds MAX_PHOTO_COUNT pictures it shows the limit
     * message with that count instead; otherwise it goes on to the permission check.
     */
    public void onTakePhotoClick() {
        if (mCirclePicFileList.size() >= MAX_PHOTO_COUNT) {
            showAlertConfirmTip(getResources().getString(R.string.img_max, MAX_PHOTO_COUNT), null);
        } else {
            takePhotoClick();
        }
    }

    /**
     * Opens the camera only when camera, storage write and audio permissions are all granted;
     * otherwise it requests them (plus storage read) and permissionListener resumes
     * circleTakePhoto on success.
     */
    private void takePhotoClick() {
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)
                && AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            circleTakePhoto();
        } else {
            reqVCameraPermission();
        }
    }

    /**
     * CameraActivity answers under REQ_TAKE_PHOTO with a picture under result code 101 or a video
     * under 102, both handled in onActivityResult.
     */
    private void circleTakePhoto() {
        startActivityForResult(new Intent(this, CameraActivity.class), REQ_TAKE_PHOTO);
    }

    /**
     * Request code 1003 ties the grant back to circleTakePhoto in permissionListener; the
     * rationale callback shows the library's rationale dialog.
     */
    private void reqVCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(CirclePubActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Album entry point with the same MAX_PHOTO_COUNT check as the camera one.
     */
    public void onChosePhotoClick() {
        if (mCirclePicFileList.size() >= MAX_PHOTO_COUNT) {
            showAlertConfirmTip(getResources().getString(R.string.img_max, MAX_PHOTO_COUNT), null);
        } else {
            chosePhotoClick();
        }
    }

    /**
     * Launches the picker with the remaining slot count when storage read is granted, otherwise
     * requests permission under REQ_CODE_PERMISSION_SDCARD.
     */
    private void chosePhotoClick() {
        if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            chooseMutilPhoto(getAttSizeLimit());
        } else {
            reqSdCardPermission();
        }
    }

    /**
     * AndPermission sorts each result by its request code and reports it to permissionListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 只需要调用这一句，第三个参数是实现PermissionListener的实例对象。
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * Resumes the action that started a permission request: 1003 opens the camera, 1005 opens the
     * picker with a freshly computed limit, and other codes are ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case REQ_CODE_PERMISSION_VCAMERA: {
                    circleTakePhoto();
                    break;
                }
                case REQ_CODE_PERMISSION_SDCARD: {
                    chooseMutilPhoto(getAttSizeLimit());
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // Denials without the never-ask-again state do nothing here, so the action can simply be
        // tapped again.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(CirclePubActivity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(CirclePubActivity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };

    /**
     * A position at or past the list size is the add tile (with 4 pictures, position 4), which
     * opens the camera and album menu; other positions open the preview at that index.
     */
    protected void onImgClick(int position) {
        if (position >= mCirclePicFileList.size()) {
            clickRight();
        } else {
            ArrayList<String> urlList = new ArrayList<>();
            for (CircleFile circleFile : mCirclePicFileList) {
                urlList.add(circleFile.getLocalPath());
            }
            CirclePicPreviewActivity.jump(this, position, urlList, PIC_PREVIEW_REQ_CODE);
        }
    }

    /**
     * Picker results are recognised by ImagePicker.RESULT_CODE_ITEMS before the switch, while
     * preview and camera results are routed by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked by result code first, so a picker result without data or under another request
        // code is only logged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                conformMultiImageChoose(images);
            } else {
                Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
            }
        }

        switch (requestCode) {
            case PIC_PREVIEW_REQ_CODE: {
                // A preview closed without data leaves the list unchanged.
                if (data == null) {
                    return;
                }

                // The preview returns the full edited path list, so the current pictures are
                // replaced rather than appended, each as a type-1 picture file.
                List<String> editedPhotoPathList = data.getStringArrayListExtra("EXTRA_FILE_PATHS");
                mCirclePicFileList.clear();
                for (String picPath : editedPhotoPathList) {
                    CircleFile circleFile = new CircleFile();
                    circleFile.setFileType(1);
                    circleFile.setLocalPath(picPath);
                    mCirclePicFileList.add(circleFile);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case REQ_TAKE_PHOTO: {
                // 101 carries a single picture path, which goes through the same replace-the-video
                // check as album picks.
                if (resultCode == 101) {
                    String picPath = data.getStringExtra("picPath");
                    Log.d(TAG, "onActivityResult picPath: " + picPath);

                    List<CircleFile> picFileList = new ArrayList<>();
                    CircleFile circleFile = new CircleFile();
                    circleFile.setFileType(1);
                    circleFile.setLocalPath(picPath);
                    picFileList.add(circleFile);
                    handleTakePicsBack(picFileList);
                } else if (resultCode == 102) {
                    String videoPath = data.getStringExtra("videoPath");
                    long videoTime = data.getLongExtra("videoTime", -1);
                    Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                    CircleFile circleFile = new CircleFile();
                    circleFile.setFileType(3);
                    circleFile.setLocalPath(videoPath);
                    circleFile.setDuration((int) (videoTime / 1000l));
                    handleTakeVideoBack(circleFile);
                }
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Appends new pictures; with a video attached the user must confirm first, after which the
     * video is dropped, and on cancel nothing changes here. A null list is ignored.
     */
    private void handleTakePicsBack(final List<CircleFile> picFiles) {
        if (picFiles == null) {
            return;
        }
        if (mCircleVideoFile != null) {
            showAlertTip(getString(R.string.str_replace_confirm), new DialogListener() {
                @Override
                public void onDialogClick(View v) {
                    mCirclePicFileList.addAll(picFiles);
                    adapter.notifyDataSetChanged();
                    mCircleVideoFile = null;
                    mRvImgs.setVisibility(View.VISIBLE);
                    mVideoItem.setVisibility(View.GONE);
                }
            }, null);
        } else {
            mCirclePicFileList.addAll(picFiles);
            adapter.notifyDataSetChanged();
            mRvImgs.setVisibility(View.VISIBLE);
            mVideoItem.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a video; existing pictures need confirmation first and are then cleared, so the
     * post holds a video without pictures.
     */
    private void handleTakeVideoBack(final CircleFile circleFile) {
        if (!mCirclePicFileList.isEmpty()) {
            showAlertTip(getString(R.string.str_replace_confirm), new DialogListener() {
                @Override
                public void onDialogClick(View v) {
                    mRvImgs.setVisibility(View.GONE);
                    mVideoItem.setVisibility(View.VISIBLE);
                    mCircleVideoFile = circleFile;
                    mCirclePicFileList.clear();
                    YImageLoader.getInstance().displayImageByPath(circleFile.getLocalPath(), videoBg);
                }
            }, null);
        } else {
            mRvImgs.setVisibility(View.GONE);
            mVideoItem.setVisibility(View.VISIBLE);
            mCircleVideoFile = circleFile;
            YImageLoader.getInstance().displayImageByPath(circleFile.getLocalPath(), videoBg);
        }
    }

    /**
     * Contract callback for a finished post; here it just closes the screen.
     */
    @Override
    public void handleCirclePub() {
        finish();
    }

    /**
     * Turns picker items into type-1 picture files by their path, then applies the same merge
     * rules as camera pictures.
     */
    protected void conformMultiImageChoose(List<ImageItem> picList) {
        Log.d(TAG, "conformMultiImageChoose: " + picList);

        final List<CircleFile> picFileList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            ImageItem imageItem = picList.get(i);
            CircleFile circleFile = new CircleFile();
            circleFile.setFileType(1);
            circleFile.setLocalPath(imageItem.path);
            picFileList.add(circleFile);
        }

        handleTakePicsBack(picFileList);
    }

    /**
     * Sets the ImagePicker singleton's selection limit before opening the grid, whose result comes
     * back under IMAGE_PICKER.
     */
    @Override
    protected void chooseMutilPhoto(int selectMaxCount) {
        ImagePicker.getInstance().setSelectLimit(selectMaxCount);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * A grant under this code resumes the picker in permissionListener.
     */
    private void reqSdCardPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(CirclePubActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Remaining picture slots, never negative: with 7 pictures 9 - 7 = 2; if more were already
     * passed in, say 11, the result is clamped to 0.
     */
    protected int getAttSizeLimit() {
        if (mCirclePicFileList == null) {
            return MAX_PHOTO_COUNT;
        }

        int limitSize = MAX_PHOTO_COUNT - mCirclePicFileList.size();
        return limitSize >= 0 ? limitSize : 0;
    }

    /**
     * Two-item menu: the first item leads to the camera flow, the second to the album flow, and
     * both recheck the picture cap.
     */
    private void clickRight() {
        String[] arrays = {"拍照", "相册"};
        DialogUtil.showYMenuDialog(this, new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
                    onTakePhotoClick();
                } else if (v.getId() == R.id.item2) {
                    Log.d(TAG, "onClick 相册: ");
                    onChosePhotoClick();
                }
            }
        }, arrays), true);
    }

    /**
     * Publishing needs text, a picture or a video; with none of them it shows a toast and sends
     * nothing. The progress indicator shown first is dismissed through completeRefresh.
     */
    public void pubCircle() {
        String content = mContant.getText().toString();
        if (TextUtils.isEmpty(content) && mCirclePicFileList.isEmpty() && (mCircleVideoFile == null)) {
            ToastUtils.showMessage("请输入发布内容。");
            return;
        }

        showProgress("正在发布...");
        presenter.reqSendShare2(content, mCirclePicFileList, mCircleVideoFile);
    }

    /**
     * Turns the presenter's error code into a toast through the base class.
     */
    @Override
    public void showError(int errorcode) {
        showErrorToast(errorcode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CirclePubContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Releases the presenter before base teardown; the null check covers a presenter that was
     * never set or already released.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
