/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields to views found by id under a
 * root view, and sets them back to null on unbind.
 */
package com.elnovio.bzin.uiv2.mine.mysubedorg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MySubedOrgActivity_ViewBinding implements Unbinder {
  private MySubedOrgActivity target;

  public MySubedOrgActivity_ViewBinding(MySubedOrgActivity target) {
    // The one-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public MySubedOrgActivity_ViewBinding(MySubedOrgActivity target, View source) {
    this.target = target;

    // The call fails if the id is missing or the view has another type. The string names the field
    // for that failure message.
    target.rvOrgList = Utils.findRequiredViewAsType(source, R.id.rv_org_list, "field 'rvOrgList'", RecyclerView.class);
    target.srlOrgList = Utils.findRequiredViewAsType(source, R.id.srl_org_list, "field 'srlOrgList'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySubedOrgActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrgList = null;
    target.srlOrgList = null;
  }
}
