/*
 * Gives typed access to the item_collect_article_three layout: a RelativeLayout root with three
 * RoundedImageViews (item_iv1 to item_iv3) plus the org logo, an ImageView, a LinearLayout and
 * three TextViews. The inflate overloads pass the inflated root to bind, and callers with an
 * existing root can call bind directly. bind checks all ten IDs in field order and stops at the
 * first missing one. The IDs after item_iv3 match the word collect-article binding exactly.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.roundedimageview.RoundedImageView;
import com.elnovio.bzin.R;

public final class ItemCollectArticleThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three picture views are separate fields rather than an array. bind requires every one of
   * them, so a layout with fewer than three fails.
   */
  @NonNull
  public final RoundedImageView itemIv1;

  @NonNull
  public final RoundedImageView itemIv2;

  @NonNull
  public final RoundedImageView itemIv3;

  @NonNull
  public final ImageView ivGouxuan;

  @NonNull
  public final RoundedImageView ivOrgLogo;

  @NonNull
  public final LinearLayout llItemCollectionContent;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvOrgName;

  private ItemCollectArticleThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView itemIv1, @NonNull RoundedImageView itemIv2,
      @NonNull RoundedImageView itemIv3, @NonNull ImageView ivGouxuan,
      @NonNull RoundedImageView ivOrgLogo, @NonNull LinearLayout llItemCollectionContent,
      @NonNull TextView tvCollectTime, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.itemIv1 = itemIv1;
    this.itemIv2 = itemIv2;
    this.itemIv3 = itemIv3;
    this.ivGouxuan = ivGouxuan;
    this.ivOrgLogo = ivOrgLogo;
    this.llItemCollectionContent = llItemCollectionContent;
    this.tvCollectTime = tvCollectTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectArticleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectArticleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and the root is added below only when requested; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_collect_article_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectArticleThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      // item_iv1, item_iv2 and item_iv3 are checked in that order, so a layout lacking both
      // item_iv2 and item_iv3 reports "itemIv2".
      id = R.id.item_iv1;
      missingView = "itemIv1";
      RoundedImageView itemIv1 = rootView.findViewById(id);
      if (itemIv1 == null) {
        break missingId;
      }

      id = R.id.item_iv2;
      missingView = "itemIv2";
      RoundedImageView itemIv2 = rootView.findViewById(id);
      if (itemIv2 == null) {
        break missingId;
      }

      id = R.id.item_iv3;
      missingView = "itemIv3";
      RoundedImageView itemIv3 = rootView.findViewById(id);
      if (itemIv3 == null) {
        break missingId;
      }

      // From here on the six lookups are the same as in the word variant. These views are checked
      // only after all three pictures have been found.
      id = R.id.iv_gouxuan;
      missingView = "ivGouxuan";
      ImageView ivGouxuan = rootView.findViewById(id);
      if (ivGouxuan == null) {
        break missingId;
      }

      id = R.id.iv_org_logo;
      missingView = "ivOrgLogo";
      RoundedImageView ivOrgLogo = rootView.findViewById(id);
      if (ivOrgLogo == null) {
        break missingId;
      }

      id = R.id.ll_item_collection_content;
      missingView = "llItemCollectionContent";
      LinearLayout llItemCollectionContent = rootView.findViewById(id);
      if (llItemCollectionContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      missingView = "tvCollectTime";
      TextView tvCollectTime = rootView.findViewById(id);
      if (tvCollectTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      missingView = "tvNewsTitle";
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      missingView = "tvOrgName";
      TextView tvOrgName = rootView.findViewById(id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemCollectArticleThreeBinding((RelativeLayout) rootView, itemIv1, itemIv2,
          itemIv3, ivGouxuan, ivOrgLogo, llItemCollectionContent, tvCollectTime, tvNewsTitle,
          tvOrgName);
    }
    // For example, with all three pictures present but ll_item_collection_content missing, the
    // message ends in "llItemCollectionContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
