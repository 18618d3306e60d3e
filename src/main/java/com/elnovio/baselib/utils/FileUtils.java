package com.elnovio.baselib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Opening local files in other apps and reading downloaded text files.
 */
public class FileUtils {

    /**
     * MIME type from the file's extension; "*&#47;*" when the extension is unknown.
     */
    public static String getMIMEType(File file) {
        String type = "*/*";
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex < 0) {
            return type;
        }
        String end = name.substring(dotIndex + 1).toLowerCase(Locale.getDefault());
        if (end.isEmpty()) {
            return type;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return mime != null ? mime : type;
    }

    /**
     * Hands the file to an app that views its MIME type; shows a toast when none is installed.
     */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = TUriParse.convertFileUriToFileProviderUri(context, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMIMEType(file));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage("没有可以打开此文件的应用");
        }
    }

    /**
     * Text of the downloaded file with this name, "" if it cannot be read.
     */
    public static String readTxtFileContent(String fileName) {
        String path = YFileHelper.getPathByName(fileName);
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (!first) {
                    builder.append('\n');
                }
                builder.append(line);
                first = false;
            }
        } catch (IOException e) {
            YLog.e(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return builder.toString();
    }
}
