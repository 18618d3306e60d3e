/*
 * Gives typed access to the item_circle_pub_img_add layout, whose LinearLayout root must contain a
 * single MyImageView with ID iv_pic_add. Both inflate overloads pass the inflated root to bind.
 * bind looks up that one view and either wraps it with the root or throws, so ivPicAdd is never
 * null on a returned binding.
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

public final class ItemCirclePubImgAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivPicAdd;

  private ItemCirclePubImgAddBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivPicAdd) {
    this.rootView = rootView;
    this.ivPicAdd = ivPicAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePubImgAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePubImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and addView is called by hand instead, so a non-null parent
    // still supplies layout params while the caller decides whether to attach. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_circle_pub_img_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePubImgAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      id = R.id.iv_pic_add;
      missingView = "ivPicAdd";
      MyImageView ivPicAdd = rootView.findViewById(id);
      if (ivPicAdd == null) {
        break missingId;
      }

      // Only a LinearLayout root gets past this cast; any other root type throws
      // ClassCastException.
      return new ItemCirclePubImgAddBinding((LinearLayout) rootView, ivPicAdd);
    }
    // The message can only name "ivPicAdd", since that is the only view looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
