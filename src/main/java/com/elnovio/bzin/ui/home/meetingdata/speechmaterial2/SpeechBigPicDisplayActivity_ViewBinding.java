/*
 * Connects the activity's zoom_view to its imageview field and sends that view's taps to
 * onZoomViewClick and its long presses to onZoomViewLongClick. unbind undoes all of this and may
 * run only once.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

@SuppressWarnings("all")
public class SpeechBigPicDisplayActivity_ViewBinding implements Unbinder {
  private SpeechBigPicDisplayActivity target;

  /**
   * Kept so that unbind can detach both listeners from the same view.
   */
  private View view7f0905a4;

  public SpeechBigPicDisplayActivity_ViewBinding(SpeechBigPicDisplayActivity target) {
    // The window's decor view is the root that zoom_view is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public SpeechBigPicDisplayActivity_ViewBinding(final SpeechBigPicDisplayActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zoom_view, "field 'imageview', method 'onZoomViewClick', and method 'onZoomViewLongClick'");
    target.imageview = Utils.castView(view, R.id.zoom_view, "field 'imageview'", SubsamplingScaleImageView.class);
    view7f0905a4 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomViewClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's return value is passed through, so its true marks the long press as
        // handled.
        return target.onZoomViewLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    SpeechBigPicDisplayActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;

    view7f0905a4.setOnClickListener(null);
    view7f0905a4.setOnLongClickListener(null);
    view7f0905a4 = null;
  }
}
