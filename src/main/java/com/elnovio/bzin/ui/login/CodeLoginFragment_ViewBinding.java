/*
 * Connects CodeLoginFragment to its inflated layout. The constructor looks up each required view
 * in source and stores the widgets the fragment reads into its fields. It attaches click listeners
 * that forward to the fragment's handler methods, and copies seven string resources into its
 * String fields. The View references held in the view fields exist so that unbind can detach those
 * listeners. unbind works only once: it clears target, nulls the fragment's widget fields and
 * removes every listener.
 */
package com.elnovio.bzin.ui.login;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

public class CodeLoginFragment_ViewBinding implements Unbinder {
  private CodeLoginFragment target;

  private View view7f09005d;

  private View view7f090060;

  private View view7f09024d;

  private View view7f09020d;

  private View view7f090518;

  private View view7f0904d7;

  private View view7f0904d6;

  @UiThread
  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_login_fu_btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.activity_login_fu_btn_login, "field 'btnLogin'", TextView.class);
    view7f09005d = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on login reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_login_fu_et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.activity_login_fu_et_identify, "field 'etIdentify'", ClearEditText.class);
    // The login button, the code button and tv_psw all share onViewClicked, which dispatches by
    // view id.
    view = Utils.findRequiredView(source, R.id.activity_login_fu_tv_get_identify, "field 'tvGetIdentify' and method 'onViewClicked'");
    target.tvGetIdentify = Utils.castView(view, R.id.activity_login_fu_tv_get_identify, "field 'tvGetIdentify'", TextView.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'checkChange'");
    target.ivProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw, "method 'onViewClicked'");
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fleet_user_protocol, "method 'toUser'");
    view7f0904d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fleet_pro_protocol, "method 'toProtocol'");
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProtocol();
      }
    });

    // The strings are read from the source's context resources when binding. unbind does not clear
    // them.
    Resources res = source.getContext().getResources();
    target.desGetIdentify = res.getString(R.string.des_get_identify);
    target.toastPhoneNum = res.getString(R.string.toast_input_phone_num);
    target.toastErorPhoneNum = res.getString(R.string.toast_error_phone_num);
    target.toastErorIdentifyNum = res.getString(R.string.toast_error_identify_num);
    target.toastGetting = res.getString(R.string.toast_getting_identify_num);
    target.toastSended = res.getString(R.string.toast_sended_identify_num);
    target.loginWait = res.getString(R.string.login_wait);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.etPhoneNumber = null;
    target.etIdentify = null;
    target.tvGetIdentify = null;
    target.ivProtocol = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f0904d7.setOnClickListener(null);
    view7f0904d7 = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
  }
}
