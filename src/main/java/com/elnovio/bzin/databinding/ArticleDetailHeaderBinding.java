/*
 * Binds the article_detail_header layout, whose root must be a LinearLayout, to six child views,
 * among them a RoundedImageView and an ExtendTextView from imported packages. inflate hands the
 * freshly inflated root to bind, which resolves the six children in declaration order and passes
 * them to the private constructor. A missing child stops the search and raises
 * NullPointerException instead. The resulting fields are final and set once, so callers read them
 * directly without null checks.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

import support.background.extension.ExtendTextView;

public final class ArticleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout llOrgDetail;

  @NonNull
  public final TextView tvPubName;

  @NonNull
  public final ExtendTextView tvSub;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  private ArticleDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayout llOrgDetail,
      @NonNull TextView tvPubName, @NonNull ExtendTextView tvSub, @NonNull TextView tvTimestamp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llOrgDetail = llOrgDetail;
    this.tvPubName = tvPubName;
    this.tvSub = tvSub;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.article_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // missingId is written before each lookup; a layout lacking only tv_timestamp breaks out after
    // the fifth write, with missingId equal to tvTimestamp.
    missingId: {
      missingId = "ivLogo";
      RoundedImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "llOrgDetail";
      LinearLayout llOrgDetail = rootView.findViewById(R.id.ll_org_detail);
      if (llOrgDetail == null) {
        break missingId;
      }

      missingId = "tvPubName";
      TextView tvPubName = rootView.findViewById(R.id.tv_pub_name);
      if (tvPubName == null) {
        break missingId;
      }

      missingId = "tvSub";
      // The lookup is cast to the declared variable type, so a view with id tv_sub that is not an
      // ExtendTextView fails with ClassCastException rather than the missing-view message.
      ExtendTextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        break missingId;
      }

      missingId = "tvTimestamp";
      TextView tvTimestamp = rootView.findViewById(R.id.tv_timestamp);
      if (tvTimestamp == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ArticleDetailHeaderBinding((LinearLayout) rootView, ivLogo, llOrgDetail, tvPubName,
          tvSub, tvTimestamp, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
