/*
 * Wires the confirm view of a CarteGuideDialog to its onConfirmClick method, and removes that
 * wiring on unbind.
 */
package com.elnovio.bzin.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteGuideDialog_ViewBinding implements Unbinder {
  private CarteGuideDialog target;

  private View tvConfirm;

  public CarteGuideDialog_ViewBinding(CarteGuideDialog target) {
    // The dialog's decor view is the search root, so tv_confirm must be in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public CarteGuideDialog_ViewBinding(final CarteGuideDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_confirm. The listener debounces, so rapid repeated taps call
    // onConfirmClick once.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    CarteGuideDialog target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
