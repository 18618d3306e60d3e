/*
 * Binds the face_normal_item_layout layout: a FrameLayout root plus an ImageView looked up by the
 * img_face id. This layout uses the same child id as face_item_layout, but it is bound here as a
 * separate type. bind either returns a binding with a non-null imgFace or throws a
 * NullPointerException naming the missing view.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class FaceNormalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ImageView found by the img_face id. It is non-null whenever a binding exists, because bind
   * checks it first.
   */
  @NonNull
  public final ImageView imgFace;

  private FaceNormalItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFace) {
    this.rootView = rootView;
    this.imgFace = imgFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_normal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceNormalItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this block jumps straight to the throw, skipping construction, with
    // missingId set to the view's field name.
    missingView: {
      ImageView imgFace = rootView.findViewById(R.id.img_face);
      if (imgFace == null) {
        missingId = "imgFace";
        break missingView;
      }

      // The cast requires a FrameLayout root. Any other root type throws after the lookup has
      // already succeeded.
      return new FaceNormalItemLayoutBinding((FrameLayout) rootView, imgFace);
    }
    // Only reached when img_face was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
