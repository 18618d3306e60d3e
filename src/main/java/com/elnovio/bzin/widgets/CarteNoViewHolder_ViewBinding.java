/*
 * Connects the include_root view of a CarteNoViewHolder to its onPicClick method, and removes that
 * click listener on unbind.
 */
package com.elnovio.bzin.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CarteNoViewHolder_ViewBinding implements Unbinder {
  private CarteNoViewHolder target;

  private View includeRootView;

  /**
   * This is the only constructor, so the caller passes the inflated view as the search root. A
   * missing include_root throws, and the debounced listener ignores rapid repeat taps.
   */
  public CarteNoViewHolder_ViewBinding(final CarteNoViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_root, "method 'onPicClick'");
    includeRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPicClick();
      }
    });
  }

  @Override
  public void unbind() {
    CarteNoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    includeRootView.setOnClickListener(null);
    includeRootView = null;
  }
}
