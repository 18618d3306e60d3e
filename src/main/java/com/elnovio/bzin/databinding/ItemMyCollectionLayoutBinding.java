/*
 * Binds the item_my_collection_layout tree to nine typed fields under a RelativeLayout root.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * built view to bind. Both routes end in bind, which resolves each ID in a fixed order and throws
 * on the first one that is missing. All fields are final, and each one points into the tree
 * returned by getRoot.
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

import com.elnovio.bzin.R;

public final class ItemMyCollectionLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind looks up no ID for it and checks only its type, through
   * the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGouxuan;

  @NonNull
  public final ImageView ivNewsIcon;

  @NonNull
  public final ImageView ivOrgLogo;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llItemCollectionContent;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvOrgName;

  private ItemMyCollectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGouxuan, @NonNull ImageView ivNewsIcon, @NonNull ImageView ivOrgLogo,
      @NonNull LinearLayout llForward, @NonNull LinearLayout llItemCollectionContent,
      @NonNull LinearLayout llPraise, @NonNull TextView tvCollectTime,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivGouxuan = ivGouxuan;
    this.ivNewsIcon = ivNewsIcon;
    this.ivOrgLogo = ivOrgLogo;
    this.llForward = llForward;
    this.llItemCollectionContent = llItemCollectionContent;
    this.llPraise = llPraise;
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
  public static ItemMyCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater and is left to whichever
    // container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the new root, so
    // attaching is done separately and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_my_collection_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionLayoutBinding bind(@NonNull View rootView) {
    // Tracks which lookup is in progress so the throw below can name it.
    String missingId;
    missingId: {
      missingId = "ivGouxuan";
      ImageView ivGouxuan = (ImageView) rootView.findViewById(R.id.iv_gouxuan);
      if (ivGouxuan == null) {
        break missingId;
      }

      missingId = "ivNewsIcon";
      ImageView ivNewsIcon = (ImageView) rootView.findViewById(R.id.iv_news_icon);
      if (ivNewsIcon == null) {
        break missingId;
      }

      missingId = "ivOrgLogo";
      ImageView ivOrgLogo = (ImageView) rootView.findViewById(R.id.iv_org_logo);
      if (ivOrgLogo == null) {
        break missingId;
      }

      missingId = "llForward";
      LinearLayout llForward = (LinearLayout) rootView.findViewById(R.id.ll_forward);
      if (llForward == null) {
        break missingId;
      }

      missingId = "llItemCollectionContent";
      LinearLayout llItemCollectionContent =
          (LinearLayout) rootView.findViewById(R.id.ll_item_collection_content);
      if (llItemCollectionContent == null) {
        break missingId;
      }

      missingId = "llPraise";
      LinearLayout llPraise = (LinearLayout) rootView.findViewById(R.id.ll_praise);
      if (llPraise == null) {
        break missingId;
      }

      missingId = "tvCollectTime";
      TextView tvCollectTime = (TextView) rootView.findViewById(R.id.tv_collect_time);
      if (tvCollectTime == null) {
        break missingId;
      }

      missingId = "tvNewsTitle";
      TextView tvNewsTitle = (TextView) rootView.findViewById(R.id.tv_news_title);
      if (tvNewsTitle == null) {
        break missingId;
      }

      missingId = "tvOrgName";
      TextView tvOrgName = (TextView) rootView.findViewById(R.id.tv_org_name);
      if (tvOrgName == null) {
        break missingId;
      }

      // Reached only when all nine views are found; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the NullPointerException below.
      return new ItemMyCollectionLayoutBinding((RelativeLayout) rootView, ivGouxuan, ivNewsIcon,
          ivOrgLogo, llForward, llItemCollectionContent, llPraise, tvCollectTime, tvNewsTitle,
          tvOrgName);
    }
    // For a tree that has iv_gouxuan but lacks iv_news_icon, the second lookup fails and the
    // message ends with ivNewsIcon, which is the field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
