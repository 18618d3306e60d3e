/*
 * Decodes a file of Speex frames, each stored as a length byte followed by that many bytes. It
 * then either plays the 16-bit mono samples through an AudioTrack, collects them in memory for a
 * listener, or writes them to a PCM file. Each start method opens the input, sets totalFrame from
 * the file length and hands the stream to a worker thread. The worker skips to curFrame, decodes
 * frame by frame, then closes the stream and the shared codec. Playback ends when stopPlay
 * releases the track, since the playback loop polls isPlaying.
 */
package com.elnovio.medialib.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.speex.Speex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Player {
    /**
     * Used as the AudioTrack sample rate in Hz, both for the buffer-size query and for the track
     * itself.
     */
    private final static int REC_SIZE = 8000;

    /**
     * Starts at the constructor's startPosition, so work resumes that many 39-byte records into
     * the file; workers increment it only for frames that decode to a full frame.
     */
    private int curFrame;//当前读到的帧数
    private int totalFrame;//文件总帧数
    private int frameSize;//每帧样本数
    /**
     * One codec shared by all workers; whichever worker finishes closes it and sets it to null, so
     * each Player serves a single run.
     */
    private Speex speex;
    /**
     * Zero-length array used only as the monitor that guards track between stopPlay and isPlaying.
     */
    private byte[] lock = new byte[0];
    private AudioTrack track;
    private String fileName;

    private PlayerCallback callback;
    private OnDecodeCompleteListener decodeCompleteListener;
    private PlayVolumeCallBack mPlayVolumeCallBack;

    /**
     * startPosition is a frame index, not a byte offset; frameSize, read from the opened codec,
     * sizes every decode buffer.
     */
    public Player(int startPosition) {
        curFrame = startPosition;
        speex = new Speex();
        speex.open(8);
        frameSize = speex.getFrameSize();
    }

    public interface OnDecodeCompleteListener{
        void onDecodeComplete(byte[] audioDataSteam);
    }

    public void setProgressCallback(PlayerCallback callback){
        this.callback = callback;
    }

    private void initAudioTrack(){
        int minBuffSize = AudioTrack.getMinBufferSize(REC_SIZE, AudioFormat.CHANNEL_OUT_MONO,AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, REC_SIZE,AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                minBuffSize, AudioTrack.MODE_STREAM);
    }

    /**
     * The track is started before the file is opened so the worker's first isPlaying check passes;
     * if opening fails, stopPlay releases the already started track.
     */
    public void startPlay(File file) {
        fileName = file.getName();
        initAudioTrack();
        if (track == null){
            return;
        }
        track.play();
        DecodeThread dthread = new DecodeThread();
        try {
            dthread.fis = new FileInputStream(file);
            // On a fresh stream available() gives the file length, divided by the per-frame stride
            // also used by skip: 3900 bytes gives 100 frames, and any remainder is dropped.
            totalFrame = dthread.fis.available() / 39;
        } catch (Exception e) {
            YLog.e(e);
            stopPlay();
            return;
        }
        dthread.start();
    }

    /**
     * Releasing the track makes isPlaying false, which ends the playback loop after its current
     * frame; the volume listener gets a zero volume and zero progress on the main thread. A second
     * call does nothing because track is then null.
     */
    public void stopPlay() {
        synchronized (lock) {
            if (track != null) {
                HandlerUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayVolumeCallBack != null) {
                            mPlayVolumeCallBack.onVolumeChange(0,0);
                        }
                    }
                });

                track.release();
                track = null;
            }
        }
    }

    private boolean isPlaying() {
        synchronized (lock) {
            if (track == null || track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING)
                return false;
            return true;
        }
    }

    /**
     * Decodes into memory without playback; if the file cannot be opened, the method returns and
     * the listener is never called.
     */
    public void startDecode(File file) {
        DecodeToStreamThread dthread = new DecodeToStreamThread();
        try {
            dthread.fis = new FileInputStream(file);
            dthread.bos = new ByteArrayOutputStream();
            totalFrame = dthread.fis.available() / 39;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        dthread.start();
    }

    public void setDecodeCompleteListener(OnDecodeCompleteListener listener) {
        this.decodeCompleteListener = listener;
    }

    /**
     * Same loop as startDecode but writes each decoded frame to pcmFile, which is created or
     * truncated before the worker starts.
     */
    public void startDecodeToFile(File file, File pcmFile) {
        DecodeToFileThread dthread = new DecodeToFileThread();
        try {
            dthread.fis = new FileInputStream(file);
            dthread.fos = new FileOutputStream(pcmFile);
            totalFrame = dthread.fis.available() / 39;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        dthread.start();
    }

    private class DecodeToFileThread extends Thread {
        FileInputStream fis = null;
        FileOutputStream fos;

        @Override
        public void run() {
            // release always follows, because doDecode catches its own IOException.
            doDecode();
            release();
        }

        private void release() {
            closeFile();
            closeSpeex();
        }

        private void closeSpeex() {
            if (speex != null) {
                speex.close();
            }
            speex = null;
        }

        private void doDecode() {
            try {
                // Loops until curFrame reaches totalFrame; end of file or a short read stops it
                // earlier.
                fis.skip(curFrame * 39);
                while (totalFrame > curFrame) {
                    int size = fis.read();
                    int avaliable = fis.available();
                    if (-1 == size) {
                        break;
                    }
                    byte[] buffer = new byte[size];
                    int count = fis.read(buffer);
                    // A payload shorter than its length byte ends decoding instead of decoding a
                    // partial frame.
                    if (size != count) {
                        break;
                    }
                    short[] audioData = new short[frameSize];
                    int decSize = speex.decode(buffer, audioData, size);
                    // Frames decoding to fewer than frameSize samples are skipped without
                    // advancing curFrame.
                    if (decSize == frameSize) {
                        BytesTransUtils transUtils = new BytesTransUtils();
                        byte[] decoded = transUtils.Shorts2Bytes(audioData);
                        fos.write(decoded,0,decoded.length);
                        curFrame++;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void closeFile() {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fis = null;
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fos = null;
            }
        }
    }


    /**
     * Playback worker, bounded by isPlaying rather than totalFrame: it runs until end of file, a
     * short read, stopPlay or a failed write.
     */
    private class DecodeThread extends Thread{
        FileInputStream fis = null;


        @Override
        public void run() {
            doPlay();
            release();
        }

        private void release(){
            closeFile();
            closeSpeex();
        }

        private void closeSpeex(){
            if (speex != null){
                speex.close();
            }
            speex = null;
        }

        private void doPlay(){
            try {
                fis.skip(curFrame*39);
                while (isPlaying()){
                    int size = fis.read();
                    if (-1 == size){
                        break;
                    }
                    byte[] buffer = new byte[size];
                    int count = fis.read(buffer);
                    if (size != count){
                        break;
                    }
                    short[] audioData = new short[frameSize];
                    int decSize = speex.decode(buffer, audioData, size);
                    if (decSize == frameSize){
                        // decSize is this frame's sample count.
                        final double volume = getVolume(audioData,decSize);
                        if (mPlayVolumeCallBack != null) {
                            HandlerUtil.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // curFrame is read when this runs, so the fraction can include
                                    // later frames; 25 of 100 gives 0.25.
                                    mPlayVolumeCallBack.onVolumeChange(volume,(float)curFrame/totalFrame);
                                }
                            });
                        }
                        try {
                            // Any exception here ends playback; progress is counted only after a
                            // successful write.
                            track.write(audioData, 0, decSize);
                            curFrame ++;
                            if (callback != null) {
                                // Runs on the worker thread, unlike the volume callback.
                                callback.onProgressCallback(curFrame, totalFrame);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void closeFile(){
            if (fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fis = null;
            }
        }
    }

    private class DecodeToStreamThread extends Thread{
        FileInputStream fis = null;
        ByteArrayOutputStream bos;

        @Override
        public void run() {
            doDecode();
            release();
        }

        private void release(){
            closeFile();
            closeSpeex();
        }

        private void closeSpeex(){
            if (speex != null){
                speex.close();
            }
            speex = null;
        }

        private void doDecode(){
            try {
                fis.skip(curFrame*39);
                while (totalFrame > curFrame){
                    int size = fis.read();
                    int avaliable = fis.available();
                    if (-1 == size){
                        break;
                    }
                    byte[] buffer = new byte[size];
                    int count = fis.read(buffer);
                    if (size != count){
                        break;
                    }
                    short[] audioData = new short[frameSize];
                    int decSize = speex.decode(buffer, audioData, size);
                    if (decSize == frameSize){
                        BytesTransUtils transUtils = new BytesTransUtils();
                        byte[] decoded = transUtils.Shorts2Bytes(audioData);
                        bos.write(decoded,0,decoded.length);
                        curFrame ++;
                    }
                }
                // Receives everything decoded so far even if the loop stopped early, on the worker
                // thread; skipped if an IOException escaped.
                if (decodeCompleteListener != null) {
                    decodeCompleteListener.onDecodeComplete(bos.toByteArray());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void closeFile(){
            if (fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fis = null;
            }
        }
    }

    public void setPlayVolumeCallBack(PlayVolumeCallBack playVolumeCallBack) {
        mPlayVolumeCallBack = playVolumeCallBack;
    }

    /**
     * Returns 10·log10 of the mean squared sample: all samples ±100 give mean 10000 and 40 dB,
     * while silence gives log10(0), negative infinity. Callers pass count equal to the array
     * length, and each square fits in an int.
     */
    private double getVolume(short[] audioData,int count) {
        long v = 0;
        for (int i = 0; i < audioData.length; i++) {
            v += audioData[i] * audioData[i];
        }
        double mean = v / (double)count;
        return 10 * Math.log10(mean);

    }

}
