/*
 * Plays the video file named by the "path" extra full-screen on a SurfaceView, locked to portrait
 * when the "pt" extra is true. A MediaPlayer is built and prepared once the surface exists, either
 * in surfaceCreated or in onResume. Playback starts only after both onPrepared and a nonzero
 * onVideoSizeChanged have arrived, in either order, and the surface is first sized to the video's
 * aspect ratio. onPause saves the position if the video is playing and then releases the player,
 * and the next start seeks back to that position. When the video ends, the activity finishes.
 */
package com.elnovio.medialib.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class VideoPlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    private static final String TAG = VideoPlayActivity.class.getSimpleName();

    private MediaPlayer mMediaPlayer = null;
    private SurfaceView surface;
    private SurfaceHolder holder;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * These two flags form a gate: whichever callback sets the second one calls
     * startVideoPlayback. releaseMediaPlayer clears both, so a rebuilt player waits for both
     * callbacks again.
     */
    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;

    /**
     * Carries the playback position across a pause-and-release cycle. It is set in onPause only
     * when the player was playing, and read in startVideoPlayback.
     */
    private boolean isPaused = false;
    private int lastPos = 0;

    /**
     * Both launchers put the file under "path" and the portrait flag under "pt", which onCreate
     * and the surface callbacks read back.
     */
    public static void actionLuanch(Activity activity, String path, boolean needPort){
        activity.startActivity(new Intent(activity.getBaseContext(), VideoPlayActivity.class)
                .putExtra("path", path).putExtra("pt",needPort));
    }

    public static void actionLuanch(Context activity, String path, boolean needPort){
        activity.startActivity(new Intent(activity, VideoPlayActivity.class)
                .putExtra("path", path).putExtra("pt",needPort));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableSystemBarTint();
        // Without "pt" the orientation is left as the manifest declares it. initTitle reads the
        // requested orientation, so it has to run after this call.
        if(getIntent().getBooleanExtra("pt", false)){ // 横竖屏判断
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        initTitle();
        surface = (SurfaceView) findViewById(R.id.surface);
        holder = surface.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    private void initTitle(){
        if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            findViewById(R.id.title_back_land).setVisibility(View.GONE);
            findViewById(R.id.title_back_port).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else{
            findViewById(R.id.title_back_port).setVisibility(View.GONE);
            findViewById(R.id.title_back_land).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Called from surfaceCreated, or from onResume while the surface is valid, so the holder
     * already has a surface to display on. If setDataSource or prepare throws, the activity
     * finishes.
     */
    private void play(String file) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDisplay(holder);

        try {
            mMediaPlayer.setDataSource(file);
            mMediaPlayer.prepare();
        } catch (Exception e) {
            YLog.e(e);
            ToastUtils.showMessage(R.string.video_play_error);
            finish();
        }
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Zero-size reports are ignored, so a zero width or height never reaches the scale
        // division in startVideoPlayback.
        if (width == 0 || height == 0) {
            return;
        }
        mIsVideoSizeKnown = true;
        mVideoWidth = width;
        mVideoHeight = height;
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
            startVideoPlayback();
        }
    }

    private void startVideoPlayback() {
        // 调整播放的画布大小，保持动画原比例
        int screenWidth = UIUtils.getScreenWidth();
        int screenHeight = UIUtils.getScreenHeight();

        // Example: on a 1080x1920 screen with a 640x360 video, scaleWidth is 1.6875 and
        // scaleHeight is about 5.33. The smaller value wins, so the surface becomes 1080x607.
        float scaleWidth = screenWidth * 1.0f / mVideoWidth;
        float scaleHeight = screenHeight * 1.0f / mVideoHeight;
        float scaleRate = 1.0f;
        // The video is only scaled up, and only when it is smaller than the screen in both
        // dimensions. Otherwise scaleRate stays 1 and the surface takes the video's own size.
        if (scaleWidth > 1.0f && scaleHeight > 1.0f){
            scaleRate = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
        }

        surface.getHolder().setFixedSize((int)(mVideoWidth * scaleRate), (int)(mVideoHeight * scaleRate));
        mMediaPlayer.start();
        YLog.d(TAG, "startVideoPlayback  is Last paused:"+isPaused+"  lastPos:"+lastPos);
        // After a pause, the new player is started and then moved to the saved position before it
        // resumes.
        if(isPaused){
            mMediaPlayer.pause();
            mMediaPlayer.seekTo(lastPos);
            mMediaPlayer.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Intent intent = getIntent();
        play(intent.getStringExtra("path"));
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {

    }

    public void onPrepared(MediaPlayer mediaplayer) {
        mIsVideoReadyToBePlayed = true;
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown) {
            startVideoPlayback();
        }

    }

    /**
     * Clears the resume state so that nothing seeks back later.
     */
    public void onCompletion(MediaPlayer arg0) {
        isPaused = false;
        VideoPlayActivity.this.finish();
    }

    @Override
    protected void onPause() {
        // The position is kept only when the player is playing at pause time, so lastPos is
        // captured before the player is released.
        if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
            isPaused = true;
            lastPos = mMediaPlayer.getCurrentPosition();
        }
        releaseMediaPlayer();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // surfaceCreated is not called again when the surface survived the pause.
        if (mMediaPlayer == null && holder != null && holder.getSurface() != null
                && holder.getSurface().isValid()) {
            play(getIntent().getStringExtra("path"));
        }
    }

    @Override
    protected void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }

    /**
     * Setting the player to null is how onResume tells that it must rebuild one.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mIsVideoReadyToBePlayed = false;
            mIsVideoSizeKnown = false;
        }
    }
}
