/*
 * Binds the group list's RecyclerView onto SummitGroupListActivity and clears it in unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set, and a second unbind throws.
 */
package com.elnovio.bzin.ui.summitmeetgroup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class SummitGroupListActivity_ViewBinding implements Unbinder {
  private SummitGroupListActivity target;

  @UiThread
  public SummitGroupListActivity_ViewBinding(SummitGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummitGroupListActivity_ViewBinding(SummitGroupListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummitGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what marks the bindings as cleared for any later unbind call.
    this.target = null;

    target.recyclerView = null;
  }
}
