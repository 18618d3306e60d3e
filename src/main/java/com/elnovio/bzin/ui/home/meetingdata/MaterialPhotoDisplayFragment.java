/*
 * Shows one picture by file id. The id comes from the arguments set in newInstance, or from
 * updateArgs when the pager reuses the fragment. Glide downloads the file from the photo URL plus
 * that id, and the cached file is shown in a zoomable SubsamplingScaleImageView. A tap closes the
 * hosting picture activity. A long press opens a one-item menu whose choice queues a download on a
 * single background thread shared by all instances, and the downloaded file is then saved to the
 * album.
 */
package com.elnovio.bzin.ui.home.meetingdata;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elnovio.baselib.BaseFragment;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.ALbumFileUtil;
import com.elnovio.bzin.util.DownloadImageService;
import com.elnovio.bzin.util.ImageDownLoadCallBack;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 会议资料图片显示Fragment界面
 * 单独的图片预览界面
 */
public class MaterialPhotoDisplayFragment extends BaseFragment {
    private static final String EXTRA_FILE = "EXTRA_FILE";

    private static final String TAG = MaterialPhotoDisplayFragment.class.getSimpleName();
    /**
     * Shared by every instance, created on first use and never replaced afterwards.
     */
    private static ExecutorService singleExecutor = null;

    @BindView(R.id.zoom_view)
    SubsamplingScaleImageView subsamplingScaleImageView;

    private Unbinder unbinder;
    private String fileId;

    /**
     * The tap only closes the screen when the fragment is hosted by MaterialPhotoDisplayActivity;
     * in any other host it does nothing.
     */
    @OnClick(R.id.zoom_view)
    public void onZoomViewClick() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MaterialPhotoDisplayActivity) {
            ((MaterialPhotoDisplayActivity) activity).finishActivity();
        }
    }

    /**
     * Returning true consumes the long press, so the tap handler does not also fire.
     */
    @OnLongClick(R.id.zoom_view)
    public boolean onZoomViewLongClick() {
        String[] menu = new String[]{"保存到相册"};
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click on item1 starts the download; other ids are ignored.
                switch (v.getId()) {
                    case R.id.item1:
                        Log.d(TAG, "onClick 拍照: ");
                        onDownLoad();
                        break;
                }
            }
        }, menu);
        DialogUtil.showYMenuDialog(getContext(), params, true);
        return true;
    }

    /**
     * The executor is created on first use; because it has one thread, queued downloads run one at
     * a time in submission order.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    private void onDownLoad() {

        // The URL is the photo base plus fileId, built the same way as in displayImage, so the
        // saved file matches the shown one. Success copies the file into the album; failure shows
        // a retry toast.
        runOnQueue(new DownloadImageService(getActivity(), OkHttpUtils.getPhotoUrls + fileId, new ImageDownLoadCallBack() {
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
     * 保存到系统相册
     */
    private void savePicToDCIM() {
        Glide.with(getActivity())
                .load(OkHttpUtils.getPhotoUrls + fileId)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        ALbumFileUtil.saveImage(bitmap, UUID.randomUUID() + ".png");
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
     * Storing the id in the arguments lets it survive when the fragment manager recreates the
     * fragment.
     */
    public static MaterialPhotoDisplayFragment newInstance(String file) {
        MaterialPhotoDisplayFragment fragment = new MaterialPhotoDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FILE, file);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_chat_picture_preview, null);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: views must be bound before displayImage, whose callback uses the image
        // view, and fileId must be read before displayImage builds the URL.
        getIncomingData();
        displayImage();
        return view;
    }

    private void getIncomingData() {
        // getArguments is null unless the fragment came from newInstance, so this read requires
        // that path.
        fileId = getArguments().getString(EXTRA_FILE);
    }

    private void displayImage() {

        // downloadOnly fetches the image to a local file rather than decoding a bitmap; the file
        // is handed to the subsampling view, which decodes large images in tiles.
        Glide.with(getActivity())
                .load(OkHttpUtils.getPhotoUrls + fileId)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File file, GlideAnimation<? super File> animation) {
                        // The view is null if unbinding happened before the download finished; in
                        // that case the result is dropped. Otherwise the image is shown with zoom
                        // allowed up to 5x.
                        if (file == null) {
                            Log.d(TAG, "加载失败");
                        } else if (subsamplingScaleImageView != null) {
                            subsamplingScaleImageView.setImage(ImageSource.uri(file.getAbsolutePath()));
                            //高清加载
                            subsamplingScaleImageView.setMaxScale(5f);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        Log.d(TAG, "加载失败");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The image view's bitmaps are released before unbind nulls the field.
        if (subsamplingScaleImageView != null) {
            subsamplingScaleImageView.recycle();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Only replaces fileId, which later downloads and any later displayImage call use; an image
     * already shown is not reloaded.
     */
    public void updateArgs(String fileId) {
        Log.d(TAG, "updateArgs: " + fileId);
        this.fileId = fileId;
    }
}
