/*
 * Wraps the item_business_circle layout, whose root is a FrameLayout holding a rounded logo image
 * and a name text. inflate builds that view tree and bind then finds both children and keeps the
 * references, so callers skip repeated lookups. Both inflate overloads end in bind, so a layout
 * missing either view fails when the binding is created rather than later.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class ItemBusinessCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivBusiCircleLogo;

  @NonNull
  public final TextView tvBusiCircleName;

  private ItemBusinessCircleBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivBusiCircleLogo, @NonNull TextView tvBusiCircleName) {
    this.rootView = rootView;
    this.ivBusiCircleLogo = ivBusiCircleLogo;
    this.tvBusiCircleName = tvBusiCircleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params for the root.
   * Attaching is done here by addView, so passing attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ItemBusinessCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_business_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_busi_circle_logo;
      missingName = "ivBusiCircleLogo";
      RoundedImageView ivBusiCircleLogo = rootView.findViewById(id);
      if (ivBusiCircleLogo == null) {
        break missingId;
      }

      id = R.id.tv_busi_circle_name;
      missingName = "tvBusiCircleName";
      TextView tvBusiCircleName = rootView.findViewById(id);
      if (tvBusiCircleName == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a FrameLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ItemBusinessCircleBinding((FrameLayout) rootView, ivBusiCircleLogo,
          tvBusiCircleName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
