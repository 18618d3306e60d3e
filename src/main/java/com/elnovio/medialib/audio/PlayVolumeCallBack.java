/*
 * Callback contract that reports a volume change as a double level together with a float value.
 */
package com.elnovio.medialib.audio;

public abstract class PlayVolumeCallBack {
    public abstract void onVolumeChange(double level, float round);
}
