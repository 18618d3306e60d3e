package com.elnovio.medialib.audio;

/**
 * An interface for classes that want to get notified when the audio playback progresses.
 */
public interface PlayerCallback {
	/**
	 * Callback for the current progress.
	 * @param cur current frame numbers.
	 * @param total total frame numbers.
     */
	void onProgressCallback(int cur, int total);
}
