package com.pengke.paper.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SmartPaperScan's com.pengke.paper.scanner.view.PaperRectangle (not served; the
 * library finds the paper's edges with native OpenCV). It draws the four corners of the paper over
 * the picture and lets the user drag each corner onto the paper's edge; ScanActivityOcr reads them
 * back to crop.
 */
public class PaperRectangle extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** top-left, top-right, bottom-right, bottom-left, in this view's coordinates */
    private final PointF[] corners = {new PointF(), new PointF(), new PointF(), new PointF()};
    private boolean cropMode;
    private int dragging = -1;

    public PaperRectangle(Context context) {
        this(context, null);
    }

    public PaperRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#2196F3"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Puts the corners on the edges of {@code bounds} (the picture as shown) and lets the user move
     * them.
     */
    public void onCorners2Crop(RectF bounds) {
        corners[0].set(bounds.left, bounds.top);
        corners[1].set(bounds.right, bounds.top);
        corners[2].set(bounds.right, bounds.bottom);
        corners[3].set(bounds.left, bounds.bottom);
        cropMode = true;
        invalidate();
    }

    /**
     * The corners as they stand: top-left, top-right, bottom-right, bottom-left.
     */
    public PointF[] getCorners2Crop() {
        PointF[] copy = new PointF[4];
        for (int i = 0; i < 4; i++) {
            copy[i] = new PointF(corners[i].x, corners[i].y);
        }
        return copy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!cropMode) {
            return;
        }
        path.reset();
        path.moveTo(corners[0].x, corners[0].y);
        for (int i = 1; i < 4; i++) {
            path.lineTo(corners[i].x, corners[i].y);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        float radius = 10 * getResources().getDisplayMetrics().density;
        for (PointF corner : corners) {
            canvas.drawCircle(corner.x, corner.y, radius, cornerPaint);
            canvas.drawCircle(corner.x, corner.y, radius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cropMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = nearestCorner(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    corners[dragging].set(clamp(x, getWidth()), clamp(y, getHeight()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestCorner(float x, float y) {
        int nearest = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            float dx = corners[i].x - x;
            float dy = corners[i].y - y;
            float d = dx * dx + dy * dy;
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        return nearest;
    }

    private static float clamp(float v, int max) {
        return Math.max(0, Math.min(v, max));
    }
}
