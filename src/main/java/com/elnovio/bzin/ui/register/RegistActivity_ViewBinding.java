/*
 * Binds the registration screen's widgets, click handlers and string resources onto a
 * RegistActivity, and undoes the widget and listener wiring in unbind. The constructor looks up
 * each required view by id and assigns it to the activity's field. It keeps a private reference to
 * every clickable view and attaches a debouncing listener that forwards to onTvClick, checkChange
 * or toProtocol. unbind may run only once after construction: it clears the activity's widget
 * fields, detaches every listener and drops the kept references, and it throws if called again.
 */
package com.elnovio.bzin.ui.register;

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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RegistActivity target;

  /**
   * Kept only so unbind can remove the listener. The same holds for each View field below,
   * including the two views that have no matching activity field.
   */
  private View tvGetCodeView;

  private View tvRegistView;

  private View ivPwdDeleteView;

  private View ivPwdShowView;

  private View ivPwdConfirmDeleteView;

  private View ivPwdConfirmShowView;

  private View ivProtocolView;

  private View ivFinishView;

  private View tvFleetUserProtocolView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view; otherwise the required ids are absent and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView finds it once, castView types it for the
    // activity field, and the untyped reference goes to the listener and the private field.
    View view;
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.et_cellphone, "field 'etCellphone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onTvClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onTvClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Six buttons share onTvClick and each passes the clicked view, so the activity must tell
        // them apart from that argument.
        target.onTvClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onTvClick'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_delete, "field 'ivPwdDelete' and method 'onTvClick'");
    target.ivPwdDelete = Utils.castView(view, R.id.iv_pwd_delete, "field 'ivPwdDelete'", ImageView.class);
    ivPwdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'ivPwdShow' and method 'onTvClick'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'ivPwdShow'", ImageView.class);
    ivPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_confirm_delete, "field 'ivPwdConfirmDelete' and method 'onTvClick'");
    target.ivPwdConfirmDelete = Utils.castView(view, R.id.iv_pwd_confirm_delete, "field 'ivPwdConfirmDelete'", ImageView.class);
    ivPwdConfirmDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_confirm_show, "field 'ivPwdConfirmShow' and method 'onTvClick'");
    target.ivPwdConfirmShow = Utils.castView(view, R.id.iv_pwd_confirm_show, "field 'ivPwdConfirmShow'", ImageView.class);
    ivPwdConfirmShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(p0);
      }
    });
    // The protocol checkbox image goes to checkChange, which takes no view argument, unlike the
    // other image buttons.
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'checkChange'");
    target.ivProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    ivProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChange();
      }
    });
    // The close button is bound only for its click; the activity has no field for it, so unbind
    // just removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onTvClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(p0);
      }
    });
    // Like the close button, the protocol link has no activity field, and its clicks go to
    // toProtocol.
    view = Utils.findRequiredView(source, R.id.tv_fleet_user_protocol, "method 'toProtocol'");
    tvFleetUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProtocol();
      }
    });
    // Strings are read once, from the source view's context at bind time, and unbind does not
    // clear them.
    Resources res = source.getContext().getResources();
    target.desGetIdentify = res.getString(R.string.des_get_identify);
    target.toastPhoneNum = res.getString(R.string.toast_input_phone_num);
    target.toastErorPhoneNum = res.getString(R.string.toast_error_phone_num);
    target.toastGetting = res.getString(R.string.toast_getting_identify_num);
    target.toastSended = res.getString(R.string.toast_sended_identify_num);
    target.toastErorIdentifyNum = res.getString(R.string.toast_error_identify_num);
    target.registerWait = res.getString(R.string.register_wait);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Nulling target before anything else makes a repeated call fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCellphone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.etInvite = null;
    target.etUserName = null;
    target.tvRegist = null;
    target.ivPwdDelete = null;
    target.ivPwdShow = null;
    target.ivPwdConfirmDelete = null;
    target.ivPwdConfirmShow = null;
    target.ivProtocol = null;

    // Removing each listener drops the anonymous class, which captures the activity, from the view
    // that still holds it.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    ivPwdDeleteView.setOnClickListener(null);
    ivPwdDeleteView = null;
    ivPwdShowView.setOnClickListener(null);
    ivPwdShowView = null;
    ivPwdConfirmDeleteView.setOnClickListener(null);
    ivPwdConfirmDeleteView = null;
    ivPwdConfirmShowView.setOnClickListener(null);
    ivPwdConfirmShowView = null;
    ivProtocolView.setOnClickListener(null);
    ivProtocolView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvFleetUserProtocolView.setOnClickListener(null);
    tvFleetUserProtocolView = null;
  }
}
