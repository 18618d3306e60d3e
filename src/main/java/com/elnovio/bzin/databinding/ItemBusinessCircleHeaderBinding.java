/*
 * Binds the item_business_circle_header layout, a LinearLayout root with two ImageViews, an inner
 * LinearLayout, a tab name TextView and a divider View. inflate builds the view tree and always
 * finishes in bind, which finds the five children in declaration order and stores them in public
 * final fields; getRoot returns the root that bind was given. The ids iv_icon, ll_busi_circle and
 * tv_tab_name also appear in other item layouts. This causes no clash, because each lookup
 * searches only beneath the root passed to bind.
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

import com.elnovio.bzin.R;

public final class ItemBusinessCircleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBusinessCircleAll;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBusiCircle;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View viewDivider;

  private ItemBusinessCircleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBusinessCircleAll, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBusiCircle, @NonNull TextView tvTabName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivBusinessCircleAll = ivBusinessCircleAll;
    this.ivIcon = ivIcon;
    this.llBusiCircle = llBusiCircle;
    this.tvTabName = tvTabName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCircleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_width
    // and layout_height on the root are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessCircleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_business_circle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCircleHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      // Lookup order decides which name is reported: if both ivIcon and viewDivider are missing,
      // the exception names only ivIcon, since it is checked first.
      id = R.id.iv_business_circle_all;
      missingName = "ivBusinessCircleAll";
      ImageView ivBusinessCircleAll = rootView.findViewById(id);
      if (ivBusinessCircleAll == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingName = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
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

      id = R.id.view_divider;
      missingName = "viewDivider";
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemBusinessCircleHeaderBinding((LinearLayout) rootView, ivBusinessCircleAll,
          ivIcon, llBusiCircle, tvTabName, viewDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
