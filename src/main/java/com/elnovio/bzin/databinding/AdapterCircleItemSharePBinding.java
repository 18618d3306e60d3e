/*
 * Holds typed references to the nine required children of the adapter_circle_item_share_p layout,
 * whose root is a LinearLayout. It has no circleView, headView, tvName, tvComp or tvCompPosition
 * lookups. The inflate overloads produce the root and hand it to bind, the only place instances
 * are built. bind checks each child in a fixed order and throws on the first one that is absent.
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

/**
 * A view binding for {@link LinearLayout} layouts named {@code adapter_circle_item_share_p.xml}.
 */
public final class AdapterCircleItemSharePBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final LinearLayout shareBody;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so any view class carrying the view_header ID satisfies the lookup.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private AdapterCircleItemSharePBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPraiseIcon, @NonNull ImageView ivShareLogo,
      @NonNull LinearLayout shareBody, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDelete, @NonNull TextView tvPraiseCount,
      @NonNull TextView tvTime, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.ivPraiseIcon = ivPraiseIcon;
    this.ivShareLogo = ivShareLogo;
    this.shareBody = shareBody;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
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
  public static AdapterCircleItemSharePBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the root element are ignored at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemSharePBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, while parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.adapter_circle_item_share_p, parent, false);
    if (attachToParent) {
      // Manual attachment needs a non-null parent. If bind then throws, the root remains added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemSharePBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    // Holds the field name of the current lookup, so the exception names the first view that came
    // back null.
    String missingName;
    missingId: {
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

      id = R.id.view_header;
      missingName = "viewHeader";
      // findViewById returns null if neither rootView nor any descendant has this ID. Because this
      // last check is typed View, it cannot fail on class.
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all nine
      // lookups succeed.
      return new AdapterCircleItemSharePBinding((LinearLayout) rootView, ivPraiseIcon, ivShareLogo,
          shareBody, tvContent, tvContentTitle, tvDelete, tvPraiseCount, tvTime, viewHeader);
    }
    // Example: if share_body is absent, the checks stop at the third lookup and the message ends
    // with "shareBody".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
