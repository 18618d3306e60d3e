/*
 * Holds typed references to the views of the adapter_circle_item_multi_img_p layout: an ImageView,
 * a MultiImageViewLayout, an ExpandTextView, three TextViews and a plain View named viewHeader,
 * plus the root. inflate creates the tree from the layout resource and passes it to bind, and bind
 * can be used directly on an existing tree. bind checks seven IDs in a fixed order and throws on
 * the first one absent, so each field of a returned instance is non-null.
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
import com.elnovio.bzin.ui.busicircle.widgets.MultiImageViewLayout;

public final class AdapterCircleItemMultiImgPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final MultiImageViewLayout mivMultiPics;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup. Subclass
   * methods need a cast by the caller.
   */
  @NonNull
  public final View viewHeader;

  private AdapterCircleItemMultiImgPBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPraiseIcon, @NonNull MultiImageViewLayout mivMultiPics,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvTime, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.mivMultiPics = mivMultiPics;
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
  public static AdapterCircleItemMultiImgPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemMultiImgPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. Attaching is a separate step, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_circle_item_multi_img_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemMultiImgPBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its field name.
    int id;
    String name;
    // Breaking out of this labeled block skips the return, and the throw reports name, which holds
    // the last field tried. If tv_praise_count is absent, the four lookups before it succeed and
    // the message ends with "tvPraiseCount".
    missingId: {
      id = R.id.iv_praise_icon;
      name = "ivPraiseIcon";
      ImageView ivPraiseIcon = rootView.findViewById(id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.miv_multi_pics;
      name = "mivMultiPics";
      MultiImageViewLayout mivMultiPics = rootView.findViewById(id);
      if (mivMultiPics == null) {
        break missingId;
      }

      id = R.id.tv_content;
      name = "tvContent";
      // Assigning to an ExpandTextView local casts the found view, so a different class under this
      // ID throws ClassCastException.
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AdapterCircleItemMultiImgPBinding((LinearLayout) rootView, ivPraiseIcon,
          mivMultiPics, tvContent, tvDelete, tvPraiseCount, tvTime, viewHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
