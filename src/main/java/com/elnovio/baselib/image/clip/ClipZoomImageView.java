/*
 * Shows an image under the clip frame and keeps it covering the box of the same padding and H/W
 * scale. fitImage places the image once, whenever the once flag is set by a new drawable, a
 * padding or scale change, or a changed layout. It scales the image to cover the box and centres
 * it. Drags, pinches and double taps then change the single matrix mScaleMatrix. After every
 * change, checkBorder moves the image back so the box has no gap, and the matrix is applied. The
 * zoom stays between the fitted scale initScale and SCALE_MAX. clip() renders the view and cuts
 * out the box.
 */
package com.elnovio.baselib.image.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image under the clip frame: fitted at first so that it covers the clip box, then moved by drag,
 * zoomed by pinch or double tap, never leaving a gap inside the box. clip() cuts out what the box
 * shows.
 */
public class ClipZoomImageView extends AppCompatImageView implements
        ScaleGestureDetector.OnScaleGestureListener {

    private static final float SCALE_MAX = 4.0f;
    private static final float SCALE_MID = 2.0f;

    /**
     * Scale at which the image just covers the box; the lower limit for pinch-out and the target
     * when a double tap zooms out.
     */
    private float initScale = 1.0f;
    /**
     * Set whenever the image, padding, ratio or layout changes, and cleared by fitImage, so the
     * fit is done again only after such a change and gestures are not undone on an ordinary
     * relayout.
     */
    private boolean once = true;
    private final float[] matrixValues = new float[9];
    private final Matrix mScaleMatrix = new Matrix();

    private final ScaleGestureDetector mScaleGestureDetector;
    private final GestureDetector mGestureDetector;

    private int mHorizontalPadding;
    private int mVerticalPadding;
    private double mHVScale = 1;

    private float mLastX;
    private float mLastY;
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Double tap toggles: below 2× it zooms to 2×, otherwise it goes back to the
                // fitted scale. For example, scale 0.8 gives a factor of 2/0.8 = 2.5 around the
                // tap point.
                float target = scale < SCALE_MID ? SCALE_MID : initScale;
                mScaleMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkBorder();
                setImageMatrix(mScaleMatrix);
                return true;
            }
        });
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.mHorizontalPadding = horizontalPadding;
        // Setters only flag a new fit; it happens in onLayout after the requested layout pass.
        once = true;
        requestLayout();
    }

    public void setHVScale(double hvScale) {
        this.mHVScale = hvScale;
        once = true;
        requestLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        once = true;
        // Fits at once if the view is already laid out; otherwise the onLayout that follows does
        // it.
        fitImage();
    }

    /**
     * The matrix only ever scales uniformly, so the X scale stands for the whole zoom.
     */
    public final float getScale() {
        mScaleMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private int clipWidth() {
        return getWidth() - 2 * mHorizontalPadding;
    }

    private int clipHeight() {
        return (int) (clipWidth() * mHVScale);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            once = true;
        }
        fitImage();
    }

    /**
     * Scales the image so it covers the clip box and centres it.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        // The flag is not cleared while there is no drawable or no size yet, so the fit still
        // happens once both are present.
        if (!once || d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        once = false;
        // Vertical padding is stored here because checkBorder uses it for the box's top and
        // bottom.
        mVerticalPadding = (getHeight() - clipHeight()) / 2;
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        // The larger of the two ratios lets the image cover the box in both directions. For
        // example, a 1000×1000 box and a 2000×1500 image give max(0.5, 0.667) = 0.667, which makes
        // the image 1333×1000.
        float scale = Math.max(clipWidth() * 1.0f / dw, clipHeight() * 1.0f / dh);
        initScale = scale;
        mScaleMatrix.reset();
        // Centres the unscaled image first, then scales around the view centre, so the image stays
        // centred after scaling.
        mScaleMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        mScaleMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(mScaleMatrix);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();
        if (getDrawable() == null) {
            return true;
        }
        // Scaling is applied only while zooming in below SCALE_MAX or zooming out above initScale.
        // Other pinches are consumed without effect.
        if ((scale < SCALE_MAX && scaleFactor > 1.0f) || (scale > initScale && scaleFactor < 1.0f)) {
            // Clamps the factor so the result lands exactly on a bound. At scale 3.5 a factor of
            // 1.2 would give 4.2, so the factor becomes 4/3.5 and the result is 4.0.
            if (scaleFactor * scale < initScale) {
                scaleFactor = initScale / scale;
            }
            if (scaleFactor * scale > SCALE_MAX) {
                scaleFactor = SCALE_MAX / scale;
            }
            mScaleMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            checkBorder();
            setImageMatrix(mScaleMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A double tap consumes the event, so that event reaches neither the pinch detector nor
        // the drag code.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        mScaleGestureDetector.onTouchEvent(event);

        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        // Drags follow the centroid of all pointers, so a pinch also pans by how far its midpoint
        // moves.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;
        // When a finger is added or lifted the centroid jumps; restarting from the new centroid
        // keeps the image from jumping with it.
        if (pointerCount != lastPointerCount) {
            mLastX = x;
            mLastY = y;
        }
        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                if (getDrawable() != null) {
                    mScaleMatrix.postTranslate(dx, dy);
                    checkBorder();
                    setImageMatrix(mScaleMatrix);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting the count makes the next gesture's first event start from its own
                // position.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mScaleMatrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Moves the image back so that it still covers the whole clip box.
     */
    private void checkBorder() {
        RectF rect = getMatrixRectF();
        float deltaX = 0;
        float deltaY = 0;
        int width = getWidth();
        int height = getHeight();
        // Only a side that is at least as large as the box is pulled back. A gap at the left moves
        // the image left, and a gap at the right moves it right; the right-hand check runs second
        // and wins if both hold.
        if (rect.width() >= clipWidth()) {
            if (rect.left > mHorizontalPadding) {
                deltaX = mHorizontalPadding - rect.left;
            }
            if (rect.right < width - mHorizontalPadding) {
                deltaX = width - mHorizontalPadding - rect.right;
            }
        }
        if (rect.height() >= clipHeight()) {
            if (rect.top > mVerticalPadding) {
                deltaY = mVerticalPadding - rect.top;
            }
            if (rect.bottom < height - mVerticalPadding) {
                deltaY = height - mVerticalPadding - rect.bottom;
            }
        }
        // Called after each matrix change and before setImageMatrix, so the corrected matrix is
        // the one shown.
        mScaleMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * What the clip box shows, at screen resolution; null before the view is laid out or without
     * an image.
     */
    public Bitmap clip() {
        if (getDrawable() == null || getWidth() <= 0 || getHeight() <= 0 || clipWidth() <= 0 || clipHeight() <= 0) {
            return null;
        }
        // Worked out again from the current height, so the crop matches the box even if no fit has
        // run since the last resize.
        mVerticalPadding = (getHeight() - clipHeight()) / 2;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view as it is shown, image matrix included, so the cut-out is exactly what the
        // box shows at view pixel size.
        draw(canvas);
        // The clamps keep the crop inside the bitmap when the box is taller than the view.
        return Bitmap.createBitmap(bitmap, mHorizontalPadding, Math.max(0, mVerticalPadding),
                clipWidth(), Math.min(clipHeight(), getHeight()));
    }
}
