/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers to handle start and
 * stop events.
 */
package com.elnovio.medialib.video;

public interface IActivityLifiCycle {
    void onStart();

    void onStop();
}
