/*
 * Connects a MyselfFragment to its view. It stores the head view and three text views in the
 * fragment's fields and attaches debouncing click listeners to seven views. The head view calls
 * onHeadViewClick and six entry rows share onViewClicked. It also loads the head-change wait
 * string. unbind clears the four view fields and detaches all seven listeners, and may run only
 * once.
 */
package com.elnovio.bzin.ui.mine;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  private MyselfFragment target;

  private View viewHeadView;

  private View viewLlMyCarte;

  private View viewLlSelfCarteQrcode;

  private View viewLlBusiCircle;

  private View viewLlSettings;

  private View viewLlPrivacyAgreement;

  private View viewKefu;

  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    View view;
    // The head view is both a field and a click source. castView checks that the view already
    // found is a HeadView.
    view = Utils.findRequiredView(source, R.id.head_view, "field 'headView' and method 'onHeadViewClick'");
    target.headView = Utils.castView(view, R.id.head_view, "field 'headView'", HeadView.class);
    viewHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadViewClick();
      }
    });
    // The name, position and company texts are fields only, with no listeners.
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvCompPosition = Utils.findRequiredViewAsType(source, R.id.tv_comp_position, "field 'tvCompPosition'", TextView.class);
    target.tvComp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tvComp'", TextView.class);
    // The six entries from here on all pass the clicked view to onViewClicked, so the fragment
    // must branch on view id.
    view = Utils.findRequiredView(source, R.id.ll_my_carte, "method 'onViewClicked'");
    viewLlMyCarte = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self_carte_qrcode, "method 'onViewClicked'");
    viewLlSelfCarteQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_busi_circle, "method 'onViewClicked'");
    viewLlBusiCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onViewClicked'");
    viewLlSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "method 'onViewClicked'");
    viewLlPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // headWait is read once at bind time from the view's context resources and is not cleared in
    // unbind.
    Resources res = source.getContext().getResources();
    target.headWait = res.getString(R.string.modify_head_portrait_wait);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tvMyName = null;
    target.tvCompPosition = null;
    target.tvComp = null;

    // Each of the seven listeners is removed before its reference is dropped, so the views stop
    // calling into the fragment.
    viewHeadView.setOnClickListener(null);
    viewHeadView = null;
    viewLlMyCarte.setOnClickListener(null);
    viewLlMyCarte = null;
    viewLlSelfCarteQrcode.setOnClickListener(null);
    viewLlSelfCarteQrcode = null;
    viewLlBusiCircle.setOnClickListener(null);
    viewLlBusiCircle = null;
    viewLlSettings.setOnClickListener(null);
    viewLlSettings = null;
    viewLlPrivacyAgreement.setOnClickListener(null);
    viewLlPrivacyAgreement = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
