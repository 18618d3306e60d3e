/*
 * Shows one circle picture in a zoomable view and lets the user save it to the album.
 * newInstanceTcp stores the file in the arguments. onCreateView binds the views, reads the file
 * into mCircleFile, and then shows the local copy if its path exists; otherwise Glide downloads
 * the photo URL built from the file's real id and the zoom view shows the result. A tap closes the
 * hosting activity, and a long press opens a one-item menu that saves the picture on a background
 * queue shared by all instances. displayImage and fTransObserver form a second display path
 * through the Yueyun file-transfer manager, which shows the picture again once its download
 * succeeds.
 */
package com.elnovio.bzin.ui.busicircle.circlephotodisplay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.ALbumFileUtil;
import com.elnovio.bzin.util.DownloadImageService;
import com.elnovio.bzin.util.ImageDownLoadCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CirclePhotoDisplayFragment extends BaseFragment {
    private   static final String TAG = CirclePhotoDisplayFragment.class.getSimpleName();

    private Unbinder unbinder;


    @BindView(R.id.zoom_view)
    SubsamplingScaleImageView subsamplingScaleImageView;

    @BindView(R.id.download_progress)
    ProgressBar progressBar;

    @BindView(R.id.tv_pic_not_exist)
    TextView tvPicNotExist;

    private static final String EXTRA_FILE = "EXTRA_FILE";

    /**
     * Set from the arguments in onCreateView and by updateArgs from the pager adapter. Every
     * display and save path reads the real file id and the local path from it.
     */
    private CircleFile mCircleFile;


    /**
     * Returning true consumes the long press, so the tap listener that closes the activity does
     * not also fire.
     */
    @OnLongClick(R.id.zoom_view)
    public boolean onZoomViewLongClick() {

        String[] itemString2 = {"保存到相册"};
        DialogUtil.DialogParams params2 = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reacts only to item1, which is the menu's single entry.
                if (view.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
                    onDownLoad();
                }
            }
        }, itemString2);
        DialogUtil.showYMenuDialog(getContext(), params2, true);


        return true;
    }

    /**
     * Static, so every instance shares one single-thread executor, and saves queued from any page
     * run one at a time in order. The executor is created on the first call to runOnQueue.
     */
    private static ExecutorService singleExecutor = null;

    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();//创建一个线程池
        }
        singleExecutor.submit(runnable);
    }

    /**
     * A local copy whose file exists is saved straight to the album. Otherwise the photo is
     * downloaded on the shared queue from the URL built from the real file id; on success the
     * callback saves the file, and on failure it shows a retry toast.
     */
    private void onDownLoad() {

        if (!TextUtils.isEmpty(mCircleFile.getLocalPath()) && YFileUtils.isFileExist(new File(mCircleFile.getLocalPath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mCircleFile.getLocalPath());
            String localpath = mCircleFile.getLocalPath();
            ALbumFileUtil.saveFile(new File(localpath));
        } else {
            String imageUrl = OkHttpUtils.getPhotoUrls + mCircleFile.getRealFileId();
            runOnQueue(new DownloadImageService(getActivity(), imageUrl, new ImageDownLoadCallBack() {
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

    }

    /**
     * Saves through Glide instead: the local path or photo URL is decoded to a Bitmap and written
     * under a random UUID name ending in .png. Toasts mark the start of the load and a failure.
     */
    private void savePicToDCIM(){
        String imageUrl = null;
        if (!TextUtils.isEmpty(mCircleFile.getLocalPath()) && YFileUtils.isFileExist(new File(mCircleFile.getLocalPath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mCircleFile.getLocalPath());
            String localpath = mCircleFile.getLocalPath();
            imageUrl = localpath;
        } else {
            imageUrl = OkHttpUtils.getPhotoUrls + mCircleFile.getRealFileId();
        }

        Glide.with(getActivity()).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ALbumFileUtil.saveImage(resource, UUID.randomUUID()+".png");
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
     * finishActivity belongs to CirclePhotoDisplayActivity, so under any other host a tap does
     * nothing.
     */
    @OnClick(R.id.zoom_view)
    public void onZoomViewClick() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CirclePhotoDisplayActivity) {
            ((CirclePhotoDisplayActivity) activity).finishActivity();
        }
    }


    /**
     * The file travels in the arguments Bundle, so it is still there when the fragment manager
     * recreates the fragment.
     */
    public static CirclePhotoDisplayFragment newInstanceTcp(CircleFile file) {
        CirclePhotoDisplayFragment fragment = new CirclePhotoDisplayFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_FILE, file);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML layout params of the root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.item_chat_picture_preview, null);

        // Must run before any view field is used, because ButterKnife fills
        // subsamplingScaleImageView, progressBar and tvPicNotExist here.
        unbinder = ButterKnife.bind(this, view);

        // Has to run before displayImageByGlide, which reads mCircleFile. It replaces any file set
        // earlier through updateArgs with the one in the arguments.
        getIncomingData();

        displayImageByGlide();

        return view;
    }

    private void getIncomingData() {
        // Depends on the arguments set by newInstanceTcp.
        mCircleFile = getArguments().getParcelable(EXTRA_FILE);
    }


    /**
     * Checks three sources in order: the file's own local path, then a cached original named by
     * makePicName, then a cached thumbnail or the placeholder. Only the last case starts a
     * transfer of the original into the cache path with fTransObserver. When that transfer
     * succeeds, the observer calls displayImage again, which then finds the cached original.
     */
    private void displayImage() {
        String fileId = mCircleFile.getRealFileId();
        String fileName = YFileHelper.makePicName(fileId);

        File fileByName = YFileHelper.getFileByName(fileName);
        //获取本地图片
        if (!TextUtils.isEmpty(mCircleFile.getLocalPath()) && YFileUtils.isFileExist(new File(mCircleFile.getLocalPath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mCircleFile.getLocalPath());
            showImage(mCircleFile.getLocalPath());
        }  //获取缓存原图
        else if (fileByName != null && fileByName.length() > 0) {
            Log.d(TAG, "displayImage: show remote original pic :" + fileId);
            showImage(fileByName.getAbsolutePath());
        } else {
            File thumbByName = YFileHelper.getFileByName(YFileHelper.makeThumbName(fileId));
            if (thumbByName != null && thumbByName.length() > 0) {
                Log.d(TAG, "displayImage: thumb exist, show thumb :" + fileId);
                showImage(thumbByName.getAbsolutePath());

            } else {
                Log.d(TAG, "displayImage: show placeholder :" + fileId);
                showImage(R.drawable.icon_photo_placeholder);
            }
            // The progress text appears only if the manager already reports a download of this id.
            // The download call below is made either way.
            if (YueyunClient.getInstance().getFTransManager().
                    isDownloading(fileId, 1)) {
                showProgress("下载中...");
            }
            Log.d(TAG, "displayImage: download pic :" + fileId);
            String path = YFileHelper.getPathByName(fileName);
            YueyunClient.getInstance().getFTransManager().
                    download(fileId, "2", 1,
                            path, fTransObserver);
        }

    }

    /**
     * Follows the same local-first rule as displayImage. A missing local file is fetched by Glide
     * into a file that goes to the zoom view with a maximum scale of 5. The null check covers a
     * result that arrives after unbind has cleared the view field.
     */
    private void displayImageByGlide() {
        String fileId = mCircleFile.getRealFileId();

        if (!TextUtils.isEmpty(mCircleFile.getLocalPath()) && YFileUtils.isFileExist(new File(mCircleFile.getLocalPath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mCircleFile.getLocalPath());
            showImage(mCircleFile.getLocalPath());
        } else {
            Glide.with(this.getActivity()).load(OkHttpUtils.getPhotoUrls + fileId).downloadOnly(
                    new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            if (resource == null) {
                                Log.d(TAG, "加载失败");
                            } else if (subsamplingScaleImageView != null) {
                                subsamplingScaleImageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                                subsamplingScaleImageView.setMaxScale(5);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Log.d(TAG, "加载失败");
                        }
                    });
        }
    }

    /**
     * 文件传输回调
     */
    private FTransObserver fTransObserver = new FTransObserver() {
        // Ignores events for other file ids and returns early once isInvalid reports true. UI work
        // is posted to the main handler.
        @Override
        public void onSuccess(FileTransferParam param, int type) {
            if (isInvalid()) {
                return;
            }
            if (param.getFileId() != null && param.getFileId().equals(mCircleFile.getRealFileId())) {
                HandlerUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        displayImage();

                    }
                });
            }
        }

        // Also requires progressBar to be bound, because the runnable hides it and shows
        // tvPicNotExist.
        @Override
        public void onFailure(FileTransferParam param, int type) {
            if (progressBar != null && !isInvalid()) {
                if (param.getFileId() != null && param.getFileId().equals(mCircleFile.getRealFileId())) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            tvPicNotExist.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }

        @Override
        public void onProgress(FileTransferParam param, long progress, long total) {
            // Multiplies before dividing so integer division keeps precision. For example, 512 of
            // 2048 gives 51200 / 2048 = 25. A total of 0 throws ArithmeticException.
            int custom = (int) ((progress * 100) / total);
            showDownloadProgress(custom);
        }
    };

    /**
     * Rechecks isInvalid and the bound view inside the runnable, because the view may be unbound
     * by the time the post runs.
     */
    private void showDownloadProgress(int custom) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isInvalid() || progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(custom);
            }
        });
    }

    /**
     * Posts to the main handler so transfer callbacks can call it from any thread. The overload
     * below takes a drawable resource instead of a path.
     */
    private void showImage(final String path) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                subsamplingScaleImageView.setImage(ImageSource.uri(path));
            }
        });
    }

    private void showImage(final int resId) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                subsamplingScaleImageView.setImage(ImageSource.resource(resId));
            }
        });
    }

    /**
     * Recycles the zoom view's image before unbinding, because unbind sets that field to null.
     */
    @Override
    public void onDestroyView() {
        //防止内存泄露
        if (subsamplingScaleImageView != null) {
            subsamplingScaleImageView.recycle();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Called by the pager adapter on fragments it reuses. When the view is created again,
     * onCreateView replaces this value with the arguments.
     */
    public void updateArgs(CircleFile files) {
        Log.d(TAG, "updateArgs: " + files);
        mCircleFile = files;
    }


}
