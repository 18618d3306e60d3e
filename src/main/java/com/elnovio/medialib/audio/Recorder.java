/*
 * Opens the microphone and then hands the output stream to a background thread. That thread fills
 * PCM buffers sized to one Speex frame, reports their loudness, encodes them and writes
 * length-prefixed records until isRecording turns false. The volatile flag is the only signal
 * between the caller's thread and the recording thread. stopRecord clears the flag, waits for the
 * thread, then releases AudioRecord.
 */
package com.elnovio.medialib.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.dravivan.speex.Speex;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone (8 kHz mono 16-bit) into a Speex file that Player reads: one length byte
 * followed by that many encoded bytes per frame. While recording, the volume of each frame in dB
 * goes to the RecordVolumeCallBack.
 */
public class Recorder {

    private static final String TAG = Recorder.class.getSimpleName();
    private static final int SAMPLE_RATE = 8000;
    /**
     * Speex quality; Player opens its decoder with the same value.
     */
    private static final int COMPRESSION = 8;

    private AudioRecord audioRecord;
    /**
     * Written by startRecord and stopRecord on the caller's thread, and read by the loops of the
     * recording thread.
     */
    private volatile boolean isRecording = false;
    private Thread recordThread;
    private RecordVolumeCallBack recordVolumeCallBack;

    public interface RecordVolumeCallBack {
        void onVolumeChange(double volume);
    }

    public void setRecordVolumeCallBack(RecordVolumeCallBack callBack) {
        this.recordVolumeCallBack = callBack;
    }

    /**
     * Starts recording into file; false when the microphone cannot be opened or the file not
     * written.
     */
    public boolean startRecord(final File file) {
        // A second start while recording returns false and leaves the running recording untouched.
        if (isRecording) {
            return false;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when the rate or format is unsupported.
        if (minBuffer <= 0) {
            return false;
        }
        final FileOutputStream fos;
        try {
            // Twice the minimum buffer leaves room for the encoding thread to lag behind the
            // microphone for a while.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                releaseRecord();
                return false;
            }
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                releaseRecord();
                return false;
            }
            // The file is opened last, so failures with the microphone create no file. If opening
            // it fails, releaseRecord stops the recording already started.
            fos = new FileOutputStream(file);
        } catch (IOException | RuntimeException e) {
            YLog.e(e);
            releaseRecord();
            return false;
        }

        // The flag must be true before the thread starts, or encodeLoop would see false and return
        // at once.
        isRecording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                encodeLoop(fos);
            }
        }, TAG);
        recordThread.start();
        return true;
    }

    public void stopRecord() {
        isRecording = false;
        if (recordThread != null) {
            try {
                // Waits at most one second for the loop to finish and close the file.
                recordThread.join(1000);
            } catch (InterruptedException e) {
                YLog.e(e);
            }
            recordThread = null;
        }
        releaseRecord();
    }

    private void encodeLoop(FileOutputStream fos) {
        Speex speex = null;
        try {
            speex = new Speex();
            speex.open(COMPRESSION);
            // The frame size comes from the opened codec, so both buffers are sized after open.
            int frameSize = speex.getFrameSize();
            short[] pcm = new short[frameSize];
            byte[] encoded = new byte[frameSize * 2];
            while (isRecording) {
                int read = readFully(pcm);
                // Zero or less means recording stopped before any sample arrived, or AudioRecord
                // returned an error code.
                if (read <= 0) {
                    break;
                }
                if (recordVolumeCallBack != null) {
                    recordVolumeCallBack.onVolumeChange(volumeDb(pcm, read));
                }
                int size = speex.encode(pcm, encoded);
                if (size > 0) {
                    // write(int) writes only the low byte of size. Example: a 38-byte frame is
                    // stored as the byte 38 followed by those 38 bytes.
                    fos.write(size);
                    fos.write(encoded, 0, size);
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            YLog.e(TAG, "record failed: " + e);
        } finally {
            // On every exit path the codec is closed here and the stream, which this thread owns,
            // is closed below.
            if (speex != null) {
                try {
                    speex.close();
                } catch (LinkageError ignored) {
                }
            }
            try {
                fos.close();
            } catch (IOException ignored) {
            }
        }
    }

    private int readFully(short[] pcm) {
        int total = 0;
        // read may return fewer samples than asked, so the loop repeats until the frame is full or
        // recording stops.
        while (total < pcm.length && isRecording) {
            int read = audioRecord.read(pcm, total, pcm.length - total);
            if (read <= 0) {
                // Returns a partial frame if some samples were read, otherwise the error code or 0
                // that ends encodeLoop.
                return total > 0 ? total : read;
            }
            total += read;
        }
        return total;
    }

    /**
     * 10 * log10 of the mean square sample value; 0 for silence.
     */
    static double volumeDb(short[] pcm, int count) {
        if (count <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            // The product is computed as an int; the largest, 32768 squared = 1073741824, still
            // fits.
            sum += pcm[i] * pcm[i];
        }
        double mean = sum / count;
        // Example: every sample 100 gives a mean of 10000 and 40 dB. A mean of 1 or less returns
        // 0, so log10 never sees 0.
        return mean > 1 ? 10 * Math.log10(mean) : 0;
    }

    private void releaseRecord() {
        if (audioRecord != null) {
            try {
                // stop is called only while recording. Runtime errors from stop or release are
                // ignored so cleanup always finishes.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
            } catch (RuntimeException ignored) {
            }
            // Nulled so a later call, such as stopRecord after a failed start, does nothing.
            audioRecord = null;
        }
    }
}
