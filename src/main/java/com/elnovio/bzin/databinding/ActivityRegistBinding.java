/*
 * Wraps the view tree inflated from R.layout.activity_regist and exposes fifteen of its
 * descendants as final fields: six EditTexts, six ImageViews and three TextViews. Both inflate
 * overloads inflate the layout and then hand the root to bind, which can also be called directly
 * on a tree that was inflated elsewhere. bind either returns a binding with every field non-null
 * or throws, so a caller never gets a partly filled binding. The root must be a LinearLayout,
 * because bind casts it once all lookups have succeeded.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityRegistBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; typed as LinearLayout because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ImageView ivPwdConfirmDelete;

  @NonNull
  public final ImageView ivPwdConfirmShow;

  @NonNull
  public final ImageView ivPwdDelete;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final TextView tvFleetUserProtocol;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvRegist;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before it calls this constructor.
   */
  private ActivityRegistBinding(@NonNull LinearLayout rootView, @NonNull EditText etCellphone,
      @NonNull EditText etCode, @NonNull EditText etInvite, @NonNull EditText etPwd,
      @NonNull EditText etPwdConfirm, @NonNull EditText etUserName, @NonNull ImageView ivFinish,
      @NonNull ImageView ivProtocol, @NonNull ImageView ivPwdConfirmDelete,
      @NonNull ImageView ivPwdConfirmShow, @NonNull ImageView ivPwdDelete,
      @NonNull ImageView ivPwdShow, @NonNull TextView tvFleetUserProtocol,
      @NonNull TextView tvGetCode, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etInvite = etInvite;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.etUserName = etUserName;
    this.ivFinish = ivFinish;
    this.ivProtocol = ivProtocol;
    this.ivPwdConfirmDelete = ivPwdConfirmDelete;
    this.ivPwdConfirmShow = ivPwdConfirmShow;
    this.ivPwdDelete = ivPwdDelete;
    this.ivPwdShow = ivPwdShow;
    this.tvFleetUserProtocol = tvFleetUserProtocol;
    this.tvGetCode = tvGetCode;
    this.tvRegist = tvRegist;
  }

  /**
   * Returns the top of the inflated tree, the same view that was passed to bind; this is the view
   * to attach or set as content, not any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the three-argument overload never dereferences
    // the parent, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attach is
    // false here. When LayoutInflater attaches it returns the parent rather than the inflated
    // root, so attaching by hand below keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    // Passing true requires a non-null parent, because a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception names the first missing view.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw after it; the block ends in
    // a return, so a run with no failed lookup never reaches the throw.
    missingId: {
      // Lookups run in this fixed order, and if several views are missing, only the first one in
      // this order is reported.
      id = R.id.et_cellphone;
      missingId = "etCellphone";
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id; a view with the id but another type fails with ClassCastException at this
      // assignment instead of reaching the null check.
      EditText etCellphone = rootView.findViewById(id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.et_code;
      missingId = "etCode";
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invite;
      missingId = "etInvite";
      EditText etInvite = rootView.findViewById(id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      missingId = "etPwdConfirm";
      EditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      missingId = "etUserName";
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      missingId = "ivFinish";
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      missingId = "ivProtocol";
      ImageView ivProtocol = rootView.findViewById(id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm_delete;
      missingId = "ivPwdConfirmDelete";
      ImageView ivPwdConfirmDelete = rootView.findViewById(id);
      if (ivPwdConfirmDelete == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm_show;
      missingId = "ivPwdConfirmShow";
      ImageView ivPwdConfirmShow = rootView.findViewById(id);
      if (ivPwdConfirmShow == null) {
        break missingId;
      }

      id = R.id.iv_pwd_delete;
      missingId = "ivPwdDelete";
      ImageView ivPwdDelete = rootView.findViewById(id);
      if (ivPwdDelete == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      missingId = "ivPwdShow";
      ImageView ivPwdShow = rootView.findViewById(id);
      if (ivPwdShow == null) {
        break missingId;
      }

      id = R.id.tv_fleet_user_protocol;
      missingId = "tvFleetUserProtocol";
      TextView tvFleetUserProtocol = rootView.findViewById(id);
      if (tvFleetUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      missingId = "tvRegist";
      TextView tvRegist = rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityRegistBinding((LinearLayout) rootView, etCellphone, etCode, etInvite,
          etPwd, etPwdConfirm, etUserName, ivFinish, ivProtocol, ivPwdConfirmDelete,
          ivPwdConfirmShow, ivPwdDelete, ivPwdShow, tvFleetUserProtocol, tvGetCode, tvRegist);
    }
    // Only a break reaches this line, so missingId holds the field name of the failed lookup. For
    // example, if et_cellphone and et_code are found but et_invite is not, the message ends in
    // etInvite.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
