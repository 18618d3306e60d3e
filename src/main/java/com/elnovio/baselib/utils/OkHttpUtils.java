package com.elnovio.baselib.utils;

/**
 * HTTP address prefixes of the file server; a file id appended gives the picture
 * (getPhotoUrls) or its scaled-down copy (getPhotoUrlZoom).
 */
public class OkHttpUtils {

    public static String getPhotoUrls = "http://127.0.0.1:8112/photo/";

    public static String getPhotoUrlZoom = "http://127.0.0.1:8112/photo/zoom/";
}
