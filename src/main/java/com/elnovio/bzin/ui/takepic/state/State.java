/*
 * Contract for one state of the camera flow, where each method is an operation that state handles.
 * The operations are starting and stopping preview, capturing, focusing at a point, switching
 * camera, recording and stopping it, cancelling, confirming, restarting, setting flash mode and
 * zooming. The preview, switch and record calls also take a surface and a float screenProp.
 */
package com.elnovio.bzin.ui.takepic.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.elnovio.bzin.ui.takepic.CameraInterface;

public interface State {
    void start(SurfaceHolder holder, float screenProp);
    void stop();
    void capture();
    void foucs(float x, float y, CameraInterface.FocusCallback callback);
    void swtich(SurfaceHolder holder, float screenProp);
    void record(Surface surface, float screenProp);
    void stopRecord(boolean isShort, long time);
    void cancle(SurfaceHolder holder, float screenProp);
    void confirm();
    void restart();
    void flash(String mode);
    void zoom(float zoom, int type);
}
