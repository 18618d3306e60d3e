/*
 * Binds the item_picture_preview_new resource, a FrameLayout tree holding a progress bar, a
 * GifImageView, an icon, a plain image view and a SubsamplingScaleImageView. It matches the
 * item_picture_preview binding except that iv_view takes the place of tv_pic_not_exist. The
 * inflate overloads inflate without letting the inflater attach, attach by hand on request, and
 * then call bind. bind resolves the five children in order and builds the binding only when none
 * is missing.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemPicturePreviewNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView iconForword;

  /**
   * Looked up at iv_view, an ID ItemPicturePreviewBinding does not use, so a layout meant for that
   * binding fails here with "ivView".
   */
  @NonNull
  public final ImageView ivView;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemPicturePreviewNewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull GifImageView gifView,
      @NonNull ImageView iconForword, @NonNull ImageView ivView,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.gifView = gifView;
    this.iconForword = iconForword;
    this.ivView = ivView;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the one-argument form neither attaches the tree nor builds the root's
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is left to the check below; parent is still passed
    // for layout parameters.
    View root = inflater.inflate(R.layout.item_picture_preview_new, parent, false);
    if (attachToParent) {
      // The tree is added only when attachToParent is true, and a null parent in that case throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePreviewNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "downloadProgress";
      ProgressBar downloadProgress = rootView.findViewById(R.id.download_progress);
      if (downloadProgress == null) {
        break missingId;
      }

      missingId = "gifView";
      GifImageView gifView = rootView.findViewById(R.id.gif_view);
      if (gifView == null) {
        break missingId;
      }

      missingId = "iconForword";
      ImageView iconForword = rootView.findViewById(R.id.icon_forword);
      if (iconForword == null) {
        break missingId;
      }

      missingId = "ivView";
      // Declared as ImageView, so any ImageView subclass at iv_view, a GifImageView for example,
      // also passes this lookup.
      ImageView ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      missingId = "zoomView";
      // The view must be the SubsamplingScaleImageView from
      // com.elnovio.baselib.image.subsampling; a same-named class from another package fails the
      // cast.
      SubsamplingScaleImageView zoomView = rootView.findViewById(R.id.zoom_view);
      if (zoomView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all five lookups return views, so a
      // missing child is reported first.
      return new ItemPicturePreviewNewBinding((FrameLayout) rootView, downloadProgress, gifView,
          iconForword, ivView, zoomView);
    }
    // The message names the field, for example "downloadProgress" when download_progress is
    // absent, not the underscore ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
