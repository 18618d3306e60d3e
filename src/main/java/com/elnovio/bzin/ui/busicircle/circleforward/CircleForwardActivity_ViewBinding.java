/*
 * Wires CircleForwardActivity's annotated fields and click handlers to views in its layout, and
 * undoes that wiring. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each view by id, assigns it to the target's field, and
 * attaches listeners that call onCancelClick and onConfirmClick. unbind clears the fields and
 * listeners and may run only once.
 */
package com.elnovio.bzin.ui.busicircle.circleforward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CircleForwardActivity_ViewBinding implements Unbinder {
  private CircleForwardActivity target;

  /**
   * Kept so unbind can detach the cancel view's listener; view2131297462 does the same for the
   * confirm view.
   */
  private View view2131297461;

  private View view2131297462;

  public CircleForwardActivity_ViewBinding(CircleForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleForwardActivity_ViewBinding(final CircleForwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_circle_forward_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_circle_forward_cancel, "field 'tvCancel'", TextView.class);
    view2131297461 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on confirm does not
    // send two forward requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle_forward_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_circle_forward_confirm, "field 'tvConfirm'", TextView.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_circle_forward_content, "field 'etContent'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_share_logo, "field 'ivLogo'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleForwardActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.etContent = null;
    target.ivLogo = null;
    target.tvContentTitle = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}
