/*
 * Bottom dialog that records microphone audio into an MP3 file. The user can play the recording
 * back or record it again. On confirm, it passes the file and its length to a listener. Button
 * clicks in onViewClicked drive the flow: start makes a new file and recorder, stop ends
 * recording, and play and restart work on that file. The recorder reports through the shared
 * handler, which starts and stops a runnable that counts seconds and updates the timer text.
 * dismiss stops the recorder and player, and deletes the file unless confirm ran first.
 */
package com.elnovio.bzin.util;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.bzin.R;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.uraroji.garage.android.lame.RecMicToMp3;

import java.io.File;
import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

public class DialogAudio extends Dialog {

    public static final String TAG = DialogAudio.class.getSimpleName();

    @BindView(R.id.img_audio_start)
    ImageView imgAudioStart;
    @BindView(R.id.img_audio_stop)
    ImageView imgAudioStop;
    @BindView(R.id.img_audio_play)
    ImageView imgAudioPlay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_restart)
    TextView tvRestart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_audio_playing)
    ImageView imgAudioPlaying;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Created anew by initParams on every start click, and null until the first start, which is
     * why dismiss checks it before use.
     */
    private RecMicToMp3 mRecMicToMp3;
    private String audioId;
    private String audioName;
    private File audioFile;
    /**
     * Whole seconds of active recording, counted by updater, reset to 0 on start and restart, and
     * checked by confirm.
     */
    private int duration = 0;
    private Context context;
    /**
     * Receives the recorder's status messages, attached in initParams through setHandle, and also
     * runs the updater ticks, so both happen on the thread that built the dialog.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RecMicToMp3.MSG_REC_STARTED:
                    onRecordStart();
                    break;
                case RecMicToMp3.MSG_REC_STOPPED:
                    onStopRecord();
                    break;
                case RecMicToMp3.MSG_ERROR_REC_START:
                    onRecordStartError();
                    break;
            }
        }
    };

    private MediaPlayer player;
    /**
     * Runs every 1000 ms once onRecordStart posts it, and keeps reposting itself until
     * onStopRecord removes it. Ticks while the recorder is paused leave duration unchanged.
     */
    private Runnable updater = new Runnable() {
        public void run() {
            if (mRecMicToMp3.isRecording() && !mRecMicToMp3.isPause()) {
                duration++;
                tvTime.setText(stringForTime(duration));
            }
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Set by confirm just before dismiss, so dismiss keeps the file handed to the listener instead
     * of deleting it.
     */
    private boolean confirmFlag = false;

    public DialogAudio(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_driver_audio);
        ButterKnife.bind(this);
        initDialog();
        initView();
    }

    private void initDialog() {
        // 获得Window 对象
        Window window = getWindow();
        // 设置Dialog 从窗体底部弹出
        window.setWindowAnimations(R.style.menu_dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.x = 0; // 新位置X 坐标
        lp.y = d.heightPixels; // 新位置Y 坐标

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度自适应
        onWindowAttributesChanged(lp);
        // Outside taps cancel the dialog, and cancelling goes through dismiss, so the same cleanup
        // runs.
        setCanceledOnTouchOutside(true);
    }

    private void initParams() {
        // The current time becomes both the id and the file name, so each start writes a separate
        // MP3. The recorder is bound to that path and reports to handler.
        audioId = DateUtil.currentTime() + "";
        audioName = audioId + ".mp3";
        audioFile = YFileHelper.newFileByName(audioName);
        mRecMicToMp3 = new RecMicToMp3(audioFile.getAbsolutePath(), 8000);
        mRecMicToMp3.setHandle(handler);
    }

    private void initView() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // super.dismiss runs first. A recording still in progress is then stopped, so the recorder
        // does not keep writing after the dialog closes.
        if (mRecMicToMp3 != null && mRecMicToMp3.isRecording()) {
            Log.d(TAG, "dismiss: when recording");
            mRecMicToMp3.stop();
        }
        // An unconfirmed recording is deleted. After restart, audioFile is already null and its
        // file has been removed there.
        if (!confirmFlag && audioFile != null) {
            Log.d(TAG, "dismiss: del file");
            YFileUtils.deleteFile(audioFile);
        }

        if (player != null) {
            Log.d(TAG, "dismiss: player stop");
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * 录音开始
     */
    private void onRecordStart() {
        // The count is zeroed again once the recorder reports that it started, then the
        // once-a-second timer begins.
        duration = 0;
        handler.postDelayed(updater, 1000);
    }

    /**
     * 录音结束
     */
    private void onStopRecord() {
        // Stops the timer. duration keeps its last value for the confirm check.
        handler.removeCallbacks(updater);
    }

    /**
     * 录音错误
     */
    private void onRecordStartError() {

    }

    private void stopRecord() {
        Log.e("录音", duration + audioFile.getAbsolutePath());
        // stop is called only while recording, so a repeated stop click does nothing here. The
        // timer ends in onStopRecord, reached through the handler's MSG_REC_STOPPED case.
        if (mRecMicToMp3.isRecording()) {
            mRecMicToMp3.stop();
        }
    }

    private void playVideo() {
        // Any earlier player is released before a fresh one is made, so a replay never reuses a
        // reset or finished player.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioFile.getAbsolutePath());
            // prepare runs synchronously on this thread before start. On IOException the error is
            // only logged.
            player.prepare();
            player.start();
            //录音播放完毕后的监听事件
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("音频:", "完毕");
                    imgAudioPlay.setVisibility(View.VISIBLE);
                }
            });
        } catch (IOException e) {
            Log.e("音频播放失败", e.toString());
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_audio_start, R.id.img_audio_stop, R.id.img_audio_play, R.id.tv_confirm, R.id.img_audio_playing, R.id.tv_restart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_audio_start://开始录音
                // Start: reset the counter, make a new file and recorder, show 00:00 and hide the
                // start controls, then begin recording.
                duration = 0;
                initParams();
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(stringForTime(duration));
                tvStart.setVisibility(View.INVISIBLE);
                imgAudioStart.setVisibility(View.GONE);
                mRecMicToMp3.start();
                break;
            case R.id.img_audio_stop://结束录音
                // Stop: show the bottom bar with confirm and restart, hide the stop button, then
                // end recording.
                llBottom.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                imgAudioStop.setVisibility(View.GONE);
                stopRecord();
                break;
            case R.id.img_audio_playing://停止播放
                if (player != null) {
                    // reset returns the player to idle without releasing it. The next play releases
                    // it and creates a new one.
                    player.reset();
                }
                imgAudioPlay.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_restart://重新录制
                // Restart: put every control back to its first visibility, release the player,
                // delete the file and clear its fields, so dismiss finds nothing left to delete.
                tvTime.setVisibility(View.INVISIBLE);
                llBottom.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
                tvStart.setVisibility(View.VISIBLE);
                imgAudioStart.setVisibility(View.VISIBLE);
                imgAudioStop.setVisibility(View.VISIBLE);
                imgAudioPlay.setVisibility(View.VISIBLE);
                imgAudioPlaying.setVisibility(View.VISIBLE);
                duration = 0;
                if (player != null) {
                    player.stop();
                    player.release();
                    player = null;
                }
                YFileUtils.deleteFile(audioFile);
                audioId = null;
                audioName = null;
                audioFile = null;
                break;
            case R.id.img_audio_play://播放录音
                playVideo();
                // Hidden right after playback starts. Completion or the stop-playing click shows
                // it again.
                imgAudioPlay.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm://提交
                // A recording of one tick or less is rejected: duration 1 shows a toast and keeps
                // the dialog open, while duration 2 goes through.
                if (duration <= 1) {
                    ToastUtils.showMessage("录制时间过短，请重新录制！");
                    return;
                }
                // The listener gets the file and its length in seconds. confirmFlag must be set
                // before dismiss, or dismiss would delete the file just handed over.
                onRecordConfirmListener.onRecordConfirm(audioFile, duration);
                confirmFlag = true;
                dismiss();
                break;
        }
    }

    /**
     * 秒转换成时分秒
     */
    public String stringForTime(int timeMs) {
        // The argument is treated as seconds. For example, 3725 gives 1 hour, (3725/60)%60 = 2
        // minutes and 5 seconds, formatted as 1:02:05. 75 has no hours and becomes 01:15.
        int totalSeconds = timeMs;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        stringBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Callback for the confirm step, receiving the recorded MP3 and its length in seconds.
     */
    public interface IOnRecordConfirmListener {
        void onRecordConfirm(File file, int duration);
    }

    /**
     * Must be set before the user confirms, because confirm calls it directly.
     */
    private IOnRecordConfirmListener onRecordConfirmListener;

    public void setOnRecordConfirmListener(IOnRecordConfirmListener onRecordConfirmListener) {
        this.onRecordConfirmListener = onRecordConfirmListener;
    }
}
