/*
 * Wraps the header_circle_green layout, whose root must be a FrameLayout, and exposes an ImageView
 * and a TextView found by id beneath it. Both inflate methods end in bind, which looks up iv_head
 * and then tv_nick and throws a NullPointerException naming the first one that is missing.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class HeaderCircleGreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvNick;

  private HeaderCircleGreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCircleGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCircleGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.header_circle_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCircleGreenBinding bind(@NonNull View rootView) {
    // Records which lookup failed, so the throw below can name ivHead or tvNick.
    String missingId;
    missingId: {
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      // Checked after iv_head, so if both ids are missing only ivHead is reported.
      TextView tvNick = rootView.findViewById(R.id.tv_nick);
      if (tvNick == null) {
        missingId = "tvNick";
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws a ClassCastException.
      return new HeaderCircleGreenBinding((FrameLayout) rootView, ivHead, tvNick);
    }
    // Reached only after a break, for example "Missing required view with ID: tvNick".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
