/*
 * Binds the item_carte_list_header layout, which has the same shape as the business circle header
 * binding: a LinearLayout root with an ImageView named ivCarteListAll, an icon ImageView, an inner
 * LinearLayout, a tab name TextView and a divider View. inflate creates the tree and hands it to
 * bind. bind either collects all five children or throws, and getRoot returns that same root so
 * the caller can place it in a container.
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

public final class ItemCarteListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarteListAll;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBusiCircle;

  @NonNull
  public final TextView tvTabName;

  /**
   * Typed as plain View, so bind accepts a view of any class under view_divider without a cast
   * failure.
   */
  @NonNull
  public final View viewDivider;

  private ItemCarteListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCarteListAll, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBusiCircle, @NonNull TextView tvTabName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCarteListAll = ivCarteListAll;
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
  public static ItemCarteListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here decides which tree is built. Ids shared with other layouts
    // still resolve correctly, because every lookup in bind is scoped to this root.
    View root = inflater.inflate(R.layout.item_carte_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarteListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_carte_list_all;
      missingName = "ivCarteListAll";
      ImageView ivCarteListAll = rootView.findViewById(id);
      if (ivCarteListAll == null) {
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

      // bind must receive a LinearLayout; a view of any other class throws ClassCastException
      // here, after all five lookups have succeeded.
      return new ItemCarteListHeaderBinding((LinearLayout) rootView, ivCarteListAll, ivIcon,
          llBusiCircle, tvTabName, viewDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
