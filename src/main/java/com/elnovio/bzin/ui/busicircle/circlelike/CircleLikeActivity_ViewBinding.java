/*
 * Binds CircleLikeActivity's refresh-layout field to the view with id srl and its list field to
 * the view with id rv, searching the window's decor view by default, and clears both on unbind.
 * The constructor throws if either view is missing.
 */
package com.elnovio.bzin.ui.busicircle.circlelike;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class CircleLikeActivity_ViewBinding implements Unbinder {
  private CircleLikeActivity target;

  public CircleLikeActivity_ViewBinding(CircleLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleLikeActivity_ViewBinding(CircleLikeActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleLikeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
