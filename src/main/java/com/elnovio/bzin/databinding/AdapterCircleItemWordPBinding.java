/*
 * Wraps the adapter_circle_item_word_p layout in an object that holds typed references to its six
 * named child views, so callers read fields instead of repeating lookups. Both inflate overloads
 * end in bind, and bind can also be called on a view inflated elsewhere. bind resolves every child
 * once and throws on the first one that is absent, so a constructed binding never holds a null
 * field.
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

public final class AdapterCircleItemWordPBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewHeader;

  private AdapterCircleItemWordPBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPraiseIcon, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvPraiseCount, @NonNull TextView tvTime,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.ivPraiseIcon = ivPraiseIcon;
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

  /**
   * Same as passing a null parent and false, so the root gets no layout parameters from a
   * container and stays detached.
   */
  @NonNull
  public static AdapterCircleItemWordPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCircleItemWordPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view; if attachToParent is true, parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.adapter_circle_item_word_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup still leaves the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterCircleItemWordPBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    String missingId;
    missingId: {
      ImageView ivPraiseIcon = rootView.findViewById(R.id.iv_praise_icon);
      if (ivPraiseIcon == null) {
        missingId = "ivPraiseIcon";
        break missingId;
      }
      ExpandTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        missingId = "tvDelete";
        break missingId;
      }
      TextView tvPraiseCount = rootView.findViewById(R.id.tv_praise_count);
      if (tvPraiseCount == null) {
        missingId = "tvPraiseCount";
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }
      View viewHeader = rootView.findViewById(R.id.view_header);
      if (viewHeader == null) {
        missingId = "viewHeader";
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AdapterCircleItemWordPBinding((LinearLayout) rootView, ivPraiseIcon, tvContent,
          tvDelete, tvPraiseCount, tvTime, viewHeader);
    }
    // This is reached only through a break, so missingId is always set; for example, a layout
    // without tv_delete gives "Missing required view with ID: tvDelete".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
