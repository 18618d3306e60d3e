/*
 * Draws text as a smaller superscript whose top lines up near the top of the normal text, instead
 * of the default raised baseline.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class TopAlignSuperscriptSpan extends SuperscriptSpan {
    /**
     * Text drawn in this span is shrunk to 1/1.5, about two-thirds of its size.
     */
    protected float fontScale = (float) 1.5;
    // 0.0f -- top of superscript is aligned to top of the line
    //         (first line if multiple lines span)
    protected float shiftPercentage = 0;

    TopAlignSuperscriptSpan() {
    }

    public TopAlignSuperscriptSpan(float shiftPercentage) {
        // Only values strictly between 0 and 1 are accepted; anything else leaves the shift at 0,
        // meaning fully top-aligned.
        if (shiftPercentage > 0 && shiftPercentage < 1.0) {
            this.shiftPercentage = shiftPercentage;
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The ascent must be read before the size changes, so the shift can be based on the
        // difference between the two ascents.
        float originalAscent = tp.ascent();

        tp.setTextSize(tp.getTextSize() / fontScale);
        float newAscent = tp.getFontMetrics().ascent;

        float baselineShift = tp.baselineShift;
        // Ascents are negative. With an original ascent of -30, a new ascent of -20 and a shift of
        // 0.15, this gives (-30 + 20) * 0.85 = -8.5, which raises the glyphs. The int cast then
        // truncates -8.5 to -8.
        float newBaselineShift =
                originalAscent - originalAscent * shiftPercentage
                        - (newAscent - newAscent * shiftPercentage);
        tp.baselineShift = (int) (baselineShift + newBaselineShift);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Measuring uses the same shrunk size and shift, so the layout width matches what is
        // drawn.
        updateDrawState(tp);
    }
}
