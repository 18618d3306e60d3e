/*
 * Wires the activity's layout to its fields: it finds the refresh layout and the list by id, and
 * routes clicks on the search row to onSearchLayoutClick through a debouncing listener. unbind
 * reverses this by clearing both fields and the click listener, and it throws if it is called a
 * second time.
 */
package com.elnovio.bzin.ui.chat.groupmembers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  /**
   * view7f0902d9 keeps the search row so that unbind can detach its click listener later.
   */
  private View view7f0902d9;

  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_group_members, "field 'srl'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchLayoutClick'");
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMembersActivity target = this.target;
    // target doubles as the bound flag: it is null once unbind has run, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView = null;

    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
  }
}
