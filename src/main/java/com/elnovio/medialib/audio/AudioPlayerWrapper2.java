/*
 * Plays one local audio file at a time through a reusable MediaPlayer and reports start,
 * completion and error to an optional AudioPlayListener. playAudio works as a toggle: the same
 * path stops if it is playing and restarts otherwise, while a new path replaces the stored one and
 * starts. startPlay calls stopPlay first, so every play begins with a fresh setDataSource on a
 * reset player. release frees the player, and the next startPlay creates a new one.
 */
package com.elnovio.medialib.audio;

import android.media.MediaPlayer;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.IOException;

public class AudioPlayerWrapper2 {
    public static final String TAG = AudioPlayerWrapper2.class.getSimpleName();

    private String audioPath;
    private MediaPlayer player;
    /**
     * Set to true only in the prepared callback, and cleared by stopPlay and release.
     */
    private boolean isPlaying;

    private AudioPlayListener audioPlayListener;

    public void updateContent(String path) {
        audioPath = path;
    }

    public String getFilePath() {
        return audioPath;
    }

    /**
     * A null argument never matches, even when no path has been stored yet.
     */
    public boolean isSameFile(String audioPath) {
        if (audioPath == null) {
            return false;
        }

        return audioPath.equals(this.audioPath);
    }

    public boolean isPlaying(String audioPath) {
        if (isSameFile(audioPath)) {
            return isPlaying;
        }

        return false;
    }

    public void startPlay() {
        // stopPlay resets the player to the idle state that setDataSource requires; without that
        // reset, a second start on the same player would fail.
        stopPlay();
        if (player == null) {
            player = new MediaPlayer();
        }

        try {
            YLog.d(TAG,"startPlay: " + audioPath);
            player.setDataSource(audioPath);
            player.prepare();
            player.start();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    YLog.d(TAG,"onPrepared: ");
                    isPlaying = true;
                    if (audioPlayListener != null){
                        audioPlayListener.onAudioPlayStart(audioPath);
                    }
                }
            });
            // On natural end the listener hears completion first, then stopPlay resets the player
            // so it is ready for the next startPlay.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    YLog.d(TAG,"onCompletion: ");
                    if (audioPlayListener != null){
                        audioPlayListener.onAudioPlayComplete(audioPath);
                    }
                    stopPlay();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    YLog.d(TAG,"onError: ");
                    if (audioPlayListener != null){
                        audioPlayListener.onAudioPlayError(audioPath);
                    }
                    stopPlay();
                    // Returning true keeps MediaPlayer from also invoking the completion listener,
                    // so the listener receives only the error, and stopPlay runs once.
                    return true;
                }
            });
        } catch (IOException e) {
            // On IOException isPlaying stays false and the listener is told of the error.
            YLog.e("音频播放失败", e.toString());
            if (audioPlayListener != null){
                audioPlayListener.onAudioPlayError(audioPath);
            }
            e.printStackTrace();
        }
    }

    /**
     * stop() is called only while the player is playing; reset() returns it to idle and keeps the
     * same object for reuse.
     */
    public void stopPlay() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
        isPlaying = false;
    }

    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            // Clearing the field makes the next startPlay build a new MediaPlayer.
            player = null;
        }
        isPlaying = false;
    }

    public void setAudioPlayListener(AudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

    public void playAudio(String path){
        if (isSameFile(path)) {
            if (isPlaying(path)) {
                stopPlay();
            } else {
                startPlay();
            }
        } else {
            updateContent(path);
            startPlay();
        }
    }

    /**
     * Each callback receives the path that was stored when the event fired.
     */
    public interface AudioPlayListener{
        void onAudioPlayStart(String audioPath);
        void onAudioPlayComplete(String audioPath);
        void onAudioPlayError(String audioPath);
    }
}
