package com.elnovio.baselib.image.subsampling;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for davemorrissey's SubsamplingScaleImageView
 * (com.davemorrissey.labs:subsampling-scale-image-view-androidx); all the work is the library's.
 * Images are given with com.davemorrissey.labs.subscaleview.ImageSource.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
