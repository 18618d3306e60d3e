package com.luban;

import java.io.File;

/**
 * Progress of one compression, called on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    /**
     * The compressed copy, or the source file itself when it was not compressed.
     */
    void onSuccess(File file);

    void onError(Throwable e);
}
