/*
 * Static helpers without state: toBase64 delegates to encodeBitmap, decodeBitmap reads a file into
 * a Bitmap, and deleteDir removes a directory tree depth-first.
 */
package app.ocr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Pictures of the OCR flow: JPEG Base64 for the request body, decoding of saved frames and removal
 * of the capture cache.
 */
public class BitmapFileUtil {

    public static String toBase64(Bitmap bitmap) throws IOException {
        return encodeBitmap(bitmap);
    }

    public static String encodeBitmap(Bitmap bitmap) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // JPEG at quality 90. NO_WRAP leaves out line breaks, so the result is one unbroken
            // string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    public static Bitmap decodeBitmap(String path) {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static void deleteDir(File dir) {
        // listFiles gives null for a non-directory or on an I/O error, and such a path is then
        // just deleted. Subdirectories are emptied first because File.delete fails on a non-empty
        // directory.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
        }
        dir.delete();
    }
}
