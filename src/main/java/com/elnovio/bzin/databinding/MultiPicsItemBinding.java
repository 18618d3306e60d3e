/*
 * Binds the multi_pics_item layout, a RelativeLayout root containing a RoundedImageView, two
 * ImageViews and an inner RelativeLayout, to typed fields. Here getRoot and the root cast use
 * RelativeLayout. Both inflate methods end in bind, which looks up img, ivDelete, ivPlay and
 * rlContent in that order and throws, naming the first that is missing.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class MultiPicsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * img comes from the base library's RoundedImageView; bind fetches R.id.img as that type, so the
   * layout must declare that class for the assignment to hold.
   */
  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlContent;

  private MultiPicsItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView img,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.img = img;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent then adds the root to parent by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.multi_pics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPicsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "img";
      RoundedImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      // Every lookup succeeded; the root itself is cast to RelativeLayout, so a layout with a
      // different root type fails here.
      return new MultiPicsItemBinding((RelativeLayout) rootView, img, ivDelete, ivPlay, rlContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
