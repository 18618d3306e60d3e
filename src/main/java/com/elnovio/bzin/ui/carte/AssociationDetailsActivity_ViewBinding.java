/*
 * Binds AssociationDetailsActivity to its layout with ButterKnife. The constructor fills the
 * background image field and sends debounced clicks on btn_submit to onSubmit, and unbind clears
 * both.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class AssociationDetailsActivity_ViewBinding implements Unbinder {
  private AssociationDetailsActivity target;

  private View viewBtnSubmit;

  @UiThread
  public AssociationDetailsActivity_ViewBinding(AssociationDetailsActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationDetailsActivity_ViewBinding(final AssociationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationDetailsActivity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;

    // Detaching the listener drops the view's reference, through the anonymous class, to the
    // activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
