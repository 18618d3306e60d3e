/*
 * Holds direct references into the item_business_circle_layout tree, a FrameLayout root with a
 * rounded icon, a LinearLayout and a tab name text. Every instance is created through bind, either
 * on an existing view or right after inflate, so an instance exists only when all three children
 * were found.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class ItemBusinessCircleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final LinearLayout llBusiCircle;

  @NonNull
  public final TextView tvTabName;

  private ItemBusinessCircleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llBusiCircle,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBusiCircle = llBusiCircle;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, while the decision to add the root is left to the code below.
    View root = inflater.inflate(R.layout.item_business_circle_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCircleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_icon;
      missingName = "ivIcon";
      RoundedImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_busi_circle;
      missingName = "llBusiCircle";
      LinearLayout llBusiCircle = rootView.findViewById(id);
      if (llBusiCircle == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      missingName = "tvTabName";
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemBusinessCircleLayoutBinding((FrameLayout) rootView, ivIcon, llBusiCircle,
          tvTabName);
    }
    // missingName still holds the name set just before the failing lookup. For example, when only
    // the text view is absent, the message reads "Missing required view with ID: tvTabName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
