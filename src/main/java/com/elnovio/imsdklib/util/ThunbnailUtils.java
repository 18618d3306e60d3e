/*
 * Makes small JPEG thumbnails and reads image proportions using Android's BitmapFactory.
 * generateThumbByPath first reads only the source bounds, then decodes with subsampling so the
 * longer side approaches 400 px, and rescales to the exact size. It then lowers JPEG quality in
 * steps of 10 until the result is at most 20 KB or quality reaches 10. Finally it applies the
 * picture's rotation through rotaingImageView and writes the bytes to destPath.
 */
package com.elnovio.imsdklib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 缩略图工具类
 */
public class ThunbnailUtils {

    /**
     * The limit is checked as the byte length divided by 1024 with integer division, so output of
     * up to 20 * 1024 + 1023 bytes still passes.
     */
    public static final int MAX_SIZE_THUMB = 20; // 最大是20k
    public static final float MAX_SIZE_400 = 400;

    /**
     * 计算图片长宽比
     */
    public static float getBitmapRadio(File imageFile) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), opts);
        // Computes width over height, then truncates rather than rounds to two decimals; for
        // example 1920x1080 gives 1.777…, then 177, then 1.77.
        float radio = 1.0f * opts.outWidth / opts.outHeight;
        int str = (int) (radio * 100);
        return (float) str / 100;
    }

    public static void generateThumbByPath(String srcPath, String destPath) {
        if(!YFileUtils.isFileValid(srcPath)) {
            YLog.d("file is invalid srcPath:" + srcPath);
            return ;
        }

        YLog.d("before compress thumb, srcPath:" + srcPath);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;

        // 原图尺寸，后面的解码会改写 opts.outWidth/outHeight
        float width = opts.outWidth;
        float height = opts.outHeight;
        float maxSize = width > height ? width : height;

        // Example: for 1600x1200, scale is 4.0, the decode uses inSampleSize 4 and the result is
        // 400x300. For 1000x800, scale 2.5 is truncated to inSampleSize 2, and createScaledBitmap
        // then brings the decoded image down to 400x320.
        float scale = maxSize > MAX_SIZE_400 ? maxSize / MAX_SIZE_400 : 1.0f;
        opts.inSampleSize = (int) scale;
        final Bitmap bitmapCompress = BitmapFactory.decodeFile(srcPath, opts);
        final Bitmap bitmap = Bitmap.createScaledBitmap(bitmapCompress, (int) (width / scale),
                (int) (height / scale), true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The size check runs only after each re-encode, and the break after encoding at quality
        // 10 ends the loop there even if the output is still over the limit.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_THUMB) {
            baos.reset();
            options -= 10;
            YLog.d("compress options: " + options);
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            if(options <= 10) {
                break;
            }
        }
        // The buffer is cleared and the rotated bitmap is re-encoded at the final quality, so the
        // bytes written are the rotated ones; their size can differ a little from the size the
        // loop measured.
        baos.reset();
        int degree = YFileUtils.readPictureDegree(srcPath);
        Bitmap dstBitmap = rotaingImageView(degree, bitmap);
        dstBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        YLog.d("after compress thumb final options:" + options + " final bitmapSize:" +
            baos.toByteArray().length / 1024 + "KB destPath:" + destPath);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destPath);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(dstBitmap != null && !dstBitmap.isRecycled()) {
            dstBitmap.recycle();
        }

        return;
    }

    /*
    * 旋转图片
    * @param angle
    * @param bitmap
    * @return Bitmap
    */
    public static Bitmap rotaingImageView(int angle , Bitmap bitmap) {
        // An angle of 0 returns the same bitmap instance rather than a copy, so the caller's later
        // recycle then also frees the bitmap passed in.
        if(angle == 0) {
            return bitmap;
        }

        //旋转图片 动作
        Matrix matrix = new Matrix();
        // Besides 90, 180 and 270, the ExifInterface values FLIP_HORIZONTAL (2) and FLIP_VERTICAL
        // (4) are matched and mirror the image. Any other non-zero value leaves the matrix as
        // identity, so createBitmap returns an unrotated copy.
        switch (angle) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1, 1);
                break;
            case 180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1, -1);
                break;
            case 90:
                matrix.postRotate(90);
                break;
            case 270:
                matrix.postRotate(270);
                break;
            default:
                break;
        }

        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
