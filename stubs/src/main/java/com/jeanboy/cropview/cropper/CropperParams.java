package com.jeanboy.cropview.cropper;

/**
 * Stand-in for jeanboy cropview's com.jeanboy.cropview.cropper.CropperParams (not served): the
 * aspect ratio of the crop; 0 on either side keeps the picked image's own shape.
 */
public class CropperParams {

    public final int aspectX;
    public final int aspectY;

    public CropperParams(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
