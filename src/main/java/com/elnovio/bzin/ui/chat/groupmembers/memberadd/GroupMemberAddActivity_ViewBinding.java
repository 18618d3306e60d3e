/*
 * Looks up the two bound views by id and assigns them to the activity's fields, then clears them
 * again on unbind.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberadd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class GroupMemberAddActivity_ViewBinding implements Unbinder {
  private GroupMemberAddActivity target;

  public GroupMemberAddActivity_ViewBinding(GroupMemberAddActivity target) {
    // Without a given view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberAddActivity_ViewBinding(GroupMemberAddActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name labels
    // the failure.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_group_members, "field 'srl'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMemberAddActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView = null;
  }
}
