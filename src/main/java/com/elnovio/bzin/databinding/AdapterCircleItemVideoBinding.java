/*
 * Holds typed references to the thirteen required children of the adapter_circle_item_video
 * layout, whose root is a LinearLayout. The children include the videoBody frame and its image and
 * play views. Instances are made only by bind, which the inflate overloads call on the freshly
 * inflated root. bind looks each child up by resource ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;

/**
 * A view binding for {@link LinearLayout} layouts named {@code adapter_circle_item_video.xml}.
 */
public final class AdapterCircleItemVideoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvCompPosition;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Looked up by the resource ID videoBody rather than a snake_case name. The exception still
   * reports the field name.
   */
  @NonNull
  public final FrameLayout videoBody;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Private, so only bind creates instances, and only once every lookup has produced a non-null
   * view.
   */
  private AdapterCircleItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleView, @NonNull HeadView headView,
      @NonNull ImageView ivPraiseIcon, @NonNull TextView tvComp, @NonNull TextView tvCompPosition,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvTime, @NonNull FrameLayout videoBody,
      @NonNull ImageView videoImg, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.headView = headView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.tvComp = tvComp;
    this.tvCompPosition = tvCompPosition;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTime = tvTime;
    this.videoBody = videoBody;
    this.videoImg = videoImg;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCircleItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout_* attributes
    // are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent. The parent still shapes the LayoutParams, and
    // the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.adapter_circle_item_video, parent, false);
    // When true, parent must be non-null. The root is added before bind runs, so it stays attached
    // even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    // Updated before every lookup, so after a break it still holds the name of the lookup that
    // failed.
    String missingName;
    // Only a break leaves this labelled block without returning, which is how control reaches the
    // throw.
    missingId: {
      id = R.id.circle_view;
      missingName = "circleView";
      // findViewById checks rootView and its descendants and yields null when the ID is absent. A
      // view of the wrong class with this ID throws ClassCastException here instead.
      LinearLayout circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.head_view;
      missingName = "headView";
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_praise_icon;
      missingName = "ivPraiseIcon";
      ImageView ivPraiseIcon = rootView.findViewById(id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.tv_comp;
      missingName = "tvComp";
      TextView tvComp = rootView.findViewById(id);
      if (tvComp == null) {
        break missingId;
      }

      id = R.id.tv_comp_position;
      missingName = "tvCompPosition";
      TextView tvCompPosition = rootView.findViewById(id);
      if (tvCompPosition == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingName = "tvContent";
      ExpandTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      missingName = "tvDelete";
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      missingName = "tvPraiseCount";
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoBody;
      missingName = "videoBody";
      FrameLayout videoBody = rootView.findViewById(id);
      if (videoBody == null) {
        break missingId;
      }

      id = R.id.video_img;
      missingName = "videoImg";
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_play;
      missingName = "videoPlay";
      ImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. It throws ClassCastException if the root
      // handed to bind is not a LinearLayout.
      return new AdapterCircleItemVideoBinding((LinearLayout) rootView, circleView, headView,
          ivPraiseIcon, tvComp, tvCompPosition, tvContent, tvDelete, tvName, tvPraiseCount, tvTime,
          videoBody, videoImg, videoPlay);
    }
    // Example: a layout that has everything except video_play reaches the last lookup, breaks, and
    // reports "Missing required view with ID: videoPlay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
