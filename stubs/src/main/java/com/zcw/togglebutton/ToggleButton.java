package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Stand-in for com.zcw.togglebutton.ToggleButton (zcw's switch view, not served): a track with a
 * round spot, on or off. The screens set its state with setToggleOn/setToggleOff after the server
 * confirms a setting, and give it their own click listener. The state is also readable through
 * Checkable, as any Android switch's is.
 */
public class ToggleButton extends View implements Checkable {

    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_BORDER_COLOR = Color.parseColor("#dadbda");
    private static final int SPOT_COLOR = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToggleOn() {
        setChecked(true);
    }

    public void setToggleOff() {
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        if (toggleOn != checked) {
            toggleOn = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return toggleOn;
    }

    @Override
    public void toggle() {
        setChecked(!toggleOn);
    }

    /**
     * wrap_content gives the switch its usual 50 x 30 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(toggleOn ? ON_COLOR : OFF_BORDER_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float border = h / 16f;
        float cx = toggleOn ? w - radius : radius;
        paint.setColor(SPOT_COLOR);
        canvas.drawCircle(cx, radius, radius - border, paint);
    }
}
