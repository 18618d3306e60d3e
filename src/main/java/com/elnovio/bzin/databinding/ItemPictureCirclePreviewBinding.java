/*
 * Binds the item_picture_circle_preview layout to the zoomView field; its FrameLayout root holds a
 * single SubsamplingScaleImageView. inflate creates the tree, and bind looks up that one child,
 * throwing if it is absent and otherwise constructing the binding.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

public final class ItemPictureCirclePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemPictureCirclePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureCirclePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureCirclePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_circle_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCirclePreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.zoom_view;
      missingId = "zoomView";
      SubsamplingScaleImageView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemPictureCirclePreviewBinding((FrameLayout) rootView, zoomView);
    }
    // With only one lookup, the only message this can produce is "Missing required view with ID:
    // zoomView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
