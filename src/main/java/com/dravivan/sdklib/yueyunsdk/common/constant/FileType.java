package com.dravivan.sdklib.yueyunsdk.common.constant;

/**
 * File type numbers of FileParam.fileType (1 picture, 2 audio, 3 video, 4 file, 7 text, 8 thumbnail);
 * the code uses the numbers themselves.
 */
public interface FileType {
}
