package com.jeanboy.cropview.cropper;

import android.app.Activity;
import android.net.Uri;

/**
 * Stand-in for jeanboy cropview's com.jeanboy.cropview.cropper.CropperHandler (not served): what
 * a screen gives the cropper and how it hears back.
 */
public interface CropperHandler {

    Activity getActivity();

    CropperParams getParams();

    void onCropped(Uri uri);

    void onCropCancel();

    void onCropFailed(String msg);
}
