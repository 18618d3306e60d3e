/*
 * Adds a start hook; RecorderPanel skips recording when it returns false.
 */
package com.elnovio.medialib.audio;

public interface RecordStatusCallback extends RecordCallback {
    boolean onRecordStart();
}
