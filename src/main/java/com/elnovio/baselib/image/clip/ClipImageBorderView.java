/*
 * Draws the clip frame that sits over the zoom view. It dims the area around the box and strokes a
 * white border on the box's edge. The box geometry comes from setHorizontalPadding and setHVScale
 * and is worked out again on every draw, so it follows size changes. For example, a 1080×1920 view
 * with padding 40 and scale 1 gives a 1000×1000 box starting 460 px from the top.
 */
package com.elnovio.baselib.image.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The clip frame drawn over ClipZoomImageView: a white border around the clip box, the area
 * outside it dimmed. The box is the view width minus the horizontal padding on each side, its
 * height that width times the H/W ratio, centred vertically.
 */
public class ClipImageBorderView extends View {

    private int mHorizontalPadding;
    /**
     * Box height divided by box width; 1 gives a square box and 0.5 a box half as tall as it is
     * wide.
     */
    private double mHVScale = 1;
    private final int mBorderWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One border pixel per density unit, rounded and at least 1. A density of 2.75 gives 3 px;
        // 0.75 rounds to 1.
        mBorderWidth = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int clipWidth = width - 2 * mHorizontalPadding;
        int clipHeight = (int) (clipWidth * mHVScale);
        // The box is centred vertically. With height 1920 and clipHeight 1000, 460 px is left
        // above and below it.
        int verticalPadding = (height - clipHeight) / 2;

        mPaint.setColor(Color.parseColor("#aa000000"));
        mPaint.setStyle(Paint.Style.FILL);
        // Left and right strips cover the full height. The top and bottom bands only span between
        // them, so no corner is darkened twice.
        canvas.drawRect(0, 0, mHorizontalPadding, height, mPaint);
        canvas.drawRect(width - mHorizontalPadding, 0, width, height, mPaint);
        canvas.drawRect(mHorizontalPadding, 0, width - mHorizontalPadding, verticalPadding, mPaint);
        canvas.drawRect(mHorizontalPadding, height - verticalPadding, width - mHorizontalPadding, height, mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the box edge, so half its width falls inside the box and half
        // over the dimmed area.
        canvas.drawRect(mHorizontalPadding, verticalPadding, width - mHorizontalPadding,
                height - verticalPadding, mPaint);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setHVScale(double hvScale) {
        this.mHVScale = hvScale;
        invalidate();
    }
}
