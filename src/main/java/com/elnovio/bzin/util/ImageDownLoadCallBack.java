/*
 * Callback pair for an image download: the cached file on success, or a bare failure notice.
 */
package com.elnovio.bzin.util;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File cacheFile);

    void onDownLoadFailed();
}
