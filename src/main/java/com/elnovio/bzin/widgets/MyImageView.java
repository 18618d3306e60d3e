/*
 * ImageView that measures its height against the same spec as its width.
 */
package com.elnovio.bzin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {


    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Uses the width spec for both dimensions to keep the view square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, an exact 300 px width spec is also passed as the height spec, so
        // layout_height is ignored and the view measures 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
