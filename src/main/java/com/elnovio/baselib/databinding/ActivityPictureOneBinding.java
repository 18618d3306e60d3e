/*
 * Inflates or binds activity_picture_one and keeps its FrameLayout root, an ImageButton and a
 * SubsamplingScaleImageView as final fields. inflate passes the new root to bind, which finds
 * btn_back_one and img_pic_one in that order and builds the holder, or throws a
 * NullPointerException naming the first missing view.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;

public final class ActivityPictureOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBackOne;

  @NonNull
  public final SubsamplingScaleImageView imgPicOne;

  private ActivityPictureOneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBackOne, @NonNull SubsamplingScaleImageView imgPicOne) {
    this.rootView = rootView;
    this.btnBackOne = btnBackOne;
    this.imgPicOne = imgPicOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params from the parent while
    // returning the root; addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureOneBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      ImageButton btnBackOne = rootView.findViewById(R.id.btn_back_one);
      if (btnBackOne == null) {
        id = "btnBackOne";
        break missingId;
      }

      SubsamplingScaleImageView imgPicOne = rootView.findViewById(R.id.img_pic_one);
      if (imgPicOne == null) {
        id = "imgPicOne";
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of a different type fails with
      // ClassCastException; with both children missing, only btnBackOne is reported.
      return new ActivityPictureOneBinding((FrameLayout) rootView, btnBackOne, imgPicOne);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
