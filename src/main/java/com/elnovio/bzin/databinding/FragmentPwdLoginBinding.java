/*
 * Binds fragment_pwd_login, a LinearLayout root with ten child views: TextViews, ImageViews and
 * two ClearEditText inputs. Either inflate overload inflates the layout, attaches it on request
 * and passes it to bind. bind resolves the children one by one in the order the fields are
 * declared and returns a holder only once all ten are found. The first absent view ends the lookup
 * and is reported by field name in a NullPointerException, so callers can rely on every public
 * field being non-null.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.bzin.R;

public final class FragmentPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLoginFuBtnLogin;

  /**
   * Declared as ClearEditText, so the view at this ID must be that class or a subclass; if the
   * layout holds another widget type there, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText activityLoginFuEtPhoneNumber;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFleetProProtocol;

  @NonNull
  public final TextView tvFleetUserProtocol;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Private; called only from bind, with the arguments in the same order as the lookups there.
   */
  private FragmentPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLoginFuBtnLogin,
      @NonNull ClearEditText activityLoginFuEtPhoneNumber, @NonNull ClearEditText etPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivProtocol, @NonNull ImageView ivPwdShow,
      @NonNull TextView tvCode, @NonNull TextView tvFleetProProtocol,
      @NonNull TextView tvFleetUserProtocol, @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.activityLoginFuBtnLogin = activityLoginFuBtnLogin;
    this.activityLoginFuEtPhoneNumber = activityLoginFuEtPhoneNumber;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivProtocol = ivProtocol;
    this.ivPwdShow = ivPwdShow;
    this.tvCode = tvCode;
    this.tvFleetProProtocol = tvFleetProProtocol;
    this.tvFleetUserProtocol = tvFleetUserProtocol;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params; addView below attaches it
    // when requested, and bind receives the layout root either way.
    View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingName;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw.
    missingId: {
      id = R.id.activity_login_fu_btn_login;
      missingName = "activityLoginFuBtnLogin";
      TextView activityLoginFuBtnLogin = rootView.findViewById(id);
      if (activityLoginFuBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_fu_et_phone_number;
      missingName = "activityLoginFuEtPhoneNumber";
      ClearEditText activityLoginFuEtPhoneNumber = rootView.findViewById(id);
      if (activityLoginFuEtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      missingName = "etPwd";
      ClearEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      missingName = "ivProtocol";
      ImageView ivProtocol = rootView.findViewById(id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      missingName = "ivPwdShow";
      ImageView ivPwdShow = rootView.findViewById(id);
      if (ivPwdShow == null) {
        break missingId;
      }

      id = R.id.tv_code;
      missingName = "tvCode";
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_fleet_pro_protocol;
      missingName = "tvFleetProProtocol";
      TextView tvFleetProProtocol = rootView.findViewById(id);
      if (tvFleetProProtocol == null) {
        break missingId;
      }

      id = R.id.tv_fleet_user_protocol;
      missingName = "tvFleetUserProtocol";
      TextView tvFleetUserProtocol = rootView.findViewById(id);
      if (tvFleetUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      missingName = "tvForgetPwd";
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      // All ten lookups have passed at this point; the root must also be a LinearLayout or the
      // cast throws ClassCastException.
      return new FragmentPwdLoginBinding((LinearLayout) rootView, activityLoginFuBtnLogin,
          activityLoginFuEtPhoneNumber, etPwd, ivBack, ivProtocol, ivPwdShow, tvCode,
          tvFleetProProtocol, tvFleetUserProtocol, tvForgetPwd);
    }
    // The message carries the field name, not the numeric ID: if etPwd is absent, the search stops
    // at the third lookup and the message ends with "etPwd", even when later views are missing
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
