/*
 * Grabs a frame from a video file as a bitmap, copies it through an identity matrix so its size
 * stays the same, and writes it as a JPEG to a file that YFileHelper creates from the given name.
 * Any failing step ends the call quietly, with only a log line or a stack trace, and the method
 * returns nothing.
 */
package com.elnovio.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;
import java.io.FileOutputStream;

public class VideoUtil {

    public static final String TAG = VideoUtil.class.getSimpleName();

    public static void createThumbs(String videoPath, String videoThumbFileName) {
        Log.d(TAG, "videoPath:" + videoPath + " videoThumbFileName:" + videoThumbFileName);
        Matrix matrix = new Matrix();
        // Asks first for the larger MINI_KIND thumbnail and falls back to MICRO_KIND. If both
        // return null, the method returns without writing any file.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
        }
        if (bitmap == null){
            return;
        }

        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Log.d(TAG, "Video zoom Bitmap Width and Height " + resizeBitmap.getWidth() + ", " + resizeBitmap.getHeight());

        // 写文件的过程
        try {
            File newFile = YFileHelper.newFileByName(videoThumbFileName);
            if (newFile != null) {
                FileOutputStream fos = new FileOutputStream(newFile);
                // Quality 100 is the highest JPEG setting, so the file keeps the most detail at
                // the cost of size.
                resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                Log.e(TAG, "file is null!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
