/*
 * Holds typed references to the thirteen required child views of the adapter_circle_item_share
 * layout, whose root is a LinearLayout. Instances come only from bind. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by resource ID in a fixed
 * order and throws on the first one that is absent, so a returned binding has every field set.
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

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;

/**
 * A view binding for {@link LinearLayout} layouts named {@code adapter_circle_item_share.xml}.
 */
public final class AdapterCircleItemShareBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout, and returned unchanged by
   * getRoot.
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
  public final ImageView ivShareLogo;

  @NonNull
  public final LinearLayout shareBody;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvCompPosition;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind can build an instance, and it does so only after every lookup has
   * returned non-null.
   */
  private AdapterCircleItemShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleView, @NonNull HeadView headView,
      @NonNull ImageView ivPraiseIcon, @NonNull ImageView ivShareLogo,
      @NonNull LinearLayout shareBody, @NonNull TextView tvComp,
      @NonNull TextView tvCompPosition, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.headView = headView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.ivShareLogo = ivShareLogo;
    this.shareBody = shareBody;
    this.tvComp = tvComp;
    this.tvCompPosition = tvCompPosition;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCircleItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the LayoutInflater ignores the layout_* attributes on the
    // root element until the view is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still lets the inflater build
    // LayoutParams from the root element, and the call returns the inflated root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.adapter_circle_item_share, parent, false);
    // Attaching by hand keeps the returned binding wrapped around the new root in both cases. On
    // this path, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemShareBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    // Reassigned before each lookup, so after a break it holds the field name of the failed
    // lookup, for example "circleView" rather than the resource name circle_view.
    String missingName;
    // Success leaves through the return inside this labelled block, so only a break reaches the
    // throw.
    missingId: {
      id = R.id.circle_view;
      missingName = "circleView";
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // ID. A view of another class with this ID fails with ClassCastException at this assignment.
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

      id = R.id.iv_share_logo;
      missingName = "ivShareLogo";
      ImageView ivShareLogo = rootView.findViewById(id);
      if (ivShareLogo == null) {
        break missingId;
      }

      id = R.id.share_body;
      missingName = "shareBody";
      LinearLayout shareBody = rootView.findViewById(id);
      if (shareBody == null) {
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

      id = R.id.tv_content_title;
      missingName = "tvContentTitle";
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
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

      // The cast requires the view passed to bind to be a LinearLayout. Otherwise this throws
      // ClassCastException even though every child was found.
      return new AdapterCircleItemShareBinding((LinearLayout) rootView, circleView, headView,
          ivPraiseIcon, ivShareLogo, shareBody, tvComp, tvCompPosition, tvContent, tvContentTitle,
          tvDelete, tvName, tvPraiseCount, tvTime);
    }
    // Example: a layout missing only tv_time passes the first twelve checks, breaks at the
    // thirteenth, and produces "Missing required view with ID: tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
