/*
 * Gives typed access to the item_collect_article_big layout: a RelativeLayout root with one
 * ImageView, two RoundedImageViews, a LinearLayout and three TextViews. The inflate overloads and
 * direct callers all go through bind, which looks up the seven views in field order and stops at
 * the first one missing. The IDs iv_gouxuan, iv_org_logo, ll_item_collection_content,
 * tv_collect_time, tv_news_title and tv_org_name are also the ones looked up by the normal, three
 * and word collect-article bindings. Here they are combined with iv_news_icon.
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

public final class ItemCollectArticleBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGouxuan;

  @NonNull
  public final RoundedImageView ivNewsIcon;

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

  private ItemCollectArticleBigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGouxuan, @NonNull RoundedImageView ivNewsIcon,
      @NonNull RoundedImageView ivOrgLogo, @NonNull LinearLayout llItemCollectionContent,
      @NonNull TextView tvCollectTime, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivGouxuan = ivGouxuan;
    this.ivNewsIcon = ivNewsIcon;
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
  public static ItemCollectArticleBigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added below only when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_collect_article_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectArticleBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      // Lookups run in field order and bind leaves at the first miss. If both iv_gouxuan and
      // tv_org_name are absent, only "ivGouxuan" is reported.
      id = R.id.iv_gouxuan;
      missingView = "ivGouxuan";
      ImageView ivGouxuan = rootView.findViewById(id);
      if (ivGouxuan == null) {
        break missingId;
      }

      // iv_news_icon is the one lookup this binding has that the word variant lacks. A layout
      // without it fails here with "ivNewsIcon".
      id = R.id.iv_news_icon;
      missingView = "ivNewsIcon";
      RoundedImageView ivNewsIcon = rootView.findViewById(id);
      if (ivNewsIcon == null) {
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
      // findViewById searches rootView and its descendants, so this LinearLayout may sit at any
      // depth under the root.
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

      // The cast needs a RelativeLayout root; a different root type throws ClassCastException
      // before any binding exists.
      return new ItemCollectArticleBigBinding((RelativeLayout) rootView, ivGouxuan, ivNewsIcon,
          ivOrgLogo, llItemCollectionContent, tvCollectTime, tvNewsTitle, tvOrgName);
    }
    // For example, a layout missing only tv_news_title passes six lookups and throws with the
    // message ending "tvNewsTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
