/*
 * Wraps java.io checks, size, delete, copy and name splitting so that null or empty paths and
 * missing files give false, 0 or null instead of throwing. The copy and the EXIF reader log IO
 * failures and return false or 0.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain file operations on paths.
 */
public class YFileUtils {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    /** An existing file with content. */
    public static boolean isFileValid(String path) {
        // A directory or a zero-length file counts as invalid.
        return isFileExist(path) && new File(path).isFile() && new File(path).length() > 0;
    }

    public static long getFileSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : getFileSize(new File(path));
    }

    public static long getFileSize(File file) {
        // A missing file gives 0, the same as an empty one.
        return file != null && file.exists() ? file.length() : 0;
    }

    public static boolean deleteFile(File file) {
        // False for null, a missing file or a failed delete alike, so callers cannot tell these
        // apart.
        return file != null && file.exists() && file.delete();
    }

    public static boolean copyFileByPath(String srcPath, String dstPath) {
        // Returns false before touching the disk when the source is missing or the target path is
        // empty.
        if (!isFileExist(srcPath) || TextUtils.isEmpty(dstPath)) {
            return false;
        }
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            // The target's parent directories are made first so that opening the stream does not
            // fail on a new directory; an existing target is overwritten.
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            // read gives -1 at the end of the stream, which ends the loop; the data moves in
            // chunks of up to 8192 bytes.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            YLog.e(e);
            return false;
        }
    }

    /** The file name of a path ("/a/b/c.jpgt" gives "c.jpgt"). */
    public static String getFileNameByRoute(String path) {
        if (path == null) {
            return null;
        }
        // With no '/', lastIndexOf gives -1 and the whole string is returned; a path ending in '/'
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Rotation of a picture from its EXIF orientation: 0, 90, 180 or 270. */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Flips, transposes and a missing tag all fall to the default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            YLog.e(e);
            return 0;
        }
    }
}
