/*
 * Connects ModifyPwdActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields, sends clicks from five views to the activity's single
 * onTvClick handler through debouncing listeners, and copies seven string resources into activity
 * fields. The five clicked views are also kept here so unbind can detach their listeners and null
 * every view field it set. The one-argument constructor binds against the activity window's decor
 * view. unbind can only follow construction and may run only once.
 */
package com.elnovio.bzin.ui.modifypwd;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ModifyPwdActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners set on them.
   */
  private View tvGetCodeViewRef;
  private View tvModifyViewRef;
  private View ivPwdShowViewRef;
  private View ivPwdConfirmShowViewRef;
  private View ivFinishViewRef;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the activity or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.et_cellphone, "field 'etCellphone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click listener; the description string names both,
    // so an error for a missing view says which bindings needed it.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onTvClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeViewRef = view;
    // The debouncing listener ignores repeated clicks that arrive before its debounce resets, then
    // forwards the view to onTvClick, which tells the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvClick(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onTvClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'ivPwdShow' and method 'onTvClick'");
    target.ivPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'ivPwdShow'", ImageView.class);
    ivPwdShowViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_confirm_show, "field 'ivPwdConfirmShow' and method 'onTvClick'");
    target.ivPwdConfirmShow = Utils.castView(view, R.id.iv_pwd_confirm_show, "field 'ivPwdConfirmShow'", ImageView.class);
    ivPwdConfirmShowViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvClick(v);
      }
    });
    // The finish icon has only a click binding and no activity field, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onTvClick'");
    ivFinishViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvClick(v);
      }
    });

    // Strings are resolved once at bind time from the source view's resources and stored as plain
    // fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.modifyPwdWait = res.getString(R.string.modify_pwd_wait);
    target.desGetIdentify = res.getString(R.string.des_get_identify);
    target.toastErorIdentifyNum = res.getString(R.string.toast_error_identify_num);
    target.toastPhoneNum = res.getString(R.string.toast_input_phone_num);
    target.toastErorPhoneNum = res.getString(R.string.toast_error_phone_num);
    target.toastGetting = res.getString(R.string.toast_getting_identify_num);
    target.toastSended = res.getString(R.string.toast_sended_identify_num);
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCellphone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.tvModify = null;
    target.ivPwdShow = null;
    target.ivPwdConfirmShow = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity after unbind.
    tvGetCodeViewRef.setOnClickListener(null);
    tvGetCodeViewRef = null;
    tvModifyViewRef.setOnClickListener(null);
    tvModifyViewRef = null;
    ivPwdShowViewRef.setOnClickListener(null);
    ivPwdShowViewRef = null;
    ivPwdConfirmShowViewRef.setOnClickListener(null);
    ivPwdConfirmShowViewRef = null;
    ivFinishViewRef.setOnClickListener(null);
    ivFinishViewRef = null;
  }
}
