/*
 * Connects the rv_group_list RecyclerView in a MyGroupsActivity's layout to its rvGroupList field,
 * and clears that field again on unbind.
 */
package com.elnovio.bzin.ui.chatlist.mygroups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MyGroupsActivity_ViewBinding implements Unbinder {
  private MyGroupsActivity target;

  public MyGroupsActivity_ViewBinding(MyGroupsActivity target) {
    // Without an explicit source view, the lookup starts from the activity window's decor view, so
    // the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupsActivity_ViewBinding(MyGroupsActivity target, View source) {
    this.target = target;

    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGroupsActivity target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupList = null;
  }
}
