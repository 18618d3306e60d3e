/*
 * Builds the capture controls in code and turns touches on the capture button into photo or
 * recording events for a CaptureListener. A handler on the main thread times the hold: a release
 * before LONG_PRESS takes a photo, a longer hold starts recording, and release or the duration
 * limit ends it. After a capture the layout swaps to cancel and confirm, whose clicks go to a
 * TypeListener, and resetCaptureLayout swaps back.
 */
package com.elnovio.bzin.ui.takepic;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovio.bzin.ui.takepic.listener.CaptureListener;
import com.elnovio.bzin.ui.takepic.listener.ClickListener;
import com.elnovio.bzin.ui.takepic.listener.TypeListener;

/**
 * The controls under the camera preview: the tip, the capture button (a tap takes a photo, a hold
 * records a video until released), the return and right buttons, and after a capture the cancel
 * and confirm buttons.
 */
public class CaptureLayout extends LinearLayout {

    /** A hold shorter than this starts no recording; a recording shorter than MIN_RECORD is too short. */
    static final long LONG_PRESS = 500;
    static final long MIN_RECORD = 1500;

    private CaptureListener captureLisenter;
    private TypeListener typeLisenter;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;
    /**
     * Which actions the capture button allows: ONLY_CAPTURE keeps holds from recording, and
     * ONLY_RECORDER keeps taps from taking photos.
     */
    private int buttonState = JCameraView.BUTTON_STATE_BOTH;
    /**
     * Longest recording in milliseconds, 10 seconds by default, after which recordTimeout ends it.
     */
    private int duration = 10 * 1000;

    private final TextView tipView;
    private final TextView btnCapture;
    private final TextView btnReturn;
    private final TextView btnRight;
    private final TextView btnCancel;
    private final TextView btnConfirm;
    /**
     * Posts both runnables to the main thread, the same thread the touch events arrive on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time of the latest press, compared with recordStartTime to tell whether this press started a
     * recording.
     */
    private long pressTime;
    private long recordStartTime;
    private boolean recording;

    /**
     * Runs LONG_PRESS milliseconds after a press that is still held. In ONLY_CAPTURE it returns
     * without setting recordStartTime, so the later release still takes a photo.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            if (buttonState == JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                return;
            }
            recording = true;
            recordStartTime = SystemClock.uptimeMillis();
            if (captureLisenter != null) {
                captureLisenter.recordStart();
            }
            // Arms the time limit; endRecord removes it if the finger lifts first.
            handler.postDelayed(recordTimeout, duration);
        }
    };

    private final Runnable recordTimeout = new Runnable() {
        @Override
        public void run() {
            endRecord();
        }
    };

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tipView = text(context, "");
        addView(tipView);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        btnReturn = text(context, "返回");
        btnCapture = text(context, "拍摄");
        btnRight = text(context, "");
        btnCancel = text(context, "取消");
        btnConfirm = text(context, "确定");
        // The row order fixes the layout: return, cancel, capture, confirm and right, under the
        // tip.
        row.addView(btnReturn);
        row.addView(btnCancel);
        row.addView(btnCapture);
        row.addView(btnConfirm);
        row.addView(btnRight);
        addView(row);
        // Cancel and confirm start hidden and appear only after a capture.
        btnCancel.setVisibility(GONE);
        btnConfirm.setVisibility(GONE);

        btnCapture.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressTime = SystemClock.uptimeMillis();
                        // If the finger lifts before LONG_PRESS, the removal on release cancels
                        // this and no recording starts.
                        handler.postDelayed(longPress, LONG_PRESS);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPress);
                        // A running recording ends on release. Otherwise a photo is taken only if
                        // no recording started during this press: after a hold that recorded until
                        // the timeout, recordStartTime is later than pressTime, so that release
                        // takes no photo.
                        if (recording) {
                            endRecord();
                        } else if (buttonState != JCameraView.BUTTON_STATE_ONLY_RECORDER
                            && recordStartTime < pressTime
                            && captureLisenter != null) {
                            captureLisenter.takePictures();
                        }
                        // Every event is consumed, so the button never produces a click of its
                        // own.
                        return true;
                    default:
                        return true;
                }
            }
        });
        btnReturn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeLisenter != null) {
                    typeLisenter.cancel();
                }
            }
        });
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeLisenter != null) {
                    typeLisenter.confirm();
                }
            }
        });
    }

    /**
     * Makes the white, centred, padded text views used for every control.
     */
    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 30, 30, 30);
        return tv;
    }

    private void endRecord() {
        // Removing the timeout first keeps it from firing after a release, and the recording check
        // makes a second call do nothing.
        handler.removeCallbacks(recordTimeout);
        if (!recording) {
            return;
        }
        recording = false;
        // Length of the recording: started at 10000 and ended at 11200 gives 1200, below
        // MIN_RECORD of 1500, so recordShort(1200) is sent.
        long time = SystemClock.uptimeMillis() - recordStartTime;
        if (captureLisenter == null) {
            return;
        }
        if (time < MIN_RECORD) {
            captureLisenter.recordShort(time);
        } else {
            captureLisenter.recordEnd(time);
        }
    }

    public void setCaptureLisenter(CaptureListener captureLisenter) {
        this.captureLisenter = captureLisenter;
    }

    public void setTypeLisenter(TypeListener typeLisenter) {
        this.typeLisenter = typeLisenter;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(ClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * Takes effect on the next press; see buttonState.
     */
    public void setButtonFeatures(int state) {
        this.buttonState = state;
    }

    /**
     * In milliseconds; read when a recording starts, so a change leaves a running recording's
     * limit as it was.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /** After a capture: only cancel and confirm. */
    public void startTypeBtnAnimator() {
        btnCapture.setVisibility(GONE);
        btnReturn.setVisibility(GONE);
        btnRight.setVisibility(GONE);
        tipView.setVisibility(GONE);
        btnCancel.setVisibility(VISIBLE);
        btnConfirm.setVisibility(VISIBLE);
    }

    /** Back to capturing. */
    public void resetCaptureLayout() {
        btnCapture.setVisibility(VISIBLE);
        btnReturn.setVisibility(VISIBLE);
        btnRight.setVisibility(VISIBLE);
        tipView.setVisibility(VISIBLE);
        btnCancel.setVisibility(GONE);
        btnConfirm.setVisibility(GONE);
    }
}
