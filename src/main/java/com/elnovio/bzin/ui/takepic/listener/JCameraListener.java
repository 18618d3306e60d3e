/*
 * Result callbacks carrying a captured bitmap, or a recording's url, first frame and duration.
 */
package com.elnovio.bzin.ui.takepic.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame,long duration);
}
