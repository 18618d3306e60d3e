/*
 * Binds BusinessCircleListActivity's list, title view and back button to the views under a source
 * view, by default the window's decor view, and releases them on unbind. The back button forwards
 * to onBackClick through a debouncing listener. unbind clears the target first, so calling it
 * twice throws IllegalStateException.
 */
package com.elnovio.bzin.ui.friendlist.businesscircle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class BusinessCircleListActivity_ViewBinding implements Unbinder {
  private BusinessCircleListActivity target;

  private View view7f09020d;

  public BusinessCircleListActivity_ViewBinding(BusinessCircleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCircleListActivity_ViewBinding(final BusinessCircleListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so a layout mismatch shows up
    // when the activity binds.
    target.rvBusinessCircle = Utils.findRequiredViewAsType(source, R.id.rv_business_circle, "field 'rvBusinessCircle'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f09020d = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f09020d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCircleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusinessCircle = null;
    target.tvTitle = null;

    view7f09020d.setOnClickListener(null);
    // Removing the listener drops the anonymous callback's reference back to the activity.
    view7f09020d = null;
  }
}
