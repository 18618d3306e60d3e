/*
 * Performs the ButterKnife bindings declared on SelfInfoActivity2. It looks up each annotated view
 * by id and stores it in the activity's field, attaches click listeners that call the annotated
 * handlers, and loads the wait string into headWait. The four clickable views are kept here as
 * well, so unbind can detach their listeners and drop the activity's view references. Every lookup
 * uses the required variants, so a layout missing one of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.elnovio.bzin.ui.mine.selfinfo2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public class SelfInfoActivity2_ViewBinding implements Unbinder {
  private SelfInfoActivity2 target;

  private View head_view_click;

  private View ll_user_name;

  private View ll_gender;

  private View ll_signature;

  public SelfInfoActivity2_ViewBinding(SelfInfoActivity2 target) {
    // Searches every id under the activity window's decor view, which holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SelfInfoActivity2_ViewBinding(final SelfInfoActivity2 target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method in the error raised when the id is absent
    // or has the wrong type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.head_view_click, "method 'onHeadViewClick'");
    head_view_click = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then doClick forwards to the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onUserNameClick'");
    ll_user_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onGenderClick'");
    ll_gender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signature, "method 'onSignatureClick'");
    ll_signature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignatureClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.headWait = res.getString(R.string.modify_head_portrait_wait);
  }

  @Override
  public void unbind() {
    SelfInfoActivity2 target = this.target;
    // Target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvGender = null;
    target.tvCellphone = null;
    target.tvSignature = null;
    target.tvLocation = null;
    target.headView = null;

    // Removing each listener drops its reference to the activity before the kept view is released.
    head_view_click.setOnClickListener(null);
    head_view_click = null;
    ll_user_name.setOnClickListener(null);
    ll_user_name = null;
    ll_gender.setOnClickListener(null);
    ll_gender = null;
    ll_signature.setOnClickListener(null);
    ll_signature = null;
  }
}
