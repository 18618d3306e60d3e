/*
 * Binds the face_item_layout layout: a FrameLayout root with an ImageView found by the img_face
 * id. inflate creates the views and then calls bind. bind must find img_face, or it throws a
 * NullPointerException naming it, so a returned binding has a non-null imgFace.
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

public final class FaceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ImageView with the img_face id. bind checks it for null before the constructor runs.
   */
  @NonNull
  public final ImageView imgFace;

  private FaceItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFace) {
    this.rootView = rootView;
    this.imgFace = imgFace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // findViewById searches the root and all of its descendants. A null result breaks out to the
    // throw, which reports the field name, not the resource id.
    missingView: {
      ImageView imgFace = rootView.findViewById(R.id.img_face);
      if (imgFace == null) {
        missingId = "imgFace";
        break missingView;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException even
      // after img_face is found.
      return new FaceItemLayoutBinding((FrameLayout) rootView, imgFace);
    }
    // For example, if img_face is absent, the message ends in "imgFace".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
