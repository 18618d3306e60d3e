/*
 * Gives typed access to the views of the activity_settings layout, whose root is a LinearLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up seven child
 * views in a fixed order and builds the binding only if all are present; otherwise it throws,
 * naming the first one missing. Every field is final and set once by the private constructor.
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

import com.elnovio.bzin.R;

/**
 * A view binding for XML-layout {@code activity_settings.xml}.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot hands back so the caller can place the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kefu;

  @NonNull
  public final LinearLayout linAbout;

  @NonNull
  public final LinearLayout linModifyLoginPwd;

  @NonNull
  public final LinearLayout linSelfInfo;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final LinearLayout tvModify;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout kefu,
      @NonNull LinearLayout linAbout, @NonNull LinearLayout linModifyLoginPwd,
      @NonNull LinearLayout linSelfInfo, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvLogout, @NonNull LinearLayout tvModify) {
    this.rootView = rootView;
    this.kefu = kefu;
    this.linAbout = linAbout;
    this.linModifyLoginPwd = linModifyLoginPwd;
    this.linSelfInfo = linSelfInfo;
    this.titleContainer = titleContainer;
    this.tvLogout = tvLogout;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching is done
    // separately so that bind always sees the same root. attachToParent true with a null parent
    // fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the name of the lookup in progress. A null result breaks out of the block labeled with
    // the same name, which is legal because labels and variables live in separate namespaces.
    // Example: if lin_modify_login_pwd is absent, the kefu and linAbout lookups pass and the
    // message ends in "linModifyLoginPwd".
    String missingId;
    missingId: {
      missingId = "kefu";
      LinearLayout kefu = (LinearLayout) rootView.findViewById(R.id.kefu);
      if (kefu == null) {
        break missingId;
      }

      missingId = "linAbout";
      LinearLayout linAbout = (LinearLayout) rootView.findViewById(R.id.lin_about);
      if (linAbout == null) {
        break missingId;
      }

      missingId = "linModifyLoginPwd";
      LinearLayout linModifyLoginPwd = (LinearLayout) rootView.findViewById(R.id.lin_modify_login_pwd);
      if (linModifyLoginPwd == null) {
        break missingId;
      }

      missingId = "linSelfInfo";
      LinearLayout linSelfInfo = (LinearLayout) rootView.findViewById(R.id.lin_self_info);
      if (linSelfInfo == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvLogout";
      TextView tvLogout = (TextView) rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      missingId = "tvModify";
      // The view with this id is cast to LinearLayout, so it must be a LinearLayout or a subclass,
      // or a ClassCastException is thrown here.
      LinearLayout tvModify = (LinearLayout) rootView.findViewById(R.id.tv_modify);
      if (tvModify == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast fails with
      // ClassCastException unless the root is a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, kefu, linAbout,
          linModifyLoginPwd, linSelfInfo, titleContainer, tvLogout, tvModify);
    }
    // Only the block's breaks reach this line, so missingId is always one of the seven names set
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
