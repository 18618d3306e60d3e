/*
 * Runs a press-and-hold voice recorder from an ImageButton's touch events. A press, unless vetoed
 * by a RecordStatusCallback, starts a Recorder on a new file and shows a popup with elapsed
 * seconds and volume bars. Lifting inside the button reports the file name and counted seconds,
 * while lifting above it or a cancel event reports -1. A once-per-second updater counts only while
 * the file has data and stops at maxRecordLength. A null recorder marks that nothing is recording,
 * so repeated stop events are ignored.
 */
package com.elnovio.medialib.audio;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.medialib.R;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;

public class RecorderPanel {
    private int audioResId;
    private int audioPressedResId;
    /**
     * Limit in seconds, counted by updater ticks.
     */
    private int maxRecordLength = (int) DEFAULT_MAX_RECORD_LENGTH;

    protected static final long DEFAULT_MAX_RECORD_LENGTH = 30;

    /**
     * Thresholds compared with the integer part of each Recorder volume: above 50 shows bar 2,
     * above 60 bar 3, above 65 bar 4.
     */
    private static final int STEP_1 = 50;
    private static final int STEP_2 = 60;
    private static final int STEP_3 = 65;


    private static final String TAG = RecorderPanel.class.getSimpleName();

    /**
     * Bound to the constructing thread's looper; runs the updater ticks.
     */
    private Handler handler = new Handler();

    private Context mContext;
    private TextView tvTime;
    private ImageButton touchIcon;
    private PopupWindow popRecorde;
    private Recorder recorder;
    private View container;

    private LinearLayout mIndicator;//指示内容线性布局
    private ImageView imgRecord1, imgRecord2, imgRecord3, imgRecord4, imgRecordDel;
    private LinearLayout mRecordVolume;
    private TextView txtCancel;
    private RecordCallback callback;

    private String localName;
    private long duration = 0;
    private File recordFile = null;
    /**
     * Optional; when set, every touch on the button stops playback first.
     */
    private AudioPlayerWrapper2 mPlayWrapper;

    /**
     * The container layout must hold every looked-up id, since the views are later used without
     * null checks.
     */
    public RecorderPanel(Context context, View container, TextView tvTime, ImageButton touchIcon, int audioResId,
            int audioPressedResId) {
        this.mContext = context;
        this.popRecorde = new PopupWindow(container, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, false);
        this.container = container;
        this.tvTime = tvTime;
        this.touchIcon = touchIcon;
        this.audioResId = audioResId;
        this.audioPressedResId = audioPressedResId;

        mIndicator = (LinearLayout) container.findViewById(R.id.record_indicator);
        imgRecord1 = (ImageView) container.findViewById(R.id.record_volume1);
        imgRecord2 = (ImageView) container.findViewById(R.id.record_volume2);
        imgRecord3 = (ImageView) container.findViewById(R.id.record_volume3);
        imgRecord4 = (ImageView) container.findViewById(R.id.record_volume4);
        imgRecordDel = (ImageView) container.findViewById(R.id.record_del);
        mRecordVolume = (LinearLayout) container.findViewById(R.id.record_volume);
        txtCancel = (TextView) container.findViewById(R.id.txt_cacel);

        setTouchListener();
    }

    /**
     * Like the other constructor, but also keeps a player wrapper stopped on each touch; pic
     * becomes the idle icon.
     */
    public RecorderPanel(Context context, View container, TextView tvTime, ImageButton touchIcon, int pic,
            int audioPressedResId, AudioPlayerWrapper2 playerWrapper) {
        this.mContext = context;
        this.mPlayWrapper = playerWrapper;

        this.popRecorde = new PopupWindow(container, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, false);
        this.container = container;
        this.tvTime = tvTime;
        this.touchIcon = touchIcon;
        this.audioResId = pic;
        this.audioPressedResId = audioPressedResId;

        mIndicator = (LinearLayout) container.findViewById(R.id.record_indicator);
        imgRecord1 = (ImageView) container.findViewById(R.id.record_volume1);
        imgRecord2 = (ImageView) container.findViewById(R.id.record_volume2);
        imgRecord3 = (ImageView) container.findViewById(R.id.record_volume3);
        imgRecord4 = (ImageView) container.findViewById(R.id.record_volume4);
        imgRecordDel = (ImageView) container.findViewById(R.id.record_del);
        mRecordVolume = (LinearLayout) container.findViewById(R.id.record_volume);
        txtCancel = (TextView) container.findViewById(R.id.txt_cacel);

        setTouchListener();
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * Read on each tick; the time turns red when duration equals length minus 5.
     */
    public void setMaxRecordLength(int length){
        maxRecordLength = length;
    }

    private void setTouchListener() {
        touchIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPlayWrapper != null) {
                    mPlayWrapper.stopPlay();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onStartRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onMoveOutDel();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // getY is relative to the button, so a negative value means the finger was
                    // released above its top edge and the recording is discarded.
                    if (event.getY() < 0) {
                        onMoveOutDel();
                    } else {
                        onStopRecord();
                    }
                } else {
                    // Moves toggle the cancel hint as the finger crosses the top edge; Y exactly 0
                    // changes nothing.
                    if (event.getY() < 0) {
                        onMoveOut();
                    } else if (event.getY() > 0) {
                        onMoveIn();
                    }
                }
                // Returning false lets the ImageButton's own touch handling run too.
                return false;
            }
        });
    }

    private void onStartRecord() {
        YLog.d(TAG, "onStartRecord..");
        // Only a RecordStatusCallback can veto; a plain RecordCallback never stops the start.
        if (callback != null && callback instanceof RecordStatusCallback && !((RecordStatusCallback)callback).onRecordStart()) {
            return;
        }
        touchIcon.setImageResource(audioPressedResId);
        mIndicator.setVisibility(View.VISIBLE);
        mRecordVolume.setVisibility(View.VISIBLE);
        this.beginRecord();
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
     * Returns early when no recording is running, for example after the updater stopped at the
     * limit. Otherwise -1 is passed as the duration, which handleRecordEnd gets if the file has
     * data.
     */
    private synchronized void onMoveOutDel() {
        if (recorder == null) {
            return;
        }
        YLog.d(TAG, "onMoveOutDel..");
        touchIcon.setImageResource(audioResId);
        handler.removeCallbacks(updater);
        this.stopRecord(-1);
        this.release();
    }

    /**
     * Reports the seconds counted so far, such as 7 after seven ticks; releasing before the first
     * tick reports 0, or nothing if the file is still empty.
     */
    private synchronized void onStopRecord() {
        if (recorder == null) {
            return;
        }
        YLog.d(TAG, "onStopRecord..");
        touchIcon.setImageResource(audioResId);
        handler.removeCallbacks(updater);
        this.stopRecord(duration);
        this.release();
    }

    /**
     * On a failed start the icon resets and an alert shows, but no popup or timer starts and
     * recorder stays set, so the next up event still runs the stop path.
     */
    private void beginRecord() {
        if (recorder == null) {
            recorder = new Recorder();
        }
        File voice = initFile();
        boolean suc = recorder.startRecord(voice);
        if (!suc) {
            touchIcon.setImageResource(audioResId);
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showAlertConfirmTip(mContext, mContext.getString(R.string.check_voice_record_permission), null);
            return;
        }
        recorder.setRecordVolumeCallBack(mRecordVolumeCallBack);
        mIndicator.setVisibility(View.VISIBLE);
        duration = 0;
        tvTime.setText(DateUtil.formatDurationColon(0));

        // Centered on the root view and shifted 100 px up.
        popRecorde.showAtLocation(container.getRootView(), Gravity.CENTER, 0, -100);
        handler.postDelayed(updater, 1000);
    }


    private File initFile() {
        // localName is what handleRecordEnd later receives.
        localName = YFileHelper.makeInitAudioName();
        recordFile = YFileHelper.newFileByName(localName);
        return recordFile;
    }


    /**
     * Counts a second only while the file exists and is non-empty. With maxRecordLength 30, the
     * time turns red at 25 and recording stops when the count reaches 30.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (YFileUtils.isFileExist(recordFile) && YFileUtils.getFileSize(recordFile) > 0) {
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
            } else {
                // A file still empty after a tick stops recording with duration 0 and shows the
                // permission alert; handleRecordEnd is skipped because stopRecord requires data.
                touchIcon.setImageResource(audioResId);
                stopRecord(0);
                DialogHelper dialogHelper = new DialogHelper();
                dialogHelper.showAlertConfirmTip(mContext, mContext.getString(R.string.check_voice_record_permission), null);
            }
        }
    };

    /**
     * The parameter shadows the field; callers pass the field, 0 or -1, and the callback fires
     * only for a non-empty file after the recorder is cleared.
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
     * Clearing recorder is what makes later stop and cancel calls return early.
     */
    private void releaseAudioUtil() {
        if (recorder != null) {
            recorder.stopRecord();
            recorder = null;
        }
    }

    /**
     * Returns the panel to idle: timer, popup, counter, time text and colour, recorder, hint text
     * and indicator views.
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
        imgRecord4.setVisibility(View.INVISIBLE);
        imgRecord2.setVisibility(View.INVISIBLE);
        imgRecord3.setVisibility(View.INVISIBLE);
    }

    /**
     * Carries the volume as msg.what so the bars change on the panel's thread; 62 shows bars 2 and
     * 3 and hides bar 4.
     */
    private Handler uiUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int v = msg.what;
            YLog.d(TAG, "v==" + v);
            if (v > STEP_1) {
                imgRecord2.setVisibility(View.VISIBLE);
            } else {
                imgRecord2.setVisibility(View.INVISIBLE);
            }
            if (v > STEP_2) {
                imgRecord3.setVisibility(View.VISIBLE);
            } else {
                imgRecord3.setVisibility(View.INVISIBLE);
            }
            if (v > STEP_3) {
                imgRecord4.setVisibility(View.VISIBLE);
            } else {
                imgRecord4.setVisibility(View.INVISIBLE);
            }
        }
    };

    private Recorder.RecordVolumeCallBack mRecordVolumeCallBack = new Recorder.RecordVolumeCallBack() {
        @Override
        public void onVolumeChange(double v) {
            // The cast truncates, so 65.9 becomes 65 and does not pass STEP_3.
            uiUpdateHandler.sendEmptyMessage((int)v);
        }
    };
}
