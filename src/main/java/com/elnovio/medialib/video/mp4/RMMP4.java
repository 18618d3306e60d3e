/*
 * Single shared facade that ties one video recorder and one audio recorder to a native MP4 file.
 * Setters pass video parameters to RMVideoRecoder and store the output path. start opens the file,
 * then starts video before audio. stop records the video success flag, stops video and then audio,
 * each call blocking until its encoder thread ends. Only then does it run the native muxer and
 * close the file.
 */
package com.elnovio.medialib.video.mp4;

import android.hardware.Camera;

import com.rm.mp4.RMMP4Native;

import java.io.IOException;

public class RMMP4 {
    public static final int SIZE_MP4_SMALL = 1;
    public static final int SIZE_MP4_MEDIUM = 2;

    /**
     * Created once with the singleton and reused for every recording session.
     */
    private RMAudioRecoder mRMAudioRecoder = new RMAudioRecoder();
    private RMVideoRecoder mRMVideoRecoder = new RMVideoRecoder();
    private String mPath;

    private boolean isVideoRecordSuccess ;
    private RMMP4() {
    }

    /**
     * INSTANCE is built on the first getInstance call, and the JVM's class initialisation makes
     * that creation thread-safe.
     */
    private static class SingleToneHolder {
        private static final RMMP4 INSTANCE = new RMMP4();
    }

    public static RMMP4 getInstance() {
        return SingleToneHolder.INSTANCE;
    }

    public void setMP4Size(int size) {
        // Any other value, SIZE_MP4_MEDIUM included, selects 640x480.
        if (size == SIZE_MP4_SMALL) {
            mRMVideoRecoder.setVideoSize(320, 240);
        } else {
            mRMVideoRecoder.setVideoSize(640, 480);

        }
    }

    public void setCamera(Camera camera) {
        mRMVideoRecoder.setCamera(camera);
    }

    public void setOrientationHint(int orientationHint) {
        mRMVideoRecoder.setOrientationHint(orientationHint);
    }

    public void setOutputFile(String path) {
        mPath = path;
    }

    public void setVideoEncodingBitRate(int bitRate) {
        mRMVideoRecoder.setVideoEncodingBitRate(bitRate);
    }

    public void setVideoSize(int width, int height) {
        mRMVideoRecoder.setVideoSize(width, height);
    }

    public void setVideoFrameRate(int frameRate) {
        mRMVideoRecoder.setVideoFrameRate(frameRate);
    }

    public void start() throws IOException {
        isVideoRecordSuccess = false;
        // A negative native result counts as failure, and neither recorder is started.
        if (MP4Open(mPath) < 0) {
            throw new IOException("Cannot open MP4 output file: " + mPath);
        }
        mRMVideoRecoder.startRecording();
        mRMAudioRecoder.startRecording();
    }

    public void stop() {
        // Read before stopping; it is true once the video encoder thread has encoded at least one
        // frame in this session.
        isVideoRecordSuccess = mRMVideoRecoder.isVideoRecordSuccess();
        mRMVideoRecoder.stopRecording();
        mRMAudioRecoder.stopRecording();
        // Muxing comes after both stop calls have returned, so both encoders are already closed.
        MP4Mudex();
        MP4Close();
    }

    public boolean isVideoRecordSuccess() {
        return isVideoRecordSuccess;
    }

    public void MP4Pause() {
        mRMVideoRecoder.pauseRecording();
        mRMAudioRecoder.pauseRecording();
    }

    public void MP4Resume() {
        mRMVideoRecoder.resumeRecording();
        mRMAudioRecoder.resumeRecording();
    }

    public void mp4Mudex() {
        MP4Mudex();
    }

    public void release() {
        // Closes only the native file; it does not stop either recorder.
        MP4Close();
    }

    public int MP4Open(String path) {
        return RMMP4Native.getInstance().mp4Open(path);
    }


    private int MP4Close() {
        return RMMP4Native.getInstance().mp4Close();
    }

    private int MP4Mudex() {
        return RMMP4Native.getInstance().mp4Muxer();
    }

    private int demuxH264FromMp4() {
        return RMMP4Native.getInstance().demuxH264FromMp4();
    }


}
