/*
 * Holds typed references to the ten required children of the adapter_circle_item_word layout,
 * whose root is a LinearLayout. These match the share layout's set without the share logo, share
 * body and content title. The inflate overloads inflate the layout and delegate to bind, the only
 * place an instance is created. bind looks up each child in a fixed order and throws on the first
 * one that is missing.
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
 * A view binding for {@link LinearLayout} layouts named {@code adapter_circle_item_word.xml}.
 */
public final class AdapterCircleItemWordBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout, and returned by getRoot.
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
   * Private, so instances exist only when bind has found all ten children.
   */
  private AdapterCircleItemWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleView, @NonNull HeadView headView,
      @NonNull ImageView ivPraiseIcon, @NonNull TextView tvComp, @NonNull TextView tvCompPosition,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvTime) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCircleItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the root element are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root for bind and
    // still builds LayoutParams from parent.
    View root = inflater.inflate(R.layout.adapter_circle_item_word, parent, false);
    // This path needs a non-null parent. The root is already attached by the time bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemWordBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    // Holds the field name of the current lookup, so the exception reports the failed one, for
    // example "headView" for head_view.
    String missingName;
    missingId: {
      id = R.id.circle_view;
      missingName = "circleView";
      // findViewById returns null when neither rootView nor any descendant has this ID. A view of
      // a different class with it throws ClassCastException on assignment.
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

      // Reached after all ten checks pass. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new AdapterCircleItemWordBinding((LinearLayout) rootView, circleView, headView,
          ivPraiseIcon, tvComp, tvCompPosition, tvContent, tvDelete, tvName, tvPraiseCount,
          tvTime);
    }
    // Example: a layout missing only tv_comp passes circleView, headView and ivPraiseIcon, then
    // stops and reports "tvComp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
