/*
 * Connects BusiCircleFragment to its layout: the constructor looks up the four annotated views and
 * wires the notify and publish icons to their click methods through debouncing listeners. unbind
 * reverses this, and works only once.
 */
package com.elnovio.bzin.ui.busicircle;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class BusiCircleFragment_ViewBinding implements Unbinder {
  private BusiCircleFragment target;

  private View viewIvNotify;

  private View viewIvPubCircle;

  public BusiCircleFragment_ViewBinding(final BusiCircleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is not in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_main, "field 'recyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.ll_root, "field 'rootLayout'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_circle_main, "field 'srl'", SwipeRefreshLayout.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_notify, "method 'onCircleNotifyClick'");
    viewIvNotify = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so the
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleNotifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pub_circle, "method 'onCirclePubClick'");
    viewIvPubCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCirclePubClick();
      }
    });
  }

  @Override
  public void unbind() {
    BusiCircleFragment target = this.target;
    // Throws on a second call because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootLayout = null;
    target.srl = null;
    target.redPoint = null;

    // Removing the listeners means the detached views no longer hold the fragment.
    viewIvNotify.setOnClickListener(null);
    viewIvNotify = null;
    viewIvPubCircle.setOnClickListener(null);
    viewIvPubCircle = null;
  }
}
