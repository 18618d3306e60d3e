package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;

import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's files: each user has a directory named after the user id under the app's external
 * files directory, and files in it are named after their file id by type: pictures
 * "<id>.jpgt", thumbnails "<id>_thumb.jpgt", audio "<id>.spx" / "<id>.mp3", video "<id>.mp4",
 * text "<id>.txt", pdf "<id>.pdf". The file id of a name is the name without its extension.
 */
public class YFileHelper {

    private static final int TYPE_PIC = 1;
    private static final int TYPE_AUDIO = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_FILE = 4;
    private static final int TYPE_TXT = 7;
    private static final int TYPE_THUMB = 8;

    /** The app's external files directory (internal files directory without external storage). */
    public static File getExternalFilesDir() {
        Context context = YueyunClient.getInstance().getAppContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir;
    }

    /** The current user's directory, created when missing. */
    public static String getUserDir() {
        File dir = new File(getExternalFilesDir(), String.valueOf(SdkProtocol.getSelfId()));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void createDirsInCache(String name) {
        new File(getExternalFilesDir(), name).mkdirs();
    }

    public static String appendBase(String name) {
        return getPathByName(name);
    }

    public static String getPathByName(String name) {
        return getUserDir() + File.separator + name;
    }

    public static File getFileByName(String name) {
        return new File(getPathByName(name));
    }

    /** The file of that name in the user directory, created (empty) when missing. */
    public static File newFileByName(String name) {
        return getFile(name, true);
    }

    public static File getFile(String name, boolean create) {
        File file = getFileByName(name);
        if (create && !file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                YLog.e(e);
            }
        }
        return file;
    }

    public static String getFileIdByName(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileNameByPath(String path) {
        return YFileUtils.getFileNameByRoute(path);
    }

    public static String makeFileName(String fileId, int fileType) {
        switch (fileType) {
            case TYPE_PIC:
                return makePicName(fileId);
            case TYPE_AUDIO:
                return makeAudioName(fileId);
            case TYPE_VIDEO:
                return makeVideoName(fileId);
            case TYPE_FILE:
                return fileId + ".pdf";
            case TYPE_TXT:
                return makeTxtName(fileId);
            case TYPE_THUMB:
                return makeThumbName(fileId);
            default:
                return fileId;
        }
    }

    public static String makePicName(String fileId) {
        return fileId + ".jpgt";
    }

    public static String makeThumbName(String fileId) {
        return fileId + "_thumb.jpgt";
    }

    public static String makeVideoName(String fileId) {
        return fileId + ".mp4";
    }

    public static String makeAudioName(String fileId) {
        return fileId + ".spx";
    }

    public static String makeMp3AudioName(String fileId) {
        return fileId + ".mp3";
    }

    public static String makeTxtName(String fileId) {
        return fileId + ".txt";
    }

    /** Name of a new recording, before it has a file id of the server. */
    public static String makeInitAudioName() {
        return "_" + DateUtil.currentTime() + "init.mp3";
    }

    public static String getPicPath(String fileId) {
        return getPathByName(makePicName(fileId));
    }

    public static String getThumbPath(String fileId) {
        return getPathByName(makeThumbName(fileId));
    }

    public static String getVideoPath(String fileId) {
        return getPathByName(makeVideoName(fileId));
    }

    /** Path of the id's picture, from which its thumbnail is made. */
    public static String getExistPathById(String fileId) {
        return getPicPath(fileId);
    }

    public static boolean isFileExist(String name) {
        return getFileByName(name).exists();
    }

    public static boolean isThumbExist(String fileId) {
        return isFileExist(makeThumbName(fileId));
    }

    public static boolean isTxtExist(String fileId) {
        return isFileExist(makeTxtName(fileId));
    }

    public static boolean isVideoExist(String fileId) {
        return isFileExist(makeVideoName(fileId));
    }

    public static boolean copyFileByName(String srcName, String dstName) {
        return YFileUtils.copyFileByPath(getPathByName(srcName), getPathByName(dstName));
    }

    public static boolean delFile(String name) {
        return YFileUtils.deleteFile(getFileByName(name));
    }

    public static boolean delFileById(String fileId) {
        return delFile(makePicName(fileId));
    }

    public static boolean delThumbFileById(String fileId) {
        return delFile(makeThumbName(fileId));
    }

    public static void createWriteFileContent(String name, byte[] content) {
        try (FileOutputStream out = new FileOutputStream(getFile(name, true))) {
            out.write(content);
        } catch (IOException e) {
            YLog.e(e);
        }
    }

    public static String readToString(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            YLog.e(e);
            return null;
        }
    }

    /** File id of a user's avatar. */
    public static String getHeadFileId(int userId) {
        return "head_" + userId;
    }
}
