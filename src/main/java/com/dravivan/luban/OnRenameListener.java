package com.dravivan.luban;

/**
 * Names the compressed file of a source path; the file is written under this name in the target
 * directory.
 */
public interface OnRenameListener {

    String rename(String filePath);
}
