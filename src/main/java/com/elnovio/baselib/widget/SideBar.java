/*
 * Draws a vertical column of index labels at one edge of the view, centered vertically, and
 * reports which label the finger is over. onMeasure takes the item height from the text paint's
 * font metrics, then sets the bar height and width, the touch rectangle and the first label's
 * baseline. onDraw and getSelectedIndex both read those values, so a layout pass must run before
 * drawing or touches give correct results. onTouchEvent turns each touch's y into a label index
 * and stores it in mCurrentIndex, which onDraw highlights with a circle and a bitmap bubble. The
 * listener is called during the gesture, or only on release when lazy respond is on.
 */
package com.elnovio.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.elnovio.baselib.R;

import java.util.Arrays;

public class SideBar extends View {

    public static final String TAG = "SlideBar";

    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_LEFT = 1;

    /**
     * Default labels are an arrow, A to Z and '#', 28 entries in all, so a bar with this set is 28
     * item heights tall.
     */
    private static final String[] DEFAULT_INDEX_ITEMS = {"↑", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Default label size in sp, converted to pixels in the constructor.
     */
    private static final int DEFAULT_TEXT_SIZE = 12;

    /**
     * Default horizontal offset in dp; onDraw shifts a label toward the inside of the view by
     * mMaxOffset times its scale.
     */
    private static final int DEFAULT_MAX_OFFSET = 80;

    private float mBarHeight;
    private float mIndexItemHeight;
    private float mBarWidth;
    /**
     * Index of the label under the finger, or -1 when no touch is active; onDraw highlights this
     * index.
     */
    private int mCurrentIndex = -1;
    private String[] mIndexItems;
    private Paint mPaint;
    private int mTextColor;
    private float mTextSize;
    private float mMaxOffset;
    private float mFirstItemBaseLineY;
    private int mTextAlignment;
    private int mSideBarPosition;
    private float mCurrentY = -1;
    /**
     * Rectangle set in onMeasure; an ACTION_DOWN must land inside it for the view to take the
     * gesture.
     */
    private RectF mStartTouchingArea = new RectF();
    /**
     * True from an accepted ACTION_DOWN until the matching ACTION_UP or ACTION_CANCEL.
     */
    private boolean mStartTouching = false;
    private OnSelectIndexItemListener onSelectIndexItemListener;
    private Paint mChosePaint;
    private Paint mPaint2;
    private DisplayMetrics mDisplayMetrics;
    /**
     * When true, the listener fires once on release instead of on every down and move.
     */
    private boolean mLazyRespond = false;
    /**
     * Line height (bottom minus top) of 25sp text, used to center the selection bubble on a label.
     */
    private float sp25Height;
    private Bitmap cursorIndexBitmap;

    public static final int TEXT_ALIGN_CENTER = 0;
    public static final int TEXT_ALIGN_LEFT = 1;
    public static final int TEXT_ALIGN_RIGHT = 2;

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Stored before the attributes are read, because sp2px and dp2px read it when computing
        // the defaults below.
        mDisplayMetrics = context.getResources().getDisplayMetrics();

        // Unset attributes fall back to gray text, 12sp text, an 80dp offset, the right edge and
        // centered text; the TypedArray is recycled once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBar);
        mLazyRespond = a.getBoolean(R.styleable.WaveSideBar_sidebar_lazy_respond, false);
        mTextColor = a.getColor(R.styleable.WaveSideBar_sidebar_text_color, Color.GRAY);
        mTextSize = a.getDimension(R.styleable.WaveSideBar_sidebar_text_size, sp2px(DEFAULT_TEXT_SIZE));
        mMaxOffset = a.getDimension(R.styleable.WaveSideBar_sidebar_max_offset, dp2px(DEFAULT_MAX_OFFSET));
        mSideBarPosition = a.getInt(R.styleable.WaveSideBar_sidebar_position, POSITION_RIGHT);
        mTextAlignment = a.getInt(R.styleable.WaveSideBar_sidebar_text_alignment, TEXT_ALIGN_CENTER);
        a.recycle();

        // Shares the static default array; setIndexItems replaces the reference with a copy rather
        // than writing into this array.
        mIndexItems = DEFAULT_INDEX_ITEMS;

        // Runs last because the paints take the color, size and alignment read just above.
        initPaint();
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        // An alignment value outside the three constants leaves the paint at its default
        // alignment.
        switch (mTextAlignment) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }

        mChosePaint = new Paint();
        mChosePaint.setAntiAlias(true);
        mChosePaint.setColor(Color.WHITE);
        mChosePaint.setTextSize(sp2px(25));
        Paint.FontMetrics fm = mChosePaint.getFontMetrics();
        sp25Height = fm.bottom - fm.top;
        Log.d(TAG, "initPaint 25 text : " + sp25Height);

        // The drawable must be a BitmapDrawable, or this cast throws; onDraw stretches the bitmap
        // into the bubble rectangle.
        cursorIndexBitmap  = ((BitmapDrawable)getResources().getDrawable(R.drawable.contact_index_shape)).getBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass stores the measured size taken from the specs; the code below only
        // derives drawing geometry from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Example: font metrics with top -11 and bottom 3 give 14px items, so the 28 default
        // labels make a 392px bar.
        mIndexItemHeight = fm.bottom - fm.top;
        Log.d(TAG, "initPaint 12 text : " + mIndexItemHeight);
        mBarHeight = mIndexItemHeight * mIndexItems.length;

        for (String indexItem : mIndexItems) {
            mBarWidth = Math.max(mBarWidth, mPaint.measureText(indexItem));
        }

        // On the left edge the touch area starts at 0; on the right edge it ends at the view width
        // and reaches left by the bar width plus the right padding.
        float left = mSideBarPosition == POSITION_LEFT ? 0 :
                width - mBarWidth - getPaddingRight();
        float right = mSideBarPosition == POSITION_LEFT ? left + mBarWidth + getPaddingLeft() : width;
        float centerY = height / 2;

        // The touch area covers the bar's full height, centered vertically, so an ACTION_DOWN
        // above or below the bar is refused.
        mStartTouchingArea.set(left, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2);

        float realMiddleY = centerY - mIndexItemHeight * mIndexItems.length / 2;
        // Moves the glyph box (descent minus ascent) to the middle of the item slot; subtracting
        // ascent, which is negative, then moves from the top of the box down to the baseline.
        float baseLineOffset = (mIndexItemHeight / 2) - ((fm.descent - fm.ascent) / 2);

        // Example: bar top 300, item height 14 and a 12px glyph box with ascent -10 give an offset
        // of 1 and a baseline of 300 + 1 + 10 = 311.
        mFirstItemBaseLineY = realMiddleY + baseLineOffset - fm.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0, length = mIndexItems.length; i < length; i++) {

            // Each label sits one item height below the previous label's baseline.
            float itemBaseLineY = mFirstItemBaseLineY + mIndexItemHeight * i;
            float scale = getItemScale(i);


            // The selected label stays fully opaque, while the others fade as their scale grows;
            // the text size becomes (1 + scale) times the base size.
            mPaint.setAlpha(i == mCurrentIndex ? 255 : (int) ((1 - scale) * 255));
            mPaint.setTextSize(mTextSize + mTextSize * scale);

            // draw.
            float x = 0;
            // x is the anchor for the paint's alignment: the center, left or right edge of the
            // label column inside the padding, pushed inward by mMaxOffset times the scale.
            if (mSideBarPosition == POSITION_LEFT) {
                switch (mTextAlignment) {
                    case TEXT_ALIGN_CENTER:
                        x = getPaddingLeft() + mBarWidth / 2 + mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_LEFT:
                        x = getPaddingLeft() + mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        x = getPaddingLeft() + mBarWidth + mMaxOffset * scale;
                        break;
                }
            } else {
                switch (mTextAlignment) {
                    case TEXT_ALIGN_CENTER:
                        x = getWidth() - getPaddingRight() - mBarWidth / 2 - mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_LEFT:
                        x = getWidth() - getPaddingRight() - mBarWidth - mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        x = getWidth() - getPaddingRight() - mMaxOffset * scale;
                        break;
                }
            }


            if (i == mCurrentIndex) {
                /// Draw cursor bubble with the selected letter
                int cy = (int) (itemBaseLineY - (sp25Height - mIndexItemHeight) / 2 - sp2px(25));
                // Horizontally the bubble runs from 90sp to 30sp left of the label anchor, 60sp
                // wide, so it sits beside the bar.
                int left = (int) (x - sp2px(90));
                int top = cy;
                int right = (int) (x - sp2px(30));
                int bottom = (int) (itemBaseLineY - (sp25Height - mIndexItemHeight) / 2 + sp2px(25));
                // The source rectangle is the whole bitmap, so drawBitmap stretches it to fill the
                // destination rectangle.
                Rect srcRect = new Rect(0, 0, cursorIndexBitmap.getWidth(), cursorIndexBitmap.getHeight());
                Rect dstRect = new Rect(left, top, right, bottom);
                canvas.drawBitmap(cursorIndexBitmap, srcRect, dstRect, mChosePaint);
                // mChosePaint keeps the default left alignment, so the white 25sp letter starts
                // 73sp left of the anchor, inside the bubble.
                canvas.drawText(mIndexItems[i], x - sp2px(73), itemBaseLineY, mChosePaint);
            }

            if (i == mCurrentIndex) {
                /// Draw highlight circle
                mPaint.setColor(Color.parseColor("#0BBD66"));
                mPaint.measureText(mIndexItems[mCurrentIndex]);
                // The circle is centered on the label anchor, a quarter item height above the
                // baseline, with a radius of half an item height.
                canvas.drawCircle(x, itemBaseLineY - mIndexItemHeight / 4, mIndexItemHeight / 2, mPaint);
                mPaint.setColor(Color.WHITE);
                canvas.drawText(mIndexItems[i], x, itemBaseLineY, mPaint);
                mPaint.setColor(mTextColor);
            } else {
                canvas.drawText(mIndexItems[i], x, itemBaseLineY, mPaint);
            }
        }

        // Resets the shared paint, because onMeasure reads its font metrics and a leftover size
        // would change the item height.
        mPaint.setAlpha(255);
        mPaint.setTextSize(mTextSize);
    }

    private float getItemScale(int i) {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels there is nothing to index, so the event goes to the default handling.
        if (mIndexItems.length == 0) {
            return super.onTouchEvent(event);
        }

        float y = event.getY();
        float x = event.getX();
        // Set before the action switch so the highlight follows the finger on every event;
        // getSelectedIndex always returns an index inside the array.
        mCurrentIndex = getSelectedIndex(y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mStartTouchingArea.contains(x, y)) {
                    mStartTouching = true;
                    if (!mLazyRespond && onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                    }
                    invalidate();
                    return true;
                } else {
                    mCurrentIndex = -1;
                    // Returning false refuses the gesture, so the later moves and the release are
                    // not delivered to this view.
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                if (mStartTouching) {
                    if (!mLazyRespond && onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode the label under the finger at release is reported once;
                // mCurrentIndex still holds it because it was set above.
                if (mLazyRespond && onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                }
                // Clearing the index and redrawing removes the bubble and the highlight.
                mCurrentIndex = -1;
                mStartTouching = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int getSelectedIndex(float y) {
        // mCurrentY is y measured from the top of the bar, which sits half the bar height above
        // the view's center.
        mCurrentY = y - (getHeight() / 2 - mBarHeight / 2);
        // Example: in a 1000px view with 28 items of 20px the bar top is 220; y 250 gives 30 and
        // index 1, any y at or above 220 gives 0, and a y past the bottom is clamped to 27.
        if (mCurrentY <= 0) return 0;
        int index = (int) (mCurrentY / mIndexItemHeight);
        if (index >= mIndexItems.length) {
            index = mIndexItems.length - 1;
        }
        return index;
    }

    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    private float sp2px(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mDisplayMetrics);
    }

    public void setIndexItems(String... indexItems) {
        // Copied so later changes to the caller's array don't alter the bar; layout is requested
        // because the bar's height and width depend on the labels.
        mIndexItems = Arrays.copyOf(indexItems, indexItems.length);
        requestLayout();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        // The paint is updated directly, so a redraw is enough.
        mPaint.setColor(mTextColor);
        invalidate();
    }

    public void setPosition(int position) {
        // Rejects any other value before changing state; the touch area is recomputed in the next
        // layout.
        if (position != POSITION_RIGHT && position != POSITION_LEFT) {
            throw new IllegalArgumentException("the position must be POSITION_RIGHT or POSITION_LEFT");
        }
        mSideBarPosition = position;
        requestLayout();
    }

    public void setMaxOffset(int maxOffset) {
        // Only the draw offset uses this value, so a redraw is enough.
        mMaxOffset = maxOffset;
        invalidate();
    }

    public void setLazyRespond(boolean lazyRespond) {
        // Takes effect from the next touch event; nothing is redrawn.
        this.mLazyRespond = lazyRespond;
    }

    public void setTextAlign(int textAlignment) {
        // An unchanged value returns early; an unknown value throws before mTextAlignment changes.
        if (mTextAlignment == textAlignment) {
            return;
        }
        switch (textAlignment) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                throw new IllegalArgumentException("the alignment must be TEXT_ALIGN_CENTER, " +
                        "TEXT_ALIGN_LEFT or TEXT_ALIGN_RIGHT");
        }
        mTextAlignment = textAlignment;
        invalidate();
    }

    /**
     * Redraws and requests layout, so mIndexItemHeight and mBarHeight are recomputed.
     */
    public void setTextSize(float textSize) {
        if (mTextSize == textSize) {
            return;
        }
        mTextSize = textSize;
        mPaint.setTextSize(mTextSize);
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    public interface OnSelectIndexItemListener {
        /**
         * Receives the label string, not its position.
         */
        void onSelectIndexItem(String index);
    }
}
