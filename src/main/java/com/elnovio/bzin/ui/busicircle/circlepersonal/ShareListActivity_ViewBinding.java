/*
 * Binds six view fields of ShareListActivity to views found by id under one root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so the content layout has to be in place before it runs.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  /**
   * Uses the whole window as the search root, so views anywhere in the activity's layout can be
   * found.
   */
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must contain all six ids with these classes.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_personal_share, "field 'srl'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_personal_share, "field 'recyclerView'", RecyclerView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvComp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tvComp'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompPosition = Utils.findRequiredViewAsType(source, R.id.tv_comp_position, "field 'tvCompPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareListActivity target = this.target;
    // A second unbind throws, because the first one set target to null; the local copy lets the
    // fields be cleared after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView = null;
    target.headView = null;
    target.tvComp = null;
    target.tvName = null;
    target.tvCompPosition = null;
  }
}
