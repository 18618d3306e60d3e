/*
 * Gives typed access to the item_circle_pub_img layout: a LinearLayout root that must contain a
 * MyImageView with ID iv_pic. Each inflate overload ends in bind. bind either returns a binding
 * holding both views or throws when iv_pic is absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.widgets.MyImageView;

public final class ItemCirclePubImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivPic;

  private ItemCirclePubImgBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePubImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePubImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false lets a non-null parent supply layout params
    // either way. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_circle_pub_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePubImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      id = R.id.iv_pic;
      missingView = "ivPic";
      MyImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemCirclePubImgBinding((LinearLayout) rootView, ivPic);
    }
    // Only "ivPic" can appear here, as it is the single required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
