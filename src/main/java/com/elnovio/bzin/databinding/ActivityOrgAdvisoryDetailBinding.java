/*
 * Binds the activity_org_advisory_detail tree, a LinearLayout root holding fourteen children
 * resolved by ID: two HeadViews, two MultiImageViewLayout2 views, two ExpandTextViews, a
 * RelativeLayout, a LinearLayout, five TextViews and one plain View. Both inflate overloads
 * inflate the resource and pass the tree to bind, which can also be called on a tree inflated
 * elsewhere. bind checks the children one at a time, stops at the first missing one and throws
 * with its field name; otherwise it hands all of them to the private constructor, and the fields
 * stay fixed from then on.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;
import com.elnovio.bzin.ui.busicircle.widgets.MultiImageViewLayout2;

public final class ActivityOrgAdvisoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final HeadView ivReplyHead;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final MultiImageViewLayout2 multiImageView;

  @NonNull
  public final MultiImageViewLayout2 multiReplyImageView;

  @NonNull
  public final ExpandTextView textMore;

  @NonNull
  public final ExpandTextView textReplyMore;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so whatever view carries view_divide is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View viewDivide;

  /**
   * Parameters follow the same order as bind's lookups. Several share a type, such as the five
   * TextViews, so swapping two arguments compiles yet binds the wrong views; check the order when
   * adding or removing a field.
   */
  private ActivityOrgAdvisoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView ivHead, @NonNull HeadView ivReplyHead, @NonNull LinearLayout llReply,
      @NonNull MultiImageViewLayout2 multiImageView,
      @NonNull MultiImageViewLayout2 multiReplyImageView, @NonNull ExpandTextView textMore,
      @NonNull ExpandTextView textReplyMore, @NonNull RelativeLayout titleContainer,
      @NonNull TextView tvName, @NonNull TextView tvReply, @NonNull TextView tvReplyName,
      @NonNull TextView tvReplyTime, @NonNull TextView tvTime, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivReplyHead = ivReplyHead;
    this.llReply = llReply;
    this.multiImageView = multiImageView;
    this.multiReplyImageView = multiReplyImageView;
    this.textMore = textMore;
    this.textReplyMore = textReplyMore;
    this.titleContainer = titleContainer;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvReplyName = tvReplyName;
    this.tvReplyTime = tvReplyTime;
    this.tvTime = tvTime;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgAdvisoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it;
    // attaching happens only through addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_org_advisory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgAdvisoryDetailBinding bind(@NonNull View rootView) {
    // Name of the field whose view is looked up last; reported if that view is missing.
    String missingName;
    // Lookups run in alphabetical order of the field names; if tv_name and view_divide were both
    // absent, tv_name is checked first, so the message ends in "tvName" and view_divide is never
    // searched.
    missingId: {
      missingName = "ivHead";
      // findViewById searches the whole subtree under rootView, so each bind runs fourteen
      // separate searches; holding on to the returned binding avoids repeating them.
      HeadView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingName = "ivReplyHead";
      HeadView ivReplyHead = rootView.findViewById(R.id.iv_reply_head);
      if (ivReplyHead == null) {
        break missingId;
      }

      missingName = "llReply";
      LinearLayout llReply = rootView.findViewById(R.id.ll_reply);
      if (llReply == null) {
        break missingId;
      }

      missingName = "multiImageView";
      MultiImageViewLayout2 multiImageView = rootView.findViewById(R.id.multi_image_view);
      if (multiImageView == null) {
        break missingId;
      }

      missingName = "multiReplyImageView";
      // The generic findViewById result is cast to MultiImageViewLayout2 at this assignment, so a
      // view of another type under this ID throws ClassCastException before the null check.
      MultiImageViewLayout2 multiReplyImageView = rootView.findViewById(R.id.multi_reply_image_view);
      if (multiReplyImageView == null) {
        break missingId;
      }

      missingName = "textMore";
      ExpandTextView textMore = rootView.findViewById(R.id.text_more);
      if (textMore == null) {
        break missingId;
      }

      missingName = "textReplyMore";
      ExpandTextView textReplyMore = rootView.findViewById(R.id.text_reply_more);
      if (textReplyMore == null) {
        break missingId;
      }

      missingName = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "tvReply";
      TextView tvReply = rootView.findViewById(R.id.tv_reply);
      if (tvReply == null) {
        break missingId;
      }

      missingName = "tvReplyName";
      TextView tvReplyName = rootView.findViewById(R.id.tv_reply_name);
      if (tvReplyName == null) {
        break missingId;
      }

      missingName = "tvReplyTime";
      TextView tvReplyTime = rootView.findViewById(R.id.tv_reply_time);
      if (tvReplyTime == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "viewDivide";
      View viewDivide = rootView.findViewById(R.id.view_divide);
      if (viewDivide == null) {
        break missingId;
      }

      // rootView is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityOrgAdvisoryDetailBinding((LinearLayout) rootView, ivHead, ivReplyHead,
          llReply, multiImageView, multiReplyImageView, textMore, textReplyMore, titleContainer,
          tvName, tvReply, tvReplyName, tvReplyTime, tvTime, viewDivide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
