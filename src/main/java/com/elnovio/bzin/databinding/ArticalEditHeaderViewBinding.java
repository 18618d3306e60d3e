/*
 * Binds the artical_edit_header_view layout, whose root must be a LinearLayout, to an image view,
 * two text views and an inner LinearLayout. inflate with no parent delegates to the three-argument
 * overload, which inflates and then hands the root to bind. bind looks up the four views in field
 * order and builds the instance only if all of them are present.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ArticalEditHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView setupCoverTip;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private ArticalEditHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView setupCoverTip, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.setupCoverTip = setupCoverTip;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticalEditHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and never attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticalEditHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; passing true would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.artical_edit_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticalEditHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // The four lookups run in declaration order and stop at the first null, so a layout missing
    // both title_layout and tv_title reports titleLayout.
    missingId: {
      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "setupCoverTip";
      TextView setupCoverTip = rootView.findViewById(R.id.setup_cover_tip);
      if (setupCoverTip == null) {
        break missingId;
      }

      missingId = "titleLayout";
      LinearLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new ArticalEditHeaderViewBinding((LinearLayout) rootView, ivCover, setupCoverTip,
          titleLayout, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
