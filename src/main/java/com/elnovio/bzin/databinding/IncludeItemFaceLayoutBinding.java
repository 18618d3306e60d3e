/*
 * Binds the face_icon image and the face_icon_view container of include_item_face_layout to typed
 * fields. inflate builds the layout and hands its root to bind. bind looks up both views in order
 * and either returns a holder with both set or throws NullPointerException naming the first one
 * missing.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class IncludeItemFaceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final RelativeLayout faceIconView;

  private IncludeItemFaceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView faceIcon, @NonNull RelativeLayout faceIconView) {
    this.rootView = rootView;
    this.faceIcon = faceIcon;
    this.faceIconView = faceIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own RelativeLayout.
    // Attaching, if asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_item_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemFaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated before each lookup, so a missing faceIconView after a found faceIcon
    // yields "Missing required view with ID: faceIconView".
    missingId: {
      id = R.id.face_icon;
      missingId = "faceIcon";
      ImageView faceIcon = rootView.findViewById(id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.face_icon_view;
      missingId = "faceIconView";
      RelativeLayout faceIconView = rootView.findViewById(id);
      if (faceIconView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new IncludeItemFaceLayoutBinding((RelativeLayout) rootView, faceIcon, faceIconView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
