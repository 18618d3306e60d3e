/*
 * Holds the root LinearLayout of item_speech_material_detail together with two children, ivPic
 * typed as MyImageView and the LinearLayout llContent. inflate creates the tree and forwards its
 * root to bind, which checks ivPic first and then llContent before calling the private
 * constructor.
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

public final class ItemSpeechMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivPic;

  @NonNull
  public final LinearLayout llContent;

  private ItemSpeechMaterialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivPic, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speech_material_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechMaterialDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivPic";
      MyImageView ivPic = (MyImageView) rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // Both IDs resolved; the root must itself be a LinearLayout, since a different root type
      // makes this cast throw ClassCastException.
      return new ItemSpeechMaterialDetailBinding((LinearLayout) rootView, ivPic, llContent);
    }
    // If iv_pic is missing the message names ivPic and ll_content is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
