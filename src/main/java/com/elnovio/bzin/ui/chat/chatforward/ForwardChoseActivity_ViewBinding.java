/*
 * Assigns ForwardChoseActivity's list view from the activity's layout and clears it again on
 * unbind.
 */
package com.elnovio.bzin.ui.chat.chatforward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ForwardChoseActivity_ViewBinding implements Unbinder {
  private ForwardChoseActivity target;

  public ForwardChoseActivity_ViewBinding(ForwardChoseActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardChoseActivity_ViewBinding(ForwardChoseActivity target, View source) {
    this.target = target;

    target.rvForwardList = Utils.findRequiredViewAsType(source, R.id.rv_forward_list, "field 'rvForwardList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForwardChoseActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvForwardList = null;
  }
}
