/*
 * Binds the item_chat_picture_preview layout, which has the same three children and types as the
 * preview2 binding: a ProgressBar, a TextView and a SubsamplingScaleImageView under a FrameLayout
 * root. Both inflate overloads end in bind. bind finds the children in order and either returns a
 * fully filled instance or throws NullPointerException naming the first missing field.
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

public final class ItemChatPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView tvPicNotExist;

  @NonNull
  public final SubsamplingScaleImageView zoomView;

  private ItemChatPicturePreviewBinding(@NonNull FrameLayout rootView,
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
  public static ItemChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment, if requested, happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_chat_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPicturePreviewBinding bind(@NonNull View rootView) {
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
      // findViewById infers its target type from this assignment, so a view of another class under
      // zoom_view throws ClassCastException instead of being treated as missing.
      SubsamplingScaleImageView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      return new ItemChatPicturePreviewBinding((FrameLayout) rootView, downloadProgress,
          tvPicNotExist, zoomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
