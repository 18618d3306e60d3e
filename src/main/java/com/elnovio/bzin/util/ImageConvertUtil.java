package com.elnovio.bzin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.bzin.ui.home.meetingdata.MaterialPhotoDisplayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Pictures by file id on the file server (OkHttpUtils prefix) and bitmaps saved to local files.
 */
public class ImageConvertUtil {

    /**
     * Loads the picture of that file id into the view.
     */
    public static void setPicWithUrl(Context context, String fileId, ImageView imageView) {
        if (GlideUtils.isActivityDestroy(context)) {
            return;
        }
        Glide.with(context).load(OkHttpUtils.getPhotoUrls + fileId).into(imageView);
    }

    /**
     * Opens the picture of that file id full screen.
     */
    public static void showBigImg(Context context, String fileId) {
        ArrayList<String> files = new ArrayList<>();
        files.add(fileId);
        MaterialPhotoDisplayActivity.jump(context, 0, files);
    }

    /**
     * Saves the bitmap as a JPEG file in the app's files directory and returns its path, or ""
     * when it can't be written.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File file = new File(YFileHelper.getExternalFilesDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Saves a Base64-encoded picture (as the card scanner returns it) and returns its path.
     */
    public static String saveBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return saveBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
