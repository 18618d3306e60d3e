/*
 * Drives a hold-to-record voice button: pressing the touch icon starts an MP3 recording into a new
 * file and shows a popup with a running timer and volume bars, sliding above the button switches
 * the popup to a cancel look, and lifting the finger stops the recording. A runnable posted on a
 * Handler advances the elapsed seconds once a second and stops the recording itself when
 * maxRecordLength is reached. The finger-up path and the time-limit path both end in stopRecord,
 * which hands the file name and duration to the RecordCallback, and release then resets the views.
 * setCallback must be called before the first touch, because the touch handler calls the callback
 * without a null check.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.medialib.R;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.uraroji.garage.android.lame.RecMicToMp3;

import java.io.File;

public class RecorderPanel2 {

    private static final String TAG = RecorderPanel2.class.getSimpleName();

    protected static final long DEFAULT_MAX_RECORD_LENGTH = 30;

    /**
     * Signal thresholds for the volume bars, compared with arg1 using a strict greater-than, so a
     * level equal to a threshold does not light its bar.
     */
    private static final int STEP_1 = 50;

    private static final int STEP_2 = 60;

    private static final int STEP_3 = 65;

    /**
     * Receives the messages the recorder posts through setHandle; only what == 9 is handled, with
     * arg1 as the signal level. Each threshold drives one bar on its own, so a level of 62 shows
     * bars 2 and 3 and hides bar 4; imgRecord1 is not changed here.
     */
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9) {
                int signalMax = msg.arg1;
                YLog.d(TAG, "handleMessage: " + signalMax);
                if (signalMax > STEP_1) {
                    imgRecord2.setVisibility(View.VISIBLE);
                } else {
                    imgRecord2.setVisibility(View.INVISIBLE);
                }
                if (signalMax > STEP_2) {
                    imgRecord3.setVisibility(View.VISIBLE);
                } else {
                    imgRecord3.setVisibility(View.INVISIBLE);
                }
                if (signalMax > STEP_3) {
                    imgRecord4.setVisibility(View.VISIBLE);
                } else {
                    imgRecord4.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    private Context mContext;
    /**
     * Recording limit in seconds, compared with duration on every tick of updater.
     */
    private int maxRecordLength = 30;

    private View container;

    private TextView tvTime;

    private ImageView imgRecord1;
    private ImageView imgRecord2;
    private ImageView imgRecord3;
    private ImageView imgRecord4;

    private ImageView imgRecordDel;

    private LinearLayout mIndicator;
    private LinearLayout mRecordVolume;

    private TextView txtCancel;

    private RecMicToMp3 mRecMicToMp3;
    private PopupWindow popRecorde;
    private ImageButton touchIcon;
    private Handler handler = new Handler();
    /**
     * Elapsed whole seconds of the current recording, reset to 0 in beginRecord and release and
     * passed to the callback on a normal stop.
     */
    private long duration = 0;
    private File recordFile = null;
    private RecordCallback callback;
    private String localName;
    private int audioResId, audioPressedResId;
    /**
     * Runs once a second after beginRecord posts it and re-posts itself until the limit. With
     * maxRecordLength 30 the timer turns red when duration reaches 25, and at 30 the runnable
     * stops the recording instead of re-posting, so the callback receives 30.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            duration++;
            if (tvTime != null) {
                tvTime.setText(DateUtil.formatDurationColon(duration));
            }
            if (duration < maxRecordLength) {
                if (duration == maxRecordLength - 5) {
                    tvTime.setTextColor(Color.RED);
                }
                handler.postDelayed(this, 1000);
            } else {
                onStopRecord();
            }
        }
    };


    public RecorderPanel2(Context context, View container, TextView tvTime, ImageButton touchIcon,
                          int audioResId, int audioPressedResId) {
        this.mContext = context;

        int with = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The popup holds the container at full width and its own content height; the false
        // argument makes it not focusable.
        popRecorde = new PopupWindow(container, with, height, false);

        this.container = container;
        this.tvTime = tvTime;
        this.touchIcon = touchIcon;
        this.audioResId = audioResId;
        this.audioPressedResId = audioPressedResId;

        mIndicator = (LinearLayout)container.findViewById(R.id.record_indicator);
        imgRecord1 = (ImageView)container.findViewById(R.id.record_volume1);
        imgRecord2 = (ImageView)container.findViewById(R.id.record_volume2);
        imgRecord3 = (ImageView)container.findViewById(R.id.record_volume3);
        imgRecord4 = (ImageView)container.findViewById(R.id.record_volume4);
        imgRecordDel = (ImageView) container.findViewById(R.id.record_del);
        mRecordVolume = (LinearLayout)container.findViewById(R.id.record_volume);
        txtCancel = (TextView)container.findViewById(R.id.txt_cacel);

        // The listener is attached only after every view has been looked up, because its handlers
        // use them.
        setTouchListener();
    }


    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }


    /**
     * Takes effect at the next tick even during a recording, since updater reads the field each
     * time; a value of 1 or less stops the recording at the first tick.
     */
    public void setMaxRecordLength(int length) {
        this.maxRecordLength = length;
    }


    private void setTouchListener() {
        touchIcon.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN starts recording only if the callback grants audio permission, so
                // callback must already be set. Every branch returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!callback.checkAudioPermission()) {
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
                    // Other actions, such as moves, switch looks by the finger's y relative to the
                    // top of the button: a negative y means above it and shows the cancel look. A
                    // y of exactly 0 leaves the look unchanged.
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
        touchIcon.setImageResource(audioPressedResId);
        mIndicator.setVisibility(View.VISIBLE);
        mRecordVolume.setVisibility(View.VISIBLE);

        beginRecord();
    }


    private void onMoveOut() {
        YLog.d(TAG, "onMoveOut..");
        mRecordVolume.setVisibility(View.GONE);
        imgRecordDel.setVisibility(View.VISIBLE);
        txtCancel.setText(R.string.publish_audio_cancel_tip);
    }


    private void onMoveIn() {
        YLog.d(TAG, "onMoveIn..");
        mRecordVolume.setVisibility(View.VISIBLE);
        imgRecordDel.setVisibility(View.GONE);
        txtCancel.setText(R.string.publish_audio_tip);
    }



    /**
     * Cancel path, which does nothing when no recorder is active. stopRecord still reports a
     * non-empty file, with -1 in place of the elapsed seconds.
     */
    private void onMoveOutDel() {
        if (mRecMicToMp3 == null) {
            return;
        }
        YLog.d(TAG, "onMoveOutDel..");
        touchIcon.setImageResource(audioResId);
        handler.removeCallbacks(updater);
        stopRecord(-1);
        release();
    }



    /**
     * The null check turns a second stop into a no-op, because releaseAudioUtil clears the
     * recorder. This happens when the limit ends the recording and the finger is lifted
     * afterwards.
     */
    private synchronized void onStopRecord() {
        if (mRecMicToMp3 == null) {
            return;
        }
        YLog.d(TAG, "onStopRecord..");
        touchIcon.setImageResource(audioResId);
        handler.removeCallbacks(updater);
        stopRecord(duration);
        release();
    }


    private void beginRecord() {
        if (null == mRecMicToMp3) {
            // A new file name is made only when a new recorder is created.
            mRecMicToMp3 = new RecMicToMp3(initFile().getAbsolutePath(), 8000);
        }

        // Volume messages from the recorder go to recordHandler, which updates the bars.
        mRecMicToMp3.setHandle(recordHandler);

        mRecMicToMp3.start();
        mIndicator.setVisibility(View.VISIBLE);

        // duration is reset before updater is posted, so the first tick shows one second.
        duration = 0;
        tvTime.setText(DateUtil.formatDurationColon(0));

        // Center popup window in screen.
        popRecorde.showAtLocation(container.getRootView(), Gravity.CENTER, 0,
                -100);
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
     * Sets localName and recordFile together; stopRecord later checks recordFile and reports
     * localName, so both must come from the same call.
     */
    private File initFile() {
        localName = makeInitAudioMp3Name();
        recordFile = YFileHelper.newFileByName(localName);
        return recordFile;
    }

    /**
     * The recorder is stopped before the file is checked. The callback gets the name only when the
     * file exists and is larger than zero bytes, and the popup is dismissed either way. The
     * parameter shadows the field, so each caller chooses the duration that is reported.
     */
    private void stopRecord(long duration) {
        releaseAudioUtil();
        handler.removeCallbacks(updater);

        if (callback != null && YFileUtils.isFileExist(recordFile) && YFileUtils.getFileSize(recordFile) > 0) {
            callback.handleRecordEnd(localName, duration);
        }

        popRecorde.dismiss();
    }


    /**
     * Public, so the owner can reset the panel. It stops any recorder, cancels the timer, restores
     * the timer's normal color from resources, and hides the bars, the cancel icon and the
     * indicator. When the panel is idle it only resets the views.
     */
    public void release() {
        handler.removeCallbacks(updater);
        popRecorde.dismiss();
        duration = 0;
        tvTime.setText(DateUtil.formatDurationColon(0));
        tvTime.setTextColor(mContext.getResources().getColor(R.color.color_pub_recode_time_color));
        releaseAudioUtil();

        txtCancel.setText(R.string.publish_audio_tip);
        mRecordVolume.setVisibility(View.GONE);
        mIndicator.setVisibility(View.INVISIBLE);
        imgRecordDel.setVisibility(View.GONE);
        mIndicator.setVisibility(View.INVISIBLE);
        imgRecord2.setVisibility(View.INVISIBLE);
        imgRecord3.setVisibility(View.INVISIBLE);
        imgRecord4.setVisibility(View.INVISIBLE);
    }

    /**
     * Clearing the reference is how the null checks in onStopRecord and onMoveOutDel tell whether
     * a recording is active.
     */
    private void releaseAudioUtil() {

        if (mRecMicToMp3 != null) {
            mRecMicToMp3.stop();
            mRecMicToMp3 = null;
        }
    }
}
