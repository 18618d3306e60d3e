/*
 * Bar heights are kept in bodyList as clamped percentages. A step counter, advanced by the ticker
 * runnable, decides how heightPercentAt maps each bar to a height in the current frame. onDraw
 * places the bars from the gravity, width and spacing settings and scales each one by the padded
 * view height. start, stop and the attach and detach callbacks keep the ticker queued at most
 * once, and drop it while the view is detached.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice wave: a row of bars whose heights (0-100, a percentage of the view height) are given with
 * addBody. While started the bars move one step every 100 ms: to the left (LEFT_RIGHT) or up and
 * down in place (UP_DOWN).
 */
public class VoiceWaveView extends View {

    private static final long STEP_MS = 100;

    private final List<Integer> bodyList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float lineWidth = 10f;
    private float lineSpace = 10f;
    private int showGravity = Gravity.LEFT | Gravity.BOTTOM;
    private WaveMode waveMode = WaveMode.UP_DOWN;
    private boolean running = false;
    /**
     * Counts ticks since the last stop; it only grows while the animation runs.
     */
    private int step = 0;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The running check ends the loop if the ticker fires after running has been cleared.
            if (!running) {
                return;
            }
            step++;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
    }

    public void setShowGravity(int gravity) {
        this.showGravity = gravity;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    public void addBody(int percent) {
        // Values are clamped to 0-100, so 130 is stored as 100 and -5 as 0. No redraw is
        // requested, so a new bar appears on the next draw or tick.
        bodyList.add(Math.max(0, Math.min(100, percent)));
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Removing the ticker first keeps a single copy of it queued.
        removeCallbacks(ticker);
        postDelayed(ticker, STEP_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(ticker);
        // Resetting step and redrawing shows the bars at their given heights again.
        step = 0;
        invalidate();
    }

    /**
     * Height in percent of bar i in the current step.
     */
    int heightPercentAt(int i) {
        int size = bodyList.size();
        if (size == 0) {
            return 0;
        }
        if (waveMode == WaveMode.LEFT_RIGHT) {
            // LEFT_RIGHT shifts the pattern by step: with 4 bars at step 5, bar 0 shows entry
            // (0+5)%4 = 1 and bar 3 shows entry (3+5)%4 = 0.
            return bodyList.get((i + step) % size);
        }
        // Halving uses integer division, so a value of 75 becomes 37 on odd steps.
        int value = bodyList.get(i);
        // UP_DOWN: every other step the bars shrink to half height.
        return step % 2 == 0 ? value : value / 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // running stays true while the view is detached, so onAttachedToWindow can restart the
        // ticker.
        removeCallbacks(ticker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(ticker);
            postDelayed(ticker, STEP_MS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = bodyList.size();
        if (size == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Width of the whole row: 3 bars 10 wide with spaces of 10 take 3*10 + 2*10 = 50.
        float total = size * lineWidth + (size - 1) * lineSpace;

        float startX;
        int horizontal = showGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Only an exact RIGHT or CENTER_HORIZONTAL is matched; any other horizontal value starts
        // at the left padding. A row wider than the padded width then starts left of the padding.
        if (horizontal == Gravity.RIGHT) {
            startX = getPaddingLeft() + width - total;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            startX = getPaddingLeft() + (width - total) / 2f;
        } else {
            startX = getPaddingLeft();
        }

        int vertical = showGravity & Gravity.VERTICAL_GRAVITY_MASK;
        for (int i = 0; i < size; i++) {
            // A bar at 50% in a padded height of 200 is 200*50/100 = 100 pixels tall.
            float barHeight = height * heightPercentAt(i) / 100f;
            float left = startX + i * (lineWidth + lineSpace);
            float top;
            if (vertical == Gravity.TOP) {
                top = getPaddingTop();
            } else if (vertical == Gravity.CENTER_VERTICAL) {
                top = getPaddingTop() + (height - barHeight) / 2f;
            } else {
                // Any vertical value other than TOP or CENTER_VERTICAL, including none, anchors
                // the bars at the bottom.
                top = getPaddingTop() + height - barHeight;
            }
            canvas.drawRect(left, top, left + lineWidth, top + barHeight, paint);
        }
    }
}
