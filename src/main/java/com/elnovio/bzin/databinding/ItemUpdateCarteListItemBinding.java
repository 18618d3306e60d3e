/*
 * Binds the item_update_carte_list_item layout, whose root is a FrameLayout rather than a
 * LinearLayout, to four children: ivBase, linAdd, a FrameLayout named sil and tvTime. inflate
 * builds the tree and delegates to bind. bind looks the children up one after another by ID and
 * only constructs the object when all four are present.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ItemUpdateCarteListItemBinding implements ViewBinding {
  /**
   * getRoot and bind depend on the layout's top element being a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final FrameLayout sil;

  @NonNull
  public final TextView tvTime;

  private ItemUpdateCarteListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBase,
      @NonNull LinearLayout linAdd, @NonNull FrameLayout sil, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.linAdd = linAdd;
    this.sil = sil;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateCarteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateCarteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_update_carte_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true; with the no-parent overload it is
    // false, so addView is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateCarteListItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivBase";
      ImageView ivBase = (ImageView) rootView.findViewById(R.id.iv_base);
      if (ivBase == null) {
        break missingId;
      }

      missingId = "linAdd";
      LinearLayout linAdd = (LinearLayout) rootView.findViewById(R.id.lin_add);
      if (linAdd == null) {
        break missingId;
      }

      missingId = "sil";
      FrameLayout sil = (FrameLayout) rootView.findViewById(R.id.sil);
      if (sil == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // All four children found; the FrameLayout cast here throws ClassCastException if the root
      // is some other view type.
      return new ItemUpdateCarteListItemBinding((FrameLayout) rootView, ivBase, linAdd, sil, tvTime);
    }
    // For instance, a tree containing iv_base and lin_add but no sil throws with sil named, and
    // tv_time is left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
