/*
 * Drives a single shared MediaPlayer for voice playback and keeps an optional SeekBar, play/pause
 * ImageButton and TextView in step with it. The class is its own Handler: while playing, a
 * PROGRESS_UPDATE message reposts itself every 500 ms and calls doUpdateProgress, and a user drag
 * on the SeekBar seeks and restarts that cycle. Callers set the file and list position with
 * updateContent, then bind views with updateContentView, and may set a visible range with
 * updatePosition, all before startPlay. Views are updated only when progress is not hidden or the
 * stored position lies inside that range.
 */
package com.elnovio.medialib.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.IOException;

public class Mp3PlayerWrapper extends Handler implements
        SeekBar.OnSeekBarChangeListener {

    /**
     * Created lazily by the synchronized getter; the private constructor means all callers share
     * one player and one set of bound views.
     */
    private static Mp3PlayerWrapper instance;

    private MediaPlayer player;

    private String fileName;
    private long timestamp;

    private int position;

    private SeekBar seek;
    private ImageButton ibtnPlayPause;
    private TextView mTextView;
    private int playIconRes;
    private int pauseIconRes;

    private boolean isPlaying;

    /**
     * When true, the SeekBar is hidden whenever playback is idle, and the position range check in
     * isInRange is turned on.
     */
    private boolean hideProgress = true;
    /**
     * When true, the TextView shows seconds only: the total length when idle and the remaining
     * time while playing.
     */
    private boolean isOnlyShowFrame;

    private static final int PROGRESS_UPDATE = 100000;

    private Mp3PlayerWrapper() {
    }

    public static synchronized Mp3PlayerWrapper getMp3PlayerWrapper() {
        if (null == instance) {
            YLog.d("LMYPALY", "null == instance");
            instance = new Mp3PlayerWrapper();
        }
        YLog.d("LMYPALY", "instance");
        return instance;
    }

    public void setOnlyShowFrame(boolean isOnlyShowFrame) {
        this.isOnlyShowFrame = isOnlyShowFrame;
    }

    /**
     * Clears the bound SeekBar and button so updates stop reaching them until updateContentView
     * binds new ones; the TextView reference is kept.
     */
    public void updateContent(String fileName, int position, long timestamp) {
        seek = null;
        ibtnPlayPause = null;
        this.fileName = fileName;
        this.position = position;
        this.timestamp = timestamp;
    }

    public void updateContentView(SeekBar seek, ImageButton ibtnPlayPause,
                                  boolean hideProgress, int playIconRes, int pauseIconRes, TextView mTextView) {
        this.ibtnPlayPause = ibtnPlayPause;
        this.seek = seek;
        this.hideProgress = hideProgress;
        this.playIconRes = playIconRes;
        this.pauseIconRes = pauseIconRes;
        this.mTextView = mTextView;
    }

    /**
     * This overload leaves any previously bound TextView in place.
     */
    public void updateContentView(SeekBar seek, ImageButton ibtnPlayPause,
                                  boolean hideProgress, int playIconRes, int pauseIconRes) {
        this.ibtnPlayPause = ibtnPlayPause;
        this.seek = seek;
        this.hideProgress = hideProgress;
        this.playIconRes = playIconRes;
        this.pauseIconRes = pauseIconRes;
    }

    public boolean sameFile(String fileName) {
        if (fileName == null) {
            return false;
        }

        return fileName.equals(this.fileName);
    }

    public boolean sameTimestamp(long timeStamp) {
        return this.timestamp == timeStamp;
    }

    public boolean isPlaying(String fileName) {
        if (sameFile(fileName)) {
            return isPlaying;
        }

        return false;
    }

    /**
     * 开始播放语音
     */
    public void startPlay() {
        try {
            // A player is created only when none exists. An existing player that is playing just
            // gets its progress refreshed and its update cycle restarted; one that is not playing
            // is left unchanged.
            if (null == player) {
                YLog.d("LMYPALY", "player==null");
                player = new MediaPlayer();
                String path = YFileHelper.getPathByName(fileName);

                player.setDataSource(path);
                // The first tick is queued before prepare(); mOnpreparedListener then calls
                // start() once the player reports that it is prepared.
                this.sendEmptyMessageDelayed(PROGRESS_UPDATE, 500);
                player.setOnPreparedListener(mOnpreparedListener);
                player.setOnCompletionListener(mOnCompletionListener);
                player.prepare();
            } else {
                if (player.isPlaying()) {
                    doUpdateProgress(player.getCurrentPosition(),
                            player.getDuration());
                    this.removeMessages(PROGRESS_UPDATE);
                    this.sendEmptyMessageDelayed(PROGRESS_UPDATE, 500);
                }
            }

            isPlaying = true;
            // seek is used without a null check, and updateContent clears it, so updateContentView
            // must be called after updateContent and before startPlay.
            seek.setMax(player.getDuration());
            seek.setOnSeekBarChangeListener(this);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 停止播放语音
     */
    public void stopPlay() {
        // Pending ticks are removed first, so handleMessage cannot reach the player after it is
        // released below.
        this.removeMessages(PROGRESS_UPDATE);
        if (null != player) {
            // Reports position 0 so the bound views show the start before the player is torn down.
            doUpdateProgress(0, player.getDuration());
            player.stop();
            player.release();
            player = null;
        }
        isPlaying = false;
        if (seek != null) {
            seek.setProgress(0);
            if (hideProgress) {
                seek.setVisibility(View.GONE);
            }
        }
        if (ibtnPlayPause != null) {
            ibtnPlayPause.setImageResource(playIconRes);
        }
    }

    MediaPlayer.OnPreparedListener mOnpreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    };

    MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Completion fully releases the player, so the next startPlay creates and prepares a
            // new one.
            stopPlay();
        }
    };

    private int beginPosition;
    private int endPosition;

    public void updatePosition(int beginPosition, int endPosition) {
        this.beginPosition = beginPosition;
        this.endPosition = endPosition;
    }

    /**
     * Example: with range 3 to 8, a stored position of 10 returns false and progress updates are
     * skipped; if hideProgress is false, updates are shown regardless of position.
     */
    private boolean isInRange() {
        if (!hideProgress) {
            return true;
        }

        if (position < beginPosition || position > endPosition) {
            return false;
        }
        return true;
    }

    private void doUpdateProgress(int curFrame, int totalFrame) {
        YLog.d("curFrame=" + curFrame + "totalFrame =" + totalFrame);
        // Reaching the end clears isPlaying, which also stops handleMessage from scheduling
        // another tick.
        if (curFrame == totalFrame) {
            isPlaying = false;
        }
        if (!isInRange()) {
            return;
        }
        // The idle branch shows the given position and the play icon; in seconds-only mode it
        // shows the total length.
        if (!isPlaying) {
            if (seek != null) {
                if (hideProgress) {
                    seek.setVisibility(View.GONE);
                }
                seek.setProgress(curFrame);
            }
            if (mTextView != null) {
                if (!isOnlyShowFrame) {
                    mTextView.setText(DateUtil.format(curFrame, "mm:ss") + "-" + DateUtil.format(totalFrame, "mm:ss"));
                } else {
                    mTextView.setText(DateUtil.format(totalFrame, "ss") + "s");
                }
            }
            if (ibtnPlayPause != null) {
                ibtnPlayPause.setImageResource(playIconRes);
            }
            return;
        }

        if (seek != null) {
            seek.setVisibility(View.VISIBLE);
            seek.setProgress(curFrame);
        }
        if (mTextView != null) {
            if (!isOnlyShowFrame) {
                mTextView.setText(DateUtil.format(curFrame, "mm:ss") + "-" + DateUtil.format(totalFrame, "mm:ss"));
            } else {
                // Example: totalFrame 15000 and curFrame 4000 give 11000 ms, which is passed to
                // DateUtil as the remaining time.
                int i = totalFrame - curFrame;
                YLog.d("i" + i);
                mTextView.setText(DateUtil.format(i, "ss") + "s");
            }

        }

        if (ibtnPlayPause != null) {
            ibtnPlayPause.setImageResource(pauseIconRes);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case PROGRESS_UPDATE:

                // player is used here without a null check; this is safe only because stopPlay
                // removes pending ticks before it clears the field.
                doUpdateProgress(player.getCurrentPosition(),
                        player.getDuration());

                if (isPlaying) {
                    this.sendEmptyMessageDelayed(PROGRESS_UPDATE, 500);
                }

                break;
        }
        super.handleMessage(msg);
    }

    /**
     * Unbinds the SeekBar and forgets the file, so sameFile returns false afterwards; the button
     * and TextView references remain.
     */
    public void release() {
        stopPlay();
        seek = null;
        fileName = null;
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
        // Only user drags trigger a seek; the setProgress calls in doUpdateProgress also fire this
        // callback, but with fromUser false.
        if (fromUser) {

            YLog.d("LMYPLAY", "progress" + progress);
            if (null != player) {
                player.seekTo(progress);
                doUpdateProgress(player.getCurrentPosition(), player
                        .getDuration());

                // Restarts the 500 ms cycle from the new position so the next tick does not arrive
                // early.
                this.removeMessages(PROGRESS_UPDATE);
                this.sendEmptyMessageDelayed(PROGRESS_UPDATE, 500);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {

    }
}
