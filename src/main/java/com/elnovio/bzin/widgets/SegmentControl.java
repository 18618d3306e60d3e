/*
 * Reads the titles once, in the constructor, by scanning the raw attribute set for one named
 * texts. onMeasure sets the height from the 14sp text size. onDraw splits the width evenly and
 * draws each segment as an outlined box, or a filled one for the selection, with its title
 * centred. onTouchEvent maps the point where the finger lifts to a segment index, then redraws and
 * tells the listener, but only when the selection changes.
 */
package com.elnovio.bzin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of segments (tabs) of equal width; the selected one is filled. The segment titles come
 * from the layout attribute {@code app:texts}, separated by "|". A tap selects a segment and
 * reports its index to the listener.
 */
public class SegmentControl extends View {
    private String[] texts = new String[0];
    /**
     * Starts at 0, so the first segment shows as selected before any tap, and the listener is
     * never told about this initial choice.
     */
    private int selectedIndex;
    private final int color = Color.parseColor("#0D3491");
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSegmentControlClickListener listener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("texts".equals(attrs.getAttributeName(i))) {
                // The raw attribute text is split on "|", so "Day|Week" gives two segments; a
                // later attribute named texts would replace earlier ones.
                texts = attrs.getAttributeValue(i).split("\\|");
            }
        }
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 2.2 times the text size: 14sp at density 2.0 is 28 px, which gives 61 px when
        // the parent leaves the height free.
        int h = (int) (text.getTextSize() * 2.2f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (texts.length == 0) {
            return;
        }
        float w = getWidth() / (float) texts.length;
        for (int i = 0; i < texts.length; i++) {
            boolean selected = i == selectedIndex;
            fill.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            fill.setColor(color);
            canvas.drawRect(new RectF(i * w, 0, (i + 1) * w, getHeight()), fill);
            text.setColor(selected ? Color.WHITE : color);
            // Subtracting half of descent plus ascent (ascent is negative) puts the baseline where
            // the glyphs end up vertically centred.
            float y = getHeight() / 2f - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(texts[i], i * w + w / 2f, y, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming the down event is what lets the later ACTION_UP reach this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && texts.length > 0 && getWidth() > 0) {
            // With 3 segments on a 300 px view, a lift at x=250 gives index 2; the clamp maps a
            // lift outside the view, such as x=320, back into 0..2.
            int index = (int) (event.getX() / (getWidth() / (float) texts.length));
            index = Math.max(0, Math.min(texts.length - 1, index));
            if (index != selectedIndex) {
                selectedIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}
