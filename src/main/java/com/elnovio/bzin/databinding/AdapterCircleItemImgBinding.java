/*
 * Gives typed, non-null access to the views of the adapter_circle_item_img layout: a HeadView, two
 * ImageViews, an ExpandTextView, six TextViews and the inner circleView layout, plus the root. The
 * inflate overloads build the view tree and hand it to bind, and bind can also be called on a tree
 * that already exists. bind searches for eleven IDs in a fixed order and throws on the first that
 * is absent. The fields are final and are set once by the private constructor, which only bind
 * calls.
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

public final class AdapterCircleItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final ImageView ivSinglePic;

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

  private AdapterCircleItemImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleView, @NonNull HeadView headView, @NonNull ImageView ivPraiseIcon,
      @NonNull ImageView ivSinglePic, @NonNull TextView tvComp, @NonNull TextView tvCompPosition,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.headView = headView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.ivSinglePic = ivSinglePic;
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
  public static AdapterCircleItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent provide layout parameters. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_circle_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemImgBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its field name.
    int id;
    String name;
    // Breaking out of this labeled block skips the return and reaches the throw with name holding
    // the field whose lookup failed. For example, if tv_delete is absent, the seven lookups before
    // it succeed and the message reads "Missing required view with ID: tvDelete".
    missingId: {
      id = R.id.circle_view;
      name = "circleView";
      LinearLayout circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.head_view;
      name = "headView";
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_praise_icon;
      name = "ivPraiseIcon";
      ImageView ivPraiseIcon = rootView.findViewById(id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.iv_single_pic;
      name = "ivSinglePic";
      ImageView ivSinglePic = rootView.findViewById(id);
      if (ivSinglePic == null) {
        break missingId;
      }

      id = R.id.tv_comp;
      name = "tvComp";
      TextView tvComp = rootView.findViewById(id);
      if (tvComp == null) {
        break missingId;
      }

      id = R.id.tv_comp_position;
      name = "tvCompPosition";
      TextView tvCompPosition = rootView.findViewById(id);
      if (tvCompPosition == null) {
        break missingId;
      }

      id = R.id.tv_content;
      name = "tvContent";
      // The result of findViewById is cast to the local's declared type. A view with this ID but
      // of another class therefore throws ClassCastException here instead of producing the
      // missing-view message.
      ExpandTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      name = "tvDelete";
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      name = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      name = "tvPraiseCount";
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      name = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new AdapterCircleItemImgBinding((LinearLayout) rootView, circleView, headView,
          ivPraiseIcon, ivSinglePic, tvComp, tvCompPosition, tvContent, tvDelete, tvName,
          tvPraiseCount, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
