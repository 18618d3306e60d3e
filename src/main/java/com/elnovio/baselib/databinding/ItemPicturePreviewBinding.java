/*
 * Binds the item_picture_preview resource, a FrameLayout tree holding a progress bar, a
 * GifImageView from the pl.droidsonroids.gif library, an icon, a text view and a
 * SubsamplingScaleImageView. The inflate overloads inflate the resource without letting the
 * inflater attach it and hand the tree to bind. bind looks up the five children in a fixed order,
 * throws for the first one missing, and otherwise wraps them with the root. The preview-new
 * binding shares every ID here except tv_pic_not_exist, which it replaces with iv_view.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Typed as pl.droidsonroids.gif.GifImageView; the layout's gif_view element must be that class
   * or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView iconForword;

  @NonNull
  public final TextView tvPicNotExist;

  /**
   * Typed as the SubsamplingScaleImageView in com.elnovio.baselib.image.subsampling, so the
   * zoom_view element in the layout must name that class.
   */
  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull GifImageView gifView,
      @NonNull ImageView iconForword, @NonNull TextView tvPicNotExist,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.gifView = gifView;
    this.iconForword = iconForword;
    this.tvPicNotExist = tvPicNotExist;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_preview, parent, false);
    // A null parent combined with attachToParent true makes this call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePreviewBinding bind(@NonNull View rootView) {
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

      missingId = "tvPicNotExist";
      // The ID tv_pic_not_exist is used only by this binding; ItemPicturePreviewNewBinding looks
      // for iv_view instead.
      TextView tvPicNotExist = rootView.findViewById(R.id.tv_pic_not_exist);
      if (tvPicNotExist == null) {
        break missingId;
      }

      missingId = "zoomView";
      // A view of another type at zoom_view throws a ClassCastException on assignment, before the
      // null check can run.
      SubsamplingScaleImageView zoomView = rootView.findViewById(R.id.zoom_view);
      if (zoomView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; the five children have all been
      // found by this point.
      return new ItemPicturePreviewBinding((FrameLayout) rootView, downloadProgress, gifView,
          iconForword, tvPicNotExist, zoomView);
    }
    // The order of the lookups sets the reported name; with gif_view and zoom_view both absent,
    // "gifView" is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
