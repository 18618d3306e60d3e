/*
 * Shows one meeting image full screen in a zoomable view and lets the user save it to the album.
 * onCreate reads the "fileId" extra and then calls displayImage, which has Glide download the file
 * and hands it to the subsampling view with a starting scale chosen from the image's proportions
 * and the screen height. A tap closes the screen. A long press opens a one-entry menu whose entry
 * queues a download job on a shared single-thread executor and passes the downloaded file to the
 * album helper. Every load here uses the URL OkHttpUtils.getPhotoUrls followed by fileId.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elnovio.baselib.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.ALbumFileUtil;
import com.elnovio.bzin.util.DownloadImageService;
import com.elnovio.bzin.util.ImageDownLoadCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechBigPicDisplayActivity extends BaseActivity {

    public static final String TAG = "SpeechBigPicDisplay";

    /**
     * Bound to zoom_view by the binding class, which also sends this view's taps and long presses
     * to onZoomViewClick and onZoomViewLongClick.
     */
    @BindView(R.id.zoom_view)
    SubsamplingScaleImageView imageview;

    /**
     * Set only by getIncomingData; if the extra is missing it stays null, and string concatenation
     * then ends the URL with "null".
     */
    private String fileId;
    /**
     * Static, so every instance of this activity submits to the same single worker thread, and
     * save requests run one at a time in the order they were queued.
     */
    private static ExecutorService singleExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_chat_picture_preview2);
        ButterKnife.bind(this);
        // getIncomingData must run before displayImage, because the URL is built from fileId, and
        // ButterKnife.bind must come first so that imageview is set when the load finishes.
        getIncomingData();
        initViews();
        displayImage();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(SpeechBigPicDisplayActivity.this).
                statusBarColor(R.color.black).
                statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick(R.id.zoom_view)
    public void onZoomViewClick() {
        this.finish();
    }

    /**
     * Returning true consumes the long press, so no click follows it and the screen stays open
     * while the menu shows.
     */
    @OnLongClick(R.id.zoom_view)
    public boolean onZoomViewLongClick() {
        String[] menuStr = new String[]{"保存到相册"};
        DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entry with id item1 starts the download; any other id from the menu is
                // ignored.
                if (v.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
                    onDownLoad();


                }
            }
        }, menuStr);
        DialogUtil.showYMenuDialog(getContext(), dialogParams, true);
        return true;
    }

    /**
     * Creates the executor on the first call and reuses it after that; every job passed in runs on
     * that one background thread.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    /**
     * DownloadImageService runs as a queued job; on success the downloaded file goes to
     * ALbumFileUtil.saveFile, and on failure a toast asks the user to try again later.
     */
    private void onDownLoad() {
        runOnQueue(new DownloadImageService(this, OkHttpUtils.getPhotoUrls + fileId,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        Log.d(TAG, "onDownLoadSuccess: " + file);

                        ALbumFileUtil.saveFile(file);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        ToastUtils.showMessage("下载失败,请稍后重试");
                    }
                }));
    }


    /**
     * Has Glide decode the URL into a bitmap and saves it to the album under a random UUID name
     * ending in ".png", with toasts when loading starts and when it fails.
     */
    private void savePicToDCIM() {
        Glide.with(this)
                .load(OkHttpUtils.getPhotoUrls + fileId)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ALbumFileUtil.saveImage(resource, UUID.randomUUID() + ".png");
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        ToastUtils.showMessage("开始下载");
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ToastUtils.showMessage("下载失败");
                    }
                });
    }


    /**
     * downloadOnly gives the file Glide downloaded rather than a decoded bitmap, so the
     * subsampling view can read the image from the file itself.
     */
    private void displayImage() {
        String url = OkHttpUtils.getPhotoUrls + fileId;
        File downDir = Environment.getExternalStorageDirectory();
        Glide.with(this)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        if (resource == null) {
                            Log.d(TAG, "加载失败");
                        } else {
                            // The file is decoded here only to read its width and height in
                            // pixels.
                            int width = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                            int height = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();


                            WindowManager systemService = ContextCompat.getSystemService(SpeechBigPicDisplayActivity.this, WindowManager.class);
                            int widPixels = systemService.getDefaultDisplay().getWidth();
                            // The test below uses integer division. On a screen 1920 pixels high,
                            // a 1080x3000 image gives 3000/1080 = 2 and takes the first branch,
                            // while a 1080x4000 image is taller than the screen and gives 3, so it
                            // takes the second.
                            int heightPixels = systemService.getDefaultDisplay().getHeight();
                            // Tall, long images start zoomed at the top; others use the default scaling
                            if (height < heightPixels || height / width < 3) {
                                imageview.setMinimumScaleType(3);
                                imageview.setImage(ImageSource.uri(Uri.fromFile(resource)));

                            } else {
                                imageview.setMinimumScaleType(2);

                                // The saved state opens the image at scale 1.5 with its centre
                                // point at (0, 0) and no rotation.
                                imageview.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.5f, new PointF(0, 0), 0));

                            }
                            // The 5x zoom limit is set after either branch, so it applies to both
                            // kinds of image.
                            imageview.setMaxScale(5);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // recycle frees the view's decoded image data before the activity is destroyed; the null
        // check covers the case where binding never set the field.
        if (imageview != null) {
            imageview.recycle();
        }
        super.onDestroy();

    }

    /**
     * Loads the image as a bitmap, writes it as a JPEG at quality 100 to a new UUID-named file in
     * the external storage root, and shows that file at scale 1.
     */
    private void displayImage2() {
        String url = OkHttpUtils.getPhotoUrls + fileId;
        File downDir = Environment.getExternalStorageDirectory();
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        FileOutputStream stream = null;
                        try {
                            File file = new File(downDir, UUID.randomUUID() + ".png");
                            if (!file.exists()) {
                                try {
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            stream = new FileOutputStream(file);
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            imageview.setImage(ImageSource.uri(file.getAbsolutePath()), new ImageViewState(1f, new PointF(0, 0), 0));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            // The stream is closed in finally whenever it was opened, even if
                            // writing or setImage throws.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    private void getIncomingData() {
        // The extra is put by SpeechMaterialDetailActivity when a non-PDF entry is clicked.
        Intent intent = getIntent();
        fileId = intent.getStringExtra("fileId");
    }

    private void initViews() {

    }
}
