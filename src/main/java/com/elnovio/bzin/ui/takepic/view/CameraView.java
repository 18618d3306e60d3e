/*
 * Operations the camera screen exposes: resetting or confirming by an int type, showing a photo or
 * playing a video, setting a tip, and handling a focus tap.
 */
package com.elnovio.bzin.ui.takepic.view;

import android.graphics.Bitmap;

public interface CameraView {
    void resetState(int type);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void playVideo(Bitmap firstFrame, String url, long duration);

    void stopVideo();

    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFoucs(float x,float y);
}
