package com.dravivan.luban;

import java.io.File;

/**
 * Told on the main thread: once before the work, then for each file its result (the compressed
 * file, or the original one when it was not compressed), or the error.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
