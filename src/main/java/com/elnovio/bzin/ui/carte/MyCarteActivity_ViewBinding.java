/*
 * Binds MyCarteActivity's views to its fields and routes their clicks to onViewOnclick. The
 * constructor looks up each id under the source view and stores six views in the activity's
 * fields. It keeps the four clickable views in its own fields, and unbind later clears both sides.
 * It must run on the UI thread after the activity's content view is set.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MyCarteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  private MyCarteActivity target;

  /**
   * The four view fields hold tv_carte_edit, tv_create_carte, tv_carte_qr and lin_vip, in
   * declaration order, so unbind can detach their listeners.
   */
  private View view7f0902dd;

  private View view7f0902ef;

  private View view7f0902de;

  private View view7f0901a1;

  @UiThread
  public MyCarteActivity_ViewBinding(MyCarteActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarteActivity_ViewBinding(final MyCarteActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type throws, and the message names the
    // field.
    target.scrollLin = Utils.findRequiredViewAsType(source, R.id.scroll_lin, "field 'scrollLin'", LinearLayout.class);
    target.ivCarte = Utils.findRequiredViewAsType(source, R.id.iv_carte, "field 'ivCarte'", ImageView.class);
    target.linNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_no_info, "field 'linNoInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_carte, "field 'createCarte' and method 'onViewOnclick'");
    target.createCarte = Utils.castView(view, R.id.tv_create_carte, "field 'createCarte'", TextView.class);
    view7f0902ef = view;
    // The debouncing listener drops rapid repeated taps before forwarding the click to
    // onViewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    target.linNormal = Utils.findRequiredViewAsType(source, R.id.lin_normal, "field 'linNormal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_vip, "field 'linVip' and method 'onViewOnclick'");
    target.linVip = Utils.castView(view, R.id.lin_vip, "field 'linVip'", LinearLayout.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    // tv_carte_qr and tv_carte_edit are only needed for clicks, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_carte_qr, "method 'onViewOnclick'");
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carte_edit, "method 'onViewOnclick'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyCarteActivity target = this.target;
    // A second call throws instead of touching the fields that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLin = null;
    target.ivCarte = null;
    target.linNoInfo = null;
    target.createCarte = null;
    target.linNormal = null;
    target.linVip = null;

    // Detaching the listeners stops these views from holding the activity through the click
    // closures.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
