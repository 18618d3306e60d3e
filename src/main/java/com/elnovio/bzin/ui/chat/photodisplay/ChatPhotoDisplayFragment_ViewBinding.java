/*
 * Connects ChatPhotoDisplayFragment's views and handlers through ButterKnife. The constructor
 * looks up the zoomable image, the download progress bar and the missing-picture text in the
 * source view, stores them in the fragment's fields, and routes clicks and long clicks on the
 * image to the fragment. unbind reverses this and may run only once.
 */
package com.elnovio.bzin.ui.chat.photodisplay;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

public class ChatPhotoDisplayFragment_ViewBinding implements Unbinder {

  private ChatPhotoDisplayFragment target;

  /**
   * Kept so that unbind can detach both listeners from the image view after the fragment's fields
   * have been cleared.
   */
  private View zoomView;

  public ChatPhotoDisplayFragment_ViewBinding(ChatPhotoDisplayFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.zoom_view, "field 'subsamplingScaleImageView', method 'onZoomViewClick', and method 'onZoomViewLongClick'");
    target.subsamplingScaleImageView = Utils.castView(view, R.id.zoom_view, "field 'subsamplingScaleImageView'", SubsamplingScaleImageView.class);
    zoomView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // onZoomViewClick does not run twice for one burst of taps.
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
    ChatPhotoDisplayFragment target = this.target;
    // A second unbind call fails here instead of touching a fragment whose fields are already
    // null.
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
