/*
 * Gives typed access to the item_collect_article_word layout: a RelativeLayout root with an
 * ImageView, a RoundedImageView, a LinearLayout and three TextViews. Each inflate overload
 * inflates without attaching, optionally adds the root to the parent, then calls bind. bind looks
 * up the six views in field order and either returns a complete binding or throws naming the first
 * missing one.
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

public final class ItemCollectArticleWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ItemCollectArticleWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGouxuan, @NonNull RoundedImageView ivOrgLogo,
      @NonNull LinearLayout llItemCollectionContent, @NonNull TextView tvCollectTime,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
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
  public static ItemCollectArticleWordBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the caller gets a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectArticleWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a non-null parent still
    // supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_article_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectArticleWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      // These six lookups are those of the big variant without iv_news_icon. A layout with only
      // these IDs binds here but fails the big binding with "ivNewsIcon".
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

      // Only a RelativeLayout root survives this cast; other root types throw ClassCastException.
      return new ItemCollectArticleWordBinding((RelativeLayout) rootView, ivGouxuan, ivOrgLogo,
          llItemCollectionContent, tvCollectTime, tvNewsTitle, tvOrgName);
    }
    // For example, a layout missing iv_org_logo passes the first lookup and throws with the
    // message ending "ivOrgLogo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
