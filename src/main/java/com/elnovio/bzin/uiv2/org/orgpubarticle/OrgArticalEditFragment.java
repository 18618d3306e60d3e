/*
 * Builds an organization article from a cover image, a title and an ordered list of body items
 * (photos, recorded videos and text blocks) shown in a reorderable RecyclerView with a header and
 * a footer. Each add action first sets insertPosition (-1 to append, or an item index), then
 * starts a camera, album, video recorder or text-input activity. onActivityResult turns the
 * returned data into an OrgPublishFileParam and inserts it into mFileList, the same list the
 * adapter displays. Camera and album photos pass their file name through SharedPreferences:
 * setInitPath must run before getInitPath is read. Saving checks the title, items and cover, then
 * hands everything to the presenter that setPresenter stored.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elnovio.baselib.image.photo.PhotoDisplayActivity;
import com.elnovio.baselib.image.photo.PhotoFragment;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.FileUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.utils.VideoUtil;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlechosephoto.CircleAlbumActivity;
import com.elnovio.bzin.uiv2.org.orgpubarticle.floatbtn.FloatingActionsMenu;
import com.elnovio.medialib.video.RMVideoRecordActivity;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides PhotoFragment hooks (takePhoto, compressImage, chooseMutilPhoto, onCropComplete) so
 * the base class's photo flow feeds this editor's item list and cover.
 */
public class OrgArticalEditFragment extends PhotoFragment implements OrgArticalEditContract.View {
    public static final String FROM_PUBLISH_EDIT = "FROM_PUBLISH_EDIT";
    public static final int REQ_CODE_PUBLISH_EDIT = 2010;
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1003;
    private static final int REQ_CODE_PERMISSION_AUDIO = 1004;
    private static final int FOOTER_POSITION = -10;
    private static final int REQ_CODE_PERMISSION_CHOOSE_PHOTO = 1007;
    /**
     * Item cap used only by onButtonClick, which also passes it into the formatted alert text.
     */
    private static final int MAX_ITEM_COUNT = 30;
    /**
     * Total image budget: getAttSizeLimit subtracts the current item count from it to get how many
     * more may be picked.
     */
    public static final int CHOOSE_IMG_SIZE_LIMIT = 30;

    public static final String NEW_ARTICAL = "NEW_ARTICAL";

    /**
     * Intent extra key whose value becomes mOrgId and is sent with the publish request.
     */
    public static final String ORG_ID = "strWorkId";

    private static final int INITIAL_DELAY_MILLIS = 300;
    private static final String TAG = OrgArticalEditFragment.class.getSimpleName();
    /**
     * Request codes here, together with REQUEST_VIDEO and the InputTextActivity codes, pick the
     * branch taken in onActivityResult.
     */
    protected static final int REQUEST_CODE_TAKE_PHOTO = 10010;
    public static final int REQ_CHOSE_PHOTO = 12346;
    public static final int REQUEST_CODE_MUTI_CHOOSE_PHOTO = 10021;

    /**
     * Article cover; an empty file name means no cover yet, which isNeedSave and isContentValidate
     * both check.
     */
    private FileParam coverFileParam = new FileParam();

    protected int draftId = -1;
    /**
     * Body items in display order, and the very list instance given to the adapter, so every
     * change here must be followed by an adapter notify. File types used here: 1 image, 2 audio
     * (playback only), 3 video, 7 text.
     */
    protected List<OrgPublishFileParam> mFileList = new ArrayList<>();
    /**
     * Index where the next returned item is inserted, or -1 to append; it is set before an
     * activity is launched and read when its result arrives.
     */
    protected int insertPosition = -1;

    ArticleEditAdapter adapter;
    @BindView(R.id.rv_article_file_list)
    RecyclerView rvArticleFileList;

    @BindView(R.id.back)
    View back;
    @BindView(R.id.tv_preview)
    View tvPreview;

    @BindView(R.id.tv_save_draft)
    View tvSaveDraft;


    public OrgArticalEditContract.Presenter presenter;
    private OrgArticleEditHeader orgArticleEditHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_artical_edit, null);
        // Binding must come before initViews, which uses rvArticleFileList.
        ButterKnife.bind(this, view);
        // The fragment keeps no reference to this object here; the presenter field is filled only
        // through setPresenter.
        new OrgArticalEditPresenter(this);
        getIncomingData();
        initViews(view);
        // Marks the cover as an image, the same type code image items use.
        coverFileParam.setFileType(1);
        return view;
    }

    private void getIncomingData() {
        // Reads the extra from the host activity's intent, not fragment arguments; mOrgId stays
        // null when the extra is absent.
        Intent intent = getActivity().getIntent();
        mOrgId = intent.getStringExtra(ORG_ID);
    }

    @Override
    public void setPresenter(OrgArticalEditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Article title; null until a REQ_CODE_TITLE result comes back.
     */
    String title;

    @OnClick(R.id.back)
    public void onBackClick() {
        // onTitleLeftClick ignores its view argument, so null is enough.
        onTitleLeftClick(null);

    }

    @OnClick(R.id.tv_save_draft)
    public void onSaveDraftClick() {
        // Runs the full validate-and-publish path.
        uploadFilesAndPublish();
    }

    @OnClick(R.id.tv_preview)
    public void onPreviewClick() {

    }


    protected void initViews(View view) {

        rvArticleFileList.setLayoutManager(new LinearLayoutManager(getContext()));


        // The adapter wraps mFileList itself rather than a copy, so list edits and notify calls
        // stay in step.
        adapter = new ArticleEditAdapter(mFileList);

        rvArticleFileList.setAdapter(adapter);

        initHeaderView();
        initFooterView();

        // The drag listener below only logs; moving rows is left to the adapter's draggable
        // module.
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {

                Log.d(TAG, "onItemDragStart: ");
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                Log.d(TAG, "onItemDragMoving: ");

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {

                Log.d(TAG, "onItemDragEnd: ");

            }
        });


        // Only child views registered here reach the listener below; clicks on other children are
        // ignored.
        adapter.addChildClickViewIds(R.id.del_item, R.id.tv_item_desc,
                R.id.item_picture, R.id.fab_expand_menu_button,
                R.id.action1, R.id.action2, R.id.action3, R.id.action4, R.id.action5);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int vId = view.getId();

                // position is used directly as an index into mFileList.
                OrgPublishFileParam bean = mFileList.get(position);

                if (vId == R.id.del_item) {

                    handleItemDelClick(bean);

                } else if (vId == R.id.item_picture) {

                    handleImgClick(bean);

                } else if (vId == R.id.tv_item_desc) {

                    onImgDescClick(position, bean);

                } else if (vId == R.id.fab_expand_menu_button) {

                    // Toggles this item's floating add menu; the full redraw makes the row show
                    // the new state.
                    bean.setFabOpened(!bean.isFabOpened());
                    adapter.notifyDataSetChanged();

                } else if (vId == R.id.action1) {

                    bean.setFabOpened(false);
                    adapter.notifyDataSetChanged();

                    // New content goes before the clicked item: clicking position 2 inserts at
                    // index 2 and the clicked item moves to index 3.
                    insertPosition = position;
                    takePhoto();

                } else if (vId == R.id.action2) {

                    bean.setFabOpened(false);
                    adapter.notifyDataSetChanged();

                    insertPosition = position;

                } else if (vId == R.id.action3) {

                    bean.setFabOpened(false);
                    adapter.notifyDataSetChanged();

                    insertPosition = position;
                    // Video recording needs camera, storage and microphone; if any one is missing
                    // all three are requested, and permissionListener starts recording once they
                    // are granted.
                    if (!AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)
                            || !AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || !AndPermission.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                        reqVCameraPermission();
                    } else {
                        vcameraClick();
                    }


                } else if (vId == R.id.action4) {

                    bean.setFabOpened(false);
                    adapter.notifyDataSetChanged();

                    insertPosition = position;

                    if (!AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        reqSdCardPermission(REQ_CODE_PERMISSION_CHOOSE_PHOTO);
                    } else {
                        // Album picking is limited to the remaining image budget, further capped
                        // inside chooseMutilPhoto.
                        chooseMutilPhoto(getAttSizeLimit());
                    }


                } else if (vId == R.id.action5) {
                    bean.setFabOpened(false);
                    adapter.notifyDataSetChanged();

                    insertPosition = position;

                    Bundle bundle = new Bundle();
                    // The empty bundle starts a new text block; only REQUESTER is added to it.
                    launchInputTextActivity(InputTextActivity.REQ_CODE_NEW_WORD, bundle);
                }

            }
        });
    }

    /**
     * Dispatches on file type: 1 opens the image viewer, 2 plays audio, 3 goes to video playback;
     * other types do nothing.
     */
    private void handleImgClick(OrgPublishFileParam bean) {
        int type = bean.getFileType();
        if (type == 1) {
            onImgClick(bean);
        } else if (type == 2) {
            onAudioPlayClick(bean);
        } else if (type == 3) {
            onVideoPlayClick(bean);
        }
    }


    private void handleItemDelClick(OrgPublishFileParam bean) {

        // Deletion happens only in the confirm listener; the second listener's body is empty.
        showAlertTip(getString(R.string.is_sure_delete), new DialogListener() {
            @Override
            public void onDialogClick(View view) {
                // Removes the bean captured when the delete icon was clicked.
                mFileList.remove(bean);
                adapter.notifyDataSetChanged();
            }
        }, new DialogListener() {
            @Override
            public void onDialogClick(View view) {
            }
        });
    }

    private void initFooterView() {
        OrgArticleEditFooter orgArticleEditFooter = new OrgArticleEditFooter(getContext());
        orgArticleEditFooter.setOnArticleEditFooterClickListener(new OrgArticleEditFooter.OnArticleEditFooterClickListener() {

            @Override
            public void onTakePicClick() {
                // Footer actions always append; resetting to -1 stops an index left over from an
                // earlier item-menu action from being reused.
                insertPosition = -1;
                takePhoto();
            }

            @Override
            public void onAudioRecordClick() {
                insertPosition = -1;

            }

            @Override
            public void onVideoRecordClick() {
                insertPosition = -1;
                if (!AndPermission.hasPermission(getContext(), Manifest.permission.CAMERA)
                        || !AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || !AndPermission.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    reqVCameraPermission();
                } else {
                    vcameraClick();
                }

            }

            @Override
            public void onPicChoseClick() {
                insertPosition = -1;

                if (!AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    reqSdCardPermission(REQ_CODE_PERMISSION_CHOOSE_PHOTO);
                } else {
                    chooseMutilPhoto(getAttSizeLimit());
                }

            }

            @Override
            public void onTextEditClick() {
                insertPosition = -1;

                Bundle bundle = new Bundle();
                launchInputTextActivity(InputTextActivity.REQ_CODE_NEW_WORD, bundle);
            }
        });

        // The footer view sits after all items, so its buttons act at the end of the article.
        adapter.addFooterView(orgArticleEditFooter.getRootView());

    }

    private void initHeaderView() {
        orgArticleEditHeader = new OrgArticleEditHeader(getContext());
        orgArticleEditHeader.setOnArticleEditHeaderClickListener(new OrgArticleEditHeader.OnArticleEditHeaderClickListener() {
            @Override
            public void onCoverClick() {
                // The cover click starts the base class photo flow, which ends in onCropComplete.
                Log.d(TAG, "onCoverClick: ");
                chooseCover();

            }

            @Override
            public void onTitleClick(String content) {
                Log.d(TAG, "onTitleClick: ");
                Bundle bundle = new Bundle();
                // Pre-fills the input screen with the current title; the result comes back under
                // the same EDIT_CONTENT key.
                bundle.putString("EDIT_CONTENT", content);
                launchInputTextActivity(InputTextActivity.REQ_CODE_TITLE, bundle);

            }
        });

        adapter.addHeaderView(orgArticleEditHeader.getRootView());
    }

    protected void chooseCover() {

        // choosePhoto runs only when read permission is already granted; otherwise the click has
        // no effect.
        if (AndPermission.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {

            choosePhoto();
        }
    }

    @Override
    public void onCropComplete() {
        // The base photo flow leaves the cropped image under the name held by getInitPath, and
        // that image becomes the cover.
        String path = getInitPicName();
        Log.d(TAG, "onCropComplete: " + path);
        setupCover(path);
    }


    private void launchInputTextActivity(int requestCode, Bundle bundle) {

        // REQUESTER records in the bundle which of the three text flows opened the input screen.
        bundle.putInt("REQUESTER", requestCode);
        // Launching from the fragment sends the result to this fragment's onActivityResult.
        InputTextActivity.launch(this, requestCode, bundle);
    }

    public void onTitleLeftClick(View view) {
        // With unsaved content, only the dialog's sure button closes the activity; any other click
        // leaves the editor open.
        if (isNeedSave()) {
            DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams(null, getString(R.string.publish_exit_confirm)
                    , new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.dialog_sure_btn) {
                        getActivity().finish();
                    }
                }
            });

            DialogUtil.showTwoButtonDialog(getActivity(), dialogParams);
        } else {
            getActivity().finish();
        }
    }

    private boolean isNeedSave() {
        // Any item, a non-empty title or a chosen cover counts as unsaved work.
        return (mFileList.size() != 0 || !TextUtils.isEmpty(title) || !TextUtils.isEmpty(coverFileParam.getFileName()));
    }

    /**
     * Not a framework override: the host activity has to forward key events here for back to ask
     * for confirmation.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleLeftClick(null);
        }
    }

    @Override
    public void handlePubArticalSuccess() {
        showTip(getString(R.string.send_success));
        getActivity().finish();
    }

    @Override
    public void showError(int message) {
        showErrorToast(message);
    }

    @Override
    public void completeRefresh() {
        // Dismisses the progress dialog opened in uploadFilesAndPublish.
        dismissProgress();
    }

    private static final int REQUEST_VIDEO = 1020;
    /**
     * Preference file and key that hold the file name of the current working image between
     * launching the camera and handling its result.
     */
    private static final String PHOTO_SHARE_NAME = "PHOTO_SHARE_NAME";
    private static final String SHARE_ID_INIT_PATH = "INIT_PATH";
    private String mOrgId;
    private int mListWordCount;
    private FloatingActionsMenu lastOpenedFaMenu;


    protected void setInitPath() {
        // Builds a new name from the current time plus "init" and the ".jpgt" suffix; apply
        // updates the in-memory preferences at once, so a getInitPath call right after sees the
        // new name.
        String path = new StringBuffer().append(DateUtil.currentTime()).append("init").append(".jpgt").toString();
        getPShare().edit().putString(SHARE_ID_INIT_PATH, path).apply();
    }

    private SharedPreferences getPShare() {
        return getActivity().getSharedPreferences(PHOTO_SHARE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    protected void takePhoto() {
        takePhoto(REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected void takePhoto(int reqCode) {
        // The name must exist before launch so the camera writes to that file and onActivityResult
        // can find it again.
        setInitPath();
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用系统相机
            cameraIntent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
            Uri imageUri = Uri.fromFile(YFileHelper.newFileByName(getInitPath()));    // 指定照片保存路径
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Any failure while launching, for example no camera app, shows a camera tip instead
            // of crashing.
            startActivityForResult(cameraIntent, reqCode);    // 启动照相
        } catch (Exception e) {
            showTip(getString(R.string.check_camare));
            e.printStackTrace();
        }
    }

    protected String getInitPath() {
        // Returns an empty string if setInitPath has never run.
        return getPShare().getString(SHARE_ID_INIT_PATH, "");
    }

    protected int getAttSizeLimit() {
        // Worked example: with 25 items the result is 30 - 25 = 5; with 32 items it would be -2
        // and is clamped to 0.
        int size = 0;
        if (this.mFileList == null) {
            size = CHOOSE_IMG_SIZE_LIMIT;
        } else {
            size = CHOOSE_IMG_SIZE_LIMIT - mFileList.size();
        }

        if (size < 0) size = 0;
        return size;
    }

    protected void vcameraClick() {
        // Video output path named from the current time; the recorder reports back under
        // REQUEST_VIDEO.
        String droidVideo = YFileHelper.getPathByName(YFileHelper.makeVideoName(String.valueOf(DateUtil.currentTime())));
        RMVideoRecordActivity.jump(this, droidVideo, REQUEST_VIDEO);

    }

    private void reqSdCardPermission(int reqCode) {
        // The request code decides what permissionListener does once access is granted:
        // REQ_CODE_PERMISSION_CHOOSE_PHOTO opens the album.
        AndPermission.with(this)
                .requestCode(reqCode)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    private void reqAudioPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission(Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Receives permission results forwarded by onRequestPermissionsResult; on success only the
     * camera, video-camera and choose-photo codes start an action.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            switch (requestCode) {
                case REQ_CODE_PERMISSION_CAMERA: {

                    takePhoto();
                    break;
                }
                case REQ_CODE_PERMISSION_VCAMERA: {

                    vcameraClick();
                    break;
                }
                case REQ_CODE_PERMISSION_CHOOSE_PHOTO: {

                    chooseMutilPhoto(getAttSizeLimit());
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {

                // When the user has permanently denied a permission, a dialog points to system
                // settings, tagged with REQUEST_CODE_SETTING.
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING)
                        .show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding here is what makes permissionListener fire at all.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private void reqVCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();
    }

    @Override
    protected void chooseMutilPhoto(int attSizeLimit) {
        Intent intent = new Intent(getContext(), CircleAlbumActivity.class);
        // The album allows at most 9 per pick: remaining 5 gives 5, remaining 20 gives 9,
        // remaining 0 gives 0.
        intent.putExtra("max_size_limit", Math.min(9, attSizeLimit));
        startActivityForResult(intent,
                REQ_CHOSE_PHOTO);
    }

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
    protected void compressImage() {
        // Works on the raw camera file named by getInitPath.
        String picName = getInitPath();
        String picPaht = YFileHelper.getPathByName(picName);

        // The orientation is read from the original file before it is scaled and deleted.
        int degree = YFileUtils.readPictureDegree(picPaht);
        // Scales to screen width, then rotates by the stored degree so the picture is upright.
        Bitmap src = BitmapUtils.lessenUriImage(picPaht, UIUtils.getScreenWidth());
        Bitmap rotated = BitmapUtils.rotaingImageView(degree, src);

        // The raw capture is deleted and a new name generated, so after this getInitPath names the
        // compressed file that onTakePhotoComplete adds.
        YFileHelper.delFile(picName);
        setInitPath();
        BitmapUtils.compressImageByQuality(rotated, getInitPath());
    }

    protected void onTakePhotoComplete() {
        // Must run after compressImage, which changes the stored name to the compressed file.
        String picName = getInitPath();
        confirmImageChoose(picName);
    }

    protected void confirmImageChoose(String fileName) {
        hideSoftKeyboard();

        OrgPublishFileParam bean = new OrgPublishFileParam();

        bean.setFileType(1);
        bean.setFileName(fileName);

        // Width and height are measured from the saved file so the list row can size the picture.
        int[] wh = BitmapUtils.getBitmapWidthHeight(YFileHelper.getPathByName(fileName));
        bean.setPicW(wh[0]);
        bean.setPicH(wh[1]);

        // -1 appends; any other value inserts at that index and shifts later items down by one.
        if (insertPosition != -1) {
            mFileList.add(insertPosition, bean);
        } else {
            mFileList.add(bean);
        }

        adapter.notifyDataSetChanged();
    }

    private void handleVideoRecordBack(long duration, String path) {

        // Only reorders the arguments for confirmVideoChoose.
        confirmVideoChoose(path, duration);
    }

    protected void confirmVideoChoose(String path, long duration) {
        hideSoftKeyboard();

        Log.d(TAG, "confirmVideoChoose path =" + path + " duration= " + duration);

        OrgPublishFileParam bean = new OrgPublishFileParam();

        String videoFileName = YFileUtils.getFileNameByRoute(path);
        bean.setFileName(videoFileName);

        Log.d(TAG, "confirmVideoChoose fileName: " + videoFileName);
        // File id is the name without its extension, "12345.mp4" gives "12345"; the name must
        // contain a dot.
        String videoFileId = videoFileName.substring(0, videoFileName.lastIndexOf("."));
        Log.d(TAG, "confirmVideoChoose fileId: " + videoFileId);

        bean.setFileId(videoFileId);

        bean.setPath(path);
        bean.setFileType(3);
        // Rounds milliseconds up to whole seconds: 1000 gives 1, 1001 gives 2, and 0 also gives 1
        // because (-1) / 1000 truncates to 0.
        int time = (int) ((duration - 1) / 1000 + 1);
        bean.setDuration(time);

        //生成并保存预览图
        String thumbInit = DateUtil.currentTime() + "init";
        // The thumbnail name and its file id are both derived from the same time-based string.
        String videoThumbFileName = YFileHelper.makeThumbName(thumbInit);
        Log.d(TAG, "confirmVideoChoose videoThumbFileName: " + videoThumbFileName);

        // Writes a preview frame from the video to the thumbnail name so the list can show it.
        VideoUtil.createThumbs(path, videoThumbFileName);
        FileParam videoThumbFileParam = new FileParam();
        videoThumbFileParam.setFileName(videoThumbFileName);
        videoThumbFileParam.setFileId(thumbInit);
        videoThumbFileParam.setFileType(1);

        bean.setVideoThumbFileParam(videoThumbFileParam);

        if (insertPosition != -1) {
            mFileList.add(insertPosition, bean);
        } else {
            mFileList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // A cancelled capture leaves the list unchanged.
            if (resultCode != Activity.RESULT_OK) return;

            compressImage();

            onTakePhotoComplete();

        } else if (requestCode == REQ_CHOSE_PHOTO) {
            Log.d(TAG, "onActivityResult REQ_CHOSE_PHOTO: ");
            // A null result, for example from cancelling, is ignored; otherwise "photos" holds the
            // chosen file paths.
            if (data == null) return;
            List<String> selectedImages = (ArrayList<String>) data.getSerializableExtra("photos");
            conformMultiImageChoose(selectedImages);

        } else if (requestCode == REQUEST_VIDEO) {
            //视频录制完成
            if (data == null) return;

            String path = data.getStringExtra("path");
            // A missing duration defaults to 0, which confirmVideoChoose rounds up to 1 second.
            long duration = data.getLongExtra("duration", 0);

            handleVideoRecordBack(duration, path);

        } else if (requestCode == InputTextActivity.REQ_CODE_NEW_WORD) {

            if (data != null) {
                String content = data.getStringExtra("EDIT_CONTENT");

                OrgPublishFileParam bean = new OrgPublishFileParam();

                // Type 7 marks a text block; the text goes in the word field, not the file name.
                bean.setFileType(7);
                bean.setWord(content);

                if (insertPosition == -1) {
                    mFileList.add(bean);
                } else {
                    mFileList.add(insertPosition, bean);
                }

                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == InputTextActivity.REQ_CODE_ITEM_WORD) {

            if (data != null) {
                String content = data.getStringExtra("EDIT_CONTENT");

                // POSITION is echoed back from the bundle built in onImgDescClick; -1 means it was
                // absent, and nothing changes.
                int position = data.getIntExtra("POSITION", -1);

                if (position != -1) {
                    OrgPublishFileParam bean = mFileList.get(position);
                    bean.setWord(content);
                    adapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == InputTextActivity.REQ_CODE_TITLE) {
            if (data != null) {
                // Keeps the title for validation and publishing, and shows it in the header.
                title = data.getStringExtra("EDIT_CONTENT");
                orgArticleEditHeader.setText(title);
            }
        }
    }


    /**
     * Handles each picked image like a camera photo (scale, rotate, recompress to a new working
     * file), collects the beans, then inserts them as one block in picking order. Example: list
     * [A, B], insertPosition 1, picks [X, Y] gives [A, X, Y, B].
     */
    protected void conformMultiImageChoose(List<String> selectedImages) {
        Log.d(TAG, "conformMultiImageChoose: " + selectedImages);
        List<OrgPublishFileParam> tList = new ArrayList<>();

        for (int i = 0; i < selectedImages.size(); i++) {
            String path = selectedImages.get(i);
            OrgPublishFileParam bean = new OrgPublishFileParam();
            bean.setFileType(1);

            Bitmap src = BitmapUtils.lessenUriImage(path, UIUtils.getScreenWidth());
            int degree = YFileUtils.readPictureDegree(path);
            Bitmap rotated = BitmapUtils.rotaingImageView(degree, src);
            // A new working name for each image, so every compressed copy gets its own file.
            setInitPath();
            String filePath = getInitPath();
            BitmapUtils.compressImageByQuality(rotated, filePath);

            bean.setFileName(filePath);
            int[] wh = BitmapUtils.getBitmapWidthHeight(YFileHelper.getPathByName(filePath));

            bean.setPicW(wh[0]);
            bean.setPicH(wh[1]);

            tList.add(bean);
        }
        if (insertPosition == -1) {
            mFileList.addAll(tList);
        } else {
            mFileList.addAll(insertPosition, tList);
        }

        adapter.notifyDataSetChanged();
    }

    protected boolean isContentValidate() {

        // Checks run in order title, items, cover; the first failure closes any progress dialog,
        // shows one alert and stops.
        if (TextUtils.isEmpty(title)) {
            dismissProgress();
            showAlertConfirmTip(getString(R.string.please_input_title), null);
            return false;
        }
        if (mFileList.size() == 0) {
            dismissProgress();
            showAlertConfirmTip(getString(R.string.no_content_org), null);
            return false;
        }

        if (TextUtils.isEmpty(coverFileParam.getFileName())) {
            dismissProgress();
            showAlertConfirmTip(getString(R.string.no_cover), null);
            return false;
        }
        return true;
    }

    protected void uploadFilesAndPublish() {

        // Nothing is sent and no progress is shown when validation fails.
        if (!isContentValidate()) return;

        showProgress(R.string.pub_wait);
        // The constant arguments are passed as-is; the organization id comes from the launching
        // intent.
        presenter.reqOrgArticalPub(1, title, coverFileParam, mFileList, 1, mOrgId);
    }


    @Override
    public void onDestroy() {

        // Recycles the presenter and drops the reference before the fragment is torn down.
        if (presenter != null) {
            presenter.recycle();
            setPresenter(null);
        }
        super.onDestroy();

    }


    protected void onButtonClick(View v) {
        // At 30 or more items this only shows the limit alert.
        if (mFileList.size() >= MAX_ITEM_COUNT) {
            showAlertConfirmTip(getResources().getString(R.string.item_max, MAX_ITEM_COUNT), null);
        }

    }

    /**
     * Opens the viewer on image items only, so the start index counts images, not list rows.
     * Example: [text, image A, video, image B], tapping B gives sources [A, B] and startIndex 1.
     */
    protected void onImgClick(OrgPublishFileParam bean) {
        ArrayList<String> srcList = new ArrayList<>();
        int startIndex = 0;

        for (FileParam param : mFileList) {
            if (param.getFileType() == 1) {
                // Identity comparison finds the tapped bean even if another item holds the same
                // data.
                if (param == bean) {
                    startIndex = srcList.size();
                }

                String fileId = param.getFileId();

                // Uses the file id when one is set, otherwise the local file name.
                if (TextUtils.isEmpty(fileId)) {
                    srcList.add(param.getFileName());
                } else {
                    srcList.add(fileId);
                }
            }
        }

        PhotoDisplayActivity.jumpForResultExit(getActivity(), startIndex, srcList, String.valueOf(2), true);
    }

    protected void onAudioPlayClick(OrgPublishFileParam fileParam) {
        // The stored name is mapped to its mp3 file name, and the MIME type is taken from that
        // file.
        File file = YFileHelper.getFileByName(YFileHelper.makeMp3AudioName(fileParam.getFileName()));

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        String type = FileUtils.getMIMEType(file);
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            // With no app able to open the file, a toast is shown instead.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.str_not_install_open), Toast.LENGTH_SHORT).show();
        }

    }

    protected void onImgDescClick(int position, OrgPublishFileParam bean) {
        // Only text items (type 7) open the editor; every other type shows a toast and returns.
        if (bean.getFileType() != 7) {
            ToastUtils.showMessage("暂不支持添加描述.");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("EDIT_CONTENT", bean.getWord());
        // Position travels with the request and comes back in the REQ_CODE_ITEM_WORD result to say
        // which item to update.
        bundle.putInt("POSITION", position);

        launchInputTextActivity(InputTextActivity.REQ_CODE_ITEM_WORD, bundle);
    }

    /**
     * Setting the file name is what marks the cover as chosen for isNeedSave and
     * isContentValidate; the header shows the full path built from that name.
     */
    protected void setupCover(String path) {
        String id = YFileHelper.getFileIdByName(path);
        String fullpath = YFileHelper.getPathByName(path);

        coverFileParam.setFileId(id);
        coverFileParam.setFileName(path);
        orgArticleEditHeader.showCover(fullpath);
    }


    private void onVideoPlayClick(OrgPublishFileParam fileParam) {

    }
}
