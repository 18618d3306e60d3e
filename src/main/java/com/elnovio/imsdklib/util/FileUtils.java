/*
 * Formats a byte count as text scaled to B, K, M or G with exactly three decimals, using steps of
 * 1024; for example 1536 becomes "1.500K" and 500 becomes "500.000B".
 */
package com.elnovio.imsdklib.util;

import java.text.DecimalFormat;

/**
 * 文件相关的工具类
 */
public class FileUtils {
    /**
     * 文件大小格式化
     */
    public static String formatFileSize(long size){
        String fileSize;
        // The optional integer digit in "#.000" means a size of 0 prints as ".000B" with no
        // leading zero.
        DecimalFormat df = new DecimalFormat("#.000");
        if (size < (1024)) {
            fileSize = df.format((double) size) + "B";
        } else if (size < (1024 * 1024)) {
            fileSize = df.format((double) size / 1024) + "K";
        } else if (size < (1024 * 1024 * 1024)) {
            fileSize = df.format((double) size / (1024 * 1024)) + "M";
        } else {
            fileSize = df.format((double) size / (1024 * 1024 * 1024)) + "G";
        }
        return fileSize;
    }
}
