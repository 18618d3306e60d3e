package com.luban;

/**
 * Gives the file name (without directory) of the compressed copy of filePath.
 */
public interface OnRenameListener {
    String rename(String filePath);
}
