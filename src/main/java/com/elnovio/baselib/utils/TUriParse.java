/*
 * convertFileUriToFileProviderUri hands file URIs to FileProvider so they can be shared with other
 * apps. getFilePathWithUri reverses this by stripping the "/root" prefix, and for other content
 * URIs it falls back to a media-store query. Both methods build the same authority from the
 * package name, so it has to match the provider declared in the manifest.
 */
package com.elnovio.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Turns file URIs into this app's FileProvider URIs (authority "&lt;package&gt;.fileprovider",
 * paths rooted at "/root" = the file system root) and back into file paths.
 */
public class TUriParse {

    private static final String ROOT_PATH_NAME = "/root";

    private static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Only file URIs are rewritten; content URIs and other schemes come back unchanged, and null
     * gives null. FileProvider throws IllegalArgumentException when the file lies outside its
     * configured paths.
     */
    public static Uri convertFileUriToFileProviderUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolverScheme.FILE.equals(uri.getScheme())) {
            return FileProvider.getUriForFile(context, getFileProviderName(context), new File(uri.getPath()));
        }
        return uri;
    }

    /**
     * File path behind a file URI, one of this app's FileProvider URIs or a media-store URI; null
     * when it cannot be found.
     */
    public static String getFilePathWithUri(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (ContentResolverScheme.FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolverScheme.CONTENT.equals(scheme)) {
            if (TextUtils.equals(uri.getAuthority(), getFileProviderName(activity))) {
                String path = uri.getPath();
                // The check requires the slash after "/root": "/root/sdcard/a.jpg" gives
                // "/sdcard/a.jpg", while "/root" alone or any other root gives null.
                if (path != null && path.startsWith(ROOT_PATH_NAME + "/")) {
                    return path.substring(ROOT_PATH_NAME.length());
                }
                return null;
            }
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // Other providers are asked for the DATA column. Only the first row counts, and a
                // missing column, an empty cursor or any exception gives null.
                cursor = activity.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                return null;
            } finally {
                // The finally block closes the cursor even after a return inside the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    private static final class ContentResolverScheme {
        static final String FILE = "file";
        static final String CONTENT = "content";
    }
}
