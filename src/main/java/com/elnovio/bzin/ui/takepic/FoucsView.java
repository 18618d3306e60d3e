/*
 * Draws the square outline that marks a focus point; it sizes itself to a fixed side of a third of
 * the screen width, whatever its parent asks.
 */
package com.elnovio.bzin.ui.takepic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square drawn where the preview is being focused.
 */
public class FoucsView extends View {

    private final Paint paint = new Paint();
    private final int size;

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On a 1080-pixel-wide screen the side is 360.
        size = (int) (getResources().getDisplayMetrics().widthPixels / 3f);
        paint.setAntiAlias(true);
        paint.setColor(0xEE16AE16);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by 2, half the stroke width, so the 4-pixel stroke lies just inside the view's
        // bounds.
        canvas.drawRect(2, 2, size - 2, size - 2, paint);
    }
}
