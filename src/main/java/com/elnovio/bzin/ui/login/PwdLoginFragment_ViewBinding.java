/*
 * Connects a PwdLoginFragment to its view. It stores the two edit texts and four clickable views
 * in the fragment's fields and attaches debouncing click listeners to eight views. Four of the
 * listeners route to onViewClicked with the clicked view, and the others call checkChange, toUser,
 * toProtocol and backClick. It also loads four prompt strings. Each clicked view is kept in a
 * field so unbind can detach its listener. unbind clears the view fields and listeners but not the
 * strings, and may run only once.
 */
package com.elnovio.bzin.ui.login;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class PwdLoginFragment_ViewBinding implements Unbinder {
  private PwdLoginFragment target;

  private View viewActivityLoginFuBtnLogin;

  private View viewTvForgetPwd;

  private View viewIvPwdShow;

  private View viewTvCode;

  private View viewUserProtocol;

  private View viewPrivacyProtocol;

  private View viewIvProtocol;

  private View viewActTitleIvLeft;

  @UiThread
  public PwdLoginFragment_ViewBinding(final PwdLoginFragment target, View source) {
    this.target = target;

    View view;
    // The password field is bound without a listener; findRequiredViewAsType also checks that the
    // view is an EditText.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // This view is both a field and a click source. castView checks the type of the view that was
    // already found instead of looking it up again.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'ivPwdShow' and method 'onViewClicked'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'ivPwdShow'", ImageView.class);
    viewIvPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol image toggles through checkChange, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'checkChange'");
    target.ivProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    viewIvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone number input, like the password input, is a field only.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_login_fu_et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_fu_btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.activity_login_fu_btn_login, "field 'btnLogin'", TextView.class);
    viewActivityLoginFuBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_code has a click handler but no field. Together with the password-visibility,
    // forget-password and login views, four views share onViewClicked, which must branch on view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClicked'");
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "method 'toUser'");
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocol, "method 'toProtocol'");
    viewPrivacyProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_title_iv_left, "method 'backClick'");
    viewActTitleIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });

    // The four strings come from the view's context resources at bind time and stay set after
    // unbind.
    Resources res = source.getContext().getResources();
    target.toastPhoneNum = res.getString(R.string.toast_input_phone_num);
    target.toastErorPhoneNum = res.getString(R.string.toast_error_phone_num);
    target.toastPwdErr = res.getString(R.string.toast_input_pwd_err);
    target.loginWait = res.getString(R.string.login_wait);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six view fields are cleared; the string fields keep their values.
    target.etPwd = null;
    target.ivPwdShow = null;
    target.ivProtocol = null;
    target.tvForgetPwd = null;
    target.etPhoneNumber = null;
    target.btnLogin = null;

    // All eight click listeners are removed so these views stop calling into the fragment after
    // unbind.
    viewActivityLoginFuBtnLogin.setOnClickListener(null);
    viewActivityLoginFuBtnLogin = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewIvPwdShow.setOnClickListener(null);
    viewIvPwdShow = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewPrivacyProtocol.setOnClickListener(null);
    viewPrivacyProtocol = null;
    viewIvProtocol.setOnClickListener(null);
    viewIvProtocol = null;
    viewActTitleIvLeft.setOnClickListener(null);
    viewActTitleIvLeft = null;
  }
}
