/*
 * Shows images in ImageViews from local files, app resources, or files fetched through the SDK
 * transfer manager, rendering through Glide on the main thread. Each view carries a tag under
 * R.id.tag_glide_imageview that holds the path it should show: the public display calls set it
 * first, and the Glide render step skips when the tag no longer matches, so a reused view does not
 * show a stale image. File lookups and downloads run on a cached thread pool. While a download is
 * pending, views wait in waitingTasks keyed by file name, and the transfer observer drains that
 * set on success or failure. A lazily created singleton holds the Glide request manager and the
 * default options.
 */
package com.elnovio.baselib.image.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.UIUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class YImageLoader {

    public static final String TAG = YImageLoader.class.getSimpleName();

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile YImageLoader instance;
    /**
     * Static but assigned in the private constructor, so it is only set once getInstance has run.
     */
    private static Context appContext;

    /**
     * Threads are created on demand and reused when idle; the hash-code suffix tells them apart in
     * thread dumps.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "YImageLoader_cachedThreadPool" + r.hashCode());
        }
    });

    /**
     * Maps a file name from makeFileName to every view waiting for that file's download. Access
     * goes through the two synchronized helpers because pool threads add entries while the
     * transfer observer removes them.
     */
    private Map<String, Set<ImageView>> waitingTasks = new HashMap<>();


    /**
     * Sentinel resource id for which displayImageResInMainThread does nothing.
     */
    public static final int INVALID_RES_ID = -1;

    private GlideBuilder glideBuilder;
    private RequestManager glide;
    private DisplayImageOptions defaultOptions;


    /**
     * The unsynchronized first read avoids locking once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each building one.
     */
    public static YImageLoader getInstance() {
        if (instance == null) {
            synchronized (YImageLoader.class) {
                if (instance == null) {
                    instance = new YImageLoader();
                }
            }
        }
        return instance;
    }

    private YImageLoader() {
        appContext = YueyunClient.getInstance().getAppContext();
        glide = Glide.with(appContext);
        glideBuilder = new GlideBuilder(appContext);
        defaultOptions = new DisplayImageOptions();
        // Every overload without an options argument shares this one instance, so changing it
        // alters all of them.
        defaultOptions.setPlaceHolderResId(R.drawable.icon_photo_placeholder);
    }


    public void displayThumbImage(String fileId, ImageView imageView) {
        displayThumbImage(fileId, imageView, defaultOptions, false);
    }

    public void displayThumbImage(String fileId, ImageView imageView, boolean isGif) {
        displayThumbImage(fileId, imageView, defaultOptions, isGif);
    }

    public void displayThumbImageOption(String fileId, ImageView imageView, DisplayImageOptions displayImageOptions) {
        displayThumbImage(fileId, imageView, displayImageOptions, false);
    }

    public void displayThumbImageOption(String fileId, ImageView imageView, DisplayImageOptions displayImageOptions, boolean isGif) {
        displayThumbImage(fileId, imageView, displayImageOptions, isGif);
    }

    /**
     * Returns without work on a null id, view or options. If the view's tag already equals the
     * thumb path, the call is skipped unless isGif is set, which forces a reload. Otherwise the
     * tag is set before the async work, so the later render check accepts this path; 8 is the file
     * type passed for thumbnails.
     */
    private void displayThumbImage(String fileId, ImageView imageView, DisplayImageOptions displayImageOptions, boolean isGif) {
        if (fileId == null || imageView == null || displayImageOptions == null) {
            return;
        }
        String imagePath = YFileHelper.getThumbPath(fileId);
        if (imagePath.equals(getTag(imageView)) && !isGif) {
            return;
        }
        setTag(imageView, imagePath);
        innerDisplayImage(fileId, 8, imageView, displayImageOptions);
    }

    public void displayImage(String fileId, ImageView imageView, boolean isGif) {
        displayImage(fileId, imageView, defaultOptions, isGif);
    }

    public void displayImage(String fileId, ImageView imageView) {
        displayImage(fileId, imageView, defaultOptions, false);
    }

    public void displayImageOption(String fileId, ImageView imageView, DisplayImageOptions displayImageOptions) {
        displayImage(fileId, imageView, displayImageOptions, false);
    }

    public void displayImageOption(String fileId, ImageView imageView, DisplayImageOptions displayImageOptions, boolean isGif) {
        displayImage(fileId, imageView, displayImageOptions, isGif);
    }

    /**
     * Uses the same skip-on-same-tag rule with the picture path and file type 1. It has no null
     * checks, so imageView must not be null.
     */
    private void displayImage(String fileId, ImageView imageView, DisplayImageOptions displayImageOptions, boolean isGif) {
        String tag = getTag(imageView);
        String imagePath = YFileHelper.getPicPath(fileId);
        if (imagePath.equals(tag) && !isGif) {
            return;
        }
        setTag(imageView, imagePath);
        innerDisplayImage(fileId, 1, imageView, displayImageOptions);
    }

    public void displayImageByName(String name, ImageView imageView) {
        displayImageByName(name, imageView, defaultOptions);
    }

    /**
     * The path lookup, tag write and existence check all run on a pool thread. If the file is
     * absent, nothing is shown and no download starts, but the tag still changes.
     */
    public void displayImageByName(final String fileName, final ImageView imageView, final DisplayImageOptions displayImageOptions) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String filePath = YFileHelper.getPathByName(fileName);
                setTag(imageView, filePath);
                if (YFileUtils.isFileExist(filePath)) {
                    displayImageInMainThread(filePath, imageView, displayImageOptions);
                }
            }
        });
    }

    public void displayImageByPath(String filePath, ImageView imageView) {
        displayImageByPath(filePath, imageView, defaultOptions);
    }

    /**
     * Runs on the caller's thread. A path equal to the current tag is ignored, and a missing file
     * leaves the view unchanged apart from its new tag.
     */
    public void displayImageByPath(String filePath, ImageView imageView, DisplayImageOptions displayImageOptions) {
        String tagPath = getTag(imageView);
        if (filePath.equals(tagPath)) {
            return;
        }
        setTag(imageView, filePath);
        if (YFileUtils.isFileExist(filePath)) {
            displayImageInMainThread(filePath, imageView, displayImageOptions);
        }
    }

    /**
     * Decodes on the calling thread, scaled to screen width, and sets the result as the view
     * background. setBackground exists from API 16; older versions use setBackgroundDrawable.
     */
    public void displayImageByName(String fileName, View view) {
        Bitmap bitmap = BitmapUtils.obtainBitmapFromFile(YFileHelper.getPathByName(fileName),
                UIUtils.getScreenWidth(), true);
        Resources res = YueyunClient.getInstance().getAppContext().getResources();
        BitmapDrawable bd;
        if (Build.VERSION.SDK_INT >= 16) {
            bd = new BitmapDrawable(res, bitmap);
            view.setBackground(bd);
        } else {
            bd = new BitmapDrawable(res, bitmap);
            view.setBackgroundDrawable(bd);
        }
    }


    /**
     * The work goes to the pool, so the tag comparison below runs after this method has returned.
     */
    public void displayImageRes(final int resourceId, final ImageView imageView) {
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                //保证图片不会加载错乱,当第一次加载完成后再加载同一图片时,则不进行加载
                if (!(resourceId + "").equals(getTag(imageView))) {
                    setTag(imageView, resourceId + "");
                    displayImageRes(resourceId, imageView, defaultOptions);
                }
            }
        });
    }

    private void displayImageRes(int resourceId, ImageView imageView, DisplayImageOptions options) {
        displayImageResInMainThread(resourceId, imageView, options);
    }


    /**
     * INVALID_RES_ID is ignored. For any other id, displayImageResImpl posts the request to the
     * main thread itself, so this is callable from any thread.
     */
    private void displayImageResInMainThread(final int resourceId, final ImageView imageView, final DisplayImageOptions options) {
        if (resourceId == INVALID_RES_ID) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            displayImageResImpl(resourceId, imageView, options);
        } else {
            displayImageResImpl(resourceId, imageView, options);
        }
    }

    private void displayImageResImpl(final int resourceId, final ImageView imageView,
                                     DisplayImageOptions options) {
        // The builder is configured on whatever thread calls this, and only into() is posted to
        // the main thread, which Glide requires. Resource images skip the disk cache and the
        // animation.
        final DrawableRequestBuilder requestBuilder = glide.load(resourceId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if (options.isShowRound()) {
            requestBuilder.bitmapTransform(new CropCircleTransformation(appContext));
        }

        // Both callbacks return false, so Glide still sets the drawable or handles the failure on
        // the target itself.
        requestBuilder.listener(new RequestListener<Integer, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Integer model, Target<GlideDrawable> target,
                                       boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        });

        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                requestBuilder.into(imageView);
            }
        });
    }

    /**
     * Moves the whole lookup onto the pool. The observer belongs to this one call, but
     * removeDownloadWaiting takes the whole set for the file name, so one finished download serves
     * every view queued for that file, each rendered with this call's options.
     */
    private void innerDisplayImage(final String fileId, final int fileType, final ImageView imageView,
                                   final DisplayImageOptions options) {
        cachedThreadPool.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        innerDisplayImage(fileId, fileType, imageView, options,
                                new FTransObserver() {
                                    @Override
                                    public void onSuccess(FileTransferParam filetransferparam, int errorCode) {
                                        String fileName = YFileHelper.makeFileName(fileId, fileType);
                                        Set<ImageView> waitingList = removeDownloadWaiting(fileName);
                                        if (waitingList != null && !waitingList.isEmpty()) {
                                            for (ImageView view : waitingList) {
                                                // Each waiting view gets the path from the transfer
                                                // result, and displayImageImpl drops any view whose
                                                // tag has since moved to another path.
                                                displayImageInMainThread(filetransferparam.getFilePath(), view, options);
                                            }
                                        }

                                        YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(filetransferparam.getFilePath());
                                    }

                                    @Override
                                    public void onProgress(FileTransferParam arg0, long arg1, long arg2) {

                                    }

                                    @Override
                                    public void onFailure(FileTransferParam filetransferparam, int errorCode) {
                                        String fileName = YFileHelper.makeFileName(fileId, fileType);
                                        // Waiting views are dropped without a display, so any
                                        // placeholder stays. Their tags are cleared so a later
                                        // call loads the file again.
                                        Set<ImageView> failedList = removeDownloadWaiting(fileName);
                                        if (failedList != null) {
                                            String failedPath = YFileHelper.getPathByName(fileName);
                                            for (ImageView view : failedList) {
                                                // Only views still tagged with this exact path are
                                                // reset; a view already reassigned to another image
                                                // keeps its newer tag.
                                                if (failedPath.equals(getTag(view))) {
                                                    setTag(view, null);
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Picks the first source that applies. First is the file on disk. Next, for a thumb (type 8)
     * whose full picture (type 1) exists, a thumbnail is generated from that picture. Otherwise,
     * if auto download is on, the placeholder is shown and a download starts. With auto download
     * off and no file, the view is left as it is. This runs on a pool thread, so the thumbnail
     * generation blocks only that thread.
     */
    private void innerDisplayImage(String fileId, int fileType, ImageView imageView,
                                   DisplayImageOptions options, FTransObserver tranObserver) {
        String fileName = YFileHelper.makeFileName(fileId, fileType);
        String filePath = YFileHelper.getPathByName(fileName);

        if (YFileUtils.isFileExist(filePath)) {
            displayImageInMainThread(filePath, imageView, options);
        } else if (fileType == 8 &&
                YFileUtils.isFileExist(YFileHelper.getPathByName(YFileHelper.makeFileName(fileId, 1)))) {
            // the full picture is already local, so build the thumbnail from it
            String picPath = YFileHelper.getPathByName(YFileHelper.makeFileName(fileId, 1));
            BitmapUtils.generateThumbByPath(picPath);
            displayImageInMainThread(filePath, imageView, options);
        } else if (options.isAutoDownload()) {
            // The private overload used here does not touch the tag, so the tag still holds the
            // file path that the downloaded image must match later.
            if (options.getPlaceHolderResId() > 0) {
                displayImageRes(options.getPlaceHolderResId(), imageView, options);
            }
            int rtn = YueyunClient.getInstance().getFTransManager().download(fileId, "3", fileType, filePath, tranObserver);
            Log.d(TAG, "innerDisplayImage: " + filePath + "-" + rtn);
            // A local file displays at once; no file id or no local path registers no waiter. Any
            // other code queues the view for the observer.
            if (rtn == ErrorCode.FILE_IS_LOCAL_EXIST) {
                displayImageInMainThread(filePath, imageView, options);
            } else if (rtn != ErrorCode.FILE_ID_IS_NULL && rtn != ErrorCode.FILE_NOT_EXIST) {
                addDownloadWaiting(fileName, imageView);
            }
        }
    }

    /**
     * Creates the set on first use. Because it is a HashSet, a view queued twice for one file is
     * rendered once.
     */
    private synchronized void addDownloadWaiting(String fileName, ImageView imageView) {
        Set<ImageView> views = waitingTasks.get(fileName);
        if (views == null) {
            views = new HashSet<>();
            waitingTasks.put(fileName, views);
        }

        views.add(imageView);
    }

    /**
     * Removing the entry gives the caller sole use of the set, and a later request for the same
     * file starts a new one; returns null when no view was queued.
     */
    private synchronized Set<ImageView> removeDownloadWaiting(String fileName) {
        return waitingTasks.remove(fileName);
    }

    /**
     * Delegates to displayImageImpl, which posts its UI work to the main handler, so callers on
     * any thread are served.
     */
    private void displayImageInMainThread(final String filePath, final ImageView imageView,
                                          final DisplayImageOptions displayImageOptions) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            displayImageImpl(filePath, imageView, displayImageOptions);
        } else {
            displayImageImpl(filePath, imageView, displayImageOptions);
        }
    }

    /**
     * With notUseGlide, the file is decoded on the calling thread and the bitmap is posted to the
     * view. Otherwise the request goes ahead only while the view's tag equals this path. For
     * example, if a list row is retagged to b.jpg while a.jpg downloads, the a.jpg render is
     * dropped.
     */
    private void displayImageImpl(final String filePath, final ImageView imageView,
                                  DisplayImageOptions displayImageOptions) {
        if (displayImageOptions.isNotUseGlide()) {
            final Bitmap bitmap = BitmapUtils.obtainBitmapFromFile(filePath, UIUtils.getScreenWidth(), true);
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(bitmap);
                }
            });
            return;
        }

        String tagPath = getTag(imageView);
        if (!filePath.equals(tagPath)) {
            return;
        }
        Log.d(TAG, "displayImageImpl: " + filePath + "--" + imageView);
        // Glide's memory and disk caches are both bypassed here, so each display decodes the file
        // from disk again.
        final DrawableRequestBuilder requestBuilder = glide.load(Uri.fromFile(new File(filePath)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if (displayImageOptions.isShowRound()) {
            requestBuilder.bitmapTransform(new CropCircleTransformation(appContext));
        }
        if (displayImageOptions.getStringSignature() != null) {
            requestBuilder.signature(displayImageOptions.getStringSignature());
        }
        requestBuilder.listener(new RequestListener<Uri, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Uri model, Target<GlideDrawable> target,
                                       boolean isFirstResource) {
                // The model is dereferenced for the log; returning false lets Glide finish
                // handling the failure on the target.
                YLog.d(TAG, (e != null ? e.getMessage() : "null")
                        + " model:" + model.toString() + " target:" + target);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                YLog.d(TAG, "model:" + model);
                return false;
            }
        });

        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                requestBuilder.into(imageView);
            }
        });
    }

    public void clearDiskCache() {
    }

    /**
     * Glide's clearMemory must run on the main thread, so calls from other threads are posted
     * there.
     */
    public void clearMemCache() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        } else {
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearMemory();
                }
            });
        }
    }

    /**
     * Callers forward host lifecycle events here: Glide pauses requests on onStop, resumes them on
     * onStart and clears them on onDestroy.
     */
    public void onStop() {
        glide.onStop();
    }

    public void onDestory() {
        glide.onDestroy();
    }

    public void onStart() {
        glide.onStart();
    }

    /**
     * Storing the tag under a dedicated resource key keeps it apart from other setTag uses on the
     * view. A null url clears it, so the next display call is not skipped as a repeat.
     */
    public static void setTag(ImageView imageView, String url) {
        YLog.d(TAG, "HeadView imageView" + imageView + "\ntag:" + url);
        imageView.setTag(R.id.tag_glide_imageview, url);
    }

    /**
     * The cast relies on every value stored under this key being a String, as setTag writes.
     */
    public static String getTag(ImageView imageView) {
        return (String) imageView.getTag(R.id.tag_glide_imageview);
    }
}
