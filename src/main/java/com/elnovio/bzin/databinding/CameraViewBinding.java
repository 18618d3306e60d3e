/*
 * Binds the camera_view layout, whose root must be a FrameLayout, and exposes its child views as
 * final fields. The three-argument inflate inflates against parent, optionally attaches the root,
 * and passes it to bind. bind looks the children up in declaration order and builds the instance
 * only when all of them exist; otherwise it throws NullPointerException naming the first absent
 * one.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.takepic.CaptureLayout;
import com.elnovio.bzin.ui.takepic.FoucsView;

/**
 * Holds the five views of camera_view, including the CaptureLayout and FoucsView types from
 * com.elnovio.bzin.ui.takepic.
 */
public final class CameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FoucsView fouceView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final VideoView videoPreview;

  private CameraViewBinding(@NonNull FrameLayout rootView, @NonNull CaptureLayout captureLayout,
      @NonNull FoucsView fouceView, @NonNull ImageView imagePhoto, @NonNull ImageView imageSwitch,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.fouceView = fouceView;
    this.imagePhoto = imagePhoto;
    this.imageSwitch = imageSwitch;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root rather than parent; the
    // separate addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Each field name is stored before its lookup, so with capture_layout and fouce_view present
    // but image_photo absent, the exception names imagePhoto.
    missingId: {
      missingId = "captureLayout";
      CaptureLayout captureLayout = rootView.findViewById(R.id.capture_layout);
      if (captureLayout == null) {
        break missingId;
      }

      missingId = "fouceView";
      FoucsView fouceView = rootView.findViewById(R.id.fouce_view);
      if (fouceView == null) {
        break missingId;
      }

      missingId = "imagePhoto";
      ImageView imagePhoto = rootView.findViewById(R.id.image_photo);
      if (imagePhoto == null) {
        break missingId;
      }

      missingId = "imageSwitch";
      ImageView imageSwitch = rootView.findViewById(R.id.image_switch);
      if (imageSwitch == null) {
        break missingId;
      }

      missingId = "videoPreview";
      VideoView videoPreview = rootView.findViewById(R.id.video_preview);
      if (videoPreview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups; a different root type fails
      // with ClassCastException.
      return new CameraViewBinding((FrameLayout) rootView, captureLayout, fouceView, imagePhoto,
          imageSwitch, videoPreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
