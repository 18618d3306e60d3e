package com.jeanboy.cropview.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for jeanboy cropview's com.jeanboy.cropview.cropper.CropperManager (not served).
 * pickFromGallery asks the gallery for an image; handlerResult takes the answer, crops it to the
 * handler's aspect ratio (centred; 0 keeps the whole picture), writes it as a JPEG in the app's
 * cache and hands its Uri to onCropped.
 */
public class CropperManager {

    public static final int REQUEST_PICK = 0x4E21;

    private static CropperManager instance;
    private CropperHandler handler;

    public static CropperManager getInstance() {
        if (instance == null) {
            synchronized (CropperManager.class) {
                if (instance == null) {
                    instance = new CropperManager();
                }
            }
        }
        return instance;
    }

    public CropperManager build(CropperHandler handler) {
        this.handler = handler;
        return this;
    }

    public void pickFromGallery() {
        if (handler == null || handler.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        handler.getActivity().startActivityForResult(intent, REQUEST_PICK);
    }

    public void handlerResult(int requestCode, int resultCode, Intent data) {
        if (handler == null || requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            handler.onCropCancel();
            return;
        }
        Activity activity = handler.getActivity();
        Bitmap picked;
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            picked = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            handler.onCropFailed(e.getMessage());
            return;
        }
        if (picked == null) {
            handler.onCropFailed("not an image: " + data.getData());
            return;
        }
        Bitmap cropped = crop(picked, handler.getParams());
        File out = new File(activity.getCacheDir(), "cropper_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            handler.onCropFailed(e.getMessage());
            return;
        }
        handler.onCropped(Uri.fromFile(out));
    }

    private static Bitmap crop(Bitmap src, CropperParams params) {
        if (params == null || params.aspectX <= 0 || params.aspectY <= 0) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // The largest centred rectangle of aspectX:aspectY inside the picture.
        int cw = w;
        int ch = (int) ((long) w * params.aspectY / params.aspectX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * params.aspectX / params.aspectY);
        }
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    public void destroy() {
        handler = null;
    }
}
