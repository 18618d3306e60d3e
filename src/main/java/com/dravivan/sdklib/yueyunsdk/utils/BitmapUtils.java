/*
 * Static helpers that decode, shrink, rotate, JPEG-encode and write image files on Android. Most
 * decoders first run BitmapFactory with inJustDecodeBounds to read outWidth and outHeight without
 * pixels. They turn those sizes into an integer inSampleSize, then decode for real, often scaling
 * to an exact size with createScaledBitmap. The compress helpers lower JPEG quality from 100 in
 * steps of 10 until the bytes, counted in whole KB, fit a MAX_SIZE_* limit. They then apply the
 * angle from YFileUtils.readPictureDegree through rotaingImageView and write the result beside the
 * source, naming it by cutting the path at ".jpgt".
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,  
            int reqWidth, int reqHeight) {  
		  
        //第一次解析将inJustDecodeBounds设置为true，来获取图片大小  
        final BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inJustDecodeBounds = true;  
        BitmapFactory.decodeResource(res, resId, options);  
        //调用上面定义的方法计算inSampleSize值  
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);  
        //使用获取到的inSampleSize值再次解析图片  
        options.inJustDecodeBounds = false;  
        // This works only because inJustDecodeBounds was set back to false just above; left true,
        // this call would again return no bitmap.
        return BitmapFactory.decodeResource(res, resId, options);  
    }
	
	/**
	 * Returns the smaller of the two rounded side ratios, or 1 when the image is no larger than
	 * the request on either side; reqWidth and reqHeight must be positive.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,  
            int reqWidth, int reqHeight) {  
        //源图片的高度和宽度  
        final int height = options.outHeight;  
        final int width = options.outWidth;  
        int inSampleSize = 1;
  
        // Example from getCompressedBitmap: a 4000x3000 image against width 480 and height 800
        // gives heightRatio round(3.75) = 4 and widthRatio round(8.33) = 8, so 4 is returned.
        if (height > reqHeight || width > reqWidth) {  
            //计算出实际宽高和目标宽高的比率  
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);  
            //选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高  
            //一定都会大于等于目标的宽和高。  
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;  
        }  
        return inSampleSize;  
    }  
	
	/**
	 * Same two-pass decode as decodeSampledBitmapFromResource, but from a file and with a fixed
	 * request of width 480 and height 800; returns null if the file cannot be decoded.
	 */
	public static Bitmap getCompressedBitmap(String pathName){  
        BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inJustDecodeBounds = true;  
        BitmapFactory.decodeFile(pathName, options);  
          
        //480 x 800 is a middle size for bitmap  
        int inSampleSize = calculateInSampleSize(options, 480, 800);  
          
        options.inJustDecodeBounds = false;  
        options.inSampleSize = inSampleSize;  
        return BitmapFactory.decodeFile(pathName, options);  
    }

    /**
     * 图片旋转，图片压缩
     * @param mUriString 文件路径
     */
    public static void rotateImage(String mUriString){
        // Rewrites the file at mUriString in place as a quality-100 JPEG. Its longer side is at
        // most 1280, and it is turned by the degrees from readPictureDegree.
        YLog.d(mUriString);
        if(TextUtils.isEmpty(mUriString)){
            return;
        }
        float calSize = 1280f;
        BitmapFactory.Options readOpt = new BitmapFactory.Options();
        readOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mUriString, readOpt);
        readOpt.inJustDecodeBounds = false;
        int iw = readOpt.outWidth;
        int ih = readOpt.outHeight;
        // The factor comes from the longer side: 4000x3000 gives 4000 / 1280 = 3.125, while an
        // image whose longer side is at most 1280 keeps 1.0.
        float size = (iw > ih) ? iw : ih;
        if (size > calSize) {
            size = size / calSize;
        } else {
            size = 1.0f;
        }
        // inSampleSize takes the truncated factor (3 for 3.125), and BitmapFactory rounds that
        // down to a power of two. The decode is therefore at least the target size, and
        // createScaledBitmap below brings it to exactly 1280x960.
        readOpt.inSampleSize = (int) (size);

        Bitmap bitmap = BitmapFactory.decodeFile(mUriString, readOpt);
        // An unreadable or missing file ends here and is left untouched.
        if (bitmap == null) {
            return;
        }
        Bitmap newBm = Bitmap.createScaledBitmap(bitmap, (int) (iw / size),
                (int) (ih / size), true);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The angle is read while the file at this path still holds the source image, before it is
        // replaced.
        int degree = YFileUtils.readPictureDegree(mUriString);
        newBm = BitmapUtils.rotaingImageView(degree, newBm);
        newBm.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // The encoded bytes are already held in os. They are written to a temporary file first,
        // which then replaces the source file at the same path.
        File srcFile = new File(mUriString);
        File tmpFile = new File(mUriString + ".tmp");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(tmpFile);
            try {
                fos.write(os.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            // A failed rename is turned into an IOException so the catch below deletes the
            // temporary file, and the source stays as it was.
            if (!tmpFile.renameTo(srcFile)) {
                throw new IOException("rename failed: " + mUriString);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            tmpFile.delete();
        }
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
    /**
     * 旋转图片
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap rotaingImageView(int angle , Bitmap bitmap) {
        // angle is in degrees, as readPictureDegree returns. 0 returns the input bitmap itself.
        // An unmatched value leaves the new Matrix as identity, so the image is not turned.
        if (angle == 0 ){
            return bitmap;
        }
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // Only 90, 180 and 270 turn the image; for 90 and 270 the bitmap returned below has width
        // and height swapped.
        switch (angle) {
            case 90:
                matrix.postRotate(90);
                break;
            case 180:
                matrix.postRotate(180);
                break;
            case 270:
                matrix.postRotate(270);
                break;
            // The two flip cases match ExifInterface orientation codes, not degrees, so an angle
            // equal to one of those codes gives a mirror image instead of a turn.
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: //翻转
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1, -1);
                break;
        }
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 配置文件需要max(w, h) <= 1280
     * @param path
     * @return
     */
    public static String compressOriginalPic(String path){

        // Passing true caps the longer side at MAX_SIZE_1800. A null result means the file could
        // not be decoded, and the empty string tells the caller nothing was written.
        Bitmap srcBitmap = compressSampleAndSize(path, true);
        if(srcBitmap == null){
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //配置文件需要原始图像质量，像素<=10M，长宽max(w,h) <= 1280
        int options = 100;

        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Quality drops 100, 90, and so on until the encoding is at most 300 whole KB; integer
        // division lets up to 300 KB plus 1023 bytes pass. The loop gives up at quality 10 even if
        // the bytes are still larger. Example: an image of 650 KB at quality 100 that shrinks to
        // 280 KB at 70 stops with options = 70.
        while ( baos.toByteArray().length/1024 > MAX_SIZE_PREVIEW_ORIGINAL_PIC) {

            baos.reset();
            options -= 10;
            YLog.d("options: " + options);
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if(options <= 10){
                break;
            }
        }

        Bitmap rotaingBitmap = srcBitmap;
        //大图set旋转平正的图到Holder
        {
            baos.reset();
            // The quality search ran on the unrotated bitmap; the rotated one is encoded again at
            // that quality, after the reset, so only these bytes are written.
            rotaingBitmap = BitmapUtils.rotaingImageView(YFileUtils.readPictureDegree(path), srcBitmap);
            rotaingBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // The path must contain ".jpgt", since an indexOf result of -1 would make substring throw.
        // For example, "/a/img.jpgt" becomes "/a/img_compress.jpgt", and anything after ".jpgt" is
        // dropped.
        String dstPath = path.substring(0, path.indexOf(".jpgt"));
        dstPath += "_compress.jpgt";

        YLog.d("final options:" + options + " destPath:" + dstPath);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dstPath);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e1) {
            // A failed write is only printed; dstPath is still returned, so the file there may be
            // missing or partial.
            e1.printStackTrace();
        }
        if (null != srcBitmap && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
            srcBitmap = null;
        }
        return dstPath;
    }

    /**
     * Pixel caps for the longer side: compressSampleAndSize chooses between 1280 and 1800, and
     * generateThumbByPath uses 400.
     */
    public static final float MAX_SIZE_1280 = 1280.0f;

    public static final float MAX_SIZE_400 = 400.0f;

    public static final  float MAX_SIZE_1800 = 1800.0f;

    public static final float MAX_SIZE_800 = 800.0f;

    //经过二次压缩的图的最大KB
    public static final int MAX_SIZE_PREVIEW_PIC = 200;

    //原图压缩后的最大KB
    public static final int MAX_SIZE_PREVIEW_ORIGINAL_PIC = 300;

    //缩略图最大KB
    public static final int MAX_SIZE_THUMB = 20;

    //仅仅压缩图像质量，图像分辨率大小不变，只修改图像质量，JpegQuality在10-100，数字越小，质量越低，压缩率越大
	public static void compressQuality(Bitmap originalBitmap, String dstPath){
        // The caller's bitmap is only encoded, never recycled, so the caller keeps ownership of
        // it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int originalSize = baos.toByteArray().length/1024;
        YLog.d("before compress bitmapSize:" + originalSize + "KB destPath:" + dstPath);
        // Same step-down search as compressOriginalPic, but with the 200 KB MAX_SIZE_PREVIEW_PIC
        // limit.
        while ( baos.toByteArray().length/1024 > MAX_SIZE_PREVIEW_PIC) {
            baos.reset();
            options -= 10;
            YLog.d("compress options: " + options);
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if(options <= 10){
                break;
            }
        }
        baos.reset();
        //在循环得到的质量基础上再略微降低质量
        if(options > 20){
            // The search only ends on multiples of 10, so the final quality is one of 93, 83 and
            // so on down to 23, or it stays 20 or 10. For example, a bitmap already under 200 KB
            // at 100 is written at 93.
            options -= 7;
        }
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int finalSize = baos.toByteArray().length/1024;
        YLog.d("after compress final options:" + options + " final bitmapSize:" + finalSize + "KB");
        FileOutputStream fos = null;
        try {
            // If newFileByName yields null, the FileOutputStream constructor throws. That and any
            // write error are printed and swallowed, so the caller gets no sign of failure.
            File file = YFileHelper.newFileByName(dstPath);
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void generateThumbByPath(String srcPath){

        if(!YFileUtils.isFileValid(srcPath)){
            YLog.d("file is invalid srcPath:" + srcPath);
            return;
        }

        YLog.d("before compress thumb, srcPath:" + srcPath);

        BitmapFactory.Options readOpt = new BitmapFactory.Options();
        readOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, readOpt);
        readOpt.inJustDecodeBounds = false;
        int iw = readOpt.outWidth;
        int ih = readOpt.outHeight;
        // Same factor as rotateImage but with a 400 cap: 1200x900 gives 3.0 and inSampleSize 3,
        // and the exact scale below yields 400x300.
        float size = (iw > ih) ? iw : ih;
        if (size > MAX_SIZE_400) {
            size = size / MAX_SIZE_400;
        } else {
            size = 1.0f;
        }
        readOpt.inSampleSize = (int) (size);

        Bitmap originalBitmap = BitmapFactory.decodeFile(srcPath, readOpt);
        if (originalBitmap == null) {
            YLog.d("decode thumb source failed, srcPath:" + srcPath);
            return;
        }
        originalBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (iw / size),
            (int) (ih / size), true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Same quality search, with the 20 KB MAX_SIZE_THUMB limit and the same floor of quality
        // 10.
        while ( baos.toByteArray().length/1024 > MAX_SIZE_THUMB) {
            baos.reset();
            options -= 10;
            YLog.d("compress options: " + options);
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            if(options <= 10){
                break;
            }
        }

        baos.reset();
        //旋转回到平正方向
        originalBitmap = BitmapUtils.rotaingImageView(YFileUtils.readPictureDegree(srcPath), originalBitmap);
        // The rotated thumbnail is encoded at the quality that was found for the unrotated one.
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        int finalSize = baos.toByteArray().length/1024;

        // The thumbnail is written beside the source, so "/x/p.jpgt" becomes "/x/p_thumb.jpgt"; a
        // path without ".jpgt" makes substring throw.
        String dstPath = srcPath.substring(0, srcPath.indexOf(".jpgt"));
        dstPath += "_thumb.jpgt";

        YLog.d("after compress thumb final options:" + options + " final bitmapSize:" + finalSize + "KB destPath:" + dstPath);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dstPath);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (null != originalBitmap && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }

    }

    /**
     *
     * @param srcPath
     * @param max1800
     * @return
     * 首先根据源图的大小计算缩放系数，  缩放系数不为1.0f，则根据缩放系数对源图进行下采样，降低内存占用，提高解码效率
     */
    public static Bitmap compressSampleAndSize(String srcPath, boolean max1800){

        YLog.d("compress srcPath:" + srcPath + " isSupport1800:" + max1800 + " srcFileSize:" + YFileUtils.getFileSize(srcPath) + "B");

        BitmapFactory.Options readOpt = new BitmapFactory.Options();
        readOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, readOpt);
        readOpt.inJustDecodeBounds = false;
        int actualWidth = readOpt.outWidth;
        int actualHeight = readOpt.outHeight;
        float maxSize = actualWidth > actualHeight ? actualWidth : actualHeight;

        // Example: 3600x2400 with max1800 gives 3600 / 1800 = 2.0, inSampleSize 2 and a target of
        // 1800x1200. Without max1800 it gives 3600 / 1280 = 2.8125, inSampleSize 2 and a target of
        // 1280x853.
        float expectScaleFactor = 1.0f;
        //机型支持像素为1800
        if(max1800 && maxSize > MAX_SIZE_1800){
            expectScaleFactor = maxSize / MAX_SIZE_1800;
        } else if (!max1800 && maxSize > MAX_SIZE_1280) {
            expectScaleFactor = maxSize / MAX_SIZE_1280 ;
        } else{
            expectScaleFactor = 1.0f;
        }
        // Truncating keeps the sample factor at or below the wanted scale, so decoding shrinks no
        // further than the target; createScaledBitmap then sets exactly expectWidth by
        // expectHeight.
        readOpt.inSampleSize = (int) (expectScaleFactor);
        Bitmap originalBitmap = BitmapFactory.decodeFile(srcPath, readOpt);
        int expectWidth = (int) (actualWidth / expectScaleFactor);
        int expectHeight = (int) (actualHeight / expectScaleFactor);

        if(originalBitmap != null){
            originalBitmap = Bitmap.createScaledBitmap(originalBitmap, expectWidth, expectHeight, true);
            if(originalBitmap == null){
                return null;
            }
            YLog.d("compress final bitmapSize:" + originalBitmap.getWidth() + " * " + originalBitmap.getHeight());
        } else {
            // A null decode, such as from a missing or non-image file, ends with null after an
            // error log.
            YLog.e("compressSampleAndSize bitmap = null ????? srcPath:" + srcPath);
            return null;
        }
        return originalBitmap;
    }

    //缩放图片
	public static Bitmap lessenUriImage(String path, int size) {
        // Delegates to compressSampleAndSize with max1800 false, so the longer side ends at most
        // 1280.
        return compressSampleAndSize(path, false);
	}

	public static void createPicFromBitmap(Bitmap bt, String path) {
		FileOutputStream out = null;
		// Returns without writing if newFileByName yields null. Otherwise bt is written at quality
		// 100 with no size limit and is not recycled.
		File file = YFileHelper.newFileByName(path);
		if (file == null) {
			return;
		}
		try {
			out = new FileOutputStream(file);
			bt.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (FileNotFoundException e) {
            YLog.e(e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
                YLog.e(e);
			}
		}
	}

	/**
	 * 通过压缩图片质量方式来压缩图片
	 *@param bitmap
	 *@param toPath Return type:void
	 */
	public static void compressImageByQuality(Bitmap bitmap, String toPath) {
		// A null bitmap does nothing; otherwise compressQuality picks the quality through its 200
		// KB search.
		if (bitmap != null) {
			compressQuality(bitmap, toPath);
		}
	}

	public static void compressImageByQuality1(Bitmap bitmap, String toPath) {
		
		YLog.d("LIUEMGNYUAphoto", "compressImageByQuality");
        
        File file = YFileHelper.newFileByName(toPath);
		if (file == null) {
			return;
		}
		FileOutputStream out = null;
        try {
			out = new FileOutputStream(file);
			// Encodes once at a fixed quality of 70 with no size check, unlike the stepped search
			// in compressQuality.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			YLog.d(YFileHelper.class.getName(), "Compress File Error ================================>>>>");
		} finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
	
	/**
	 *@param pathName
	 *@param insamplesize
	 *@return Return type:Bitmap
	 */
	public static Bitmap decodeBitmap(String pathName, int insamplesize) {
		if (pathName == null) return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// There is no bounds pass here: the caller chooses the factor, and BitmapFactory treats
		// any value of 1 or less as no subsampling.
		options.inSampleSize = insamplesize;
		return BitmapFactory.decodeFile(pathName, options);
	}

    /**
     * @param filePath
     * @param targetWidth
     * @param scalewhithin1080d
     *            true 时目标宽度最大取1080
     * @return Return type:Bitmap
     */
    public static Bitmap obtainBitmapFromFile(String filePath,
                                              int targetWidth, boolean scalewhithin1080d) {
        if (scalewhithin1080d && targetWidth > 1080) {
            targetWidth = 1080;
        }

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bmOptions);

        int scaleFactor = 1;
        {
            int photoWidth = bmOptions.outWidth;
            // Only width counts, and the ratio is truncated: a 4032-wide photo with target 1080
            // gives 3 (from 3.73). A photo narrower than the target gives 0, which is raised to 1.
            // targetWidth must be positive.
            scaleFactor = (int) ((float) photoWidth / targetWidth);
            if (scaleFactor <= 0) {
                scaleFactor = 1;
            }
        }

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        // No exact scaling follows, so the width is only near targetWidth; BitmapFactory may also
        // round the factor down to a power of two.
        return BitmapFactory.decodeFile(filePath, bmOptions);
    }

    /**
     * 获取Bitmap 的宽,高
     *
     * @param filePath
     * @return
     */
    public static int[] getBitmapWidthHeight(String filePath) {
        // A null path gives {0, 0}; an undecodable file gives BitmapFactory's -1 for both sides.
        if (filePath == null) {
            return new int[] { 0, 0 };
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        return new int[] { opts.outWidth, opts.outHeight };
    }

	/**
	 * 获取Bitmap 的 宽高比例
	 * @param imgFile
	 * @return
	 */
	public static  String getBitmapRadio(File imgFile){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgFile.getPath(), options);
		float radio=options.outWidth*1.0f/options.outHeight;

		// The ratio is truncated, not rounded, to two decimals: 1920x1080 gives 1.777…, then 177,
		// then "1.77". An undecodable file gives -1 / -1 = 1.0, returned as "1.0".
		int i =(int)(radio*100);
		float f=i/100.0f;
		return String.valueOf(f);
	}

    /**
     * Return type:
     *
     * @param pathName
     * @return
     */
    public static int[] getBitmapSize(String pathName) {
        // Bounds-only decode returning {width, height}, like getBitmapWidthHeight but without the
        // branch for a null path.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        return new int[] { opts.outWidth, opts.outHeight };
    }
}
