package com.elnovio.baselib.widget.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for makeramen's RoundedImageView (com.makeramen:roundedimageview); the riv_*
 * attributes and all drawing come from the library.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
