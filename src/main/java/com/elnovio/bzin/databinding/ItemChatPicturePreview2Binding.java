/*
 * Binds the item_chat_picture_preview2 layout, a FrameLayout root holding a ProgressBar, a
 * TextView and a SubsamplingScaleImageView from the base library's image package. inflate builds
 * the tree, and bind collects the three views into final fields, throwing if any is missing.
 * Callers can then reach the views directly without repeated findViewById calls.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.bzin.R;

public final class ItemChatPicturePreview2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView tvPicNotExist;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemChatPicturePreview2Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView tvPicNotExist,
      @NonNull SubsamplingScaleImageView zoomView) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.tvPicNotExist = tvPicNotExist;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPicturePreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPicturePreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given, yet addView below runs only
    // when attachToParent is true, so one call never adds the view twice.
    View root = inflater.inflate(R.layout.item_chat_picture_preview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPicturePreview2Binding bind(@NonNull View rootView) {
    // Each lookup records its field name; the first missing view breaks out with it.
    int id;
    String missingName;
    missingId: {
      id = R.id.download_progress;
      missingName = "downloadProgress";
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_pic_not_exist;
      missingName = "tvPicNotExist";
      TextView tvPicNotExist = rootView.findViewById(id);
      if (tvPicNotExist == null) {
        break missingId;
      }

      id = R.id.zoom_view;
      missingName = "zoomView";
      // The zoom view is checked last; a layout that lacks both the progress bar and the zoom view
      // reports downloadProgress.
      SubsamplingScaleImageView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      // This cast holds only if rootView is itself a FrameLayout, the top element of the layout.
      return new ItemChatPicturePreview2Binding((FrameLayout) rootView, downloadProgress,
          tvPicNotExist, zoomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
