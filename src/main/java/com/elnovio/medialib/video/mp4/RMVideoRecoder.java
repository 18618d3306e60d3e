/*
 * Feeds camera preview frames to the native video encoder. The preview callback copies each frame,
 * with its capture time, into EncodeThread's queue. A background thread takes the frames oldest
 * first and encodes them with the orientation hint. The frame rate is paced by sleeping inside the
 * callback. A lock and the mRecoding flag keep start and stop from running twice. stopRecording
 * halts the preview and waits until the encoder thread has closed the encoder.
 */
package com.elnovio.medialib.video.mp4;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.rm.mp4.RMMP4Native;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 录像
 */
public class RMVideoRecoder {
    private int mFps = 15;
    private int mOrientationHint;
    /**
     * Passed unchanged to VideoEncOpen when the encoder thread starts.
     */
    private int mBitRate = 300;
    private int mPreviewWidth = 960;
    private int mPreviewHeight = 720;
    private boolean mRecoding;
    private Camera mCamera;
    private SurfaceHolder mSurfaceHolder;
    /**
     * One Runnable reused across sessions; each start() launches a new Thread on it.
     */
    private EncodeThread mEncodeThread = new EncodeThread();
    private boolean isPausing = false;
    private boolean isVideoRecordSuccess;
    /**
     * Zero-length array used only as the monitor for startRecording and stopRecording.
     */
    private byte[] lock = new byte[0];

    protected void setCamera(Camera camera) {
        mCamera = camera;
    }

    protected void setOrientationHint(int orientationHint) {
        mOrientationHint = orientationHint;
    }

    /**
     * These values size the callback buffer and the encoder, so set them before startRecording.
     */
    protected void setVideoSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        mSurfaceHolder = holder;
    }

    protected void setVideoFrameRate(int frameRate) {
        mFps = frameRate;
    }

    protected void setVideoEncodingBitRate(int bitRate) {
        mBitRate = bitRate;
    }

    protected void startRecording() throws IOException {
        synchronized (lock) {
            if (mRecoding) {
                return;
            }
            isVideoRecordSuccess = false;
            // Clears any pause left over from an earlier session.
            resumeRecording();
            startPreview();
            // Runs inside the lock, so a concurrent stopRecording cannot see a half-started
            // session.
            mEncodeThread.start();
            mRecoding = true;
        }

    }

    protected void pauseRecording() {
        isPausing = true;
    }

    protected void resumeRecording() {
        isPausing = false;
    }

    protected void stopRecording() {
        synchronized (lock) {
            if (!mRecoding) {
                return;
            }
            stopPreview();
            // Blocks until the encoder is closed, then drops any frames still queued.
            mEncodeThread.stop();
            mRecoding = false;
        }
    }

    private void stopPreview() {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        // Removing the callback stops frames from being queued after a stop.
        mCamera.setPreviewCallbackWithBuffer(null);
    }

    private void startPreview() throws IOException {
        if (mCamera != null) {
            mCamera.stopPreview();
            YLog.e("start record width:" + mPreviewWidth + ",height:" + mPreviewHeight);
            // Holds width*height*3/2 bytes, the size of a 12-bit-per-pixel 4:2:0 frame; 640x480
            // gives 460800 bytes.
            final byte[] pData = new byte[mPreviewWidth * mPreviewHeight * 3 / 2];
            mCamera.addCallbackBuffer(pData);
            mCamera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    doPreviewFrame(data, camera);
                    // There is only one buffer, and it goes back to the camera after
                    // doPreviewFrame returns. Frames arriving meanwhile have nowhere to go, so the
                    // sleep in doPreviewFrame caps the rate.
                    mCamera.addCallbackBuffer(pData);
                }
            });
            mCamera.startPreview();
        }

    }

    private void doPreviewFrame(byte[] data, Camera camera) {
        YLog.e("start record doPreviewFrame:" + (data == null));


        // While paused, frames are discarded after a 20 ms sleep.
        if (isPausing) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                YLog.e(e);
            }
            return;
        }
        long t = System.currentTimeMillis();

        mEncodeThread.AddBuffer(data, t);

        long delta = System.currentTimeMillis() - t;

        // Pads each callback to one frame period; with mFps 15 the integer period is 66 ms, so a 2
        // ms enqueue sleeps 64 ms.
        if (delta < 1000 / mFps) {
            try {
                Thread.sleep(1000 / mFps - delta);
            } catch (InterruptedException e) {
                YLog.e(e);
            }
        }
    }

    private class EncodeThread implements Runnable {
        /**
         * Synchronized because the camera callback thread adds items while the encoder thread
         * removes them.
         */
        private List<Item> datas = Collections.synchronizedList(new LinkedList<Item>());
        private volatile boolean running = false;
        /**
         * Guarded by the EncodeThread monitor through _wait and _notify.
         */
        private boolean encoderDone = false;

        public void start() {
            // Reset before the thread starts, so stop() waits for this run rather than an earlier
            // one.
            encoderDone = false;
            running = true;
            new Thread(this).start();
        }

        public void stop() {
            if (running) {
                running = false;
                _wait();
            }

            // Clears queued frames even when the thread was not running.
            datas.clear();
        }

        private synchronized void _wait() {
            try {
                while (!encoderDone) {
                    this.wait();
                }
            } catch (InterruptedException e) {
                YLog.e(e);
            }
        }

        private synchronized void _notify() {
            encoderDone = true;
            this.notify();
        }

        public void AddBuffer(byte[] data, long timestamp) {
            // Frames arriving after stop are ignored.
            if (!running) return;
            Item item = new Item();
            // The camera refills its one callback buffer with the next frame, so each queued frame
            // keeps its own copy.
            item.data = data == null ? null : data.clone();
            item.timestamp = timestamp;
            datas.add(item);
        }

        public Item GetBuffer() {
            // Removes the head, so frames come out in arrival order; it returns null when the
            // queue is empty.
            return datas.size() > 0 ? datas.remove(0) : null;
        }

        public void run() {
            // Output buffer of width*height bytes; 640x480 gives 307200 bytes.
            byte[] mH264Yuv = new byte[mPreviewWidth * mPreviewHeight];
            // Size, rate and bit rate are read here, so setter calls made after start only apply
            // to the next session.
            RMMP4Native.getInstance().VideoEncOpen(0, mFps, mPreviewWidth, mPreviewHeight, mBitRate);
            while (running) {
                Item item = GetBuffer();
                if (item == null) {
                    try {
                        // Polls an empty queue every 1 ms.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                long t = System.currentTimeMillis();
                RMMP4Native.getInstance().VideoEncEncode(item.data, item.timestamp, mH264Yuv, mOrientationHint);
                // Set once any encode call returns.
                isVideoRecordSuccess = true;
                YLog.d("encode time ====== " + (System.currentTimeMillis() - t));
            }
            RMMP4Native.getInstance().VideoEncClose();
            // Called after VideoEncClose, so stop() returns only after the encoder is closed.
            _notify();
        }
    }

    public boolean isVideoRecordSuccess() {
        return isVideoRecordSuccess;
    }


    /**
     * Pairs a frame copy with its capture time in milliseconds.
     */
    private class Item {
        public byte[] data;
        public long timestamp;
    }
}
