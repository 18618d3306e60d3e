package com.luban;

/**
 * Progress of a compression, called on the main thread.
 */
public interface OnCompressListener extends com.dravivan.luban.OnCompressListener {
}
