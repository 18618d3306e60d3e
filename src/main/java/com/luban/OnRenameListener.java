package com.luban;

/**
 * Gives the file name (without directory) of the compressed copy of a file.
 */
public interface OnRenameListener extends com.dravivan.luban.OnRenameListener {
}
