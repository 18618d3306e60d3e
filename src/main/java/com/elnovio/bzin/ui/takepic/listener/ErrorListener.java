/*
 * Two error callbacks: one general failure and one audio-recording permission failure.
 */
package com.elnovio.bzin.ui.takepic.listener;

public interface ErrorListener {
    /**
     * 没有相机回调
     */
    void onError();

    /**
     * 录音权限问题
     */
    void AudioPermissionError();


}
