/*
 * Connects OnlineServiceActivity to its layout. The constructor finds the two clickable rows,
 * sends their clicks to onViewClicked, and copies six strings from resources into the activity's
 * fields; unbind undoes the listener part. The one-argument constructor uses the window's decor
 * view as its root, so it only finds the rows after setContentView has run.
 */
package com.elnovio.bzin.ui.mine.service;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
  private OnlineServiceActivity target;

  /**
   * Kept so that unbind can detach the listener from the service row; the next field does the same
   * for the phone row.
   */
  private View view7f0902df;

  private View view7f0902d3;

  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineServiceActivity_ViewBinding(final OnlineServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView takes a description of what the view is used for, so a missing id in the
    // layout produces an error that names the handler.
    view = Utils.findRequiredView(source, R.id.ll_service_us, "method 'onViewClicked'");
    view7f0902df = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap starts the in-app page
    // or dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_us, "method 'onViewClicked'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleServices = res.getString(R.string.services_title);
    target.phone = res.getString(R.string.services_phone);
    target.phoneNum = res.getString(R.string.services_phone_num);
    target.cancel = res.getString(R.string.cancel);
    target.confirm = res.getString(R.string.confirm);
    target.h5Url = res.getString(R.string.services_h5);
  }

  @Override
  public void unbind() {
    OnlineServiceActivity target = this.target;
    // A second unbind throws; setting target to null first is what marks this binding as already
    // used. The copied string fields are not cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
  }
}
