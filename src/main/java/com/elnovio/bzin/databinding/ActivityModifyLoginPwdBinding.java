/*
 * Binds six required views of the activity_modify_login_pwd layout: three ClearEditText fields
 * from the baselib widget package, a LinearLayout titleContainer, and two TextView fields. inflate
 * creates the tree and optionally adds it to a parent. bind then resolves each ID under the root
 * and builds the immutable binding through the private constructor. A missing view stops bind with
 * a NullPointerException whose message carries the field name.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

public final class ActivityModifyLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is ClearEditText, so the view found under this ID must be a ClearEditText or
   * a subclass of it.
   */
  @NonNull
  public final ClearEditText etNewPwd;

  @NonNull
  public final ClearEditText etNewPwdConfirm;

  @NonNull
  public final ClearEditText etOldPwd;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvForgetPwd;

  private ActivityModifyLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etNewPwd, @NonNull ClearEditText etNewPwdConfirm,
      @NonNull ClearEditText etOldPwd, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etNewPwdConfirm = etNewPwdConfirm;
    this.etOldPwd = etOldPwd;
    this.titleContainer = titleContainer;
    this.tvConfirm = tvConfirm;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_modify_login_pwd, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyLoginPwdBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    // Lookups follow alphabetical order of the field names, so et_new_pwd is checked before
    // et_new_pwd_confirm, and et_old_pwd comes third. For example, with only tv_forget_pwd absent,
    // five lookups pass and the message ends "tvForgetPwd".
    missingId: {
      missingId = "etNewPwd";
      ClearEditText etNewPwd = rootView.findViewById(R.id.et_new_pwd);
      if (etNewPwd == null) {
        break missingId;
      }

      missingId = "etNewPwdConfirm";
      ClearEditText etNewPwdConfirm = rootView.findViewById(R.id.et_new_pwd_confirm);
      if (etNewPwdConfirm == null) {
        break missingId;
      }

      missingId = "etOldPwd";
      ClearEditText etOldPwd = rootView.findViewById(R.id.et_old_pwd);
      if (etOldPwd == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvForgetPwd";
      TextView tvForgetPwd = rootView.findViewById(R.id.tv_forget_pwd);
      if (tvForgetPwd == null) {
        break missingId;
      }

      // Once all six views are found, the root is cast to LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityModifyLoginPwdBinding((LinearLayout) rootView, etNewPwd, etNewPwdConfirm,
          etOldPwd, titleContainer, tvConfirm, tvForgetPwd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
