/*
 * Binds the dialog_img_layout view tree, whose single required child is an image view. inflate
 * builds the tree and delegates to bind, which resolves that one id. With only one lookup, bind
 * throws directly instead of using a labelled block.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class DialogImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDialogView;

  private DialogImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogView) {
    this.rootView = rootView;
    this.imgDialogView = imgDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root from parent's layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.dialog_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.img_dialog_view;
    ImageView imgDialogView = rootView.findViewById(id);
    if (imgDialogView == null) {
      // The message names the field, imgDialogView, not the resource id.
      throw new NullPointerException("Missing required view with ID: ".concat("imgDialogView"));
    }

    // Requires the root itself to be a LinearLayout, else ClassCastException.
    return new DialogImgLayoutBinding((LinearLayout) rootView, imgDialogView);
  }
}
