/*
 * Binds the activity_about_us layout, giving typed access to its LinearLayout root and five
 * children, among them a HeadView and two RelativeLayout rows. inflate builds the tree and
 * delegates to bind. bind resolves the five children in a fixed order, and the private constructor
 * is reached only once all of them exist.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView icon;

  @NonNull
  public final RelativeLayout linUser;

  @NonNull
  public final RelativeLayout linYinsi;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull HeadView icon,
      @NonNull RelativeLayout linUser, @NonNull RelativeLayout linYinsi,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.icon = icon;
    this.linUser = linUser;
    this.linYinsi = linYinsi;
    this.titleContainer = titleContainer;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. The view is added to it afterwards when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order icon, linUser, linYinsi, titleContainer, tvVersion, and the first
    // null ends the block. With both icon and tv_version absent, only icon is reported.
    missingId: {
      id = R.id.icon;
      missingId = "icon";
      HeadView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lin_user;
      missingId = "linUser";
      RelativeLayout linUser = rootView.findViewById(id);
      if (linUser == null) {
        break missingId;
      }

      id = R.id.lin_yinsi;
      missingId = "linYinsi";
      RelativeLayout linYinsi = rootView.findViewById(id);
      if (linYinsi == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_version;
      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast means the layout must have a LinearLayout at its top, or a
      // ClassCastException is thrown.
      return new ActivityAboutUsBinding((LinearLayout) rootView, icon, linUser, linYinsi,
          titleContainer, tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
