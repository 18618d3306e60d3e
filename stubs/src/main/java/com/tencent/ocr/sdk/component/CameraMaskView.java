// Stand-in for the Tencent Cloud OCR SDK's com.tencent.ocr.sdk.component.CameraMaskView: the
// overlay over the camera preview with the card frame (a centred rectangle in the card's aspect
// ratio), its corner lines and the tip under it.
package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CameraMaskView extends View {
    public int frameColor = Color.WHITE;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String maskTips = "";
    private int maskViewType;

    public CameraMaskView(Context context) {
        this(context, null);
    }

    public CameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(frameColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);
        linePaint.setColor(Color.WHITE);
        tipsPaint.setColor(Color.WHITE);
        tipsPaint.setTextSize(36);
        tipsPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 0 business/bank card, 1 ID card front, 2 ID card back. */
    public void setMaskViewType(int type) {
        maskViewType = type;
        invalidate();
    }

    /** The card frame: 90% of the width, in the 85.6 x 54 card ratio, centred. */
    public Rect getCenterMarkRect() {
        int w = getWidth();
        int h = getHeight();
        int fw = (int) (w * 0.9f);
        int fh = (int) (fw * 54f / 85.6f);
        int left = (w - fw) / 2;
        int top = (h - fh) / 2;
        return new Rect(left, top, left + fw, top + fh);
    }

    public void setMaskTips(String tips) {
        maskTips = tips;
        invalidate();
    }

    public void setMaskTipsColor(int color) {
        tipsPaint.setColor(color);
        invalidate();
    }

    public void setLinePaintColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = getCenterMarkRect();
        canvas.drawRect(r, framePaint);
        int c = Math.min(r.width(), r.height()) / 8;
        canvas.drawLine(r.left, r.top, r.left + c, r.top, linePaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + c, linePaint);
        canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, linePaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, linePaint);
        canvas.drawText(maskTips, getWidth() / 2f, r.bottom + 60, tipsPaint);
    }
}
