/*
 * Hooks for the end of a recording, given file name and duration, plus a permission query.
 */
package com.elnovio.medialib.audio;

public interface RecordCallback {
    void handleRecordEnd(String localName, long duration);
    boolean checkAudioPermission();
}
