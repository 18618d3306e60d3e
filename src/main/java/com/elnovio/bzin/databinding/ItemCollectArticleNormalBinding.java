/*
 * Gives typed access to the item_collect_article_normal layout. Its RelativeLayout root contains a
 * LinearLayout with ID root_view, and that inner view is exposed as the public field rootView. The
 * root itself is kept in rootView_ and returned by getRoot. bind looks up eight views in field
 * order, root_view among them, and either builds the binding or throws with the name of the first
 * missing view. The other lookups use the same IDs as the big collect-article binding, with
 * root_view added.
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

public final class ItemCollectArticleNormalBinding implements ViewBinding {
  /**
   * Holds the outer RelativeLayout that getRoot returns. The trailing underscore keeps it apart
   * from the public rootView field, which is a different view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivGouxuan;

  @NonNull
  public final RoundedImageView ivNewsIcon;

  @NonNull
  public final RoundedImageView ivOrgLogo;

  @NonNull
  public final LinearLayout llItemCollectionContent;

  /**
   * This is the LinearLayout found by ID root_view, not the item's outer view. Code that needs the
   * view to add to a list or container must use getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvOrgName;

  /**
   * The constructor takes the outer root first and the root_view LinearLayout sixth, matching the
   * order of the arguments in bind.
   */
  private ItemCollectArticleNormalBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivGouxuan, @NonNull RoundedImageView ivNewsIcon,
      @NonNull RoundedImageView ivOrgLogo, @NonNull LinearLayout llItemCollectionContent,
      @NonNull LinearLayout rootView, @NonNull TextView tvCollectTime,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvOrgName) {
    this.rootView_ = rootView_;
    this.ivGouxuan = ivGouxuan;
    this.ivNewsIcon = ivNewsIcon;
    this.ivOrgLogo = ivOrgLogo;
    this.llItemCollectionContent = llItemCollectionContent;
    this.rootView = rootView;
    this.tvCollectTime = tvCollectTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCollectArticleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectArticleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false; attaching happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_collect_article_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectArticleNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingView;
    missingId: {
      id = R.id.iv_gouxuan;
      missingView = "ivGouxuan";
      ImageView ivGouxuan = rootView.findViewById(id);
      if (ivGouxuan == null) {
        break missingId;
      }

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
      LinearLayout llItemCollectionContent = rootView.findViewById(id);
      if (llItemCollectionContent == null) {
        break missingId;
      }

      // bind's parameter already uses the name rootView for the outer root. The found LinearLayout
      // is therefore held in rootViewLayout and stored into the public rootView field.
      id = R.id.root_view;
      missingView = "rootView";
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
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

      // Here the parameter rootView, the outer view, is cast to RelativeLayout and becomes
      // rootView_. rootViewLayout fills the public rootView field. A root of any other type throws
      // ClassCastException.
      return new ItemCollectArticleNormalBinding((RelativeLayout) rootView, ivGouxuan, ivNewsIcon,
          ivOrgLogo, llItemCollectionContent, rootViewLayout, tvCollectTime, tvNewsTitle,
          tvOrgName);
    }
    // For example, if root_view is absent but the first four lookups succeed, the message ends in
    // "rootView", which names the field, not the outer root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
