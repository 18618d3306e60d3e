/*
 * Binds MaterialPhotoDisplayFragment to its inflated view: a single zoom_view serves as the image
 * field and as the source of both tap and long-press callbacks. unbind clears the field and both
 * listeners, and may be called only once.
 */
package com.elnovio.bzin.ui.home.meetingdata;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

public class MaterialPhotoDisplayFragment_ViewBinding implements Unbinder {
  private MaterialPhotoDisplayFragment target;

  private View zoomViewRef;

  @UiThread
  public MaterialPhotoDisplayFragment_ViewBinding(final MaterialPhotoDisplayFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup message lists all three members, so an error for a missing view names every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.zoom_view, "field 'subsamplingScaleImageView', method 'onZoomViewClick', and method 'onZoomViewLongClick'");
    // castView throws if zoom_view is not a SubsamplingScaleImageView.
    target.subsamplingScaleImageView = Utils.castView(view, R.id.zoom_view, "field 'subsamplingScaleImageView'", SubsamplingScaleImageView.class);
    zoomViewRef = view;
    // Taps are debounced but long presses are not; the long-press result is returned so the
    // fragment decides whether the press is consumed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomViewClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onZoomViewLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialPhotoDisplayFragment target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsamplingScaleImageView = null;

    // Both listeners hold the fragment, so both are removed before the view reference is dropped.
    zoomViewRef.setOnClickListener(null);
    zoomViewRef.setOnLongClickListener(null);
    zoomViewRef = null;
  }
}
