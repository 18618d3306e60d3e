/*
 * Binds the activity_article_detail layout, whose root is a RelativeLayout, exposing twelve
 * children: three ImageViews, four RelativeLayout rows, three LinearLayouts, a RecyclerView and a
 * TextView. inflate builds the tree and hands it to bind. bind looks up all twelve children in a
 * fixed order and calls the private constructor only when none is null. A missing child ends
 * binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.bzin.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * Its type fixes the return type of getRoot and the cast in bind, so the layout's top view must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final LinearLayout llArticleContent;

  @NonNull
  public final LinearLayout llArticleEmpty;

  /**
   * llCollect, llComment, llForward and llPraise are typed RelativeLayout. The views with those
   * ids must be RelativeLayouts, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCollect;

  @NonNull
  public final RelativeLayout llComment;

  @NonNull
  public final RelativeLayout llForward;

  @NonNull
  public final RelativeLayout llPraise;

  @NonNull
  public final RecyclerView rvArticleDetail;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvPraiseCount;

  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollectIcon, @NonNull ImageView ivComment,
      @NonNull ImageView ivPraiseIcon, @NonNull LinearLayout llArticleContent,
      @NonNull LinearLayout llArticleEmpty, @NonNull RelativeLayout llCollect,
      @NonNull RelativeLayout llComment, @NonNull RelativeLayout llForward,
      @NonNull RelativeLayout llPraise, @NonNull RecyclerView rvArticleDetail,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvPraiseCount) {
    this.rootView = rootView;
    this.ivCollectIcon = ivCollectIcon;
    this.ivComment = ivComment;
    this.ivPraiseIcon = ivPraiseIcon;
    this.llArticleContent = llArticleContent;
    this.llArticleEmpty = llArticleEmpty;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llForward = llForward;
    this.llPraise = llPraise;
    this.rvArticleDetail = rvArticleDetail;
    this.titleContainer = titleContainer;
    this.tvPraiseCount = tvPraiseCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent supply layout params without adding the view. The add
    // happens by hand and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Twelve lookups run in declaration order, and each sets missingId first so that a break
    // reports the first null. If ll_article_empty is absent, the four views before it were found,
    // the message ends with llArticleEmpty, and the later views are never searched.
    missingId: {
      id = R.id.iv_collect_icon;
      missingId = "ivCollectIcon";
      ImageView ivCollectIcon = rootView.findViewById(id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      missingId = "ivComment";
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_praise_icon;
      missingId = "ivPraiseIcon";
      ImageView ivPraiseIcon = rootView.findViewById(id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.ll_article_content;
      missingId = "llArticleContent";
      LinearLayout llArticleContent = rootView.findViewById(id);
      if (llArticleContent == null) {
        break missingId;
      }

      id = R.id.ll_article_empty;
      missingId = "llArticleEmpty";
      LinearLayout llArticleEmpty = rootView.findViewById(id);
      if (llArticleEmpty == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      missingId = "llCollect";
      RelativeLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      missingId = "llComment";
      RelativeLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_forward;
      missingId = "llForward";
      RelativeLayout llForward = rootView.findViewById(id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      missingId = "llPraise";
      RelativeLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.rv_article_detail;
      missingId = "rvArticleDetail";
      RecyclerView rvArticleDetail = rootView.findViewById(id);
      if (rvArticleDetail == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      missingId = "tvPraiseCount";
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root cast needs a RelativeLayout top
      // view.
      return new ActivityArticleDetailBinding((RelativeLayout) rootView, ivCollectIcon, ivComment,
          ivPraiseIcon, llArticleContent, llArticleEmpty, llCollect, llComment, llForward, llPraise,
          rvArticleDetail, titleContainer, tvPraiseCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
