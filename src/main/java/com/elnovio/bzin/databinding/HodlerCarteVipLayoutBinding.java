/*
 * Inflates hodler_carte_vip_layout and holds its two ImageViews together with the RelativeLayout
 * root. Both inflate overloads delegate to bind. bind looks up image, then iv_select, and either
 * returns the holder or throws naming the first one that is missing.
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

public final class HodlerCarteVipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivSelect;

  private HodlerCarteVipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.image = image;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HodlerCarteVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HodlerCarteVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root rather than the parent, so bind
    // gets the tree it expects. The explicit addView then attaches it and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.hodler_carte_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HodlerCarteVipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      return new HodlerCarteVipLayoutBinding((RelativeLayout) rootView, image, ivSelect);
    }
    // Because image is looked up first, a layout missing both views reports image, never ivSelect.
    // A root that is not a RelativeLayout fails with ClassCastException at the constructor
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
