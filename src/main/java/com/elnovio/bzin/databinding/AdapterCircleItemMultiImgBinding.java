/*
 * Binds the views of the adapter_circle_item_multi_img layout into final typed fields: a HeadView,
 * an ImageView, a MultiImageViewLayout, an ExpandTextView, six TextViews and the inner circleView
 * layout, plus the root. Either inflate overload builds the tree and delegates to bind, and bind
 * alone binds a tree created elsewhere. bind resolves eleven IDs one after another and throws
 * NullPointerException on the first that cannot be found. A returned instance therefore has every
 * field set, and only bind reaches the private constructor.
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
import com.elnovio.bzin.ui.busicircle.widgets.MultiImageViewLayout;

public final class AdapterCircleItemMultiImgBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned as is by getRoot, and not looked up by ID.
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
  public final MultiImageViewLayout mivMultiPics;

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

  private AdapterCircleItemMultiImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleView, @NonNull HeadView headView, @NonNull ImageView ivPraiseIcon,
      @NonNull MultiImageViewLayout mivMultiPics, @NonNull TextView tvComp,
      @NonNull TextView tvCompPosition, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvPraiseCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.headView = headView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.mivMultiPics = mivMultiPics;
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
  public static AdapterCircleItemMultiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemMultiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent set layout parameters. Adding to
    // the parent is done by hand below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_circle_item_multi_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemMultiImgBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its field name.
    int id;
    String name;
    // Each lookup records id and name first, so breaking out leaves name on the failing field. For
    // example, if miv_multi_pics is missing, circleView, headView and ivPraiseIcon resolve, and
    // the message reads "Missing required view with ID: mivMultiPics".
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

      id = R.id.miv_multi_pics;
      name = "mivMultiPics";
      // findViewById's result is cast to MultiImageViewLayout on assignment. A view of another
      // class with this ID throws ClassCastException rather than reaching the missing-view
      // message.
      MultiImageViewLayout mivMultiPics = rootView.findViewById(id);
      if (mivMultiPics == null) {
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

      // The root cast throws ClassCastException when the view given to bind is not a LinearLayout,
      // even though every lookup succeeded.
      return new AdapterCircleItemMultiImgBinding((LinearLayout) rootView, circleView, headView,
          ivPraiseIcon, mivMultiPics, tvComp, tvCompPosition, tvContent, tvDelete, tvName,
          tvPraiseCount, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
