/*
 * Connects SelfHomePageActivity's annotated fields and click handlers to views in its layout, and
 * later undoes that wiring. The constructor finds each required view by id, casts it to the
 * field's type and assigns it to the activity. It also attaches debouncing click listeners that
 * forward to onViewOnclick or onBusiCircleClick. Views that carry listeners are kept here, so
 * unbind can null the activity's fields and detach those listeners; unbind may be called once.
 */
package com.elnovio.bzin.ui.carte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.zyp.cardview.YcCardView;

public class SelfHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on the null to detect a second call.
   */
  private SelfHomePageActivity target;

  /**
   * These references exist only so unbind can remove the listeners; the call and business-circle
   * views have no field in the activity.
   */
  private View sendCarteView;
  private View exchangeCarteView;
  private View tvSendMsgView;
  private View busiCircleView;
  private View makeCallView;

  @UiThread
  public SelfHomePageActivity_ViewBinding(SelfHomePageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfHomePageActivity_ViewBinding(final SelfHomePageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has a different type. The field is never left null.
    target.scrollLin = Utils.findRequiredViewAsType(source, R.id.scroll_lin, "field 'scrollLin'", LinearLayout.class);
    target.ivCarte = Utils.findRequiredViewAsType(source, R.id.iv_carte, "field 'ivCarte'", ImageView.class);
    target.ivCarteSmall = Utils.findRequiredViewAsType(source, R.id.iv_carte_small, "field 'ivCarteSmall'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.linNormal = Utils.findRequiredViewAsType(source, R.id.lin_normal, "field 'linNormal'", LinearLayout.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_carte, "field 'sendCarte' and method 'onViewOnclick'");
    target.sendCarte = Utils.castView(view, R.id.tv_send_carte, "field 'sendCarte'", TextView.class);
    sendCarteView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // cannot start two exchanges or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_carte, "field 'exchangeCarte' and method 'onViewOnclick'");
    target.exchangeCarte = Utils.castView(view, R.id.tv_exchange_carte, "field 'exchangeCarte'", TextView.class);
    exchangeCarteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    target.littleInfo = Utils.findRequiredViewAsType(source, R.id.tv_little_info, "field 'littleInfo'", TextView.class);
    target.re_carte_small = Utils.findRequiredViewAsType(source, R.id.re_carte_small, "field 're_carte_small'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewOnclick'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    tvSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
    target.no_content = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'no_content'", LinearLayout.class);
    target.carte_cricle = Utils.findRequiredViewAsType(source, R.id.carte_cricle, "field 'carte_cricle'", YcCardView.class);
    target.self_info = Utils.findRequiredViewAsType(source, R.id.self_info, "field 'self_info'", YcCardView.class);
    target.vip_heaf = Utils.findRequiredViewAsType(source, R.id.vip_head, "field 'vip_heaf'", HeadView.class);
    target.vip_name = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vip_name'", TextView.class);
    target.vip_position = Utils.findRequiredViewAsType(source, R.id.vip_position, "field 'vip_position'", TextView.class);
    target.vip_company = Utils.findRequiredViewAsType(source, R.id.vip_company, "field 'vip_company'", TextView.class);
    // rv_busi_circle and tv_make_call are click targets only; their views are held solely in this
    // class.
    view = Utils.findRequiredView(source, R.id.rv_busi_circle, "method 'onBusiCircleClick'");
    busiCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusiCircleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_call, "method 'onViewOnclick'");
    makeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHomePageActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing views after unbinding.
    target.scrollLin = null;
    target.ivCarte = null;
    target.ivCarteSmall = null;
    target.headView = null;
    target.linNormal = null;
    target.sendCarte = null;
    target.exchangeCarte = null;
    target.littleInfo = null;
    target.re_carte_small = null;
    target.tvSendMsg = null;
    target.no_content = null;
    target.carte_cricle = null;
    target.self_info = null;
    target.vip_heaf = null;
    target.vip_name = null;
    target.vip_position = null;
    target.vip_company = null;

    // Listeners are removed from the held views, so those views stop calling into the activity.
    sendCarteView.setOnClickListener(null);
    sendCarteView = null;
    exchangeCarteView.setOnClickListener(null);
    exchangeCarteView = null;
    tvSendMsgView.setOnClickListener(null);
    tvSendMsgView = null;
    busiCircleView.setOnClickListener(null);
    busiCircleView = null;
    makeCallView.setOnClickListener(null);
    makeCallView = null;
  }
}
