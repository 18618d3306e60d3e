/*
 * Turns the activity_modify_pwd layout into one object that holds typed references to its views.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up ten child views by
 * ID, in a fixed order, and stores them with the FrameLayout root through the private constructor.
 * Because bind is the only place instances are made, a binding either has every field set or is
 * never returned. A layout that lacks any of these IDs fails in bind with a NullPointerException.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts it to FrameLayout, so the layout's root
   * element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPwd;

  /**
   * This is a plain EditText, while the other three inputs are ClearEditText. The element with ID
   * et_pwd_confirm must be an EditText, because the typed findViewById in bind casts on assignment
   * and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivPwdConfirmDelete;

  @NonNull
  public final ImageView ivPwdConfirmShow;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvModify;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no public field is
   * ever null.
   */
  private ActivityModifyPwdBinding(@NonNull FrameLayout rootView,
      @NonNull ClearEditText etCellphone, @NonNull ClearEditText etCode,
      @NonNull ClearEditText etPwd, @NonNull EditText etPwdConfirm, @NonNull ImageView ivFinish,
      @NonNull ImageView ivPwdConfirmDelete, @NonNull ImageView ivPwdConfirmShow,
      @NonNull ImageView ivPwdShow, @NonNull TextView tvGetCode, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivFinish = ivFinish;
    this.ivPwdConfirmDelete = ivPwdConfirmDelete;
    this.ivPwdConfirmShow = ivPwdConfirmShow;
    this.ivPwdShow = ivPwdShow;
    this.tvGetCode = tvGetCode;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind. On the inflate path that is the newly
    // inflated layout, not the parent.
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element are not turned into LayoutParams, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. attachToRoot
    // stays false so that inflate returns the inflated view itself; with true it would return the
    // parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingView;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a run through
    // all ten lookups reaches the return.
    missingId: {
      id = R.id.et_cellphone;
      missingView = "etCellphone";
      ClearEditText etCellphone = rootView.findViewById(id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.et_code;
      missingView = "etCode";
      ClearEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      missingView = "etPwd";
      ClearEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      missingView = "etPwdConfirm";
      EditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      missingView = "ivFinish";
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm_delete;
      missingView = "ivPwdConfirmDelete";
      ImageView ivPwdConfirmDelete = rootView.findViewById(id);
      if (ivPwdConfirmDelete == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm_show;
      missingView = "ivPwdConfirmShow";
      ImageView ivPwdConfirmShow = rootView.findViewById(id);
      if (ivPwdConfirmShow == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      missingView = "ivPwdShow";
      ImageView ivPwdShow = rootView.findViewById(id);
      if (ivPwdShow == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      missingView = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      missingView = "tvModify";
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout, even when all ten children
      // were found.
      return new ActivityModifyPwdBinding((FrameLayout) rootView, etCellphone, etCode, etPwd,
          etPwdConfirm, ivFinish, ivPwdConfirmDelete, ivPwdConfirmShow, ivPwdShow, tvGetCode,
          tvModify);
    }
    // For example, if iv_finish is missing, the message ends in ivFinish, the field name rather
    // than the resource name. Lookups after the first missing one are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
