/*
 * Copies an existing file, or writes a bitmap, into the device's public Pictures folder, then asks
 * the media scanner to index the new file and shows a toast. Both public methods end the same way:
 * on success they pass the absolute path to galleryAddPic and show the same message. Any write
 * failure prints the stack trace and returns before the scan or the toast.
 */
package com.elnovio.bzin.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.elnovio.baselib.utils.ToastUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class ALbumFileUtil {
    public static void saveFile(File file) {
        // 首先保存图片
        File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The copy gets a random UUID name with a .png extension whatever the source bytes are, so
        // saving the same file twice gives two separate entries.
        UUID uuid = UUID.randomUUID();
        String fileName = uuid + ".png";
        File imgFile = new File(pictureFolder, fileName);

        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        String absolutePath = imgFile.getAbsolutePath();
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(imgFile);
            int len = -1;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, so the loop copies chunks of at most 1024 bytes
            // until then.
            while ((len = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return and closes whichever streams were
            // opened.
            return;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // 把文件插入到系统图库
        galleryAddPic(absolutePath);
        ToastUtils.showMessage("图片已保存到相册");
    }

    public static void saveImage(Bitmap bitmap, String imgPath) {
        if (bitmap == null) {
            return;
        }
        File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean succ = true;
        // If the folder is missing and mkdirs fails, succ is false and the method does nothing,
        // not even the toast.
        if (!pictureFolder.exists()) {
            succ = pictureFolder.mkdirs();
        }

        if (succ) {
            // imgPath is used as a file name inside Pictures, so the caller chooses the extension,
            // while the content is always JPEG at quality 100.
            File imgFile = new File(pictureFolder, imgPath);
            String absolutePath = imgFile.getAbsolutePath();
            OutputStream fileOutputStream = null;

            try {
                fileOutputStream = new FileOutputStream(imgFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            galleryAddPic(absolutePath);
            ToastUtils.showMessage("图片已保存到相册");
        }
    }


    private static void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        YueyunClient.getInstance().getAppContext().sendBroadcast(mediaScanIntent);
    }

}
