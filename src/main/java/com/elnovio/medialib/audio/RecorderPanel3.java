/*
 * Drives a hold-to-record voice button shown as a text button: pressing starts an MP3 recording
 * into a new file, shows a popup with an elapsed-time label and changes the button's text and
 * background, sliding above the button switches to a cancel look, and lifting the finger stops the
 * recording. A runnable posted on a Handler counts seconds and stops the recording at
 * maxRecordLength. The isRecording flag is set on start and cleared in stopRecord; it gates the
 * move handlers and the report to RecordCallback, so each recording is reported at most once. The
 * wave view animates from construction until onDestroy, and setCallback must be called before the
 * first touch.
 */
package com.elnovio.medialib.audio;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.VoiceWaveView;
import com.elnovio.baselib.widget.WaveMode;
import com.elnovio.medialib.R;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.uraroji.garage.android.lame.RecMicToMp3;

import java.io.File;

public class RecorderPanel3 {

    private static final String TAG = RecorderPanel3.class.getSimpleName();

    protected static final long DEFAULT_MAX_RECORD_LENGTH = 30;

    private static final int STEP_1 = 50;

    private static final int STEP_2 = 60;

    private static final int STEP_3 = 65;

    /**
     * Only logs the level carried by messages with what == 9; it does not drive the wave view.
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9) {
                int signalMax = msg.arg1;
                YLog.d(TAG, "handleMessage: " + signalMax);
            }
        }
    };

    private Context mContext;
    private int maxRecordLength = 30;

    private View container;

    private TextView tvTime;

    private TextView txtCancel;

    private RecMicToMp3 mRecMicToMp3;
    private LinearLayout mIndicator;
    private PopupWindow popRecorde;
    private ImageView imgRecordDel;
    private TextView touchIcon;
    private Handler handler = new Handler();
    private long duration = 0;
    private File recordFile = null;
    private RecordCallback callback;
    private String localName;
    /**
     * Ticks once a second: it counts seconds and shows the label, and at maxRecordLength it calls
     * onStopRecord instead of re-posting. With the default limit of 30 the last tick reports 30
     * seconds.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            duration++;
            if (tvTime != null) {
                tvTime.setText(DateUtil.formatDurationColon(duration));
                tvTime.setVisibility(View.VISIBLE);
            }
            if (duration < maxRecordLength) {
                handler.postDelayed(this, 1000);
            } else {
                onStopRecord();
            }
        }
    };

    private VoiceWaveView vioceWaveView;
    /**
     * Set in onStartRecord and cleared in stopRecord. onMoveOut and onMoveIn do nothing while it
     * is false, and stopRecord reports only if it was true.
     */
    boolean isRecording;


    public RecorderPanel3(Context context, View container, TextView touchIcon,
                          int audioResId, int audioPressedResId) {
        this.mContext = context;

        int with = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Non-focusable popup holding the container at full width and content height.
        popRecorde = new PopupWindow(container, with, height, false);

        this.container = container;
        this.touchIcon = touchIcon;

        // All views, tvTime included, are looked up inside container and used without null checks,
        // so its layout must contain these ids.
        mIndicator = container.findViewById(R.id.record_indicator);
        tvTime =  container.findViewById(R.id.tv_audio_record_time);
        vioceWaveView = container.findViewById(R.id.vwv);
        imgRecordDel = container.findViewById(R.id.record_del);
        txtCancel =  container.findViewById(R.id.txt_cacel);

        // The wave animation starts here, before any recording, and only onDestroy stops it.
        startAnimate();
        setTouchListener();
    }

    /**
     * Configures the wave view with a semi-transparent white line, left-right mode, right
     * alignment, and 2 dp lines spaced 1 dp apart. It then adds a fixed list of bar heights and
     * starts the animation. The heights are constants, not microphone levels.
     */
    private void startAnimate() {
        vioceWaveView.setLineColor(Color.argb(188,255,255,255));
        vioceWaveView.setWaveMode(WaveMode.LEFT_RIGHT);

        vioceWaveView.setShowGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        vioceWaveView.setLineWidth(UIUtils.dp2px(2));

        vioceWaveView.setLineSpace(UIUtils.dp2px(1));
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(60);
        vioceWaveView.addBody(70);
        vioceWaveView.addBody(10);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(80);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(90);

        vioceWaveView.addBody(80);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(40);


        vioceWaveView.addBody(80);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(60);
        vioceWaveView.addBody(70);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(80);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(90);

        vioceWaveView.addBody(80);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(90);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(60);
        vioceWaveView.addBody(90);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(80);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(90);



        vioceWaveView.addBody(80);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(40);


        vioceWaveView.addBody(20);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(60);
        vioceWaveView.addBody(70);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(80);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(90);
        vioceWaveView.addBody(10);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(40);



        vioceWaveView.addBody(20);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(90);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(60);
        vioceWaveView.addBody(90);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(80);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(90);

        vioceWaveView.addBody(80);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(40);


        vioceWaveView.addBody(20);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(60);
        vioceWaveView.addBody(70);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(80);
        vioceWaveView.addBody(30);
        vioceWaveView.addBody(90);
        vioceWaveView.addBody(10);
        vioceWaveView.addBody(50);
        vioceWaveView.addBody(40);
        vioceWaveView.addBody(20);
        vioceWaveView.start();
    }


    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }


    /**
     * Read by updater every second, so a change during a recording applies at the next tick; a
     * value of 1 or less stops the recording at the first tick.
     */
    public void setMaxRecordLength(int length) {
        this.maxRecordLength = length;
    }


    private void setTouchListener() {
        touchIcon.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If permission is denied, onStopRecord runs while isRecording is false, so
                // nothing is reported and the views return to idle. callback must be non-null
                // here. Every branch returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!callback.checkAudioPermission()) {
                        onStopRecord();
                        return false;
                    }

                    onStartRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onMoveOutDel();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releasing above the button cancels the recording
                    if (event.getY() < 0) {
                        onMoveOutDel();
                    } else {
                        onStopRecord();
                    }
                } else {
                    // Moves use y relative to the top of the button: a negative y is above it and
                    // shows the cancel look, a positive y restores the normal look, and exactly 0
                    // changes nothing.
                    if (event.getY() < 0) {
                        onMoveOut();
                    } else if(event.getY() > 0)
                        onMoveIn();
                }

                return false;
            }
        });
    }


    private void onStartRecord() {
        YLog.d(TAG, "onStartRecord..");
        // Set before beginRecord, so the move handlers react from the first move.
        isRecording = true;
        touchIcon.setText("松开发送");
        touchIcon.setBackgroundResource(R.drawable.adddddd_round_2);
        mIndicator.setVisibility(View.VISIBLE);

        beginRecord();
    }


    private void onMoveOut() {
        if(!isRecording) return;
        YLog.d(TAG, "onMoveOut..");
        touchIcon.setText("松开取消");
        touchIcon.setBackgroundResource(R.drawable.adddddd_round_2);
        vioceWaveView.setVisibility(View.GONE);
        imgRecordDel.setVisibility(View.VISIBLE);
        mIndicator.setBackgroundResource(R.drawable.layout_border_cancel);
        txtCancel.setText(R.string.publish_audio_cancel_tip);
    }


    private void onMoveIn() {
        if(!isRecording) return;
        YLog.d(TAG, "onMoveIn..");
        touchIcon.setText("松开发送");
        touchIcon.setBackgroundResource(R.drawable.adddddd_round_2);
        vioceWaveView.setVisibility(View.VISIBLE);
        imgRecordDel.setVisibility(View.GONE);
        mIndicator.setBackgroundResource(R.drawable.layout_border);
        txtCancel.setText(R.string.publish_audio_tip);
    }



    /**
     * Cancel path. During a recording, stopRecord still reports a non-empty file, with -1 in place
     * of the seconds; with no recording in progress it only dismisses the popup and resets the
     * views.
     */
    private void onMoveOutDel() {
        YLog.d(TAG, "onMoveOutDel..");
        handler.removeCallbacks(updater);
        stopRecord(-1);
        resetViews();
    }



    /**
     * Example: with a limit of 30 the updater stops at 30 and reports it. When the finger is
     * lifted later this method runs again, but isRecording is already false, so no second report
     * is made.
     */
    private synchronized void onStopRecord() {
        YLog.d(TAG, "onStopRecord..");
        handler.removeCallbacks(updater);
        stopRecord(duration);
        resetViews();
    }


    private void beginRecord() {
        // Each recording gets a new file and localName, so a later recording never overwrites
        // the file of a voice message already handed over.
        releaseAudioUtil();
        mRecMicToMp3 = new RecMicToMp3(initFile().getAbsolutePath(), 8000);

        mRecMicToMp3.setHandle(recordHandler);

        mRecMicToMp3.start();
        mIndicator.setVisibility(View.VISIBLE);
        duration = 0;
        tvTime.setText(DateUtil.formatDurationColon(0));
        tvTime.setVisibility(View.VISIBLE);

        // Center popup window in screen.
        popRecorde.showAtLocation(container.getRootView(), Gravity.CENTER, 0, -100);
        handler.postDelayed(updater, 1000);
    }


    /**
     * Two names are distinct only when DateUtil.currentTime() returns different values for the two
     * calls.
     */
    public static String makeInitAudioMp3Name() {
        return "_" + DateUtil.currentTime() + "init.mp3";
    }


    /**
     * localName and recordFile come from the same call; stopRecord checks the file and reports the
     * name.
     */
    private File initFile() {
        localName = makeInitAudioMp3Name();
        recordFile = YFileHelper.newFileByName(localName);
        return recordFile;
    }

    private void stopRecord(long duration) {
        // The flag is read and cleared first, so any later stop call for the same recording sees
        // false.
        boolean wasRecording = isRecording;
        isRecording = false;
        releaseAudioUtil();
        handler.removeCallbacks(updater);

        // Only an existing, non-empty file of a recording in progress is reported. The popup is
        // dismissed in every case.
        if (wasRecording && callback != null && YFileUtils.isFileExist(recordFile) && YFileUtils.getFileSize(recordFile) > 0) {
            callback.handleRecordEnd(localName, duration);
        }

        popRecorde.dismiss();
    }


    /**
     * Public reset of the button and popup content to the idle state; the timer label stays
     * visible at zero. On the stop paths, stopRecord has already cancelled updater and dismissed
     * the popup before this runs.
     */
    public void resetViews() {
        duration = 0;
        tvTime.setText(DateUtil.formatDurationColon(0));
        tvTime.setVisibility(View.VISIBLE);
        releaseAudioUtil();

        touchIcon.setText("按住说话");
        touchIcon.setBackgroundResource(R.drawable.af4f5f6_round_2);

        txtCancel.setText(R.string.publish_audio_tip);
        mIndicator.setVisibility(View.INVISIBLE);
        imgRecordDel.setVisibility(View.GONE);
    }

    /**
     * Stops the wave animation and any recorder. This is the only place the wave view is stopped.
     */
    public void onDestroy(){
        releaseAudioUtil();
        vioceWaveView.stop();
        if (mRecMicToMp3 != null) {
            mRecMicToMp3.stop();
            mRecMicToMp3 = null;
        }
    }

    /**
     * Stops the current recorder but keeps the reference; beginRecord replaces it, and onDestroy
     * clears it.
     */
    private void releaseAudioUtil() {
        if (mRecMicToMp3 != null) {
            mRecMicToMp3.stop();
        }
    }
}
