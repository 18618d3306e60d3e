/*
 * Callback contract for capture actions: taking a picture, short or full recording, recording zoom
 * and recording errors.
 */
package com.elnovio.bzin.ui.takepic.listener;

public interface CaptureListener {
    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();

}
