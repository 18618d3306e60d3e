/*
 * Connects MeetSignUpActivity's annotated fields and click methods to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id and fails if one is absent or of
 * the wrong type. It then puts debouncing listeners on the back and sign-up views, which call
 * onBackClick and onSignUpClick. Those two views are kept so unbind can detach their listeners;
 * unbind also nulls the activity's fields and may run only once.
 */
package com.elnovio.bzin.uiv2.home.meetsignup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class MeetSignUpActivity_ViewBinding implements Unbinder {
  private MeetSignUpActivity target;

  private View ivBackView;

  private View tvSignUpView;

  public MeetSignUpActivity_ViewBinding(MeetSignUpActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MeetSignUpActivity_ViewBinding(final MeetSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.tvMeetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'tvMeetName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserCellphone = Utils.findRequiredViewAsType(source, R.id.et_user_cellphone, "field 'etUserCellphone'", EditText.class);
    target.etCompName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompName'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, before the main
    // thread's next pass, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onSignUpClick'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetSignUpActivity target = this.target;
    // target serves as the bound flag; it is nulled next, so a second unbind throws here instead
    // of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeetName = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.etUserName = null;
    target.etUserCellphone = null;
    target.etCompName = null;
    target.etPosition = null;

    // The listeners are removed before the references are dropped, because the views can outlive
    // the binding and would otherwise keep calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
  }
}
