/*
 * Binds the incluce_choose_original_pic resource, whose LinearLayout root holds a layout named
 * chooseOriginalPicLayout and an image view. inflate builds the tree, attaches it to the parent
 * only when asked, and passes it to bind. bind looks up the two children and builds the binding
 * only when both are found.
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

public final class IncluceChooseOriginalPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById also tests the view it is called on, so if the root itself carries
   * choose_original_pic_layout this field is the same object as rootView.
   */
  @NonNull
  public final LinearLayout chooseOriginalPicLayout;

  @NonNull
  public final ImageView ivSelectOriginalPic;

  private IncluceChooseOriginalPicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseOriginalPicLayout, @NonNull ImageView ivSelectOriginalPic) {
    this.rootView = rootView;
    this.chooseOriginalPicLayout = chooseOriginalPicLayout;
    this.ivSelectOriginalPic = ivSelectOriginalPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncluceChooseOriginalPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncluceChooseOriginalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incluce_choose_original_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncluceChooseOriginalPicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "chooseOriginalPicLayout";
      // The lookup searches the root and all of its descendants and returns the first match, so a
      // repeated ID deeper in the tree is not seen.
      LinearLayout chooseOriginalPicLayout = rootView.findViewById(R.id.choose_original_pic_layout);
      if (chooseOriginalPicLayout == null) {
        break missingId;
      }

      missingId = "ivSelectOriginalPic";
      ImageView ivSelectOriginalPic = rootView.findViewById(R.id.iv_select_original_pic);
      if (ivSelectOriginalPic == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new IncluceChooseOriginalPicBinding((LinearLayout) rootView, chooseOriginalPicLayout,
          ivSelectOriginalPic);
    }
    // If both children are missing, only "chooseOriginalPicLayout" is named, because the lookups
    // stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
