/*
 * Binds the pop_qr_code_layout layout: under a RelativeLayout root it finds two ImageViews and a
 * LinearLayout by id and exposes them as final public fields. Callers reach bind either through
 * inflate or directly with an existing view. bind builds the instance only when every lookup
 * succeeds, and otherwise it throws NullPointerException naming the first field that is missing.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class PopQrCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linAdd;

  /**
   * Private, so every instance comes from bind and has all three children set.
   */
  private PopQrCodeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout linAdd) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivQrcode = ivQrcode;
    this.linAdd = linAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies only layout params; the optional addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_qr_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQrCodeLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in the order iv, iv_qrcode, lin_add. For example, if iv_qrcode is absent,
    // missingId becomes "ivQrcode" and lin_add is never looked up.
    missingId: {
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }

      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        missingId = "ivQrcode";
        break missingId;
      }

      LinearLayout linAdd = rootView.findViewById(R.id.lin_add);
      if (linAdd == null) {
        missingId = "linAdd";
        break missingId;
      }

      // rootView has to be a RelativeLayout, or this cast throws ClassCastException.
      return new PopQrCodeLayoutBinding((RelativeLayout) rootView, iv, ivQrcode, linAdd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
