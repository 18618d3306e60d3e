/*
 * Plays one video file given by path and keeps its place across pause and resume. onPause records
 * the position only while playing, and onResume seeks back to it and restarts. onDestroy stops
 * playback before the base class tears down.
 */
package com.elnovio.medialib.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.R;
import com.elnovio.baselib.databinding.ActivityVideoviewBinding;
import com.elnovio.baselib.utils.ToastUtils;

/**
 * Plays the local video file named by the "path" extra in a VideoView with playback controls;
 * the back button closes the screen.
 */
public class VideoViewActivity extends BaseActivity {

    private ActivityVideoviewBinding binding;
    /**
     * Position in ms saved by onPause; 0 means nothing to restore.
     */
    private int lastPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String path = getIntent().getStringExtra("path");
        // A null or empty path ends the screen at once with an error toast, before any player
        // setup.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showMessage(R.string.video_play_error);
            finish();
            return;
        }
        binding.videoView.setMediaController(new MediaController(this));
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showMessage(R.string.video_play_error);
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and only the toast appears.
                return true;
            }
        });
        binding.videoView.setVideoPath(path);
        binding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A video the user paused by hand is not recorded, so onResume will not restart it.
        if (binding != null && binding.videoView.isPlaying()) {
            lastPosition = binding.videoView.getCurrentPosition();
            binding.videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Position 0 is skipped, so resuming a video that was never played past its start does
        // nothing; the value is cleared so a later resume does not seek again.
        if (binding != null && lastPosition > 0) {
            binding.videoView.seekTo(lastPosition);
            binding.videoView.start();
            lastPosition = 0;
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Stops the player before super.onDestroy so it is released while the view still
            // exists.
            binding.videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
