package com.elnovio.businesscirclelib.util;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

/**
 * Reads the text files that hold the long part of a post.
 */
public class CircleFileUtils {

    /** The content of the file of that name in the user's file directory. */
    public static String readTxtFileContent(String fileName) {
        return YFileHelper.readToString(YFileHelper.getPathByName(fileName));
    }
}
