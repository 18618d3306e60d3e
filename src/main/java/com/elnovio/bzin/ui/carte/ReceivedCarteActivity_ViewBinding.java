/*
 * Binds ReceivedCarteActivity's single RecyclerView, found under rv_search, to its rv field and
 * clears it again in unbind; a second unbind throws IllegalStateException. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ReceivedCarteActivity_ViewBinding implements Unbinder {
  private ReceivedCarteActivity target;

  @UiThread
  public ReceivedCarteActivity_ViewBinding(ReceivedCarteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedCarteActivity_ViewBinding(ReceivedCarteActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedCarteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
