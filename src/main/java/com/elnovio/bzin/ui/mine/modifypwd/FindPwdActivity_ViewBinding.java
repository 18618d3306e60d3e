/*
 * Wires a FindPwdActivity to its layout. It looks up the required input fields, text buttons and
 * image buttons under a root view and stores them in the activity's fields. Clicks on seven views
 * are routed to the activity's single onTvClick handler, and seven string resources are copied
 * into the activity at bind time. The clickable views are also kept in this object's own fields,
 * so unbind can later detach their listeners and clear the activity's view fields; unbind may run
 * only once per binding.
 */
package com.elnovio.bzin.ui.mine.modifypwd;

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

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * Each clickable view is held here as well as in the activity so unbind can remove its listener;
   * the finish button has no activity field and is reachable only through ivFinishView.
   */
  private View tvGetCodeView;
  private View tvModifyView;
  private View ivPwdDeleteView;
  private View ivPwdShowView;
  private View ivPwdConfirmDeleteView;
  private View ivPwdConfirmShowView;
  private View ivFinishView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required-view lookups below fail with an exception.
   */
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.et_cellphone, "field 'etCellphone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onTvClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread re-enables clicking after the current one, so a double tap does not fire
    // onTvClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onTvClick, so the activity must tell the buttons apart
        // by the clicked view's id.
        target.onTvClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onTvClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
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
    // The finish button gets only a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onTvClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(p0);
      }
    });
    // The strings are resolved once here, from the root view's context, and unbind does not clear
    // them.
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
    FindPwdActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the bound views.
    target.etCellphone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.tvModify = null;
    target.ivPwdDelete = null;
    target.ivPwdShow = null;
    target.ivPwdConfirmDelete = null;
    target.ivPwdConfirmShow = null;

    // Removing each listener detaches the anonymous listener, which captures target, from its view
    // before the reference is dropped.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    ivPwdDeleteView.setOnClickListener(null);
    ivPwdDeleteView = null;
    ivPwdShowView.setOnClickListener(null);
    ivPwdShowView = null;
    ivPwdConfirmDeleteView.setOnClickListener(null);
    ivPwdConfirmDeleteView = null;
    ivPwdConfirmShowView.setOnClickListener(null);
    ivPwdConfirmShowView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
