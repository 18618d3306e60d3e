/*
 * Lays its children out in one frame: the secondary view sits flush right and the main view spans
 * the full width on top of it, so moving the main view left through translationX uncovers the
 * secondary view. Once a finger moves sideways beyond the touch slop, the row takes over the
 * gesture. The main view then follows the finger, clamped between minus the reveal width and zero.
 * On release the row snaps open if it is more than half revealed, and closes otherwise. open and
 * close fire the listener only when isOpen actually changes.
 */
package com.elnovio.bzin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row that slides its front (main) view to the left to reveal the view behind it (secondary,
 * e.g. a delete button). The first child is the secondary view, the last one the main view.
 * Dragging can be locked; listeners hear when the row ends fully opened or closed.
 */
public class SwipeRevealLayout extends ViewGroup {
    /**
     * Also drives onLayout, so a relayout keeps an open row open.
     */
    private boolean isOpen;
    private boolean lockDrag;
    private SwipeListener swipeListener;
    private float downX;
    private float startOffset;
    private boolean dragging;
    /**
     * Distance in pixels a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        // With a single child, that child is the main view and there is no secondary view, so the
        // reveal width is 0 and nothing can open.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int revealWidth() {
        View s = secondaryView();
        return s == null ? 0 : s.getMeasuredWidth();
    }

    /** Opens the row (main view slid left by the width of the secondary view). */
    public void open(boolean animation) {
        // The offset is set even when the row is already open, so calling open after a partial
        // drag still snaps the main view fully open.
        setOffset(-revealWidth(), animation);
        if (!isOpen) {
            isOpen = true;
            if (swipeListener != null) {
                swipeListener.onOpened(this);
            }
        }
    }

    /** Closes the row (main view back in place). */
    public void close(boolean animation) {
        setOffset(0, animation);
        if (isOpen) {
            isOpen = false;
            if (swipeListener != null) {
                swipeListener.onClosed(this);
            }
        }
    }

    public boolean isOpened() {
        return isOpen;
    }

    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    private void setOffset(float x, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            // The animation runs on its own while isOpen has already changed; translationX catches
            // up over 200 ms.
            main.animate().translationX(x).setDuration(200).start();
        } else {
            // Cancelling first keeps a running animation from overwriting the jump afterwards.
            main.animate().cancel();
            main.setTranslationX(x);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The row takes the size of its widest and tallest child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            main.layout(0, 0, width, main.getMeasuredHeight());
            // Each layout puts the main view at the rest position for isOpen: -120 px when open
            // with a 120 px secondary view, or 0 when closed.
            main.setTranslationX(isOpen ? -revealWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only sideways distance is checked. Past the slop the parent, such as a list, may
                // no longer intercept, so it cannot scroll for the rest of this gesture.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true takes the gesture from the touched child, and later events go to
        // onTouchEvent without a fresh down; that is why downX and startOffset are recorded here.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = mainView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a 120 px reveal width and startOffset 0: a finger moved 50 px left gives
                // -50, one moved 200 px left is clamped to -120, and any move right stays at 0.
                float x = Math.max(-revealWidth(), Math.min(0, startOffset + ev.getX() - downX));
                mainView().setTranslationX(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With 120 px the halfway point is -60, so a release at -70 opens the row and one
                // at -50 closes it.
                if (mainView().getTranslationX() < -revealWidth() / 2f) {
                    open(true);
                } else {
                    close(true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);
    }

    /**
     * Empty implementation so a caller can override only the callback it needs.
     */
    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }
    }
}
