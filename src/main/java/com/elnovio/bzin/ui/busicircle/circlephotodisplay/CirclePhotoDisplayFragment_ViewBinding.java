/*
 * Wires a CirclePhotoDisplayFragment to its inflated layout. The constructor finds the three
 * views, casts them into the fragment's fields and attaches the tap and long-press handlers to
 * zoom_view, and unbind undoes all of it. The text passed with each lookup names the field and
 * methods in the error raised when a view is missing or has the wrong type.
 */
package com.elnovio.bzin.ui.busicircle.circlephotodisplay;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

public class CirclePhotoDisplayFragment_ViewBinding implements Unbinder {
  private CirclePhotoDisplayFragment target;

  /**
   * Kept so unbind can still remove both listeners after the fragment's field is cleared.
   */
  private View zoomView;

  public CirclePhotoDisplayFragment_ViewBinding(CirclePhotoDisplayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zoom_view, "field 'subsamplingScaleImageView', method 'onZoomViewClick', and method 'onZoomViewLongClick'");
    target.subsamplingScaleImageView = Utils.castView(view, R.id.zoom_view, "field 'subsamplingScaleImageView'", SubsamplingScaleImageView.class);
    zoomView = view;
    // DebouncingOnClickListener drops taps that follow each other too closely, so a quick double
    // tap calls onZoomViewClick once.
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
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'progressBar'", ProgressBar.class);
    target.tvPicNotExist = Utils.findRequiredViewAsType(source, R.id.tv_pic_not_exist, "field 'tvPicNotExist'", TextView.class);
  }

  @Override
  public void unbind() {
    CirclePhotoDisplayFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsamplingScaleImageView = null;
    target.progressBar = null;
    target.tvPicNotExist = null;

    zoomView.setOnClickListener(null);
    zoomView.setOnLongClickListener(null);
    zoomView = null;
  }
}
