/*
 * Shows one image message in a zoomable view inside the photo pager, closes the pager on tap and
 * offers a save-to-album menu on long press. onCreateView reads the message from the fragment
 * arguments and loads it through displayImageByGlide: it uses the sender's local file when it
 * still exists, and otherwise a Glide download from the photo URL built from the message's upload
 * file id. displayImage is a second loader that picks among the local original, a previously
 * downloaded original, a thumbnail or a placeholder. It also starts an SDK download whose
 * fTransObserver updates the progress bar and redraws when that file arrives. Save downloads run
 * on one static single-thread executor shared by all instances.
 */
package com.elnovio.bzin.ui.chat.photodisplay;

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
import com.elnovio.bzin.R;
import com.elnovio.bzin.util.ALbumFileUtil;
import com.elnovio.bzin.util.DownloadImageService;
import com.elnovio.bzin.util.ImageDownLoadCallBack;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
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

public class ChatPhotoDisplayFragment extends BaseFragment {
    public static final String EXTRA_FILE = "EXTRA_FILE";

    public static final String TAG = ChatPhotoDisplayFragment.class.getSimpleName();

    @BindView(R.id.zoom_view)
    SubsamplingScaleImageView subsamplingScaleImageView;
    @BindView(R.id.download_progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_pic_not_exist)
    TextView tvPicNotExist;

    private Unbinder unbinder;

    private IImMessage mMsg;

    /**
     * Static and created on first use, so save downloads from all pages queue on one thread and
     * run one after another in the order they were submitted.
     */
    private static ExecutorService singleExecutor = null;

    /**
     * Returning true consumes the long press, so the tap handler that closes the pager does not
     * also fire.
     */
    @OnLongClick(R.id.zoom_view)
    public boolean onZoomViewLongClick() {
        final String[] items = new String[]{"保存到相册"};
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu has one entry, so only item1 starts the save.
                if (v.getId() == R.id.item1) {
                    Log.d(TAG, "onClick 拍照: ");
                    onDownLoad();
                }
            }
        }, items);
        DialogUtil.showYMenuDialog(getContext(), params, true);
        return true;
    }


    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    private void onDownLoad() {
        // If the sender still holds the original file, that file is saved directly; otherwise the
        // image is fetched from the photo URL on the executor and saved when the download
        // succeeds.
        if (!TextUtils.isEmpty(mMsg.getSendFilePath()) && YFileUtils.isFileExist(new File(mMsg.getSendFilePath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mMsg.getSendFilePath());
            ALbumFileUtil.saveFile(new File(mMsg.getSendFilePath()));
        } else {
            // The URL is the photo base address with the upload file id appended, e.g. id "abc"
            // gives getPhotoUrls followed by "abc".
            String downloadUrl = OkHttpUtils.getPhotoUrls + mMsg.getRealUploadFileId();
            runOnQueue(new DownloadImageService(getActivity(), downloadUrl, new ImageDownLoadCallBack() {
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

    private void savePicToDCIM() {
        String url;
        // Same source choice as onDownLoad, but Glide decodes the image to a Bitmap, which is
        // saved as a new PNG named by a random UUID; toasts mark the start and any failure.
        if (!TextUtils.isEmpty(mMsg.getSendFilePath()) && YFileUtils.isFileExist(new File(mMsg.getSendFilePath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mMsg.getSendFilePath());
            url = mMsg.getSendFilePath();
        } else {
            url = OkHttpUtils.getPhotoUrls + mMsg.getRealUploadFileId();
        }

        Glide.with(getActivity())
                .load(url)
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

    @OnClick(R.id.zoom_view)
    public void onZoomViewClick() {
        FragmentActivity activity = getActivity();
        // Only a ChatPhotoDisplayActivity host is closed, so in any other host the tap does
        // nothing.
        if (activity != null && activity instanceof ChatPhotoDisplayActivity) {
            ((ChatPhotoDisplayActivity) activity).finishActivity();
        }
    }

    public static ChatPhotoDisplayFragment newInstanceTcp(IImMessage mMsg) {
        ChatPhotoDisplayFragment f = new ChatPhotoDisplayFragment();
        Bundle b = new Bundle();
        // The message is kept in the arguments bundle, which the fragment manager keeps when the
        // state pager adapter saves and recreates pages.
        b.putParcelable(EXTRA_FILE, mMsg);
        f.setArguments(b);
        return f;
    }

    private FTransObserver fTransObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileTransferParam, int i) {
            if (isInvalid()) {
                return;
            }

            final FileTransferParam observerParam = fileTransferParam;

            // Only an event whose file id matches this message's upload id is handled; all others
            // are ignored.
            if (observerParam.getFileId() != null && observerParam.getFileId()
                    .equals(mMsg.getRealUploadFileId())) {
                // Posted to the main thread because it touches views; displayImage then finds the
                // finished download under the picture name and shows it.
                HandlerUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        progressBar.setVisibility(View.GONE);
                        displayImage();
                    }
                });
            }
        }

        @Override
        public void onFailure(FileTransferParam fileTransferParam, int i) {

            // progressBar is null once the view has been unbound, so there is nothing left to
            // update.
            if (progressBar == null) {
                return;
            }
            if (isInvalid()) {
                return;
            }
            FileTransferParam observerParam = fileTransferParam;
            if (observerParam.getFileId() != null && observerParam.getFileId()
                    .equals(mMsg.getRealUploadFileId())) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        tvPicNotExist.setVisibility(View.VISIBLE);
                    }
                });

            }

        }

        @Override
        public void onProgress(FileTransferParam fileTransferParam, long l, long l1) {
            // The percentage is computed in long arithmetic before the int cast, e.g. 512 of 2048
            // bytes gives 51200 / 2048 = 25.
            showDownloadProgress((int) (l * 100 / l1));
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_chat_picture_preview, null);
        unbinder = ButterKnife.bind(this, view);
        // mMsg must be read from the arguments before the image loader uses it.
        getIncomingData();
        displayImageByGlide();
        return view;
    }

    private void getIncomingData() {
        mMsg = getArguments().getParcelable(EXTRA_FILE);
    }

    private void displayImage() {

        String fileId = mMsg.getRealUploadFileId();

        String pictureName = YFileHelper.makePicName(fileId);

        File localPic = YFileHelper.getFileByName(pictureName);

        // Order of preference: the sender's local original, then a downloaded original of non-zero
        // length, then a thumbnail or the placeholder while the original downloads.
        if (!TextUtils.isEmpty(mMsg.getSendFilePath()) && YFileUtils.isFileExist(new File(mMsg.getSendFilePath()))) {

            Log.d(TAG, "displayImage: show local original pic :" + mMsg.getSendFilePath());
            showImage(mMsg.getSendFilePath());

        } else if (localPic != null && localPic.length() > 0) {

            Log.d(TAG, "displayImage: show remote original pic :" + fileId);
            showImage(localPic.getAbsolutePath());

        } else {

            File thumbImage = YFileHelper.getFileByName(YFileHelper.makeThumbName(fileId));

            if (thumbImage != null && thumbImage.length() > 0) {

                Log.d(TAG, "displayImage: thumb exist, show thumb :" + fileId);
                showImage(thumbImage.getAbsolutePath());

            } else {

                Log.d(TAG, "displayImage: show placeholder :" + fileId);
                showImage(R.drawable.icon_photo_placeholder);

            }
            Log.d(TAG, "displayImage: download pic :" + fileId);
            // The original is downloaded to the path named by makePicName, the same file the
            // second branch checks, so the next displayImage call after a successful download
            // shows it.
            String path = YFileHelper.getPathByName(pictureName);
            YueyunClient.getInstance().getFTransManager()
                    .download(fileId, "1", 1, path,
                            fTransObserver);
        }

    }

    private void displayImageByGlide() {
        String fileId = mMsg.getRealUploadFileId();
        if (!TextUtils.isEmpty(mMsg.getSendFilePath()) && YFileUtils.isFileExist(new File(mMsg.getSendFilePath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mMsg.getSendFilePath());
            showImage(mMsg.getSendFilePath());
        } else {
            // downloadOnly hands back the file rather than a decoded bitmap, so the subsampling
            // view can tile a large image from disk.
            Glide.with(getActivity())
                    .load(OkHttpUtils.getPhotoUrls + fileId)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            // unbind clears the view fields when the fragment view is destroyed,
                            // so a download result that arrives late is dropped.
                            if (subsamplingScaleImageView == null) {
                                return;
                            }
                            if (resource == null) {
                                Log.d(TAG, "加载失败");
                            } else {
                                subsamplingScaleImageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                                // Caps zoom at a scale of 5.
                                subsamplingScaleImageView.setMaxScale(5);

                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Log.d(TAG, "加载失败");
                            if (tvPicNotExist != null) {
                                tvPicNotExist.setVisibility(View.VISIBLE);
                            }

                        }
                    });
        }

    }

    private void showDownloadProgress(final int progress) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // This runs later on the main thread, so isInvalid() and a null progressBar are
                // checked when it runs rather than when it was posted.
                if (isInvalid() || progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
        });
    }

    /**
     * Posted to the main handler so it can be called from transfer callbacks running off the main
     * thread.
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

    @Override
    public void onDestroyView() {
        // The image view is recycled before unbind, because unbind clears the field that holds it.
        if (subsamplingScaleImageView != null) {
            subsamplingScaleImageView.recycle();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void updateArgs(IImMessage mMsg) {
        Log.d(TAG, "updateArgs: " + mMsg);
        // Replaces mMsg and the stored argument, and nothing is redrawn here. onCreateView reloads
        // mMsg from the arguments.
        this.mMsg = mMsg;
        getArguments().putParcelable(EXTRA_FILE, mMsg);
    }
}
