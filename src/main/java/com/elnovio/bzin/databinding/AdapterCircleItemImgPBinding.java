/*
 * Exposes the views of the adapter_circle_item_img_p layout as final typed fields: two ImageViews,
 * an ExpandTextView, three TextViews and a plain View named viewHeader, beside the root. An
 * instance comes from inflate, which builds the tree and calls bind, or from bind alone on an
 * existing tree. bind checks seven IDs in a fixed order and throws on the first that is absent, so
 * no field of a result is null.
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

import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.widgets.ExpandTextView;

public final class AdapterCircleItemImgPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final ImageView ivSinglePic;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so a view of any class with this ID passes the lookup. Callers need their
   * own cast to reach subclass methods.
   */
  @NonNull
  public final View viewHeader;

  private AdapterCircleItemImgPBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPraiseIcon, @NonNull ImageView ivSinglePic,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvTime, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.ivSinglePic = ivSinglePic;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTime = tvTime;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCircleItemImgPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemImgPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, so attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_circle_item_img_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemImgPBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its field name.
    int id;
    String name;
    // A break from this labeled block falls through to the throw, with name set to the last field
    // tried. For example, if tv_content is missing, both image lookups pass and the message ends
    // with "tvContent".
    missingId: {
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

      id = R.id.tv_content;
      name = "tvContent";
      // The assignment casts the found view to ExpandTextView, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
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

      id = R.id.view_header;
      name = "viewHeader";
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AdapterCircleItemImgPBinding((LinearLayout) rootView, ivPraiseIcon, ivSinglePic,
          tvContent, tvDelete, tvPraiseCount, tvTime, viewHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
