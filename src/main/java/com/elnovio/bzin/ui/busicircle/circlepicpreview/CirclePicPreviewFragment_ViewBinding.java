/*
 * Connects the preview fragment's zoomable image view to its field, routes taps on it to
 * onImageViewClick, and undoes both on unbind. The constructor finds the view by id under the
 * given root, stores it in view7f0905a4 for later listener removal, and wraps the click handler in
 * a DebouncingOnClickListener.
 */
package com.elnovio.bzin.ui.busicircle.circlepicpreview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

public class CirclePicPreviewFragment_ViewBinding implements Unbinder {
  private CirclePicPreviewFragment target;

  private View view7f0905a4;

  public CirclePicPreviewFragment_ViewBinding(final CirclePicPreviewFragment target, View source) {
    this.target = target;

    View view;
    // The view is required: a layout without zoom_view fails here with a message naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.zoom_view, "field 'subsamplingScaleImageView' and method 'onImageViewClick'");
    target.subsamplingScaleImageView = Utils.castView(view, R.id.zoom_view, "field 'subsamplingScaleImageView'", SubsamplingScaleImageView.class);
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CirclePicPreviewFragment target = this.target;
    // A second unbind throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsamplingScaleImageView = null;

    // Removing the listener drops the listener's reference to the fragment.
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
  }
}
