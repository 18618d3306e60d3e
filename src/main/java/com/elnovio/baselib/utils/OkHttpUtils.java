package com.elnovio.baselib.utils;

/**
 * HTTP address prefixes of pictures on the file server (res/values server_address "file"
 * entry, 127.0.0.1:28110, download GET /files/&lt;fileId&gt;); a file id appended gives the picture.
 * The server keeps one copy of each file, so the zoomed (thumbnail) prefix names the same file
 * and the image loader scales it down.
 */
public class OkHttpUtils {

    public static String getPhotoUrls = "http://127.0.0.1:28110/files/";

    public static String getPhotoUrlZoom = "http://127.0.0.1:28110/files/";
}
