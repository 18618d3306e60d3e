package com.uraroji.garage.android.lame;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for com.uraroji.garage.android.lame.RecMicToMp3 (records the microphone into an MP3
 * through native LAME; the library is not served and its libmp3lame is Android-only). It records
 * with AudioRecord as the original does and encodes with jump3r, a Java port of LAME, into the
 * file it is given. The handler hears: 0 started, 1 stopped, 2-8 errors (4 = could not start
 * recording), 9 the level of each buffer in arg1 (dB of the loudest sample, 0 for silence).
 */
public class RecMicToMp3 {

    public static final int MSG_REC_STARTED = 0;
    public static final int MSG_REC_STOPPED = 1;
    public static final int MSG_ERROR_GET_MIN_BUFFERSIZE = 2;
    public static final int MSG_ERROR_CREATE_FILE = 3;
    public static final int MSG_ERROR_REC_START = 4;
    public static final int MSG_ERROR_AUDIO_RECORD = 5;
    public static final int MSG_ERROR_AUDIO_ENCODE = 6;
    public static final int MSG_ERROR_WRITE_FILE = 7;
    public static final int MSG_ERROR_CLOSE_FILE = 8;
    public static final int MSG_SIGNAL_LEVEL = 9;

    private static final int MP3_BIT_RATE = 32;

    private final String mFilePath;
    private final int mSampleRate;
    private volatile boolean mIsRecording = false;
    private volatile boolean mIsPause = false;
    private Handler mHandler;

    public RecMicToMp3(String filePath, int sampleRate) {
        if (sampleRate <= 0) {
            throw new IllegalArgumentException("Invalid sample rate specified.");
        }
        mFilePath = filePath;
        mSampleRate = sampleRate;
    }

    public void setHandle(Handler handler) {
        mHandler = handler;
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    public boolean isPause() {
        return mIsPause;
    }

    public void start() {
        if (mIsRecording) {
            return;
        }
        mIsRecording = true;
        new Thread("RecMicToMp3") {
            @Override
            public void run() {
                record();
            }
        }.start();
    }

    public void stop() {
        mIsRecording = false;
    }

    private void record() {
        final int minBufferSize = AudioRecord.getMinBufferSize(mSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize < 0) {
            fail(MSG_ERROR_GET_MIN_BUFFERSIZE);
            return;
        }
        // Half a second of 16-bit mono samples per read, at least the minimum buffer.
        int bufferSize = Math.max(minBufferSize, mSampleRate);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);

        // Encoding runs through jump3r's LameEncoder in plain Java, where the library calls native
        // LAME; the input format declares signed 16-bit little-endian mono PCM at the recording
        // rate.
        LameEncoder encoder = new LameEncoder(
                new javax.sound.sampled.AudioFormat(mSampleRate, 16, 1, true, false),
                MP3_BIT_RATE, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_LOW, false);
        byte[] pcm = new byte[bufferSize];
        // With a 16000-byte read buffer this reserves 7200 + 20000 = 27200 bytes, unless
        // getMP3BufferSize asks for more.
        byte[] mp3 = new byte[Math.max(encoder.getMP3BufferSize(), (int) (7200 + 1.25 * bufferSize))];

        FileOutputStream output;
        try {
            output = new FileOutputStream(mFilePath);
        } catch (IOException e) {
            audioRecord.release();
            encoder.close();
            fail(MSG_ERROR_CREATE_FILE);
            return;
        }
        try {
            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                fail(MSG_ERROR_REC_START);
                return;
            }
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                fail(MSG_ERROR_REC_START);
                return;
            }
            send(MSG_REC_STARTED, 0);
            long startedAt = System.currentTimeMillis();
            long samples = 0;
            while (mIsRecording) {
                int read = audioRecord.read(pcm, 0, pcm.length);
                if (read < 0) {
                    fail(MSG_ERROR_AUDIO_RECORD);
                    return;
                }
                if (read == 0) {
                    continue;
                }
                // The microphone gives sound as fast as it comes; a source that answers at once
                // is held to that pace, so the file lasts as long as the recording did.
                samples += read / 2;
                // At 16000 Hz, a read of 16000 bytes adds 8000 samples, which is 500 ms of sound;
                // if that read returned after 120 ms, ahead is 380 and the thread sleeps 380 ms
                // before encoding.
                long ahead = samples * 1000 / mSampleRate - (System.currentTimeMillis() - startedAt);
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        mIsRecording = false;
                    }
                }
                send(MSG_SIGNAL_LEVEL, level(pcm, read));
                // Masking with ~1 drops a trailing odd byte, so the encoder only gets whole 16-bit
                // samples; a read of 4097 bytes encodes 4096.
                int encoded = encoder.encodeBuffer(pcm, 0, read & ~1, mp3);
                if (encoded < 0) {
                    fail(MSG_ERROR_AUDIO_ENCODE);
                    return;
                }
                if (!write(output, mp3, encoded)) {
                    return;
                }
            }
            int flushed = encoder.encodeFinish(mp3);
            if (flushed > 0 && !write(output, mp3, flushed)) {
                return;
            }
        } finally {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            encoder.close();
            try {
                output.close();
            } catch (IOException e) {
                fail(MSG_ERROR_CLOSE_FILE);
            }
        }
        mIsRecording = false;
        send(MSG_REC_STOPPED, 0);
    }

    private boolean write(FileOutputStream output, byte[] data, int length) {
        try {
            output.write(data, 0, length);
            return true;
        } catch (IOException e) {
            fail(MSG_ERROR_WRITE_FILE);
            return false;
        }
    }

    /**
     * 20·log10 of the loudest 16-bit little-endian sample.
     */
    private static int level(byte[] pcm, int length) {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            max = Math.max(max, Math.abs(sample));
        }
        return max == 0 ? 0 : (int) (20 * Math.log10(max));
    }

    private void fail(int what) {
        mIsRecording = false;
        send(what, 0);
    }

    private void send(int what, int arg1) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.obtainMessage(what, arg1, 0).sendToTarget();
        }
    }
}
