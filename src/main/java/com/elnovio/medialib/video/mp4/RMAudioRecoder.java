/*
 * Captures mono 16-bit PCM at 44100 Hz from the camcorder audio source on a background thread and
 * hands each chunk it reads to the RMMP4Native audio encoder. startRecording builds the
 * AudioRecord and launches the thread. stopRecording clears isRecording and blocks in _wait until
 * the thread has released the recorder, closed the encoder and called _notify. Pause and resume
 * only flip a volatile flag that the thread polls every 10 ms.
 */
package com.elnovio.medialib.video.mp4;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.rm.mp4.RMMP4Native;

import java.io.IOException;

public class RMAudioRecoder {

    private static final String TAG = RMAudioRecoder.class.getSimpleName();

    private static final int SAMPLERATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BITPERSAMPLE = 16;
    private static final int BITRATE = BITPERSAMPLE;

    private int bufferSize;
    private AudioRecord audioRecord = null;
    /**
     * Volatile because callers write it while the encoder thread reads it on every loop pass.
     */
    private volatile boolean isRecording = false;
    private volatile boolean isPausing = false;
    /**
     * Guarded by this object's monitor; it is cleared before each thread starts and set by _notify
     * when that thread ends.
     */
    private boolean encoderDone = false;
    private RingBuffer ringBuffer;
    private long startTime = 0;

    /**
     * Reads at most bufferSize bytes; it needs a prior startRecording, since ringBuffer is only
     * created in initAudioRecorder.
     */
    public int getAudioData(byte[] data) {
        return ringBuffer.read(data, bufferSize);
    }

    /**
     * 开始录音
     *
     * @throws IOException
     */
    public void startRecording() throws IOException {
        // isRecording is set in initAudioRecorder, just before the encoder thread starts.
        if (isRecording) return;
        resumeRecording();
        // Only a failed start or the finished encoder thread sets audioRecord back to null, so
        // each new session builds a fresh recorder.
        if (audioRecord == null) {
            initAudioRecorder();
        }
    }

    public void stopRecording() {
        if (isRecording) {
            resumeRecording();
            isRecording = false;
            // Blocks the caller until the encoder thread has finished; an interrupt ends the wait
            // early and is only logged.
            _wait();
        }
    }

    public void pauseRecording() {
        isPausing = true;
    }

    public void resumeRecording() {
        isPausing = false;
    }

    public long getStartTime() {
        return startTime;
    }

    private synchronized void _wait() {
        try {
            while (!encoderDone) {
                // Looping on the flag covers a notify that arrives before wait is reached, as well
                // as spurious wakeups.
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

    private void initAudioRecorder() throws IOException {
        // Minimum bytes the platform needs for this format; the same value sizes the AudioRecord
        // buffer and each getAudioData read.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLERATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, SAMPLERATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        ringBuffer = new RingBuffer(bufferSize * 100);
        audioRecord.startRecording();

        // 判断是否启动成功
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // Releasing and nulling the recorder lets a later startRecording try initialisation
            // again.
            audioRecord.release();
            audioRecord = null;
            throw new IOException();
        }

        synchronized (this) {
            // Reset under the monitor so this session's _wait cannot return on the previous
            // session's true.
            encoderDone = false;
        }
        isRecording = true;
        new Thread() {
            public void run() {

                RMMP4Native.getInstance().audioEncOpen(BITRATE, CHANNELS, SAMPLERATE, BITPERSAMPLE);

                // isRecording is set before this thread starts, so a stopRecording call at any
                // point waits for the thread to finish.

                int maxinputsize = RMMP4Native.getInstance().audioEncGetMaxInputBytes();
                int resultsize = maxinputsize;

                byte[] dataBuffer = new byte[maxinputsize];
                byte[] resultByte = new byte[resultsize];

                // Taken once per session, so every encode call receives this same start timestamp.
                startTime = System.currentTimeMillis();
                while (isRecording) {
                    if (isPausing) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            YLog.e(e);
                        }
                        continue;
                    }

                    // Blocks until up to maxinputsize bytes arrive; zero or negative results are
                    // skipped.
                    int bufferReadResult = audioRecord.read(dataBuffer, 0,
                            maxinputsize);
                    if (bufferReadResult > 0) {
                        RMMP4Native.getInstance().audioEncEncode(dataBuffer, startTime, resultByte);
                    }
                }

                try {
                    // Any exception is logged so the code still reaches audioEncClose and _notify.
                    audioRecord.stop();
                    audioRecord.release();
                    audioRecord = null;
                } catch (Exception e) {
                   YLog.e(e);
                }

                RMMP4Native.getInstance().audioEncClose();
                // Runs last; without it stopRecording would wait indefinitely.
                _notify();
            }
        }.start();
    }
}
