/*
 * Runnable that downloads an image at its original size into Glide's cache and reports the cached
 * file to a callback. future.get blocks until the download ends, so run belongs on a background
 * thread, and the callback is called on that same thread.
 */
package com.elnovio.bzin.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DownloadImageService implements Runnable {
    private ImageDownLoadCallBack callBack;
    private String url;
    private Context context;


    public DownloadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        File cacheFile = null;
        try {
            FutureTarget<File> future = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            cacheFile = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cacheFile != null) {
                callBack.onDownLoadSuccess(cacheFile);
            } else {
                callBack.onDownLoadFailed();
            }
        }

    }
}
