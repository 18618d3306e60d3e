/*
 * Draws a volume meter with a progress line across it. It shows up to 13 vertical bars from the
 * left edge, then a grey horizontal track through the vertical middle, then a coloured segment
 * over that track covering the progress fraction of the width. setVolumeAndProgress turns the
 * volume into a bar count, stores the progress and calls invalidate. onDraw then works out the bar
 * gap from the measured width on every pass. One shared Paint is reused by every draw step, so
 * each step sets its own colour, style and stroke before drawing.
 */
package com.elnovio.medialib.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VolumeView extends View {

    /**
     * Sizes are in dp and are turned into pixels by dp2px at draw time. The bar count also sets
     * the gap divisor, which is the count minus one.
     */
    private int    VOLUME_LINE_TOTAL_COUNT = 13;
    private int    VOLUME_LINE_WIDTH       = 2;
    private int    PROGRESS_HEIGHT         = 2;

    private Paint  mPaint                  = new Paint();
    /**
     * Number of lit bars, 0 to 13. It is written only through convertVolume.
     */
    private int    mVolumeLineCount;
    /**
     * Pixel space between bars. It is derived in onDraw and only valid after the first draw.
     */
    private int    mVolumeLineGap;
    /**
     * Fraction of the measured width covered by the progress line. For example, 0.5 on a 300px
     * view ends the line at x=150.
     */
    private float  mProgress;
    /**
     * Used only by drawProgress. The bars always use their own fixed green.
     */
    private int    progressColor           = Color.parseColor("#10B165");

    public VolumeView(Context context) {
        this(context, null);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
    }

    /**
     * Both values take effect on the redraw that invalidate schedules.
     */
    public void setVolumeAndProgress(int volume, float progress) {
        mVolumeLineCount = convertVolume(volume);
        mProgress = progress;
        invalidate();
    }

    /**
     * Does not call invalidate, so the new colour shows on the next draw.
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    protected static final int LINE_1  = 35;
    protected static final int LINE_2  = 40;
    protected static final int LINE_3  = 45;
    protected static final int LINE_4  = 50;
    protected static final int LINE_5  = 55;
    protected static final int LINE_6  = 60;
    protected static final int LINE_7  = 65;
    protected static final int LINE_8  = 70;
    protected static final int LINE_9  = 75;
    protected static final int LINE_10 = 80;
    protected static final int LINE_11 = 85;
    protected static final int LINE_12 = 90;
    protected static final int LINE_13 = 95;

    /**
     * Maps volume to the number of lit bars, in steps of 5 from 35. Volume 52 gives 4 bars, below
     * 35 gives 0, and 95 or more gives 13. It also writes the result into mVolumeLineCount.
     */
    private int convertVolume(int volume) {
        if (volume < LINE_1) {
            mVolumeLineCount = 0;
        } else if (volume >= LINE_1 && volume < LINE_2) {
            mVolumeLineCount = 1;
        } else if (volume >= LINE_2 && volume < LINE_3) {
            mVolumeLineCount = 2;
        } else if (volume >= LINE_3 && volume < LINE_4) {
            mVolumeLineCount = 3;
        } else if (volume >= LINE_4 && volume < LINE_5) {
            mVolumeLineCount = 4;
        } else if (volume >= LINE_5 && volume < LINE_6) {
            mVolumeLineCount = 5;
        } else if (volume >= LINE_6 && volume < LINE_7) {
            mVolumeLineCount = 6;
        } else if (volume >= LINE_7 && volume < LINE_8) {
            mVolumeLineCount = 7;
        } else if (volume >= LINE_8 && volume < LINE_9) {
            mVolumeLineCount = 8;
        } else if (volume >= LINE_9 && volume < LINE_10) {
            mVolumeLineCount = 9;
        } else if (volume >= LINE_10 && volume < LINE_11) {
            mVolumeLineCount = 10;
        } else if (volume >= LINE_11 && volume < LINE_12) {
            mVolumeLineCount = 11;
        } else if (volume >= LINE_12 && volume < LINE_13) {
            mVolumeLineCount = 12;
        } else {
            mVolumeLineCount = 13;
        }
        return mVolumeLineCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width left after all bars is split into 12 equal gaps using integer division. For
        // example, at 300px wide with density 2, a bar is 4px and the gap is (300-52)/12=20. The
        // last bar then ends at 292, leaving 8px unused on the right.
        mVolumeLineGap = (getMeasuredWidth() - VOLUME_LINE_TOTAL_COUNT * dp2px(VOLUME_LINE_WIDTH))
                / (VOLUME_LINE_TOTAL_COUNT - 1);
        // The track and progress are drawn after the bars, so they paint over the bars at the
        // middle row.
        drawVolumeLine(canvas);
        drawProgressBackground(canvas);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(progressColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp2px(PROGRESS_HEIGHT));
        // The stroke is centred on getHeight()/2, which uses integer division.
        canvas.drawLine(0, getHeight() / 2, getMeasuredWidth() * mProgress, getHeight() / 2,
                mPaint);
    }

    private void drawProgressBackground(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp2px(PROGRESS_HEIGHT));
        canvas.drawLine(0, getHeight() / 2, getMeasuredWidth(), getHeight() / 2, mPaint);
    }

    private void drawVolumeLine(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#10B165"));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mVolumeLineCount; i++) {
            // Each bar takes its width plus one gap, so bar i starts at i times that pitch.
            int startX = (dp2px(VOLUME_LINE_WIDTH)+mVolumeLineGap) * i;
            canvas.drawRect(startX, 0, startX + dp2px(VOLUME_LINE_WIDTH), getHeight(), mPaint);
        }
    }

    private void drawBackgroundVolumeLine(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#ffffff"));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < VOLUME_LINE_TOTAL_COUNT; i++) {
            int startX = (dp2px(VOLUME_LINE_WIDTH)+mVolumeLineGap) * i;
            canvas.drawRect(startX, 0, startX + dp2px(VOLUME_LINE_WIDTH), getHeight(), mPaint);
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel for positive input. For example,
     * 2dp at density 1.5 gives 3.5, which truncates to 3.
     */
    public int dp2px(int dpVal){
        return (int)(dpVal * getContext().getResources().getDisplayMetrics().density +0.5f);
    }

}
